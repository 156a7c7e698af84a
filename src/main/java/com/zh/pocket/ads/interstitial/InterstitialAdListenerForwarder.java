/*
 * Relays each interstitial delegate event to the InterstitialAD's listener when one is set. On the
 * first onFailed it starts a fresh "ad/info" request with the saved download-dialog flag. The
 * replacement delegate reports through a new forwarder, and since retried is then true, its
 * onADLoaded both tells the listener and calls showAD. Unlike the full-screen variant, showAD here
 * takes no activity, so no activity check precedes it.
 */
package com.zh.pocket.ads.interstitial;

import com.zh.pocket.error.ADError;

public class InterstitialAdListenerForwarder implements InterstitialADListener {

    private final InterstitialAdLoadCallback loadCallback;

    public InterstitialAdListenerForwarder(InterstitialAdLoadCallback loadCallback) {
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
        if (InterstitialAD.isRetried(loadCallback.ad)) {
            if (loadCallback.ad.listener != null) {
                loadCallback.ad.listener.onFailed(error);
            }

        } else {
            InterstitialAD.setRetried(loadCallback.ad, true);
            // The new request carries the source from the last reply rather than the starting -1.
            loadCallback.ad.load(loadCallback.isShowDownloadDialog);
        }
    }

    @Override
    public void onADLoaded() {
        if (loadCallback.ad.listener != null) {
            loadCallback.ad.listener.onADLoaded();
        }
        // After a retry, the ad is shown as soon as it has loaded.
        if (InterstitialAD.isRetried(loadCallback.ad)) {
            loadCallback.ad.showAD();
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
