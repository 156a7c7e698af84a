/*
 * Loads a native ad in two steps: an "ad/info" request to the server, then a provider-made
 * NativeAdDelegate that does the actual loading and showing. loadAD sends the adsense id and the
 * last known source, and hands a NativeAdLoadCallback the caller's download-dialog flag. That
 * callback stores the returned source and delegate through the static accessors and attaches a
 * NativeAdEventRelay, which forwards events and runs the single retry. The destroyed flag lets a
 * response that arrives after destroy be dropped.
 */
package com.zh.pocket.ads.nativ;

import ads.NativeAdDelegate;
import ads.AdRequestClient;
import ads.BaseNativeAd;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.api.bean.AdInfoRequestBean;

public class NativeAD extends BaseNativeAd {

    /**
     * Starts at -1 and is sent as is until a response sets it; after that, every later load,
     * including the retry, sends the source the server returned.
     */
    private int source = -1;

    private NativeAdDelegate adDelegate;

    /**
     * Set by the relay on the first delegate failure and never cleared here, so it also makes
     * every later successful load show itself.
     */
    private boolean retried = false;
    private boolean destroyed = false;

    public NativeAD(Activity activity, String adsenseId, ViewGroup container) {
        super(activity, adsenseId, container);
    }

    /**
     * Public static accessors let the callback and relay classes change private state; each setter
     * returns the value it was given.
     */
    public static int setSource(NativeAD nativeAd, int source) {
        nativeAd.source = source;
        return source;
    }

    public static NativeAdDelegate setAdDelegate(NativeAD nativeAd, NativeAdDelegate adDelegate) {
        nativeAd.adDelegate = adDelegate;
        return adDelegate;
    }

    public static boolean isDestroyed(NativeAD nativeAd) {
        return nativeAd.destroyed;
    }

    public static boolean setRetried(NativeAD nativeAd, boolean retried) {
        nativeAd.retried = retried;
        return retried;
    }


    public static NativeAdDelegate getAdDelegate(NativeAD nativeAD) {

        return nativeAD.adDelegate;
    }

    public static boolean isRetried(NativeAD nativeAd) {
        return nativeAd.retried;
    }

    @Override
    public void destroy() {
        // Set before the delegate is destroyed, so a server response that is still in flight is
        // ignored in onSuccess instead of creating a new delegate.
        this.destroyed = true;

        if (adDelegate != null) {
            adDelegate.destroy();
        }
    }

    @Override
    public void loadAD() {
        // A plain load asks for no download dialog.
        loadAD(false);
    }

    @Override
    public void loadAD(Boolean isShowDownloadDialog) {
        AdInfoRequestBean requestBean = new AdInfoRequestBean();
        requestBean.setAdsense_id(adsenseId);
        requestBean.setSource(this.source);

        // A fresh callback per request carries the download-dialog flag, so a retry reuses the
        // caller's original choice.
        AdRequestClient.getInstance().request("ad/info", requestBean, new NativeAdLoadCallback(this, isShowDownloadDialog));
    }

    @Override
    public void show() {
        // Before a response has produced a delegate, a call to show does nothing and reports no
        // error.
        if (adDelegate != null) {
            adDelegate.show();
        }
    }

}
