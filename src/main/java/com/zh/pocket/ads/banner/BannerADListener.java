/*
 * Banner events: success, failure with an ADError, exposure, click, close.
 */
package com.zh.pocket.ads.banner;

import com.zh.pocket.error.ADError;

public interface BannerADListener {

    void onSuccess();

    void onFailed(ADError error);

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
