/*
 * A callback contract that a video list uses to report each user action on an item, passing the
 * tapped item's RecomendedVideoResponse to the implementing host.
 */
package com.calrilin.home;

import com.calrilin.home.model.RecomendedVideoResponse;

public interface VideoListItemListener {

    void onItemClicked(RecomendedVideoResponse recomendedVideo);

    void onDownloadCertificateClicked(RecomendedVideoResponse recomendedVideo);

    void onNotesClick(RecomendedVideoResponse recomendedVideo);

    void onMeetingButtonClick(RecomendedVideoResponse recomendedVideo);

    void onRatingClick(RecomendedVideoResponse recomendedVideo);

    void onChatJoinClicked(RecomendedVideoResponse recomendedVideo);


    void onDownloadClicked(RecomendedVideoResponse recomendedVideo);

}
