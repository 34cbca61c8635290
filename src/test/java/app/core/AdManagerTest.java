package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final List<Integer> failures = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        Application app = TestState.reset();
        ServiceLocator.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A fresh manager, as the app gets it, with one "native" placement on the given platform. */
    private AdManager manager(String platform) throws Exception {
        ServiceRegistry.singletons.clear();
        AdManager manager = ServiceLocator.getInstance().get(AdManager.class);
        if (platform != null) {
            manager.setSlotConfigs(new JSONObject("{\"ids\":{},\"native_result\":{\"cache_count\":1,"
                    + "\"request_scene\":[\"main\"],\"show_scene\":[\"cancel\"],\"plan_list\":[{\"rate\":1,"
                    + "\"ad_list\":[{\"platform\":\"" + platform + "\",\"ad_id\":\"123\",\"ad_type\":\"native\"}]}]}}"));
        }
        manager.addListener(new SimpleAdListener() {
            @Override
            public void onAdFailed(AdInfo slot, int errorCode, Object vd) {
                failures.add(errorCode);
            }
        });
        return manager;
    }

    @Test
    public void eachAdapterAnswersOneNoAdAndNothingIsShown() throws Exception {
        String[] platforms = {"gdt", "tt", "ks", "baidu_ad"};
        int[] codes = {5004, 20001, 40003, -1};
        for (int i = 0; i < platforms.length; i++) {
            failures.clear();
            AdManager manager = manager(platforms[i]);
            assertFalse(manager.load("native_result", "cancel"));
            assertTrue(manager.load("native_result", "main"));
            assertFalse("refused while in flight", manager.load("native_result", "main"));
            // tt loads on the task executor's thread; every stand-in answers on the main looper
            for (int t = 0; t < 200 && failures.isEmpty(); t++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(platforms[i], List.of(codes[i]), failures);
            assertFalse(manager.hasCache("native_result"));
            assertFalse(manager.showAd(activity, "native_result", "cancel"));
            assertFalse(manager.show("native_result", new FrameLayout(activity)));
        }
    }

    @Test
    public void cachedAdExpires() throws Exception {
        AdManager2 manager = (AdManager2) manager("gdt");
        AdInfo config = manager.findSlotConfig("native_result");
        manager.new LoadCallback(config, config.getAdAt(0), "native_result1", 0, 0, null).onLoaded("ad", 5000);
        assertTrue(manager.hasCache("native_result"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(manager.hasCache("native_result"));
    }

    @Test
    public void withoutConfigNothingLoadsOrShows() throws Exception {
        AdManager manager = manager(null);
        assertFalse(manager.show("splash_ad", "application"));
        assertFalse(manager.showInterstitial(activity, "interstitial_result", "cancel"));
        assertFalse(manager.showAd("native_result", new FrameLayout(activity)));
    }
}
