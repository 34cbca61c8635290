package com.quameza.app.main.alike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppContext;
import app.core.AppSizeUtil;
import app.core.DbHelper;
import app.core.FileScanner;
import app.core.Prefs;
import app.core.ServiceRegistry;
import app.core.StoragePathConfig;
import app.core.TestState;

import com.optimizer.test.module.photomanager.utils.ImageUtils;
import com.qianhuan.master.fastclean.R;
import com.quameza.app.HApplication;
import com.quameza.app.bean.spaceclean.FileBean;
import com.quameza.app.bean.spaceclean.IFile;
import com.quameza.app.main.spaceclean.RecycleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PhotoCleanTest.TestApp.class)
public class PhotoCleanTest {

    /** HApplication as the photo clean reads it, without the ad start-up. */
    public static class TestApp extends HApplication {
        @Override
        public void onCreate() {
            HApplication.instance = this;
            AppContext.instance = this;
            Prefs.init(this, null);
            ServiceRegistry.init(this);
        }
    }

    private final TestApp app = (TestApp) RuntimeEnvironment.getApplication();
    private File photoA, photoB, photoD, photoE, dark, screenshot, cache;
    private long photos;

    /**
     * A clean database, registry and size map; two pairs of near-identical photos among a dark one
     * and three others, a screenshot and an app's cache.
     */
    @Before
    public void setUp() throws IOException {
        resetState();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        photoA = image(new File(camera, "a.png"), (x, y) -> (int) (128 + 100 * Math.sin(x / 5.0) * Math.cos(y / 7.0)));
        photoB = image(new File(camera, "b.png"), (x, y) -> x < 3 && y < 3 ? 255 : (int) (128 + 100 * Math.sin(x / 5.0) * Math.cos(y / 7.0)));
        dark = image(new File(camera, "c.png"), (x, y) -> 20);
        photoD = image(new File(camera, "d.png"), (x, y) -> (x / 8 + y / 8) % 2 == 0 ? 220 : 120);
        photoE = image(new File(camera, "e.png"), (x, y) -> x > 60 && y > 60 ? 0 : (x / 8 + y / 8) % 2 == 0 ? 220 : 120);
        photos = photoA.length() + photoB.length() + dark.length() + photoD.length() + photoE.length()
                + image(new File(camera, "f.png"), (x, y) -> 60 + 3 * x).length()
                + image(new File(camera, "g.png"), (x, y) -> 60 + 3 * y).length()
                + image(new File(camera, "h.png"), (x, y) -> x / 4 % 2 == 0 ? 250 : 160).length();
        screenshot = image(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Screenshots/s.png"), (x, y) -> x / 4 % 2 == 0 ? 250 : 160);
        // The native graphics runtime looks up its JNI classes on first use, which fails off the
        // main thread: decode once here before the scan's threads do.
        Bitmap.createScaledBitmap(ImageUtils.decodeBitmap(photoA.getPath()), 8, 8, true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(info);
        cache = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.game/cache/c.tmp");
        cache.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write(new byte[1024]);
        }
    }

    /** The size map is static. */
    public static void resetState() {
        TestState.reset();
        FileScanner.getSizeMap().clear();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    interface Grey {
        int at(int x, int y);
    }

    static File image(File file, Grey grey) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                int g = grey.at(x, y);
                bitmap.setPixel(x, y, 0xff000000 | g << 16 | g << 8 | g);
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static View child(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The activity of the given class among those started, built from its intent. */
    private <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, TestState.started(screen)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_action_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The photo cleanup screen once every category's total is shown. */
    private ALikeActivity scan() throws InterruptedException {
        ALikeActivity activity = Robolectric.buildActivity(ALikeActivity.class).setup().get();
        TestState.waitFor(() -> text(activity, R.id.tv_alike_item_img_size).equals(AppSizeUtil.format(photoA.length() + photoB.length() + photoD.length() + photoE.length()))
                && text(activity, R.id.tv_alike_item_dim_size).equals(AppSizeUtil.format(dark.length()))
                && text(activity, R.id.tv_alike_item_screen_size).equals(AppSizeUtil.format(screenshot.length()))
                && text(activity, R.id.tv_alike_item_cache_size).equals(AppSizeUtil.format(cache.length())));
        return activity;
    }

    @Test
    public void overviewShowsEachCategoryAndTheTotal() throws Exception {
        // A hidden thumbnail folder inside the camera folder is skipped.
        image(new File(photoA.getParentFile(), ".thumbnails/t.png"), (x, y) -> x * y % 256);
        ALikeActivity activity = scan();
        // Robolectric's public DCIM folder lies outside its storage root, so the screenshot is not among all photos.
        String[] total = AppSizeUtil.splitSize(photos);
        assertEquals(total[0], text(activity, R.id.tv_photo_find_size));
        assertEquals(total[1], text(activity, R.id.tv_photo_find_unit));
        assertEquals(View.VISIBLE, activity.mLlImgList.getVisibility());
    }

    @Test
    public void deletedScreenshotGoesToTheRecycleBinAndComesBack() throws Exception {
        scan().mRlItemScreen.performClick();
        AlikeItemActivity items = open(AlikeItemActivity.class);
        assertEquals(1, items.mViewRecycler.getAdapter().getItemCount());
        items.mIvSelectAll.performClick();
        assertTrue(items.mBtAlikeItemClean.isEnabled());
        items.mBtAlikeItemClean.performClick();
        confirm();
        File binned = new File(new StoragePathConfig().getDeletePath(), "s.png");
        assertFalse(screenshot.exists());
        assertTrue(binned.exists());

        RecycleActivity bin = Robolectric.buildActivity(RecycleActivity.class).setup().get();
        RecyclerView groups = bin.findViewById(R.id.recycler_view);
        child(groups, 0).findViewById(R.id.iv_select).performClick();
        bin.findViewById(R.id.tv_restore).performClick();
        assertTrue(screenshot.exists());
        assertFalse(binned.exists());
        assertEquals(0, DbHelper.count(FileBean.class));
    }

    @Test
    public void similarGroupsOfferTheDuplicatesAndDeleteThem() throws Exception {
        scan().mRlItemImg.performClick();
        ALikeDetailActivity detail = open(ALikeDetailActivity.class);
        assertEquals(2, detail.groups.size());
        List<IFile> pair = detail.groups.get(1).getChildList();
        assertEquals(photoD.getPath(), pair.get(0).getPath());
        assertFalse(pair.get(0).isSelect());
        assertTrue(pair.get(1).isSelect());
        detail.tvDelete.performClick();
        confirm();
        assertTrue(photoA.exists() && photoD.exists());
        assertFalse(photoB.exists() || photoE.exists());
        String bin = new StoragePathConfig().getDeletePath();
        assertTrue(new File(bin, "b.png").exists() && new File(bin, "e.png").exists());
        assertEquals(0, detail.groups.size());
    }

    @Test
    public void aPairAcrossTheChunkEdgeIsGroupedAndEachGroupOnce() throws Exception {
        // Twelve photos are hashed in chunks [0,6) and [6,12); f and g, at places 5 and 6, are near-identical.
        File camera = photoA.getParentFile();
        File photoF = new File(camera, "f.png");
        File photoG = image(new File(camera, "g.png"), (x, y) -> x < 3 && y < 3 ? 255 : 60 + 3 * x);
        image(new File(camera, "i.png"), (x, y) -> 200 - 2 * y);
        image(new File(camera, "j.png"), (x, y) -> (x - 32) * (x - 32) + (y - 32) * (y - 32) < 400 ? 230 : 30);
        image(new File(camera, "k.png"), (x, y) -> (x + y) / 8 % 2 == 0 ? 240 : 40);
        image(new File(camera, "l.png"), (x, y) -> y / 4 % 2 == 0 ? 250 : 100);
        ALikeActivity activity = Robolectric.buildActivity(ALikeActivity.class).setup().get();
        TestState.waitFor(() -> text(activity, R.id.tv_alike_item_img_size).equals(AppSizeUtil.format(photoA.length() + photoB.length()
                + photoD.length() + photoE.length() + photoF.length() + photoG.length())));
        activity.mRlItemImg.performClick();
        ALikeDetailActivity detail = open(ALikeDetailActivity.class);
        assertEquals(3, detail.groups.size());
        File[] firsts = {photoA, photoD, photoF};
        for (int i = 0; i < 3; i++) {
            assertEquals(firsts[i].getPath(), detail.groups.get(i).getChildList().get(0).getPath());
            assertEquals(2, detail.groups.get(i).getChildList().size());
        }
    }

    @Test
    public void cacheCleanDeletesTheCacheAndKeepsTheAppsOtherData() throws Exception {
        File saved = new File(cache.getParentFile().getParentFile(), "files/save.dat");
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(new byte[512]);
        }
        scan().mRlItemCache.performClick();
        AlikeItemActivity items = open(AlikeItemActivity.class);
        child(items.mViewRecycler, 0).findViewById(R.id.iv_select).performClick();
        items.mBtAlikeItemClean.performClick();
        confirm();
        assertFalse(cache.exists());
        assertTrue(saved.exists());
    }

    @Test
    public void darkPhotosOfOneNameAreCountedOnceOnSelectAllAndBothKeptInTheBin() throws Exception {
        File other = image(new File(Environment.getExternalStorageDirectory(), "Pictures/c.png"), (x, y) -> 20);
        ALikeActivity activity = Robolectric.buildActivity(ALikeActivity.class).setup().get();
        TestState.waitFor(() -> text(activity, R.id.tv_alike_item_dim_size).equals(AppSizeUtil.format(dark.length() + other.length())));
        activity.mRlItemDim.performClick();
        AlikeItemActivity items = open(AlikeItemActivity.class);
        child(items.mViewRecycler, 0).findViewById(R.id.iv_item_select).performClick();
        items.mIvSelectAll.performClick();
        assertEquals(app.getString(R.string.alike_item_delete_select, AppSizeUtil.format(dark.length() + other.length())),
                items.mBtAlikeItemClean.getText().toString());
        items.mBtAlikeItemClean.performClick();
        confirm();
        assertFalse(dark.exists() || other.exists());
        String[] binned = new File(new StoragePathConfig().getDeletePath()).list((dir, name) -> name.endsWith("c.png"));
        assertEquals(2, binned.length);
    }
}
