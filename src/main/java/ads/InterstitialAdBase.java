package ads;

import android.app.Activity;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

import java.lang.ref.WeakReference;

/**
 * Base of InterstitialAD and of the networks' interstitial adapters. The one id stands under each
 * name the subclasses read it by.
 */
public abstract class InterstitialAdBase implements InterstitialAdDelegate {

    public final WeakReference<Activity> activityRef;
    public final String adsenseId;
    /**
     * Always equal to adsenseId.
     */
    protected final String posId;
    /**
     * Null until setInterstitialADListener is called.
     */
    public InterstitialADListener listener;

    public InterstitialAdBase(Activity activity, String adsenseId) {
        this.activityRef = new WeakReference<>(activity);
        this.adsenseId = adsenseId;
        this.posId = adsenseId;
    }

    @Override
    public void setInterstitialADListener(InterstitialADListener listener) {
        this.listener = listener;
    }
}
