/*
 * Handles the server response for one NativeAD load. A response that arrives after destroy is
 * dropped. Otherwise the returned source is recorded, a delegate is made for that source, a
 * NativeAdEventRelay is attached, and the delegate's load is started. When no delegate is made the
 * listener gets NO_AD_SOURCE. A null response, a lost activity or a failed request gives
 * REQUEST_FAILED.
 */
package com.zh.pocket.ads.nativ;

import ads.NativeAdProviderFactory;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class NativeAdLoadCallback implements RequestCallback<AdInfoResponseBean> {

    final NativeAD nativeAd;
    final Boolean isShowDownloadDialog;

    public NativeAdLoadCallback(NativeAD nativeAd, Boolean isShowDownloadDialog) {
        this.nativeAd = nativeAd;
        this.isShowDownloadDialog = isShowDownloadDialog;
    }

    @Override
    public void onSuccess(AdInfoResponseBean data) {
        if (NativeAD.isDestroyed(nativeAd)) {
            return;
        }

        // If activityRef.get() returns null, no delegate is made and the failure is reported as
        // REQUEST_FAILED.
        if (data != null && nativeAd.activityRef.get() != null) {
            NativeAD.setSource(nativeAd, data.getSource());
            NativeAD.setAdDelegate(nativeAd, NativeAdProviderFactory.getInstance().getProvider().createNativeAd(nativeAd.adsenseId, data.getSource(), nativeAd.activityRef.get(), nativeAd.container));

            if (NativeAD.getAdDelegate(nativeAd) != null) {
                // The relay is attached before loadAD, so failures from this load reach the
                // relay's retry logic.
                NativeAD.getAdDelegate(nativeAd).setNativeADListener(new NativeAdEventRelay(this));
                // The download-dialog flag is not passed on to the native delegate here.
                NativeAD.getAdDelegate(nativeAd).loadAD();
            } else {
                if (nativeAd.listener != null) {
                    nativeAd.listener.onFailed(ADError.NO_AD_SOURCE);
                }
            }
        } else {
            if (nativeAd.listener != null) {
                nativeAd.listener.onFailed(ADError.REQUEST_FAILED);
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // Request failures go straight to the listener and never trigger the relay's retry, which
        // reacts only to delegate failures. The destroyed flag is not checked on this path.
        if (nativeAd.listener != null) {
            nativeAd.listener.onFailed(ADError.REQUEST_FAILED);
        }
    }
}
