/*
 * Pairs two RecomendedVideoResponse references in one holder that can be filled through the
 * constructor or the setters. The fields hold references, not copies. The repository's cancel
 * callback sets both fields to the same item.
 */
package com.calrilin.mydownloads.model;

import com.calrilin.home.model.RecomendedVideoResponse;

public class DownloadMedia
{
    RecomendedVideoResponse recomendedVideoResponse;
    RecomendedVideoResponse myDownloadEntity;

    public DownloadMedia(RecomendedVideoResponse recomendedVideoResponse, RecomendedVideoResponse myDownloadEntity)
    {
        this.recomendedVideoResponse = recomendedVideoResponse;
        this.myDownloadEntity = myDownloadEntity;
    }

    public RecomendedVideoResponse getMyDownloadEntity()
    {
        return myDownloadEntity;
    }

    public RecomendedVideoResponse getRecomendedVideoResponse()
    {
        return recomendedVideoResponse;
    }

    public void setMyDownloadEntity(RecomendedVideoResponse myDownloadEntity)
    {
        this.myDownloadEntity = myDownloadEntity;
    }

    public void setRecomendedVideoResponse(RecomendedVideoResponse recomendedVideoResponse)
    {
        this.recomendedVideoResponse = recomendedVideoResponse;
    }

    /**
     * Leaves both fields null until the setters run. The repository creates an empty instance this
     * way for its loading state.
     */
    public DownloadMedia()
    {
    }
}
