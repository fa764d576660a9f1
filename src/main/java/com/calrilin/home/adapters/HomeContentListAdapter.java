/*
 * Binds a list of RecomendedVideoResponse items into RecyclerView rows built from one layout that
 * holds two alternative sections: a live-session card for items whose source is "VILT" and a
 * course card for everything else. onBindViewHolder picks the section, then drawVILTUI or
 * drawCourseListUI fills it; drawCourseListUI calls setClickListeners and showPlayIcon to wire
 * taps to the VideoListItemListener and to choose the play or lock image. Adapter state is read on
 * every bind: the currently playing item, the deep-link video id and the bookmark selection list.
 * Because the setters never notify the adapter, they affect only rows bound afterwards. Unread
 * chat counts, download status and the chat-enabled flag are read from local stores while binding.
 */
package com.calrilin.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.AppDatabase;
import com.calrilin.home.VideoListItemListener;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import java.util.ArrayList;
import java.util.List;

public class HomeContentListAdapter extends RecyclerView.Adapter<HomeContentListAdapter.MyViewHolder> {
    private static final String TAG = "HomeContentListAdapter";
    private Context mContext;
    private VideoListItemListener mListener;
    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read the caller's own list,
     * so edits the caller makes to it show up once rows are bound again.
     */
    private List<RecomendedVideoResponse> mList;
    /**
     * The row whose id equals this item's id is drawn at half opacity; when this is null, no row
     * is dimmed.
     */
    private RecomendedVideoResponse mCurrentPlayingObject;
    /**
     * One click handler shared by the watch-later icon of every row. It receives only the clicked
     * view, so the icon's tag carries the row position for it to use.
     */
    private View.OnClickListener watchLaterListener;
    /**
     * Compared case-insensitively with each VILT item's video id to give the matching card the
     * primary border; null or empty matches nothing.
     */
    private String mDeepLinkVideoId;
    private final boolean isForVideoPlayer;
    /**
     * Only the value "106" is checked here: it makes the bookmark checkbox visible on course rows.
     */
    private String tempCode;
    /**
     * Strings gathered by the row checkboxes. Created empty in the constructor and never
     * reassigned, so it is never null inside this class; getSelectedListItem joins it and
     * resetSelected empties it.
     */
    private List<String> mSelectedList;

    public HomeContentListAdapter(Context mContext, List<RecomendedVideoResponse> list, VideoListItemListener listener,
                                  String tempCode, View.OnClickListener watchLaterListener,
                                  String deepLinkVideoId, boolean isForVideoPlayer) {
        this.mContext = mContext;
        this.mList = list;
        this.tempCode = tempCode;
        this.mSelectedList = new ArrayList<>();
        this.mListener = listener;
        this.watchLaterListener = watchLaterListener;
        this.mDeepLinkVideoId = deepLinkVideoId;
        this.isForVideoPlayer = isForVideoPlayer;
    }

    /**
     * Every row inflates the same layout whatever the item type; both the VILT and course sections
     * live in it, and onBindViewHolder shows one and hides the other.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_list_test, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Returns the selected entries as one comma-separated string, e.g. entries "12" and "15" give
     * "12,15"; an empty selection gives an empty string rather than null.
     */
    public String getSelectedListItem() {
        if (mSelectedList != null && !mSelectedList.isEmpty()) {
            String joined = TextUtils.join(",", mSelectedList);
            return joined;
        } else {
            return "";
        }
    }

    /**
     * Empties the selection in place; checkboxes already on screen keep their checked state until
     * their rows are bound again, since nothing is notified here.
     */
    public void resetSelected() {
        if (mSelectedList != null) {
            mSelectedList.clear();
        }
    }

    /**
     * Only stores the item; rows already on screen keep their alpha until they are rebound,
     * because no notify call is made.
     */
    public void setCurrentPlayingObject(RecomendedVideoResponse currentPlayingObject) {
        this.mCurrentPlayingObject = currentPlayingObject;
    }

    /**
     * Replaces the id drawVILTUI compares against; like the other setters, it affects only rows
     * bound after the call.
     */
    public void setDeepLinkData(String deepLinkVid) {
        mDeepLinkVideoId = deepLinkVid;
    }

    /**
     * Chooses the section by source: "VILT" in any case, such as "vilt", gets the session card,
     * and anything else gets the course card, a null item included. Both sections' visibility is
     * set on every bind because holders are recycled between item types. For a null item,
     * drawCourseListUI does nothing, so the course section keeps whatever content the holder last
     * had.
     */
    @Override
    public void onBindViewHolder(@NonNull HomeContentListAdapter.MyViewHolder holder, int position) {
        final RecomendedVideoResponse obj = mList.get(position);
        if (obj != null && "VILT".equalsIgnoreCase(obj.getSource())) {
            holder.llCoursesParent.setVisibility(View.GONE);
            holder.llVILTParent.setVisibility(View.VISIBLE);
            drawVILTUI(obj, holder, position);
        } else {
            holder.llCoursesParent.setVisibility(View.VISIBLE);
            holder.llVILTParent.setVisibility(View.GONE);
            drawCourseListUI(obj, holder, position);
        }
    }

    /**
     * Fills the live-session card: title, display start and end dates, a heading for the key
     * "join_session_heading" with a bundled string alongside, and a button label that AppUtils
     * derives from the item's button value.
     */
    private void drawVILTUI(RecomendedVideoResponse obj, MyViewHolder holder, final int position) {
        holder.tvVILTTitle.setText(obj.getTitle());
        holder.tvStartDate.setText(obj.getStartDateDisplay());
        holder.tvEndDate.setText(obj.getEndDateDisplay());
        holder.tvVILTHeading.setText(
                AppUtils.getStringResource(
                        DAPApplication.getStringByKey("join_session_heading"),
                        mContext.getString(R.string.join_session_heading)));

        String btnTxt = AppUtils.getVILTButtonLable(mContext, obj.getButtonValue());
        holder.btnJoinSession.setText(btnTxt);

        // The button background is the same in both branches; only the card border differs,
        // primary for the deep-linked item and white otherwise. For example, a deep-link id "A1B2"
        // matches a video id "a1b2".
        try {
            // Deep Link Data
            if (mDeepLinkVideoId != null && !mDeepLinkVideoId.isEmpty()
                    && mDeepLinkVideoId.equalsIgnoreCase(obj.getVideoId())) {
                holder.btnJoinSession.setBackgroundResource(R.drawable.rounded_tv_btn);
                holder.llVILTParent.setBackgroundResource(R.drawable.rounded_border_primary);
            } else {
                holder.btnJoinSession.setBackgroundResource(R.drawable.rounded_tv_btn);
                holder.llVILTParent.setBackgroundResource(R.drawable.rounded_tv_btn_white);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        // A fresh listener is set on each bind so the click refers to this row's current item. A
        // click does nothing when the button value is null or empty, so onMeetingButtonClick only
        // ever receives items that have a value.
        holder.btnJoinSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (obj.getButtonValue() != null && !obj.getButtonValue().isEmpty()) {
                    mListener.onMeetingButtonClick(obj);
                }
            }
        });
    }

    /**
     * Fills the course card in a series of independent blocks, each setting its views both ways
     * because holders are recycled. Most blocks sit in their own try, so a failure in one is
     * logged and the later blocks still run. A null item leaves the row untouched.
     */
    private void drawCourseListUI(RecomendedVideoResponse obj, MyViewHolder holder, final int position) {
        if (obj != null) {
            // Locked courses get their tap handlers removed instead of wired, so a recycled holder
            // never keeps the handlers of an unlocked item.
            try {
                if (obj.isCourseLocked()) {
                    setClickListeners(holder, obj, false);
                } else {
                    setClickListeners(holder, obj, true);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }

            // The currently playing item is shown at half opacity to set it apart; every other row
            // is reset to full opacity so recycled rows don't stay dimmed.
            if (mCurrentPlayingObject != null && mCurrentPlayingObject.getId().equals(obj.getId())) {
                holder.llCoursesParent.setAlpha(0.5F);
            } else {
                holder.llCoursesParent.setAlpha(1);
            }

            // The group id arrives as text: "42" parses to 42, while null, empty or non-numeric
            // text such as "abc" leaves 0. A value of 0 skips the unread-count lookup below.
            int grpId = 0;
            try {
                if (obj.getGroupId() != null && !obj.getGroupId().isEmpty()) {
                    grpId = Integer.parseInt(obj.getGroupId());
                }
            } catch (NumberFormatException e) {
                grpId = 0;
                LogManager.printStackTrace(e);
            }

            // The chat row is shown unless the stored "is_chat_enabled" value differs from "1"; a
            // missing value defaults to "1", so chat is shown by default.
            if (AppSharedPref.getString(mContext, "is_chat_enabled", "1").equalsIgnoreCase("1")) {
                holder.joinLayout.setVisibility(View.VISIBLE);
                int conversationCnt = 0;
                try {
                    if (grpId > 0) {
                        conversationCnt = new MessageDatabaseService(mContext).getUnreadMessageCountForChannel(grpId);
                    }

                    // The count badge and its divider appear only for a positive count: 3 unread
                    // messages shows "3", while 0 hides both.
                    if (conversationCnt > 0) {
                        holder.conversationCount.setVisibility(View.VISIBLE);
                        holder.divider3.setVisibility(View.VISIBLE);
                        holder.conversationCount.setText(String.valueOf(conversationCnt));
                    } else {
                        holder.conversationCount.setVisibility(View.GONE);
                        holder.divider3.setVisibility(View.GONE);
                        holder.conversationCount.setText("0");
                    }
                } catch (Exception e) {
                    // If the lookup throws, the badge text becomes the count reached so far, which
                    // is still 0, and the visibility stays as the recycled holder had it.
                    holder.conversationCount.setText(String.valueOf(conversationCnt));
                    LogManager.printStackTrace(e);
                }
            } else {
                holder.joinLayout.setVisibility(View.GONE);
                holder.divider3.setVisibility(View.GONE);
            }

            // The checkbox appears only when the adapter was built with tempCode "106"; on all
            // other screens it is hidden.
            if (tempCode != null && tempCode.equals("106")) {
                holder.cbDeleteMulBookMark.setVisibility(View.VISIBLE);
            } else {
                holder.cbDeleteMulBookMark.setVisibility(View.GONE);
            }

            // The checked state is restored from the selection on every bind, so a recycled box
            // doesn't carry another item's state.
            if (mSelectedList != null && !mSelectedList.isEmpty() && mSelectedList.contains(obj.getId())) {
                holder.cbDeleteMulBookMark.setChecked(true);
            } else {
                holder.cbDeleteMulBookMark.setChecked(false);
            }
            // Virtual tour items that have a status get it appended with no space: title "Lab"
            // with status "Open" shows "Lab(Open)".
            if ("Virtualtour".equalsIgnoreCase(obj.getSource()) && obj.getStatusVT() != null && !obj.getStatusVT().isEmpty()) {
                String title = obj.getTitle() + "(" + obj.getStatusVT() + ")";
                holder.header.setText(title);
            } else {
                holder.header.setText(obj.getTitle());
            }
            // Completion tick: medipedia items use their own viewed flag, and all other items show
            // it only when getVcs() returns exactly 1.
            if ("medipedia".equalsIgnoreCase(obj.getSource())) {
                if (obj.isViewedMedipedia()) {
                    holder.ivTickMark.setVisibility(View.VISIBLE);
                } else {
                    holder.ivTickMark.setVisibility(View.GONE);
                }
            } else {
                if (obj.getVcs() == 1) {
                    holder.ivTickMark.setVisibility(View.VISIBLE);
                } else {
                    holder.ivTickMark.setVisibility(View.GONE);

                }
            }
            // The rating and notes icons each show or hide their divider along with them, so no
            // separator is left standing on its own.
            if (obj.isRatingEnabled()) {
                holder.imgRating.setVisibility(View.VISIBLE);
                holder.divider1.setVisibility(View.VISIBLE);
            } else {
                holder.imgRating.setVisibility(View.GONE);
                holder.divider1.setVisibility(View.GONE);
            }
            if (obj.isNotesEnabled()) {
                holder.imgNotes.setVisibility(View.VISIBLE);
                holder.divider2.setVisibility(View.VISIBLE);
            } else {
                holder.imgNotes.setVisibility(View.GONE);
                holder.divider2.setVisibility(View.GONE);
            }

            // The right-hand panel shows if either the certificate flag is "true" or watch-later
            // is enabled, and is hidden only when neither applies.
            if (((obj.getIsCertification() != null && obj.getIsCertification().equalsIgnoreCase("true")) || obj.isEdWatchLater())) {
                holder.rlRightView.setVisibility(View.VISIBLE);
            } else {
                holder.rlRightView.setVisibility(View.GONE);
            }

            // The watch-later icon is hidden unless the feature is enabled; when shown, it uses
            // the filled bookmark when getIsWatchLater() is "1" and the outline otherwise.
            if (!obj.isEdWatchLater()) {
                holder.ivWatchLater.setVisibility(View.GONE);
            } else {
                holder.ivWatchLater.setVisibility(View.VISIBLE);
                if ("1".equalsIgnoreCase(obj.getIsWatchLater())) {
                    holder.ivWatchLater.setImageResource(R.drawable.ic_bookmark_2);
                } else {
                    holder.ivWatchLater.setImageResource(R.drawable.ic_bookmark);
                }
            }
            // The position goes in the tag because watchLaterListener is a single instance shared
            // by all rows and learns which row was tapped only from the view.
            holder.ivWatchLater.setTag(position);
            holder.ivWatchLater.setOnClickListener(watchLaterListener);
            // Each count starts as "0", and a null or empty value also falls back to "0", so the
            // three labels never show blank text.
            String rating = "0";
            String userCount = "0";
            String viewRating = "0";
            try {
                rating = (obj.getAvgRating() != null && !obj.getAvgRating().isEmpty()) ? obj.getAvgRating() : "0";
                viewRating = (obj.getViewCount() != null && !obj.getViewCount().isEmpty()) ? obj.getViewCount() : "0";
                userCount = (obj.getTotalUsersRated() != null && !obj.getTotalUsersRated().isEmpty()) ? obj.getTotalUsersRated() : "0";
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
            holder.rating.setText(rating);
            holder.views.setText(viewRating);
            holder.userCount.setText(userCount);
            // Media block: the first chain handles video, pdf, html, SCORM and audio, then
            // medipedia and link are tested separately. All source names are compared
            // case-insensitively.
            try {
                if (obj.getSource() != null && !obj.getSource().isEmpty()) {
                    String imgSrc = obj.getSource();
                    // Video shows its thumbnail, with the placeholder while loading and on error,
                    // plus a video type badge and the duration unless that is empty or "0".
                    if (imgSrc.equalsIgnoreCase("video")) {
                        holder.ivMediaType.setVisibility(View.VISIBLE);
                        holder.ivMediaType.setImageResource(R.drawable.ic_video);
                        holder.progressBar.setVisibility(View.GONE);
                        holder.accessibilityLayout.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("play_video"), mContext.getString(R.string.play_video)) + obj.getTitle());
                        holder.accessibilityLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        Glide.with(mContext).load(obj.getImgDefault())
                                .apply(new RequestOptions()
                                        .override(holder.image.getWidth(), holder.image.getHeight())
                                        .placeholder(R.drawable.ic_placeholder)
                                        .error(R.drawable.ic_placeholder)).into(holder.image);

                        if (obj != null && obj.getVideoDuration() != null && !obj.getVideoDuration().isEmpty() && !obj.getVideoDuration().equalsIgnoreCase("0")) {
                            holder.duration.setText(obj.getVideoDuration());
                            holder.duration.setVisibility(View.VISIBLE);
                        } else {
                            holder.duration.setVisibility(View.GONE);
                        }
                    } else if (obj.getSource().equalsIgnoreCase("pdf")) {
                        holder.ivMediaType.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
                        holder.duration.setVisibility(View.GONE);
                        holder.accessibilityLayout.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("view_pdf"), mContext.getString(R.string.view_pdf)) + obj.getTitle());
                        holder.accessibilityLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.drawable.ic_pdf))
                                .apply(new RequestOptions().override(holder.image.getWidth(), holder.image.getHeight())).into(holder.image);
                        showPlayIcon(obj, holder);

                    } else if (obj.getSource().equalsIgnoreCase("html")) {
                        holder.ivMediaType.setVisibility(View.GONE);
                        holder.duration.setVisibility(View.GONE);
                        holder.accessibilityLayout.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("view_html"), mContext.getString(R.string.view_HTML)) + obj.getTitle());
                        holder.accessibilityLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.drawable.ic_html))
                                .apply(new RequestOptions().override(holder.image.getWidth(), holder.image.getHeight())).into(holder.image);
                        showPlayIcon(obj, holder);
                    } else if (obj.getSource().equalsIgnoreCase("SCORM")) {
                        holder.ivMediaType.setVisibility(View.GONE);
                        holder.duration.setVisibility(View.VISIBLE);
                        holder.accessibilityLayout.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("play_ascomm"), mContext.getString(R.string.play_ascomm)) + obj.getTitle());
                        holder.accessibilityLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        Glide.with(mContext).load(obj.getImgDefault())
                                .apply(new RequestOptions()
                                        .override(holder.image.getWidth(), holder.image.getHeight())
                                        .placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder))
                                .into(holder.image);
                        if (obj != null && obj.getVideoDuration() != null && !obj.getVideoDuration().isEmpty() && !obj.getVideoDuration().equalsIgnoreCase("0")) {
                            holder.duration.setText(obj.getVideoDuration());
                            holder.duration.setVisibility(View.VISIBLE);
                        } else {
                            holder.duration.setVisibility(View.GONE);
                        }
                    } else if (obj.getSource().equalsIgnoreCase("audio")) {
                        holder.ivMediaType.setVisibility(View.VISIBLE);
                        holder.ivMediaType.setImageResource(R.drawable.ic_music);

                        holder.accessibilityLayout.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("play_ascomm"), mContext.getString(R.string.play_ascomm)) + obj.getTitle());
                        holder.accessibilityLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        Glide.with(mContext).load(obj.getImgDefault())
                                .apply(new RequestOptions()
                                        .override(holder.image.getWidth(), holder.image.getHeight())
                                        .placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder))
                                .into(holder.image);
                        if (obj.getVideoDuration() != null && !obj.getVideoDuration().isEmpty() && !obj.getVideoDuration().equalsIgnoreCase("0")) {
                            holder.duration.setText(obj.getVideoDuration());
                            holder.duration.setVisibility(View.VISIBLE);
                        } else {
                            holder.duration.setVisibility(View.GONE);
                        }
                    }

                    // Medipedia is tested outside the chain above, loading the thumbnail and
                    // duration like a video but with no type badge.
                    if (obj.getSource().equalsIgnoreCase("medipedia")) {
                        holder.ivMediaType.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
                        holder.accessibilityLayout.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("play_video"), mContext.getString(R.string.play_video)) + obj.getTitle());
                        holder.accessibilityLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        Glide.with(mContext).load(obj.getImgDefault())
                                .apply(new RequestOptions()
                                        .override(holder.image.getWidth(), holder.image.getHeight())
                                        .placeholder(R.drawable.ic_placeholder)
                                        .error(R.drawable.ic_placeholder)).into(holder.image);

                        if (obj != null && obj.getVideoDuration() != null && !obj.getVideoDuration().isEmpty() && !obj.getVideoDuration().equalsIgnoreCase("0")) {
                            holder.duration.setText(obj.getVideoDuration());
                            holder.duration.setVisibility(View.VISIBLE);
                        } else {
                            holder.duration.setVisibility(View.GONE);
                        }
                    }
                    // This if/else is separate from the chain above, so its else branch runs for
                    // every source other than "link", including those just handled, and its
                    // settings are the ones that remain. For example, a "video" row ends with the
                    // type badge and duration hidden and the play or lock image chosen by
                    // showPlayIcon.
                    if (obj.getSource().equalsIgnoreCase("link")) {
                        holder.ivMediaType.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
                        holder.duration.setVisibility(View.GONE);
                        holder.accessibilityLayout.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("play_video"), mContext.getString(R.string.play_video)) + obj.getTitle());
                        holder.accessibilityLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        Glide.with(mContext).load(obj.getImgDefault())
                                .apply(new RequestOptions()
                                        .override(holder.image.getWidth(), holder.image.getHeight())
                                        .placeholder(R.drawable.ic_placeholder)
                                        .error(R.drawable.ic_placeholder)).into(holder.image);
                    } else {
                        holder.ivMediaType.setVisibility(View.GONE);
                        showPlayIcon(obj, holder);
                        holder.progressBar.setVisibility(View.GONE);
                        holder.duration.setVisibility(View.GONE);
                    }


                } else {
                    // A null or empty source gets no badge, spinner or duration, and showPlayIcon
                    // hides the play image for it.
                    holder.ivMediaType.setVisibility(View.GONE);
                    showPlayIcon(obj, holder);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.duration.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }

            // The download icon shows only for video items that have a valid download URL and a
            // stored status other than 4; status 1 loads the animated raw resource, and any other
            // status loads the static blue icon. This block runs after the chat block, so its
            // setting of divider3 overrides the one made there.
            try {
                if (obj.getSource().equalsIgnoreCase("video")) {
                    // Read from the local database during binding, once for every video row each
                    // time it is bound.
                    int downloadStatus = AppDatabase.getAppDatabase().myDownloadsDao().getDownloadStatus(obj.getId(), 0);
                    if (obj != null && obj.getDownloadUrl() != null &&
                            URLUtil.isValidUrl(obj.getDownloadUrl()) && downloadStatus != 4) {
                        holder.imageDownload.setVisibility(View.VISIBLE);
                        holder.divider3.setVisibility(View.VISIBLE);
                        if (downloadStatus == 1) {
                            Glide.with(mContext).load(R.raw.ic_download_anim)
                                    .into(holder.imageDownload);
                        } else {
                            Glide.with(mContext).load(R.drawable.ic_download_blue)
                                    .into(holder.imageDownload);
                        }
                    } else {
                        holder.imageDownload.setVisibility(View.GONE);
                        holder.divider3.setVisibility(View.GONE);
                    }
                } else {
                    holder.imageDownload.setVisibility(View.GONE);
                    holder.divider3.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }

            try {
                // The certificate download section appears only when getIsCertification() is
                // "true" in any case.
                if (obj != null && obj.getIsCertification() != null && obj.getIsCertification().equalsIgnoreCase("true")) {
                    holder.llDownladCertificate.setVisibility(View.VISIBLE);
                } else {
                    holder.llDownladCertificate.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }

            // Content descriptions and the join text are set again on each bind. Each one pairs
            // the value DAPApplication looks up by key with a bundled string resource.
            if (mContext != null) {
                holder.llWatchLater.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("watchlater"), mContext.getString(R.string.accessibility_watch_later)));
                holder.llDownload.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("download"), mContext.getString(R.string.action_download)));
                holder.llDownladCertificate.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("download"), mContext.getString(R.string.action_download)));
                holder.ivStartRating.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("rating"), mContext.getString(R.string.accessibility_rating)));
                holder.ivUserCount.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("user"), mContext.getString(R.string.accessibility_user)));
                holder.ivViewCount.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("viewcount"), mContext.getString(R.string.accessibility_view_count)));
                holder.ivWatchLater.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("watchlater"), mContext.getString(R.string.accessibility_watch_later)));
                holder.joinText.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("conversation"), mContext.getString(R.string.join_conversation)));
            }
        }
    }

    /**
     * Wires or clears the row's tap targets. When unlocked, each target forwards this row's item
     * to mListener: the image and the title both open the item, and the others go to the chat,
     * download, certificate, notes and rating callbacks. When locked, every one is set to null so
     * a recycled holder cannot fire callbacks for a previous item. The watch-later icon and the
     * session button are handled elsewhere and are not touched here.
     */
    private void setClickListeners(@NonNull HomeContentListAdapter.MyViewHolder holder, @NonNull RecomendedVideoResponse obj, boolean isUnlocked) {
        if (holder != null && obj != null) {
            try {
                if (isUnlocked) {
                    holder.joinLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onChatJoinClicked(obj);
                        }
                    });

                    holder.imageDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onDownloadClicked(obj);
                        }
                    });

                    holder.imgDownloadCertificate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onDownloadCertificateClicked(obj);
                        }
                    });

                    holder.frmImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onItemClicked(obj);
                        }
                    });

                    holder.header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onItemClicked(obj);
                        }
                    });

                    holder.imgNotes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onNotesClick(obj);
                        }
                    });

                    holder.imgRating.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onRatingClick(obj);
                        }
                    });

                    // Checking adds obj.toString() to the shared selection and unchecking removes
                    // one matching entry; the list is logged after each change.
                    holder.cbDeleteMulBookMark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                mSelectedList.add(obj.toString());
                                Log.d("HomeContentListAdapter", mSelectedList.toString());
                            } else {
                                mSelectedList.remove(obj.toString());
                                Log.d("HomeContentListAdapter", mSelectedList.toString());
                            }
                        }
                    });
                } else {
                    holder.joinLayout.setOnClickListener(null);
                    holder.imageDownload.setOnClickListener(null);
                    holder.imgDownloadCertificate.setOnClickListener(null);
                    holder.frmImg.setOnClickListener(null);
                    holder.header.setOnClickListener(null);
                    holder.imgNotes.setOnClickListener(null);
                    holder.imgRating.setOnClickListener(null);
                    holder.cbDeleteMulBookMark.setOnCheckedChangeListener(null);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    /**
     * Chooses the lock or play image from isCourseLocked(), then shows it only for video, SCORM or
     * audio sources in any case. Pdf, html, other or missing sources hide it, so the lock image
     * appears only on those three types.
     */
    private void showPlayIcon(RecomendedVideoResponse obj, MyViewHolder holder) {
        try {
            if (obj.isCourseLocked()) {
                holder.imagePlay.setImageDrawable(mContext.getDrawable(R.drawable.ic_locked));
            } else {
                holder.imagePlay.setImageDrawable(mContext.getDrawable(R.drawable.ic_play));
            }

            if (obj.getSource() != null && !obj.getSource().isEmpty()) {
                if (obj.getSource().equalsIgnoreCase("video") || obj.getSource().equalsIgnoreCase("SCORM")
                        || obj.getSource().equalsIgnoreCase("audio")) {
                    holder.imagePlay.setVisibility(View.VISIBLE);
                } else {
                    holder.imagePlay.setVisibility(View.GONE);
                }
            } else {
                holder.imagePlay.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * The count comes straight from the shared list reference, so it follows any edits the caller
     * makes to that list.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up each view once per inflated row, so every bind reuses these references instead of
     * searching the view tree. The fields cover both sections of the layout, so one holder can
     * display either a course item or a VILT item.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView imgRating;
        ImageView imgNotes;
        TextView duration;
        ImageView ivWatchLater;
        RelativeLayout rlRightView;
        ImageView ivTickMark;
        ImageView imagePlay;
        TextView header,description,rating,userCount,views,conversationCount,joinText;
        View joinLayout;
        FrameLayout frmImg;
        ProgressBar progressBar;
        ImageView imageDownload;
        View accessibilityLayout;
        LinearLayout llWatchLater;
        LinearLayout llDownload;
        ImageView ivStartRating;
        ImageView ivUserCount;
        ImageView ivViewCount;
        ImageView imgDownloadCertificate;
        LinearLayout llDownladCertificate;
        LinearLayout llParent;
        LinearLayout llCoursesParent;
        LinearLayout llVILTParent;
        CheckBox cbDeleteMulBookMark;
        TextView tvVILTTitle;
        TextView tvStartDate;
        TextView tvEndDate;
        TextView tvVILTHeading;
        TextView btnJoinSession;
        ImageView ivMediaType;

        /**
         * divider3 is shared by the chat count and the download icon, while divider1 and divider2
         * follow the rating and notes icons.
         */
        private final View divider3, divider1, divider2;

        MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_course);
            imgRating = view.findViewById(R.id.imgRating);
            imgNotes = view.findViewById(R.id.imgNotes);
            duration = view.findViewById(R.id.duration);
            ivWatchLater = view.findViewById(R.id.ivWatchLater);
            rlRightView = view.findViewById(R.id.rlRightView);
            ivTickMark = view.findViewById(R.id.imgTickMark);
            imagePlay = view.findViewById(R.id.img_play);
            header = view.findViewById(R.id.tv_header);
            description = view.findViewById(R.id.tv_description);
            rating = view.findViewById(R.id.tv_rate);
            userCount = view.findViewById(R.id.tv_users);
            views = view.findViewById(R.id.tv_views);
            conversationCount = view.findViewById(R.id.tv_chat_count);
            joinText = view.findViewById(R.id.tv_join_conversation);
            joinLayout = view.findViewById(R.id.rlChatLayout);
            frmImg = view.findViewById(R.id.frm_image);
            progressBar = view.findViewById(R.id.progress);
            imageDownload = view.findViewById(R.id.imageDownload);
            accessibilityLayout = view.findViewById(R.id.accessibilityTempLL);
            llWatchLater = view.findViewById(R.id.llWatchLater);
            llDownload = view.findViewById(R.id.llDownload);
            ivStartRating = view.findViewById(R.id.ivStartRating);
            ivUserCount = view.findViewById(R.id.ivUserCount);
            ivViewCount = view.findViewById(R.id.ivViewCount);
            imgDownloadCertificate = view.findViewById(R.id.imgDownloadCertificate);
            llDownladCertificate = view.findViewById(R.id.llDownloadCertificate);
            llParent = view.findViewById(R.id.parent);
            llCoursesParent = view.findViewById(R.id.llCoursesParent);
            llVILTParent = view.findViewById(R.id.llVILTParent);
            cbDeleteMulBookMark = view.findViewById(R.id.cbDeleteMulBookMark);
            tvVILTTitle = view.findViewById(R.id.tvVILTTitle);
            tvStartDate = view.findViewById(R.id.tvStartDate);
            tvEndDate = view.findViewById(R.id.tvEndDate);
            tvVILTHeading = view.findViewById(R.id.tvVILTHeading);
            btnJoinSession = view.findViewById(R.id.btnJoinSession);
            ivMediaType = view.findViewById(R.id.ivMediaType);
            divider3 = view.findViewById(R.id.divider3);
            divider1 = view.findViewById(R.id.divider1);
            divider2 = view.findViewById(R.id.divider2);
        }
    }
}
