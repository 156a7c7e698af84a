package ads;

import android.app.Activity;

import com.zh.pocket.ads.banner.BannerADListener;

import java.lang.ref.WeakReference;

/**
 * Base of the app's BannerAD and of the networks' banner loaders: the activity, the adsense id and
 * the listener.
 */
public abstract class BannerAdBase implements BannerAdDelegate {

    /**
     * Weak, so a pending ad does not keep the activity alive. get() gives null once the activity
     * is gone.
     */
    public final WeakReference<Activity> activityRef;
    public final String adsenseId;
    /**
     * Null until setBannerADListener is called.
     */
    public BannerADListener listener;

    public BannerAdBase(Activity activity, String adsenseId) {
        this.activityRef = new WeakReference<>(activity);
        this.adsenseId = adsenseId;
    }

    @Override
    public void setBannerADListener(BannerADListener listener) {
        this.listener = listener;
    }
}
