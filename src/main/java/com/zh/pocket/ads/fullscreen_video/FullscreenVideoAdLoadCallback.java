/*
 * Turns an "ad/info" reply into a loading full-screen video delegate: a usable reply records the
 * server's source, asks the source factory's provider for a delegate built for the adsense id,
 * source and current activity, attaches a FullscreenVideoAdListenerForwarder and starts the load.
 * Failures reach the listener as REQUEST_FAILED (no reply, cleared activity or failed request) or
 * NO_AD_SOURCE (no delegate).
 */
package com.zh.pocket.ads.fullscreen_video;

import ads.FullscreenVideoAdSourceFactory;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * Receives the "ad/info" response for one load and keeps the download-dialog flag so a retry can
 * repeat it.
 */
public class FullscreenVideoAdLoadCallback implements RequestCallback<AdInfoResponseBean> {
    final FullscreenVideoAD ad;
    final Boolean isShowDownloadDialog;

    public FullscreenVideoAdLoadCallback(FullscreenVideoAD fullscreenVideoAD, Boolean isShowDownloadDialog) {
        this.ad = fullscreenVideoAD;
        this.isShowDownloadDialog = isShowDownloadDialog;
    }

    @Override
    public void onSuccess(AdInfoResponseBean data) {
        // A destroyed ad gets neither a delegate nor a listener call.
        if (FullscreenVideoAD.isDestroyed(ad)) {
            return;
        }
        if (data == null || ad.activityRef.get() == null) {
            if (ad.listener != null) {
                ad.listener.onFailed(ADError.REQUEST_FAILED);
            }

        } else {
            FullscreenVideoAD.setSource(ad, data.getSource());
            FullscreenVideoAD.setInnerAd(ad, FullscreenVideoAdSourceFactory.getInstance().getProvider().createAd(ad.adsenseId, data.getSource(), ad.activityRef.get()));
            if (FullscreenVideoAD.getInnerAd(ad) != null) {
                // Attached before loadAD so every event from the delegate, including the failure
                // that triggers the retry, reaches the forwarder.
                FullscreenVideoAD.getInnerAd(ad).setFullscreenVideoADListener(new FullscreenVideoAdListenerForwarder(this));
                FullscreenVideoAD.getInnerAd(ad).loadAD(isShowDownloadDialog);
            } else {
                if (ad.listener != null) {
                    ad.listener.onFailed(ADError.NO_AD_SOURCE);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (ad.listener != null) {
            ad.listener.onFailed(ADError.REQUEST_FAILED);
        }
    }
}
