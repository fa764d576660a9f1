/*
 * Callback contract a list screen uses to report item taps, deleting a video at a given position,
 * and sharing.
 */
package com.calrilin.shareexpertise.viewmodel;

import com.calrilin.database.entities.ShareExpertiseEntity;

public interface ShareExpertiseEventsListener {
    void onitemClick(ShareExpertiseEntity item);

    void deleteVideo(ShareExpertiseEntity uploadableVideo, int videoIndex);

    void shareVideo(ShareExpertiseEntity item);
}
