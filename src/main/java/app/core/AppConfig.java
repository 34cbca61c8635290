/*
 * Holds animation asset names and a background color read from the theme, shared through a lazily
 * created instance. loadFromAttributes must run before the getters return anything but null or
 * zero. It reads the FixAnimConfig styleable, resolved through the fix_anim_style theme attribute,
 * and stores file names and image asset folders for the access, complete, progress, guide and hw
 * animations. The getters only return those fields, which are also public and can be overwritten
 * directly.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.evvetec.permission.R;

public class AppConfig {
    public int backgroundColor;
    public String accessLottieFileName;
    public String accessLottieImageAssetsFolder;
    public String accessCompleteFileName;
    public String accessCompleteImageAssetsFolder;
    public String accessProgressFileName;
    public String accessProgressImageAssetsFolder;
    public String guideLottieFileName;
    public String guideImageAssetsFolder;
    public String guideHwFileName;
    public String guideHwImageAssetsFolder;

    /**
     * Created by the first getInstance call; its fields keep their defaults until
     * loadFromAttributes runs on it.
     */
    public static AppConfig instance;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public String getAccessCompleteFileName() {
        return accessCompleteFileName;
    }

    public String getAccessCompleteImageAssetsFolder() {
        return accessCompleteImageAssetsFolder;
    }

    public String getAccessLottieFileName() {
        return accessLottieFileName;
    }

    public String getAccessLottieImageAssetsFolder() {
        return accessLottieImageAssetsFolder;
    }

    public String getAccessProgressFileName() {
        return accessProgressFileName;
    }

    public String getAccessProgressImageAssetsFolder() {
        return accessProgressImageAssetsFolder;
    }

    public String getGuideLottieFileName() {
        return guideLottieFileName;
    }

    public String getGuideHwFileName() {
        return guideHwFileName;
    }

    public String getGuideHwImageAssetsFolder() {
        return guideHwImageAssetsFolder;
    }

    public String getGuideImageAssetsFolder() {
        return guideImageAssetsFolder;
    }

    /**
     * Returns 0 until loadFromAttributes has run.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void loadFromAttributes(@NonNull Context context) {
        // With a null attribute set, values come only from the theme and the style named by
        // fix_anim_style; any attribute set in neither place yields null from getString.
        TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.FixAnimConfig, R.attr.fix_anim_style, 0);
        accessLottieFileName = typedArray.getString(R.styleable.FixAnimConfig_fix_access_lottie_fileName);
        accessLottieImageAssetsFolder = typedArray.getString(R.styleable.FixAnimConfig_fix_access_lottie_imageAssetsFolder);

        accessCompleteFileName = typedArray.getString(R.styleable.FixAnimConfig_fix_access_complete_fileName);
        accessCompleteImageAssetsFolder = typedArray.getString(R.styleable.FixAnimConfig_fix_access_complete_lottie_imageAssetsFolder);

        accessProgressFileName = typedArray.getString(R.styleable.FixAnimConfig_fix_access_progress_lottie_fileName);
        accessProgressImageAssetsFolder = typedArray.getString(R.styleable.FixAnimConfig_fix_access_progress_lottie_imageAssetsFolder);

        guideLottieFileName = typedArray.getString(R.styleable.FixAnimConfig_fix_guide_lottie_fileName);
        guideImageAssetsFolder = typedArray.getString(R.styleable.FixAnimConfig_fix_guide_lottie_imageAssetsFolder);

        guideHwFileName = typedArray.getString(R.styleable.FixAnimConfig_fix_guide_hw_lottie_fileName);
        guideHwImageAssetsFolder = typedArray.getString(R.styleable.FixAnimConfig_fix_guide_hw_lottie_imageAssetsFolder);

        typedArray.getString(R.styleable.FixAnimConfig_fix_notification_lottie_fileName);
        typedArray.getString(R.styleable.FixAnimConfig_fix_notification_lottie_imageAssetsFolder);

        typedArray.getString(R.styleable.FixAnimConfig_fix_auto_start_lottie_fileName);
        typedArray.getString(R.styleable.FixAnimConfig_fix_auto_start_lottie_imageAssetsFolder);

        // Falls back to the color parsed from the hex string when the attribute is missing; the
        // result is a packed ARGB int.
        backgroundColor = typedArray.getInt(R.styleable.FixAnimConfig_fix_lottie_background_color, Color.parseColor("#0f7fe7"));

        // The TypedArray must be recycled once all reads are done, and no reads may follow this
        // call.
        typedArray.recycle();
    }
}
