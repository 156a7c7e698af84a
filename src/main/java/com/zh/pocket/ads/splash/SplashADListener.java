/*
 * Splash events: failure with an ADError, click, exposure, dismissal.
 */
package com.zh.pocket.ads.splash;

import com.zh.pocket.error.ADError;

public interface SplashADListener {

    void onFailed(ADError error);

    void onADClicked();

    void onADExposure();

    void onADDismissed();
}
