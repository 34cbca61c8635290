package com.quameza.app.main.privatephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ApiSettings;
import app.core.AppContext;
import app.core.PhotoManager;
import app.core.Prefs;
import app.core.PrivatePhotoDatabase;
import app.core.ServiceLocator4;
import app.core.ServiceRegistry;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.bean.privatephoto.PrivatePhotoDataBean;
import com.quameza.app.main.alike.PhotoCleanTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = PrivatePhotoTest.TestApp.class)
public class PrivatePhotoTest {

    /** The app's context base, without the ad start-up. */
    public static class TestApp extends AppContext {
        @Override
        public ApiSettings getAdConfig() {
            return null;
        }

        @Override
        public void onCreate() {
            instance = this;
            Prefs.init(this, null);
            ServiceRegistry.init(this);
        }
    }

    /** The device's media index, listing the paths a test puts there. */
    public static class MediaFiles extends ContentProvider {
        static String[] paths;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final TestApp app = (TestApp) RuntimeEnvironment.getApplication();
    private File camera;

    @Before
    public void setUp() {
        TestState.reset();
        camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
    }

    /** Runs what the screens posted, such as ButterKnife's click re-enable, before the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File write(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    private File hiddenDir() {
        return new File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "privatephoto/.nomedia/picture");
    }

    /** Rows as the hide job leaves them: the copy in the hidden folder, the original path kept. */
    private File seedHidden(String name) throws IOException {
        File hidden = write(hiddenDir(), name);
        PrivatePhotoDataBean row = new PrivatePhotoDataBean();
        row.setFilePath(hidden.getPath());
        row.setSaveFilePath(new File(camera, name).getPath());
        row.setFolderName("Camera");
        row.setType(1);
        PrivatePhotoDatabase.insert(row);
        return hidden;
    }

    @Test
    public void hideMovesTheChosenPhotosIntoThePrivateFolder() throws Exception {
        File a = write(camera, "a.jpg");
        File b = write(camera, "b.jpg");
        // A photo of the same name in another folder.
        File c = write(new File(Environment.getExternalStorageDirectory(), "Pictures"), "a.jpg");
        MediaFiles.paths = new String[]{a.getPath(), b.getPath(), c.getPath()};
        Robolectric.buildContentProvider(MediaFiles.class).create(MediaStore.AUTHORITY);
        PrivatePhotoSelectedActivity activity = Robolectric.buildActivity(PrivatePhotoSelectedActivity.class,
                new Intent(app, PrivatePhotoSelectedActivity.class).putExtra("type", 1)).setup().get();
        TestState.waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 2);
        PhotoCleanTest.child(activity.recyclerView, 0).findViewById(R.id.tv_select_count).performClick();
        PhotoCleanTest.child(activity.recyclerView, 1).findViewById(R.id.tv_select_count).performClick();
        activity.tvGone.performClick();

        assertFalse(a.exists());
        assertFalse(b.exists());
        assertFalse(c.exists());
        assertTrue(new File(hiddenDir(), "a.jpg").exists());
        assertTrue(new File(hiddenDir(), "b.jpg").exists());
        assertEquals(3, hiddenDir().list().length);
        List<PrivatePhotoDataBean> rows = PrivatePhotoDatabase.queryByType(1);
        assertEquals(3, rows.size());
        assertEquals(a.getPath(), rows.get(0).getSaveFilePath());
        assertEquals(3, rows.stream().map(PrivatePhotoDataBean::getFilePath).distinct().count());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void albumShowsHiddenPhotosByFolderAndAnEmptyVideoTab() throws Exception {
        seedHidden("a.jpg");
        seedHidden("b.jpg");

        PrivatePhotoActivity activity = Robolectric.buildActivity(PrivatePhotoActivity.class).setup().get();
        PrivatePhotoFragment photos = activity.fragments.get(0);
        PrivatePhotoFragment videos = activity.fragments.get(1);
        TestState.waitFor(() -> photos.mAdapter != null && photos.mAdapter.getItemCount() == 1
                && videos.tvEmpty != null && videos.tvEmpty.getVisibility() == View.VISIBLE);

        View group = PhotoCleanTest.child(photos.recyclerView, 0);
        assertEquals("Camera", ((TextView) group.findViewById(R.id.tv_folder_name)).getText().toString());
        RecyclerView grid = group.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, photos.tvEmpty.getVisibility());
        assertEquals(View.VISIBLE, photos.llTips.getVisibility());

        // A long press on a photo turns on select mode, and neither selects nor opens the photo.
        View cell = PhotoCleanTest.child(grid, 0);
        long down = SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout()));
        cell.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.selectMode);
        assertEquals("0/2", ((TextView) PhotoCleanTest.child(photos.recyclerView, 0).findViewById(R.id.tv_select_count)).getText().toString());
        assertNull(TestState.next(i -> TestState.is(i, PrivatePhotoDetailActivity.class)));
    }

    @Test
    public void unhideRestoresTheOriginalAndDeleteRemovesTheCopy() throws Exception {
        File hiddenA = seedHidden("a.jpg");
        File hiddenB = seedHidden("b.jpg");
        PhotoManager manager = ServiceLocator4.getInstance().get(PhotoManager.class);
        manager.loadItemsOfType(1);
        TestState.waitFor(() -> manager.getFolderOf(0, 1) != null);

        PrivatePhotoGoneListActivity list = Robolectric.buildActivity(PrivatePhotoGoneListActivity.class,
                new Intent(app, PrivatePhotoGoneListActivity.class).putExtra("group_position", 0).putExtra("photo_type", 1)).setup().get();
        PhotoCleanTest.child(list.recyclerView, 0).performLongClick();
        PhotoCleanTest.child(list.recyclerView, 0).performClick();
        list.findViewById(R.id.ll_visible).performClick();
        assertTrue(new File(camera, "a.jpg").exists());
        assertFalse(hiddenA.exists());
        assertEquals(1, PrivatePhotoDatabase.queryByType(1).size());

        PrivatePhotoDetailActivity detail = Robolectric.buildActivity(PrivatePhotoDetailActivity.class,
                new Intent(app, PrivatePhotoDetailActivity.class).putExtra("position", 0).putExtra("photo_type", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/1", detail.tvNum.getText().toString());
        detail.findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_action_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hiddenB.exists());
        assertTrue(PrivatePhotoDatabase.queryByType(1).isEmpty());
        assertTrue(detail.isFinishing());
    }
}
