package cm.scene2.ui.simple;

import android.content.Context;

import app.core.SceneItem;
import app.core.TipsBean;

/**
 * Tips shown as an alert dialog.
 */
public class CMAlertActivity extends CMTipsActivity {

    public static void launchAlert(Context context, Class<? extends CMTipsActivity> cls, TipsBean bean, SceneItem sceneItem) {
        launch(context, cls, bean, sceneItem);
    }
}
