package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.splash.SplashADListener;

import java.lang.ref.WeakReference;

/**
 * Base of the splash adapters, which the app uses directly: show() loads and shows in one step.
 */
public abstract class SplashAdBase {

    protected final WeakReference<Activity> activityRef;
    protected final String posId;
    protected SplashADListener listener;

    public SplashAdBase(Activity activity, String posId) {
        this.activityRef = new WeakReference<>(activity);
        this.posId = posId;
        // Stores the application context, not the activity, so ContextHolder does not keep this
        // activity alive.
        ContextHolder.setContext(activity.getApplicationContext());
    }

    public void setSplashADListener(SplashADListener listener) {
        this.listener = listener;
    }

    /**
     * Loads and shows in one call. Failures reach the listener at once, with no retry.
     */
    public abstract void show(ViewGroup container);

    public abstract void show(ViewGroup container, Boolean isDownload);
}
