/*
 * Relays every event of a full-screen video delegate to the FullscreenVideoAD's listener when one
 * is set. A first onFailed sends a new "ad/info" request with the saved download-dialog flag. The
 * replacement delegate gets its own forwarder, and because retried is then true, its onADLoaded
 * calls showAD itself. The caller's listener still sees onADLoaded before the show.
 */
package com.zh.pocket.ads.fullscreen_video;

import com.zh.pocket.error.ADError;

public class FullscreenVideoAdListenerForwarder implements FullscreenVideoADListener {

    private final FullscreenVideoAdLoadCallback loadCallback;

    public FullscreenVideoAdListenerForwarder(FullscreenVideoAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onPreload() {
        if (loadCallback.ad.listener != null) {
            loadCallback.ad.listener.onPreload();
        }
    }

    @Override
    public void onFailed(ADError error) {
        // The first failure triggers one more load; later failures are reported.
        if (FullscreenVideoAD.isRetried(loadCallback.ad)) {
            if (loadCallback.ad.listener != null) {
                loadCallback.ad.listener.onFailed(error);
            }

        } else {
            FullscreenVideoAD.setRetried(loadCallback.ad, true);
            // The request carries the source from the reply that produced the failing delegate,
            // e.g. 3 rather than the initial -1.
            loadCallback.ad.loadAD(loadCallback.isShowDownloadDialog);
        }
    }

    @Override
    public void onSuccess() {
        if (loadCallback.ad.listener != null) {
            loadCallback.ad.listener.onSuccess();
        }
    }

    @Override
    public void onADLoaded() {
        if (loadCallback.ad.listener != null) {
            loadCallback.ad.listener.onADLoaded();
        }
        // After a retry, the ad is shown as soon as it has loaded.
        if (FullscreenVideoAD.isRetried(loadCallback.ad) && loadCallback.ad.activityRef.get() != null) {
            loadCallback.ad.showAD(loadCallback.ad.activityRef.get());
        }
    }

    @Override
    public void onVideoCached() {
        if (loadCallback.ad.listener != null) {
            loadCallback.ad.listener.onVideoCached();
        }
    }

    @Override
    public void onADShow() {
        if (loadCallback.ad.listener != null) {
            loadCallback.ad.listener.onADShow();
        }
    }

    @Override
    public void onADExposure() {
        if (loadCallback.ad.listener != null) {
            loadCallback.ad.listener.onADExposure();
        }
    }

    @Override
    public void onADClicked() {
        if (loadCallback.ad.listener != null) {
            loadCallback.ad.listener.onADClicked();
        }
    }

    @Override
    public void onVideoComplete() {
        if (loadCallback.ad.listener != null) {
            loadCallback.ad.listener.onVideoComplete();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (loadCallback.ad.listener != null) {
            loadCallback.ad.listener.onSkippedVideo();
        }
    }

    @Override
    public void onADClosed() {
        if (loadCallback.ad.listener != null) {
            loadCallback.ad.listener.onADClosed();
        }
    }
}
