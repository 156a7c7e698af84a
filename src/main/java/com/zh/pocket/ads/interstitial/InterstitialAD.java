/*
 * Wraps an interstitial slot that asks the "ad/info" endpoint for a source and then works through
 * a delegate built for it. InterstitialAdLoadCallback creates the delegate and stores it and the
 * source via the static accessors, and InterstitialAdListenerForwarder relays its events and makes
 * the one retry. showAD, close and destroy are forwarded to the delegate and do nothing before one
 * exists.
 */
package com.zh.pocket.ads.interstitial;

import ads.AdRequestClient;
import ads.InterstitialAdBase;
import ads.InterstitialAdDelegate;

import android.app.Activity;

import com.zh.pocket.api.bean.AdInfoRequestBean;

public class InterstitialAD extends InterstitialAdBase {
    private InterstitialAdDelegate innerAd;
    /**
     * Sent with every request: -1 before any reply, then the source named by the latest reply.
     */
    private int source = -1;
    private boolean destroyed = false;
    private boolean retried = false;

    public InterstitialAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    public static int setSource(InterstitialAD ad, int source) {
        ad.source = source;
        return source;
    }

    public static InterstitialAdDelegate setInnerAd(InterstitialAD ad, InterstitialAdDelegate innerAd) {
        ad.innerAd = innerAd;
        return innerAd;
    }

    public static boolean isDestroyed(InterstitialAD ad) {
        return ad.destroyed;
    }

    public static boolean setRetried(InterstitialAD ad, boolean retried) {
        ad.retried = retried;
        return retried;
    }

    public static InterstitialAdDelegate getInnerAd(InterstitialAD ad) {
        return ad.innerAd;
    }

    public static boolean isRetried(InterstitialAD ad) {
        return ad.retried;
    }

    @Override
    public void load() {
        this.load(false);
    }

    @Override
    public void load(Boolean isShowDownloadDialog) {
        AdInfoRequestBean adInfoRequestBean = new AdInfoRequestBean();
        adInfoRequestBean.setAdsense_id(adsenseId);
        adInfoRequestBean.setSource(source);
        AdRequestClient.getInstance().request("ad/info", adInfoRequestBean, new InterstitialAdLoadCallback(this, isShowDownloadDialog));
    }

    @Override
    public void showAD() {
        if (innerAd != null) {
            innerAd.showAD();
        }
    }

    @Override
    public void close() {
        if (innerAd != null) {
            innerAd.close();
        }
    }

    @Override
    public void destroy() {
        // Set first so a reply that arrives after destroy is dropped instead of creating a new
        // delegate.
        destroyed = true;
        if (innerAd != null) {
            innerAd.destroy();
        }
    }
}
