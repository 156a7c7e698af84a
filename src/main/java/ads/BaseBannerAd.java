package ads;

import android.app.Activity;

import com.zh.pocket.ads.banner.BannerADListener;

import java.lang.ref.WeakReference;

/**
 * Base of the networks' banner loaders: the activity, the position id and the relay listener.
 */
public abstract class BaseBannerAd implements BannerAdDelegate {

    protected final WeakReference<Activity> activityRef;
    protected final String adsId;
    protected BannerADListener bannerListener;

    public BaseBannerAd(Activity activity, String adsId) {
        this.activityRef = new WeakReference<>(activity);
        this.adsId = adsId;
    }

    @Override
    public void setBannerADListener(BannerADListener listener) {
        this.bannerListener = listener;
    }
}
