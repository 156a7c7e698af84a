/*
 * Interstitial events: success, failure with an ADError, load done, exposure, click, close.
 */
package com.zh.pocket.ads.interstitial;

import com.zh.pocket.error.ADError;

public interface InterstitialADListener {

    void onSuccess();

    void onFailed(ADError error);

    void onADLoaded();

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
