// Stand-in for the 广点通 ad SDK, which can't be had here: only what the adapters call.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;

/**
 * A plain view that receives its ad at once on load and reports it shown.
 */
public class UnifiedBannerView extends View {

    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        listener.onADReceive();
        listener.onADExposure();
    }

    public void destroy() {
    }
}
