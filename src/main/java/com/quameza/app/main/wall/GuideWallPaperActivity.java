package com.quameza.app.main.wall;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The daily guide to the app's live wallpaper. The app ships no wallpaper service (see
 * WallPreviewService), so there is no guide page to open and launch does nothing.
 */
public class GuideWallPaperActivity extends AppCompatActivity {

    public static void launch(Context context) {
    }
}
