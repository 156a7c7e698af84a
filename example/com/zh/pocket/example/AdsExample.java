/*
 * Drives each ad kind of the library once per chosen adsense id inside a Robolectric activity,
 * against a local AdInfoServer that maps each id to the list of sources serving it, and prints
 * what happens. For every ad, printer builds a listener that counts and prints each callback, and
 * for kinds with a separate show step it calls show as soon as onADLoaded arrives. settle then
 * pumps the main looper until at least one event has been counted, zeroes the shared counter and
 * prints the container's children. Because settle resets the counter, ads must run one after
 * another, each followed by its own settle.
 */
package com.zh.pocket.example;

import ads.AdRequestClient;
import ads.KsSplashAdapter;
import ads.SplashAdBase;
import ads.TtSplashAdapter;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zh.pocket.ads.banner.BannerAD;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoAD;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;
import com.zh.pocket.ads.interstitial.InterstitialAD;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.ads.nativ.NativeAD;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.ads.reward_video.RewardVideoAD;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.ads.splash.SplashADListener;
import com.zh.pocket.server.AdInfoServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/**
 * An app's part, under Robolectric: every ad job against the ad server stand-in, printing each
 * listener event and what the container holds. Run it with: mvn -B test -Dtest=AdsExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {

    /** Adsense ids the server serves from 穿山甲 (1), 广点通 (2) and 快手 (3). */
    private static final List<String> IDS = List.of("1001", "2002", "3003");

    /**
     * Shared by every listener proxy: each callback adds one, and settle waits for it to leave
     * zero and then sets it back to zero.
     */
    private final AtomicInteger events = new AtomicInteger();

    @Test
    public void runEveryJob() throws Exception {
        // The server is closed when the run ends or throws; each id maps to a one-element list, so
        // 1001 is served by source 1, 2002 by 2 and 3003 by 3.
        try (AdInfoServer server = new AdInfoServer(Map.of("1001", List.of(1), "2002", List.of(2), "3003", List.of(3)))) {
            // Must come before any load, since every request URL is built from this base; the
            // client is one shared instance, so the setting stays for the rest of the process.
            AdRequestClient.getInstance().setBaseUrl(server.getBaseUrl());
            // setup() takes the activity through create, start and resume, so views can be
            // attached to it.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);

            for (String id : IDS) {
                BannerAD banner = new BannerAD(activity, id);
                banner.setBannerADListener(printer(BannerADListener.class, "banner " + id, null));
                banner.loadAD(container);
                settle("banner " + id, container);
            }
            // Only ids of sources 1 and 2, the only cases NativeAdProviderFactory builds; 3003
            // would reach its null branch.
            for (String id : List.of("1001", "2002")) {
                NativeAD nativeAD = new NativeAD(activity, id, container);
                nativeAD.setNativeADListener(printer(NativeADListener.class, "native express " + id, nativeAD::show));
                nativeAD.loadAD();
                settle("native express " + id, container);
            }
            // InterstitialAdSourceFactory builds sources 1 and 3 only; a null container makes
            // settle skip the printout.
            for (String id : List.of("1001", "3003")) {
                InterstitialAD interstitial = new InterstitialAD(activity, id);
                interstitial.setInterstitialADListener(printer(InterstitialADListener.class, "interstitial " + id, interstitial::showAD));
                interstitial.load();
                settle("interstitial " + id, null);
            }
            for (String id : IDS) {
                FullscreenVideoAD video = new FullscreenVideoAD(activity, id);
                // showAD needs the activity, so a lambda is passed instead of a method reference.
                video.setFullscreenVideoADListener(printer(FullscreenVideoADListener.class, "fullscreen video " + id, () -> video.showAD(activity)));
                video.loadAD();
                settle("fullscreen video " + id, null);
            }
            // Like interstitials, reward videos have factory cases for sources 1 and 3 only.
            for (String id : List.of("1001", "3003")) {
                RewardVideoAD video = new RewardVideoAD(activity, id);
                video.setRewardVideoADListener(printer(RewardVideoADListener.class, "reward video " + id, video::showAD));
                video.loadAD();
                settle("reward video " + id, null);
            }
            for (SplashAdBase splash : List.of(new TtSplashAdapter(activity, "1001"), new KsSplashAdapter(activity, "3003"))) {
                String label = splash.getClass().getSimpleName();
                // Emptied first so the printout shows only this splash's view, not what the
                // earlier ads left.
                container.removeAllViews();
                splash.setSplashADListener(printer(SplashADListener.class, label, null));
                splash.show(container);
                settle(label, container);
            }
        }
    }

    /** A listener that prints each event, and runs onLoaded, when given, on onADLoaded. */
    private <T> T printer(Class<T> type, String label, Runnable onLoaded) {
        // One dynamic proxy handler serves every method of the listener interface; returning null
        // fits because every listener method shown is void.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            events.incrementAndGet();
            // Methods with no parameters get args as null, hence the check; an onFailed error
            // prints through ADError.toString.
            System.out.println(label + ": " + method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
            // Banner and splash listeners have no onADLoaded, so those callers pass null here.
            if (onLoaded != null && method.getName().equals("onADLoaded")) {
                onLoaded.run();
            }
            return null;
        }));
    }

    /** Runs the main looper until the server's answer has brought events, then prints the container. */
    private void settle(String label, ViewGroup container) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds: the sleep gives the request thread time
        // to post its reply and idle runs it. A count already above zero, as after a splash whose
        // events fire inside show, skips the wait; a timeout just moves on.
        for (int i = 0; i < 500 && events.get() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A callback arriving after this reset counts toward the next ad's wait.
        events.set(0);
        if (container != null) {
            StringBuilder children = new StringBuilder();
            for (int i = 0; i < container.getChildCount(); i++) {
                children.append(' ').append(container.getChildAt(i).getClass().getSimpleName());
            }
            // Example: one view of class FrameLayout prints "banner 1001: container holds 1
            // view(s): FrameLayout".
            System.out.println(label + ": container holds " + container.getChildCount() + " view(s):" + children);
        }
    }
}
