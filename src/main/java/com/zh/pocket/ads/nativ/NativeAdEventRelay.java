package com.zh.pocket.ads.nativ;

import com.zh.pocket.error.ADError;

/**
 * Forwards delegate events to the user's listener, read at each event so a listener set later
 * still gets them. It also drives the single retry.
 */
public class NativeAdEventRelay implements NativeADListener {

    final NativeAdLoadCallback loadCallback;

    public NativeAdEventRelay(NativeAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onADClicked() {
        if (loadCallback.nativeAd.listener != null) {
            loadCallback.nativeAd.listener.onADClicked();
        }
    }

    @Override
    public void onADClosed() {
        if (loadCallback.nativeAd.listener != null) {
            loadCallback.nativeAd.listener.onADClosed();
        }
    }

    @Override
    public void onADExposure() {
        if (loadCallback.nativeAd.listener != null) {
            loadCallback.nativeAd.listener.onADExposure();
        }
    }

    @Override
    public void onADLoaded() {
        if (loadCallback.nativeAd.listener != null) {
            loadCallback.nativeAd.listener.onADLoaded();
        }

        // After a retry the ad shows as soon as it loads. The first attempt waits for the caller
        // to call show().
        if (NativeAD.isRetried(loadCallback.nativeAd)) {
            loadCallback.nativeAd.show();
        }
    }

    @Override
    public void onFailed(ADError error) {
        // The first failure is hidden from the listener and reloads with the same download-dialog
        // flag. The listener sees only the second failure. The retried flag is never cleared, so
        // later failures go straight through.
        if (!NativeAD.isRetried(loadCallback.nativeAd)) {
            //retry once
            NativeAD.setRetried(loadCallback.nativeAd, true);
            loadCallback.nativeAd.loadAD(loadCallback.isShowDownloadDialog);
        } else {
            if (loadCallback.nativeAd.listener != null) {
                loadCallback.nativeAd.listener.onFailed(error);
            }
        }
    }
}
