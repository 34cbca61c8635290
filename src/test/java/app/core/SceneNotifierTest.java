package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneNotifierTest {
    Application app;
    NotificationManager manager;

    @Before
    public void setUp() {
        app = TestState.reset();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void sceneNotificationOpensTheSceneThroughSplash() {
        assertTrue(ServiceLocator3.getInstance().get(NotificationShower.class).showNotification("pull_clean"));

        Notification notification = shadowOf(manager).getNotification("pull_clean".hashCode());
        assertEquals(app.getPackageName() + "_pull_clean_id", notification.getChannelId());
        assertEquals("pull_clean", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("intent_extra_scene"));
        assertEquals(app.getPackageName() + ".action.splash", shadowOf(notification.contentIntent).getSavedIntent().getAction());
    }

    @Test
    public void modeZeroPostsNothing() {
        ServiceLocator3.getInstance().get(NewsSource.class).setCallback(new NewsSourceCallback() {
            @Override
            public SceneConfig getSceneConfig(String scene) {
                return new SceneConfig() {
                    @Override
                    public Integer getNotificationPriority() {
                        return 0;
                    }
                };
            }
        });
        assertFalse(ServiceLocator3.getInstance().get(NotificationShower.class).showNotification("pull_boost"));
        assertNull(shadowOf(manager).getNotification("pull_boost".hashCode()));
    }
}
