/*
 * Native express events: click, close, exposure, load done, failure.
 */
package com.zh.pocket.ads.nativ;

import com.zh.pocket.error.ADError;

public interface NativeADListener {

    void onADClicked();

    void onADClosed();

    void onADExposure();

    void onADLoaded();

    void onFailed(ADError error);
}
