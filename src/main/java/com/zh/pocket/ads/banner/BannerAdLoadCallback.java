/*
 * Turns an "ad/info" reply into a loading banner delegate: a usable reply records the server's
 * source on the BannerAD, gets a delegate from the source factory's provider, wires a
 * BannerAdListenerForwarder to it and loads it into the saved container. A missing reply, a
 * cleared activity or a failed request becomes REQUEST_FAILED, and a null delegate becomes
 * NO_AD_SOURCE.
 */
package com.zh.pocket.ads.banner;

import ads.BannerAdSourceFactory;

import android.view.ViewGroup;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * Handles the "ad/info" response for one load call and holds the container and download-dialog
 * flag needed for a retry.
 */
public class BannerAdLoadCallback implements RequestCallback<AdInfoResponseBean> {
    final BannerAD ad;
    final ViewGroup group;
    final Boolean isShowDownloadDialog;

    public BannerAdLoadCallback(BannerAD bannerAD, ViewGroup group, Boolean isShowDownloadDialog) {
        this.ad = bannerAD;
        this.group = group;
        this.isShowDownloadDialog = isShowDownloadDialog;
    }

    @Override
    public void onSuccess(AdInfoResponseBean data) {
        // A destroyed ad gets no delegate and no listener call.
        if (BannerAD.isDestroyed(ad)) {
            return;
        }
        // A cleared activity reference is reported like a missing reply, since createAd is given
        // that activity.
        if (data == null || ad.activityRef.get() == null) {
            if (ad.listener != null) {
                ad.listener.onFailed(ADError.REQUEST_FAILED);
            }

        } else {
            BannerAD.setSource(ad, data.getSource());
            BannerAD.setInnerAd(ad, BannerAdSourceFactory.getInstance().getProvider().createAd(ad.adsenseId, data.getSource(), ad.activityRef.get()));
            if (BannerAD.getInnerAd(ad) != null) {
                // The forwarder is set before loadAD so every delegate event, including a failure
                // that triggers the retry, reaches it.
                BannerAD.getInnerAd(ad).setBannerADListener(new BannerAdListenerForwarder(this));
                BannerAD.getInnerAd(ad).loadAD(group, isShowDownloadDialog);
            } else {
                if (ad.listener != null) {
                    ad.listener.onFailed(ADError.NO_AD_SOURCE);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (ad.listener != null) {
            ad.listener.onFailed(ADError.REQUEST_FAILED);
        }
    }
}
