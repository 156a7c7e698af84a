// Stand-in for the 广点通 ad SDK, which can't be had here: only what the adapters call.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

/**
 * Loads, renders and caches at once; showing opens the ad and plays its video to its end. It is
 * valid from its load until it is destroyed.
 */
public class UnifiedInterstitialAD {

    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean valid = false;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Answers at once; the real SDK calls back after a network load.
     */
    public void loadFullScreenAD() {
        valid = true;
        listener.onADReceive();
        listener.onRenderSuccess();
        listener.onVideoCached();
    }

    public boolean isValid() {
        return valid;
    }

    public void showFullScreenAD(Activity activity) {
        listener.onADOpened();
        listener.onADExposure();
        mediaListener.onVideoStart();
        mediaListener.onVideoComplete();
    }

    public void destroy() {
        valid = false;
    }
}
