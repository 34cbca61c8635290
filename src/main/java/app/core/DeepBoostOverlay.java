/*
 * Shows a full-screen system overlay window that spins the icons of a given app list, and removes
 * that window on request. showOverlay inflates the layout and adds it to the WindowManager through
 * createOverlayView, then turns each AppItem icon into a 150x150 rounded bitmap via
 * drawableToBitmap and toRoundedBitmap and starts the RotateIconView. The overlayView field is the
 * one piece of shared state: showOverlay sets it and dismissOverlay removes and clears it. The two
 * view callbacks launch DeepBoostActivity but never remove the window, so dismissOverlay has to be
 * called separately.
 */
package app.core;

import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import cm.lib.core.im.CMObserver;

import com.quameza.app.HApplication;
import com.quameza.app.main.boost.DeepBoostActivity;
import com.quameza.app.view.RotateIconView;
import com.qianhuan.master.fastclean.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DeepBoostOverlay extends CMObserver<Object> implements BoostOverlayContract {

    /**
     * Set only after the window was added successfully, and reset to null by dismissOverlay;
     * showing twice without dismissing replaces the reference and leaves the earlier window
     * attached.
     */
    public View overlayView;

    @Override
    public void showOverlay(FragmentActivity act, @LayoutRes int resource, List<AppItem> list) {
        if (act == null || act.isFinishing()) return;
        try {
            // The window is already attached when this returns, so if building the bitmaps below
            // fails, the catch only logs and the overlay stays on screen with no icons set.
            overlayView = createOverlayView(resource);
            overlayView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            RotateIconView rot = overlayView.findViewById(R.id.riv);
            ImageView close = overlayView.findViewById(R.id.iv_close);

            List<Bitmap> bitmaps = new ArrayList<>();
            // An empty list gives the rotating view an empty bitmap list; a null list throws here
            // and is logged by the catch below.
            for (int i = 0; i < list.size(); i++) {
                {
                    Drawable icon = list.get(i).getIcon();
                    Bitmap bitmap = drawableToBitmap(icon);
                    bitmaps.add(bitmap);
                }
            }
            rot.setBitmapList(bitmaps);
            rot.beginRotate();

            // The animation-end callback passes true and the close button passes false; both stop
            // the rotation and release the view.
            rot.setAnimListener(() -> {
                DeepBoostActivity.startFromFloatWindow(act, true);
                rot.cancelRotate();
                rot.release();
            });
            close.setOnClickListener(v -> {
                DeepBoostActivity.startFromFloatWindow(act, false);
                rot.cancelRotate();
                rot.release();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismissOverlay() {
        // If removeView throws, for example when no view was ever added, the exception is logged
        // and overlayView keeps its value.
        try {
            WindowManager windowManager = (WindowManager) HApplication.getApp().getSystemService(Service.WINDOW_SERVICE);
            windowManager.removeView(overlayView);
            overlayView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final View createOverlayView(@LayoutRes int resource) {
        View overlayView = LayoutInflater.from(HApplication.getApp()).inflate(resource, null);
        //定义弹窗属性
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Android O and later require TYPE_APPLICATION_OVERLAY for app-drawn overlays; older
        // releases use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        WindowManager windowManager = (WindowManager) HApplication.getApp().getSystemService(Service.WINDOW_SERVICE);
        //获取应用区域数据的大小，即要显示多大的
        int width =  ScreenUtils.getScreenWidth(HApplication.getApp());
        // The real display height is used so the window also covers the system bar areas rather
        // than only the app area.
        int screenHeight = getScreenHeight(windowManager);
        int height = screenHeight;
        //设置宽度布局
        params.width = width;
        //设置高度布局
        params.height = height;
        // NOT_FOCUSABLE keeps key focus with the app underneath, and WATCH_OUTSIDE_TOUCH lets the
        // window receive ACTION_OUTSIDE events for touches outside it.
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowManager.addView(overlayView, params);
        return overlayView;
    }

    public final Bitmap drawableToBitmap(Drawable drawable) {
        // A drawable that reports any transparency gets ARGB_8888 so its alpha survives; a fully
        // opaque one gets RGB_565, which has no alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(150,
                150, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, 150, 150);
        drawable.draw(canvas);
        // The radius 30 is applied in raw pixels on the 150-pixel bitmap, so each corner arc
        // covers a fifth of a side.
        return toRoundedBitmap(bitmap, 30);
    }

    public final int getScreenHeight(WindowManager windowManager) {
        try {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            // getRealMetrics is called through reflection, and any failure falls through to the
            // catch.
            Class c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            int realHeight = dm.heightPixels;
            Log.d(DeepBoostOverlay.class.getSimpleName(), "getHasVirtualKey: dpi=" + realHeight);
            return realHeight;
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback height is the sum of the two bar heights that BarHeightUtils reports.
            int barHeight = BarHeightUtils.getBarHeight(HApplication.getApp());
            int statusBarHeight = BarHeightUtils.getStatusBarHeight(HApplication.getApp());
            return barHeight + statusBarHeight;
        }

    }

    public final Bitmap toRoundedBitmap(Bitmap bitmap, float dp) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Only the full alpha of this colour matters; SRC_IN keeps source pixels in proportion to
        // the destination alpha, so the grey itself never appears.
        final int color = 0xFF424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent so pixels outside the rounded rectangle stay
        // invisible after compositing.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, dp, dp, paint);

        // With SRC_IN the icon is drawn only where the rounded rectangle was painted, so the
        // corners are cut away.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

}
