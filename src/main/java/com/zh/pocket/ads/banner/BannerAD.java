/*
 * Wraps a banner slot: each load asks the "ad/info" endpoint which source to use, then
 * BannerAdLoadCallback builds a delegate for that source and stores it and the source through the
 * static accessors. BannerAdListenerForwarder relays the delegate's events to this object's
 * listener and may start one retry, reading and setting retried the same way.
 */
package com.zh.pocket.ads.banner;

import ads.AdRequestClient;
import ads.BannerAdBase;
import ads.BannerAdDelegate;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.api.bean.AdInfoRequestBean;

public class BannerAD extends BannerAdBase {
    /**
     * Sent with each request: -1 until a reply arrives, then the source the server named, so a
     * retry request carries that value (for example 3 instead of -1).
     */
    private int source = -1;
    private BannerAdDelegate innerAd;
    private boolean destroyed = false;
    private boolean retried = false;

    public BannerAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    public static int setSource(BannerAD ad, int source) {
        ad.source = source;
        return source;
    }

    public static BannerAdDelegate setInnerAd(BannerAD ad, BannerAdDelegate innerAd) {
        ad.innerAd = innerAd;
        return innerAd;
    }

    public static boolean isDestroyed(BannerAD ad) {
        return ad.destroyed;
    }

    public static boolean setRetried(BannerAD ad, boolean retried) {
        ad.retried = retried;
        return retried;
    }

    public static BannerAdDelegate getInnerAd(BannerAD ad) {
        return ad.innerAd;
    }

    public static boolean isRetried(BannerAD ad) {
        return ad.retried;
    }

    @Override
    public void loadAD(ViewGroup container) {
        loadAD(container, false);
    }

    @Override
    public void loadAD(ViewGroup container, Boolean isShowDownloadDialog) {
        AdInfoRequestBean adInfoRequestBean = new AdInfoRequestBean();
        adInfoRequestBean.setAdsense_id(adsenseId);
        adInfoRequestBean.setSource(source);
        AdRequestClient.getInstance().request("ad/info", adInfoRequestBean, new BannerAdLoadCallback(this, container, isShowDownloadDialog));
    }

    @Override
    public void destroy() {
        // Set first so a reply still in flight is dropped by the callback instead of building a
        // new delegate.
        destroyed = true;
        if (innerAd != null) {
            innerAd.destroy();
        }
    }
}
