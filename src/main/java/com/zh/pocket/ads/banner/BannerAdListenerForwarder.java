/*
 * Passes each event from a source-specific banner delegate on to the BannerAD's listener, skipping
 * the call when no listener is set. It reaches the ad, container and download-dialog flag through
 * the load callback that created it, so a failure can repeat the same load once. The retry runs
 * through a fresh "ad/info" request, not only the delegate.
 */
package com.zh.pocket.ads.banner;

import com.zh.pocket.error.ADError;

public class BannerAdListenerForwarder implements BannerADListener {

    private final BannerAdLoadCallback loadCallback;

    public BannerAdListenerForwarder(BannerAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onSuccess() {
        if (loadCallback.ad.listener != null) {
            loadCallback.ad.listener.onSuccess();
        }
    }

    @Override
    public void onFailed(ADError error) {
        // The first failure triggers one more load; later failures are reported.
        if (BannerAD.isRetried(loadCallback.ad)) {
            if (loadCallback.ad.listener != null) {
                loadCallback.ad.listener.onFailed(error);
            }
        } else {
            BannerAD.setRetried(loadCallback.ad, true);
            // Reuses the container and flag of the load that failed; the new request carries the
            // source from the last reply.
            loadCallback.ad.loadAD(loadCallback.group, loadCallback.isShowDownloadDialog);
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
    public void onADClosed() {
        if (loadCallback.ad.listener != null) {
            loadCallback.ad.listener.onADClosed();
        }
    }
}
