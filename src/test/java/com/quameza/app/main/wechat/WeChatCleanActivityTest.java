package com.quameza.app.main.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.core.FileSizeFormatter;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.clean.DeepCleanActivityTest;
import com.quameza.app.main.file.GridViewChatVoiceActivity;
import com.quameza.app.main.file.GridViewReceiveFilesActivity;
import com.quameza.app.main.file.img.FileImgDetailActivity;
import com.quameza.app.main.file.img.GridViewChatImgFragment;
import com.quameza.app.main.file.video.FileDetailActivity;
import com.quameza.app.main.file.video.GridViewFragment;
import com.quameza.app.main.privatephoto.PrivatePhotoTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = PrivatePhotoTest.TestApp.class)
public class WeChatCleanActivityTest {
    Application app;
    File micro;
    File cache;
    File image1;
    File image2;
    File voice;
    File video;
    File received;

    @Before
    public void setUp() throws Exception {
        app = TestState.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        micro = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg");
        String chat = "0123456789abcdef0123456789abcdef/";
        cache = DeepCleanActivityTest.write(new File(micro, "weixin/wxacache/c.dat"), 3000);
        image1 = DeepCleanActivityTest.write(new File(micro, chat + "image2/a.jpg"), 1000);
        image2 = DeepCleanActivityTest.write(new File(micro, chat + "image2/b.jpg"), 1200);
        voice = DeepCleanActivityTest.write(new File(micro, chat + "voice2/v.amr"), 500);
        video = DeepCleanActivityTest.write(new File(micro, chat + "video/c.mp4"), 2000);
        received = DeepCleanActivityTest.write(new File(micro, "download/d.pdf"), 700);
    }

    WeChatCleanActivity openWeChatClean() throws Exception {
        WeChatCleanActivity activity = Robolectric.buildActivity(WeChatCleanActivity.class,
                new Intent().putExtra("from", "main")).setup().get();
        TestState.waitFor(() -> !activity.rows.isEmpty());
        return activity;
    }

    /** Taps the row titled title and builds the screen it starts. */
    <T extends Activity> T openRow(WeChatCleanActivity activity, int title, Class<T> screen) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < activity.rows.size(); i++) {
            if (activity.rows.get(i).getTitle().equals(activity.getString(title))) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        T opened = Robolectric.buildActivity(screen, TestState.started(screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return opened;
    }

    static void confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_action_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static GridViewChatImgFragment chatImages(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GridViewChatImgFragment) {
                return (GridViewChatImgFragment) fragment;
            }
        }
        throw new AssertionError("no chat-image page");
    }

    @Test
    public void chatImageScreenSavesAndDeletesTheSelection() throws Exception {
        WeChatCleanActivity activity = openWeChatClean();
        assertEquals(3000, activity.groups.get(0).getSize());
        assertEquals(2200, activity.rows.get(3).getSize());
        assertEquals(2000, activity.rows.get(4).getSize());
        assertEquals(500, activity.rows.get(5).getSize());
        assertEquals(700, activity.rows.get(6).getSize());

        FileImgDetailActivity screen = openRow(activity, R.string.wechat_chat_image, FileImgDetailActivity.class);
        GridViewChatImgFragment page = chatImages(screen);
        assertEquals(2, page.gridFragment.getAdapter().getCount());
        page.checkboxAll.setChecked(true);
        assertEquals("2", page.tvSelectCount.getText().toString());
        page.tvDetailSave.performClick();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        assertTrue(new File(camera, "a.jpg").exists());
        assertTrue(new File(camera, "b.jpg").exists());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && i.getData().getPath().endsWith("DCIM/Camera/b.jpg")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", page.tvSelectCount.getText().toString());

        page.checkboxAll.setChecked(false);
        GridView grid = page.gridFragment;
        ((CheckBox) grid.getAdapter().getView(0, null, grid).findViewById(R.id.checkbox_gridview)).setChecked(true);
        page.tvDetailDelete.performClick();
        confirmLatestDialog();
        assertEquals(1, grid.getAdapter().getCount());
        File left = image1.exists() ? image1 : image2;
        assertFalse(image1.exists() && image2.exists());
        // Select-all counts only the file still listed.
        page.checkboxAll.setChecked(true);
        assertEquals(FileSizeFormatter.format(left.length()), page.tvSelectSize.getText().toString());
        page.tvDetailDelete.performClick();
        confirmLatestDialog();
        assertFalse(image1.exists());
        assertFalse(image2.exists());
        assertEquals(0, page.gridFragment.getAdapter().getCount());

        screen.finish();
        screen = openRow(activity, R.string.wechat_chat_image, FileImgDetailActivity.class);
        assertEquals(View.VISIBLE, chatImages(screen).gridFragmentNull.getVisibility());
    }

    @Test
    public void previewsOpenTheFileItselfInAViewer() throws Exception {
        WeChatCleanActivity activity = openWeChatClean();
        GridView images = chatImages(openRow(activity, R.string.wechat_chat_image, FileImgDetailActivity.class)).gridFragment;
        assertViewerReads(images.getAdapter().getView(0, null, images), image1, image2);
        FileDetailActivity videos = openRow(activity, R.string.wechat_chat_video, FileDetailActivity.class);
        GridView grid = ((GridViewFragment) videos.getSupportFragmentManager().getFragments().get(0)).gridFragment;
        assertViewerReads(grid.getAdapter().getView(0, null, grid), video);
    }

    /** Taps the row's preview: a viewer is started on one of the files itself, read through the app's provider. */
    void assertViewerReads(View row, File... files) throws Exception {
        row.findViewById(R.id.img_preview).performClick();
        Intent viewer = TestState.next(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertNotNull(viewer);
        assertEquals("content", viewer.getData().getScheme());
        try (Cursor served = app.getContentResolver().query(viewer.getData(), null, null, null, null)) {
            assertTrue(served.moveToFirst());
            String name = served.getString(served.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            File file = Arrays.stream(files).filter(f -> f.getName().equals(name)).findFirst().get();
            assertEquals(file.length(), served.getLong(served.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void voiceAndReceivedFilesScreensDeleteTheirFile() throws Exception {
        WeChatCleanActivity activity = openWeChatClean();
        Activity voiceScreen = openRow(activity, R.string.wechat_chat_voice, GridViewChatVoiceActivity.class);
        deleteTheOnlyFile(voiceScreen, voice);
        Activity receivedScreen = openRow(activity, R.string.wechat_download, GridViewReceiveFilesActivity.class);
        deleteTheOnlyFile(receivedScreen, received);
    }

    static void deleteTheOnlyFile(Activity screen, File file) {
        GridView grid = screen.findViewById(R.id.grid_fragment);
        assertEquals(1, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(0, null, grid);
        ((CheckBox) row.findViewById(R.id.checkbox_gridview)).setChecked(true);
        screen.findViewById(R.id.tv_detail_delete).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(file.exists());
        confirmLatestDialog();
        assertFalse(file.exists());
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void cleansMiniProgramCacheAndKeepsChatFiles() throws Exception {
        WeChatCleanActivity activity = openWeChatClean();
        assertTrue(activity.findViewById(R.id.button).isEnabled());

        activity.findViewById(R.id.button).performClick();
        assertFalse(cache.exists());
        assertTrue(image1.exists());
        Intent next = TestState.started(CourseAnimActivity.class);
        assertEquals(6, next.getIntExtra("course_anim_type", -1));
    }
}
