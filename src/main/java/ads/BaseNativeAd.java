package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.nativ.NativeADListener;

import java.lang.ref.WeakReference;

/**
 * Base of NativeAD and of the networks' native express loaders. The one id and the one listener
 * stand under each name the subclasses read them by.
 */
public abstract class BaseNativeAd implements NativeAdDelegate {

    public final WeakReference<Activity> activityRef;
    public final String adsenseId;
    /**
     * Always equal to adsenseId.
     */
    protected final String adsId;
    /**
     * Held strongly, unlike the activity. show puts the ad's view into this container.
     */
    public final ViewGroup container;
    public NativeADListener listener;
    protected NativeADListener nativeListener;

    public BaseNativeAd(Activity activity, String adsenseId, ViewGroup container) {
        this.activityRef = new WeakReference<>(activity);
        this.adsenseId = adsenseId;
        this.adsId = adsenseId;
        this.container = container;
    }

    @Override
    public void setNativeADListener(NativeADListener listener) {
        this.listener = listener;
        this.nativeListener = listener;
    }
}
