/*
 * Exercises the five loadable ad kinds and the two splash adapters end to end in a Robolectric
 * activity, with a local AdInfoServer on loopback telling which sources serve each adsense id, and
 * the networks' SDK classes steered by static flags. setUp starts the server, points the shared
 * AdRequestClient at it and builds an activity and container. Each test loops over ids or jobs and
 * calls reset before every load, so events, the request count and the container start empty. load
 * builds an ad as an app would with a recorder listener, and await pumps the main looper until the
 * recorded events meet a condition or about five seconds pass.
 */
package com.zh.pocket.ads;

import ads.AdRequestClient;
import ads.KsSplashAdapter;
import ads.SplashAdBase;
import ads.TtSplashAdapter;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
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
import com.zh.pocket.error.ADError;
import com.zh.pocket.server.AdInfoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every job through the library's own classes, as an app joins them, against the ad server
 * stand-in on loopback and the networks' stand-ins; then the retry and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Keys load understands; "reward" is reached only through load's default branch.
     */
    private static final List<String> JOBS = List.of("banner", "native", "interstitial", "fullscreen", "reward");

    /** Requests the server has answered. */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Recorded callback names in arrival order, cleared by reset; onFailed entries carry the error
     * text, e.g. "onFailed ADError{code=-1, message='ad info request failed'}".
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private AdInfoServer server;
    private Activity activity;
    private FrameLayout container;

    /**
     * Runs before each test, so every test gets its own server, activity and container; the shared
     * client is pointed at the new server each time.
     */
    @Before
    public void setUp() throws Exception {
        // Ids served from 穿山甲 (1), 广点通 (2), 快手 (3); from 穿山甲 then another; and from a
        // source that no factory serves.
        Map<String, List<Integer>> sources = new ConcurrentHashMap<>(Map.of(
                "1001", List.of(1), "2002", List.of(2), "3003", List.of(3),
                "1002", List.of(1, 2), "1003", List.of(1, 3), "9009", List.of(9))) {
            @Override
            public List<Integer> get(Object adsenseId) {
                // The request checks count only these lookups, so they hold only while each
                // request does exactly one get on the map; a lookup of an unknown id such as "404"
                // is counted too, returning null.
                requests.incrementAndGet();
                return super.get(adsenseId);
            }
        };
        server = new AdInfoServer(sources);
        // Needs the server already started, since the base URL comes from it, and must precede any
        // load.
        AdRequestClient.getInstance().setBaseUrl(server.getBaseUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        // Static flags outlive a test, so they are cleared here; otherwise failing loads or
        // no-fill would leak into the next test.
        TTAdSdk.failLoads = false;
        KsAdSDK.noFill = false;
        server.close();
    }

    /**
     * The qualifiers fix a 320 dp wide xhdpi screen, which the 100 px height check at the end
     * depends on.
     */
    @Test
    @Config(qualifiers = "w320dp-xhdpi")
    public void bannerPutsEachNetworksViewInTheContainer() throws Exception {
        // 穿山甲's loader reports no onSuccess of its own.
        Map<String, List<String>> expected = Map.of(
                "1001", List.of("onADExposure"),
                "2002", List.of("onSuccess", "onADExposure"),
                "3003", List.of("onADExposure", "onSuccess"));
        // This order leaves the source-2 banner last, so child 0 afterwards is its view: 640 px
        // wide / 6.4 = 100 px high.
        for (String id : List.of("1001", "3003", "2002")) {
            reset();
            load("banner", id);
            await(() -> !events.isEmpty());
            // Whole-list comparison, so order matters and any extra event fails; the id names the
            // failing case.
            assertEquals(id, expected.get(id), events);
            // reset empties the container before each id, so one child means this banner added
            // exactly one view.
            assertEquals(id, 1, container.getChildCount());
        }
        // 广点通's banner keeps its 6.4:1 ratio on a 640 px (320 dp at twice the density) wide screen.
        assertEquals(100, container.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void nativeExpressShowsInTheContainerOnShow() throws Exception {
        for (String id : List.of("1001", "2002")) {
            reset();
            Ad ad = load("native", id);
            await(() -> !events.isEmpty());
            assertEquals(id, List.of("onADLoaded"), events);
            // Unlike banners, native express must leave the container alone until show.
            assertEquals(id, 0, container.getChildCount());
            // No looper pumping follows show, so it must add the view and fire onADExposure within
            // the call.
            ad.show.run();
            assertEquals(id, List.of("onADLoaded", "onADExposure"), events);
            assertEquals(id, 1, container.getChildCount());
        }
    }

    @Test
    public void interstitialLoadsThenShows() throws Exception {
        // Sources 1 and 3, the only ones InterstitialAdSourceFactory builds.
        for (String id : List.of("1001", "3003")) {
            reset();
            Ad ad = load("interstitial", id);
            await(() -> !events.isEmpty());
            assertEquals(id, List.of("onADLoaded"), events);
            // Exposure is checked right after showAD with no await, so it must fire inside that
            // call.
            ad.show.run();
            assertEquals(id, List.of("onADLoaded", "onADExposure"), events);
        }
    }

    @Test
    public void fullscreenVideoLoadsThenPlaysToItsEnd() throws Exception {
        for (String id : List.of("1001", "2002", "3003")) {
            reset();
            Ad ad = load("fullscreen", id);
            // Waits on onADLoaded itself rather than any event, so the ad is ready before show.
            await(() -> events.contains("onADLoaded"));
            assertFalse(id, events.contains("onVideoComplete"));
            ad.show.run();
            // The events are appended to the message, so a failure shows what did arrive.
            assertTrue(id + events, events.contains("onVideoComplete"));
        }
    }

    @Test
    public void rewardVideoLoadsThenGrantsItsReward() throws Exception {
        // Sources 1 and 3, the only ones RewardVideoProviderFactory builds.
        for (String id : List.of("1001", "3003")) {
            reset();
            Ad ad = load("reward", id);
            await(() -> !events.isEmpty());
            assertFalse(id, events.contains("onReward"));
            ad.show.run();
            // Both completion and reward must arrive within showAD, as nothing pumps the looper
            // after it.
            assertTrue(id + events, events.containsAll(List.of("onVideoComplete", "onReward")));
        }
    }

    @Test
    public void splashShowsInTheContainer() {
        for (SplashAdBase splash : List.of(new TtSplashAdapter(activity, "1001"), new KsSplashAdapter(activity, "3003"))) {
            reset();
            splash.setSplashADListener(recorder(SplashADListener.class));
            splash.show(container);
            // No await follows show, so the whole splash flow, through exposure, must finish
            // inside that call.
            assertEquals(List.of("onADExposure"), events);
            assertEquals(1, container.getChildCount());
        }
        // A network with no ad to give is reported, so the app can leave its splash screen.
        reset();
        // Set after the loop so only this third adapter sees it; tearDown clears it.
        KsAdSDK.noFill = true;
        KsSplashAdapter splash = new KsSplashAdapter(activity, "3003");
        splash.setSplashADListener(recorder(SplashADListener.class));
        splash.show(container);
        // The network's no-fill surfaces as the library's NO_AD constant, code -6.
        assertEquals(List.of("onFailed " + ADError.NO_AD), events);
    }

    @Test
    public void firstFailureIsRetriedOnceAndTheNextSourceServesAndShows() throws Exception {
        // Makes source-1 loads fail, so ids listing source 1 then another exercise the fallback.
        TTAdSdk.failLoads = true;
        // 穿山甲 fails; the server then names the next source, whose ad shows without the app's show.
        Map<String, String> lastEvent = Map.of("banner", "onADExposure", "native", "onADExposure",
                "interstitial", "onADExposure", "fullscreen", "onVideoComplete", "reward", "onReward");
        for (String job : JOBS) {
            reset();
            // Interstitial and reward use 1003 (sources 1, 3) since their factories have no source
            // 2; the others use 1002 (sources 1, 2).
            load(job, job.equals("interstitial") || job.equals("reward") ? "1003" : "1002");
            await(() -> events.contains(lastEvent.get(job)));
            // Two answered requests: the first names source 1, which fails; the retry names the
            // next source, e.g. 2 for 1002.
            assertEquals(job, 2, requests.get());
            // The failed first attempt must stay hidden from the listener.
            assertFalse(job + events, events.stream().anyMatch(e -> e.startsWith("onFailed")));
            if (job.equals("banner") || job.equals("native")) {
                // Only banner and native place a view in the container.
                assertEquals(job, 1, container.getChildCount());
            }
        }
    }

    @Test
    public void secondFailureReachesTheListenerOnce() throws Exception {
        TTAdSdk.failLoads = true;
        for (String job : JOBS) {
            reset();
            // 1001 lists source 1 alone, so with loads failing the retry fails the same way.
            load(job, "1001");
            await(() -> !events.isEmpty());
            // The listener sees the network's own error once, after the second attempt, rather
            // than a library constant.
            assertEquals(job, List.of("onFailed ADError{code=20001, message='no ad'}"), events);
            // Exactly one retry and no more.
            assertEquals(job, 2, requests.get());
        }
        // A splash has no retry: the network's error is reported at once.
        reset();
        TtSplashAdapter splash = new TtSplashAdapter(activity, "1001");
        splash.setSplashADListener(recorder(SplashADListener.class));
        splash.show(container);
        assertEquals(List.of("onFailed ADError{code=20001, message='no ad'}"), events);
    }

    @Test
    public void requestFailsForAnUnknownAdsenseIdOrAnUnreachableServer() throws Exception {
        for (String job : JOBS) {
            reset();
            // "404" is absent from the server's map, and every job must turn that into a single
            // REQUEST_FAILED.
            load(job, "404");
            await(() -> !events.isEmpty());
            assertEquals(job, List.of("onFailed " + ADError.REQUEST_FAILED), events);
        }
        // With the server closed the next connection fails, which must map to the same error;
        // tearDown still calls close afterwards.
        server.close();
        reset();
        load("banner", "1001");
        await(() -> !events.isEmpty());
        assertEquals(List.of("onFailed " + ADError.REQUEST_FAILED), events);
    }

    @Test
    public void aSourceNoFactoryServesIsReported() throws Exception {
        for (String job : JOBS) {
            reset();
            // 9009 maps to source 9, which no factory's switch handles, so createAd returns null
            // and every job must report NO_AD_SOURCE.
            load(job, "9009");
            await(() -> !events.isEmpty());
            assertEquals(job, List.of("onFailed " + ADError.NO_AD_SOURCE), events);
        }
    }

    @Test
    public void aReplyAfterDestroyBuildsAndReportsNothing() throws Exception {
        for (String job : JOBS) {
            reset();
            // destroy comes before the reply can arrive, since the request runs on its own thread
            // and answers through the main looper.
            load(job, "1001").destroy.run();
            // Waits for the reply to be posted to the main looper, then delivers it.
            for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                Thread.sleep(10);
            }
            // Fails if nothing was posted within about five seconds, so the empty checks below
            // cannot pass just because no reply came.
            assertFalse("no reply", shadowOf(Looper.getMainLooper()).isIdle());
            // Delivers the reply; after destroy it must add no events and no views.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(job, List.of(), events);
            assertEquals(job, 0, container.getChildCount());
        }
    }

    /** What the app does with an ad after loading it. */
    private record Ad(Runnable show, Runnable destroy) {
    }

    /** Builds the job's ad for the adsense id as an app does, with a recording listener, and loads it. */
    private Ad load(String job, String adsenseId) {
        // The job string picks the ad kind; any key other than the first four builds a reward
        // video.
        switch (job) {
            case "banner": {
                BannerAD ad = new BannerAD(activity, adsenseId);
                ad.setBannerADListener(recorder(BannerADListener.class));
                ad.loadAD(container);
                // A banner has no separate show, so its show is an empty runnable.
                return new Ad(() -> { }, ad::destroy);
            }
            case "native": {
                NativeAD ad = new NativeAD(activity, adsenseId, container);
                ad.setNativeADListener(recorder(NativeADListener.class));
                ad.loadAD();
                return new Ad(ad::show, ad::destroy);
            }
            case "interstitial": {
                InterstitialAD ad = new InterstitialAD(activity, adsenseId);
                ad.setInterstitialADListener(recorder(InterstitialADListener.class));
                ad.load();
                return new Ad(ad::showAD, ad::destroy);
            }
            case "fullscreen": {
                FullscreenVideoAD ad = new FullscreenVideoAD(activity, adsenseId);
                ad.setFullscreenVideoADListener(recorder(FullscreenVideoADListener.class));
                ad.loadAD();
                // showAD takes the activity, so it is wrapped in a lambda.
                return new Ad(() -> ad.showAD(activity), ad::destroy);
            }
            default: {
                RewardVideoAD ad = new RewardVideoAD(activity, adsenseId);
                ad.setRewardVideoADListener(recorder(RewardVideoADListener.class));
                ad.loadAD();
                return new Ad(ad::showAD, ad::destroy);
            }
        }
    }

    /** A listener that records each event's name, and the error of onFailed. */
    private <T> T recorder(Class<T> type) {
        // One proxy handler records every method of the listener and returns null, fitting its
        // void methods.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Only onFailed gets its argument appended, via ADError.toString; args[0] exists there
            // because onFailed has one parameter in each listener.
            events.add(method.getName() + (method.getName().equals("onFailed") ? " " + args[0] : ""));
            return null;
        }));
    }

    /**
     * Called before every load so leftovers from the previous id or job cannot satisfy the next
     * await or assertion.
     */
    private void reset() {
        container.removeAllViews();
        // Runs the layout pass this schedules, so the main looper is idle until the next reply.
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared after the idle, so any event that idle delivers is discarded as well.
        events.clear();
        requests.set(0);
    }

    /** Runs the main looper, where the server's answers arrive, until done holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks before sleeping, so a condition already true returns at once; otherwise up to 500
        // × 10 ms, about five seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a timeout fails here rather than in a later, less
        // clear assertion.
        assertTrue("timed out", done.getAsBoolean());
    }
}
