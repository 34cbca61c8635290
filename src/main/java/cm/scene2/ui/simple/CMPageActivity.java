package cm.scene2.ui.simple;

import android.content.Context;

import app.core.SceneItem;
import app.core.TipsBean;

/**
 * Tips shown as a full page.
 */
public class CMPageActivity extends CMTipsActivity {

    public static void launchPage(Context context, Class<? extends CMTipsActivity> cls, TipsBean bean, SceneItem sceneItem) {
        launch(context, cls, bean, sceneItem);
    }
}
