/*
 * Shows an achievements list with a redeem button; pressing the button opens an
 * AbandonChallengeDialog and starts a confetti stream over the screen. onCreateView inflates the
 * layout into mRootView. onViewCreated then binds the views in initView and attaches an
 * AchievementListAdapter with a LinearLayoutManager in setAdapter, so both steps rely on that
 * earlier inflation.
 */
package com.calrilin.journeyinduction;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.R;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.journeyinduction.adapter.AchievementListAdapter;
import com.calrilin.journeyinduction.dialogs.AbandonChallengeDialog;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AchievementFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AchievementFragment extends Fragment {
    /**
     * Public constant tag identifying this fragment.
     */
    public static final String TAG = "AchievementFragment";
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Context mContext;
    private View mRootView;
    private String mParam1;
    private String mParam2;
    private KonfettiView viewKonfetti;
    private ReplaceFragment mReplaceFragment;
    private RecyclerView rvAchievements;
    private Button btnRedeem;

    public AchievementFragment() {
        // Required empty public constructor
    }

    /**
     * Factory method to create a new instance of this fragment.
     * The parameters are currently ignored.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AchievementFragment.
     */
    public static AchievementFragment newInstance(String param1, String param2) {
        AchievementFragment fragment = new AchievementFragment();
        return fragment;
    }

    /**
     * Every lookup goes through mRootView, so this must follow onCreateView.
     */
    private void initView() {
        viewKonfetti = (KonfettiView) mRootView.findViewById(R.id.viewKonfetti);
        rvAchievements = (RecyclerView) mRootView.findViewById(R.id.rvAchievements);
        rvAchievements.setFocusable(false);
        btnRedeem = (Button) mRootView.findViewById(R.id.btnRedeem);
        // The dialog is shown without waiting for it, so the confetti starts at the same moment
        // while the dialog is open.
        btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbandonChallengeDialog dialog = new AbandonChallengeDialog(getContext());
                dialog.show();
                setAnimation();
            }
        });
    }

    /**
     * The adapter is created with no data passed in, and the default LinearLayoutManager
     * orientation lays the list out vertically.
     */
    private void setAdapter() {
        AchievementListAdapter achievementListAdapter = new AchievementListAdapter();
        rvAchievements.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAchievements.setNestedScrollingEnabled(false);
        rvAchievements.setHasFixedSize(false);
        rvAchievements.setAdapter(achievementListAdapter);
    }

    /**
     * Directions from 0 to 359 degrees cover nearly every angle, and speeds run from 1 to 10. Each
     * particle has size 12 and mass 5, and it fades out over a 3000 ms life. streamFor(50, 5000L)
     * emits 50 particles per second for 5000 ms, about 250 in all.
     */
    private void setAnimation() {
        ParticleSystem konfettiBuilder = viewKonfetti.build();
        konfettiBuilder.addColors(
                Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.RED, Color.CYAN, Color.BLUE);
        konfettiBuilder.setDirection(0.0, 359.0);
        konfettiBuilder.setSpeed(1f, 10f);
        konfettiBuilder.setFadeOutEnabled(true);
        konfettiBuilder.setTimeToLive(3000L);
        konfettiBuilder.addShapes(
                Shape.RECT,
                Shape.CIRCLE);
        konfettiBuilder.addSizes(new Size(12, 5f));
        // The emitter is a horizontal line at y = -50, just above the top edge, running from 50
        // past the left edge to 50 past the right. With a width of 1080 that is x from -50 to
        // 1130. The width is read at click time, after layout, so it is the view's current width.
        konfettiBuilder.setPosition(-50f, viewKonfetti.getWidth() + 50f, -50f, -50f);
        konfettiBuilder.streamFor(50, 5000L);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        boolean isMenuVisible = context instanceof LeaderBoardActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates without attaching to the container, because the fragment framework adds the
     * returned view itself; the view is kept in mRootView for initView.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_achievement, container, false);

        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * initView runs before setAdapter because the adapter is set on the RecyclerView that initView
     * looks up.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setAdapter();
    }
}
