/*
 * Turns an "ad/info" reply into a loading interstitial delegate: a usable reply sets the ad's
 * source, obtains a delegate from the source factory's provider for the adsense id, source and
 * activity, attaches an InterstitialAdListenerForwarder and calls load. A missing reply, a cleared
 * activity or a failed request is reported as REQUEST_FAILED, and a provider returning null as
 * NO_AD_SOURCE.
 */
package com.zh.pocket.ads.interstitial;

import ads.InterstitialAdSourceFactory;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * Receives the "ad/info" response for one load and keeps the download-dialog flag for a retry.
 */
public class InterstitialAdLoadCallback implements RequestCallback<AdInfoResponseBean> {
    final InterstitialAD ad;
    final Boolean isShowDownloadDialog;

    public InterstitialAdLoadCallback(InterstitialAD interstitialAD, Boolean isShowDownloadDialog) {
        this.ad = interstitialAD;
        this.isShowDownloadDialog = isShowDownloadDialog;
    }

    @Override
    public void onSuccess(AdInfoResponseBean data) {
        // A destroyed ad is left alone: no delegate is built and the listener hears nothing.
        if (InterstitialAD.isDestroyed(ad)) {
            return;
        }
        if (data == null || ad.activityRef.get() == null) {
            if (ad.listener != null) {
                ad.listener.onFailed(ADError.REQUEST_FAILED);
            }

        } else {
            InterstitialAD.setSource(ad, data.getSource());
            InterstitialAD.setInnerAd(ad, InterstitialAdSourceFactory.getInstance().getProvider().createAd(ad.adsenseId, data.getSource(), ad.activityRef.get()));
            if (InterstitialAD.getInnerAd(ad) != null) {
                // The forwarder goes on before load so the delegate's first events, a failure
                // included, are caught.
                InterstitialAD.getInnerAd(ad).setInterstitialADListener(new InterstitialAdListenerForwarder(this));
                InterstitialAD.getInnerAd(ad).load(isShowDownloadDialog);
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
