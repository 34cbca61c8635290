package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mobads.nativecpu.IBasicCPUData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cm.scene2.core.newsnotification.ScreenNotificationActivity;

@RunWith(RobolectricTestRunner.class)
public class NewsNotifierTest {

    /** A news item as the content feed gives it. */
    static IBasicCPUData item(String type, String title, String image) {
        return new IBasicCPUData() {
            public String getTitle() { return title; }
            public String getDesc() { return "desc"; }
            public String getType() { return type; }
            public String getThumbUrl() { return image; }
            public List<String> getImageUrls() { return Collections.singletonList(image); }
            public List<String> getSmallImageUrls() { return null; }
            public void handleClick(View view) { }
        };
    }

    @Test
    public void firstNewsItemBecomesHeadsUpNotification() throws Exception {
        Application app = TestState.reset();
        File image = new File(app.getCacheDir(), "news.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        NewsNotifier notifier = (NewsNotifier) ServiceLocator3.getInstance().get(NewsCardListener.class);
        notifier.onNewsLoaded(Arrays.asList(item("video", "V", image.getPath()), item("news", "N", image.getPath())));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestState.waitFor(() -> shadowOf(manager).getNotification(10000) != null);
        Notification notification = shadowOf(manager).getNotification(10000);
        assertEquals(ScreenNotificationActivity.class.getName(), shadowOf(notification.fullScreenIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("N", shadowOf(notification.fullScreenIntent).getSavedIntent().getStringExtra("value_string_title"));
    }
}
