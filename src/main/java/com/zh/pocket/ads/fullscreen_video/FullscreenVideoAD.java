/*
 * Wraps a full-screen video slot that learns its source from the "ad/info" endpoint and then works
 * through a delegate for that source. FullscreenVideoAdLoadCallback builds the delegate and stores
 * it with the source through the static accessors, and FullscreenVideoAdListenerForwarder relays
 * its events and handles the single retry. showAD and destroy pass straight to the delegate once
 * one exists.
 */
package com.zh.pocket.ads.fullscreen_video;

import ads.AdRequestClient;
import ads.FullscreenVideoAdBase;
import ads.FullscreenVideoAdDelegate;

import android.app.Activity;

import com.zh.pocket.api.bean.AdInfoRequestBean;

public class FullscreenVideoAD extends FullscreenVideoAdBase {
    private FullscreenVideoAdDelegate innerAd;
    /**
     * Sent with each request: -1 before any reply, afterwards the source from the latest reply.
     */
    private int source = -1;
    private boolean destroyed = false;
    private boolean retried = false;

    public FullscreenVideoAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    public static int setSource(FullscreenVideoAD ad, int source) {
        ad.source = source;
        return source;
    }

    public static FullscreenVideoAdDelegate setInnerAd(FullscreenVideoAD ad, FullscreenVideoAdDelegate innerAd) {
        ad.innerAd = innerAd;
        return innerAd;
    }

    public static boolean isDestroyed(FullscreenVideoAD ad) {
        return ad.destroyed;
    }

    public static boolean setRetried(FullscreenVideoAD ad, boolean retried) {
        ad.retried = retried;
        return retried;
    }

    public static FullscreenVideoAdDelegate getInnerAd(FullscreenVideoAD ad) {
        return ad.innerAd;
    }

    public static boolean isRetried(FullscreenVideoAD ad) {
        return ad.retried;
    }

    @Override
    public void loadAD() {
        this.loadAD(false);
    }

    @Override
    public void loadAD(Boolean isShowDownloadDialog) {
        AdInfoRequestBean adInfoRequestBean = new AdInfoRequestBean();
        adInfoRequestBean.setAdsense_id(adsenseId);
        adInfoRequestBean.setSource(source);
        AdRequestClient.getInstance().request("ad/info", adInfoRequestBean, new FullscreenVideoAdLoadCallback(this, isShowDownloadDialog));
    }

    /**
     * A no-op until a reply has produced a delegate.
     */
    @Override
    public void showAD(Activity activity) {
        if (innerAd != null) {
            innerAd.showAD(activity);
        }
    }

    @Override
    public void destroy() {
        // Set before the delegate is torn down so a reply still in flight is ignored.
        destroyed = true;
        if (innerAd != null) {
            innerAd.destroy();
        }
    }
}
