/*
 * Fullscreen video events across loading, caching, showing, playback end or skip, click and close,
 * plus failure with an ADError.
 */
package com.zh.pocket.ads.fullscreen_video;

import com.zh.pocket.error.ADError;

public interface FullscreenVideoADListener {

    void onPreload();

    void onFailed(ADError error);

    void onSuccess();

    void onADLoaded();

    void onVideoCached();

    void onADShow();

    void onADExposure();

    void onADClicked();

    void onVideoComplete();

    void onSkippedVideo();

    void onADClosed();
}
