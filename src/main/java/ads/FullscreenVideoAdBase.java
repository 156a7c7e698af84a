package ads;

import android.app.Activity;

import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;

import java.lang.ref.WeakReference;

/**
 * Base of FullscreenVideoAD and of the networks' fullscreen video adapters. The one id and the one
 * listener stand under each name the subclasses read them by.
 */
public abstract class FullscreenVideoAdBase implements FullscreenVideoAdDelegate {

    public final WeakReference<Activity> activityRef;
    public final String adsenseId;
    /**
     * adsId and posId always equal adsenseId. All three are final.
     */
    protected final String adsId;
    protected final String posId;
    public FullscreenVideoADListener listener;
    protected FullscreenVideoADListener fullscreenListener;

    public FullscreenVideoAdBase(Activity activity, String adsenseId) {
        this.activityRef = new WeakReference<>(activity);
        this.adsenseId = adsenseId;
        this.adsId = adsenseId;
        this.posId = adsenseId;
    }

    @Override
    public void setFullscreenVideoADListener(FullscreenVideoADListener listener) {
        // Both fields are set together. Setting only one would leave subclasses that read the
        // other name with null.
        this.listener = listener;
        this.fullscreenListener = listener;
    }
}
