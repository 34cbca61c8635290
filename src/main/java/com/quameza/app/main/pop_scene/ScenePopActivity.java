/*
 * Shows a cancelable prompt dialog for one cleaning scene chosen by a type key. showPop maps the
 * key to an icon, title, HTML-colored message and button label, logs a show event tagged with the
 * caller's from value, and wires the button. A click logs again and, by the same key, either opens
 * a course animation screen or launches the matching feature activity. The dialog is dismissed
 * except when a course for boost, clean or deep_clean starts. context, type and from must be set
 * through the three-argument constructor before onCreate, since showPop reads all three.
 */
package com.quameza.app.main.pop_scene;

import app.core.CleanFeatureFlag;
import app.core.Analytics2;
import app.core.ServiceLocator4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cm.lib.view.CMDialog;

import com.quameza.app.bean.pop_scene.PopItem;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.qianhuan.master.fastclean.R;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ScenePopActivity extends CMDialog {

    public TextView tvTitle;
    public TextView tvContent;
    public Button btClean;
    public ImageView ivIcon;

    public String type;
    public Context context;
    public String from;

    /**
     * The context is cast to AppCompatActivity, so any other Context type throws
     * ClassCastException before anything is shown.
     */
    public static ScenePopActivity create(Context context, String type, String from) {
        ScenePopActivity popActivity = new ScenePopActivity((AppCompatActivity) context, type, from);
        popActivity.show(true, true);
        return popActivity;
    }

    public ScenePopActivity(AppCompatActivity context, String type, String from) {
        this(context);
        this.type = type;
        this.context = context;
        this.from = from;
    }

    public ScenePopActivity(AppCompatActivity context) {
        super(context);
    }

    public void startTargetActivity(Class<? extends Activity> clazz, String from) {
        Intent i = new Intent(context, clazz);
        i.putExtra("from", from);
        // NEW_TASK lets startActivity work from a Context that is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public void startCourse(int type) {
        // Courses started here pass an empty from value, while the cool and battery branches below
        // pass "dialog".
        CourseAnimActivity.start(context, type, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        setCancelable(true);

        showPop();
    }

    public int getLayoutId() {
        return R.layout.activity_scene_pop;
    }

    public void showPop() {
        // Views are bound before the key is checked, so they are set even when the type is
        // unknown.
        bindViews();
        PopItem popItem = null;
        // A null type throws NullPointerException in this string switch, and an unrecognised key
        // leaves popItem null.
        switch (type) {
            case "cool":
                // nextInt(10) yields 0 to 9, so the shown temperature is 50 to 59; for example, 7
                // gives 57℃.
                int temperature = new Random().nextInt(10) + 50;
                popItem = new PopItem(R.drawable.icon_jiangwen_pop, "手机降温", "手机温度较高，当前<font color='red'>" + temperature + "℃</font>", "立即降温");
                break;
            case "clean":
                popItem = new PopItem(R.drawable.icon_qingli_pop, "垃圾清理", "手机有<font color='red'>大量垃圾</font>残留，快去清理", "一键清理");
                break;
            case "boost":
                popItem = new PopItem(R.drawable.icon_jiasu_pop, "手机加速", "手机存在<font color='red'>卡慢</font>问题，请立即加速", "一键加速");
                break;
            case "battery":
                popItem = new PopItem(R.drawable.icon_shengdian_pop, "强力省电", "紧急！当前手机<font color='red'>耗电</font>速度过快", "一键省电");
                break;
            case "weixin":
                popItem = new PopItem(R.drawable.icon_weixin_pop, "微信专清", "微信占用<font color='red'>大量内存</font>，立即清理", "立即清理");
                break;
            case "antivirus":
                popItem = new PopItem(R.drawable.icon_shadu_pop, "病毒查杀", "手机存在<font color='red'>安全隐患</font>，开始查杀", "立即查杀");
                break;
            case "deep_clean":
                popItem = new PopItem(R.drawable.icon_shendu_pop, "深度清理", "手机的<font color='red'>隐藏垃圾</font>已严重影响运行", "深度清理");
                break;
        }

        // Unknown keys stop here: no event is logged, the views keep their layout text and the
        // button gets no listener.
        if (popItem == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // The key is a constant; if put did throw, the event would still be sent with an empty
        // object.
        try {
            jsonObject.put("from", from);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics2.trackEvent(type, "dialog_show", jsonObject);

        tvTitle.setText(popItem.getTitle());
        // fromHtml turns the font tags into colored spans, so the highlighted phrase shows in red.
        tvContent.setText(Html.fromHtml(popItem.getContent()));
        btClean.setText(popItem.getButton());
        ivIcon.setBackgroundResource(popItem.getIcon());
        btClean.setOnClickListener(v -> {
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("from", from);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Analytics2.trackEvent(type, "dialog_click", jsonObject1);
            // This switch must cover the same keys as the one in showPop. boost, clean and
            // deep_clean first ask canUseFeature with codes 1, 0 and 4.
            switch (type) {
                case "boost":
                    if (canUseFeature(1)) {
                        startCourse(1);
                        // Returning skips dismiss, so the dialog stays showing while the course
                        // starts.
                        return;
                    }
                    startTargetActivity(BoostActivity.class, "dialog");
                    break;
                case "clean":
                    if (canUseFeature(0)) {
                        startCourse(0);
                        return;
                    }
                    startTargetActivity(JunkCleanActivity.class, "dialog");
                    break;
                case "cool":
                    // cool and battery always go to the course screen with codes 2 and 3, never to
                    // a feature activity.
                    CourseAnimActivity.start(context, 2, "dialog");
                    break;
                case "battery":
                    CourseAnimActivity.start(context, 3, "dialog");
                    break;
                case "weixin":
                    startTargetActivity(WeChatCleanActivity.class, "dialog");
                    break;
                case "antivirus":
                    startTargetActivity(SecurityScanActivity.class, "dialog");
                    break;
                case "deep_clean":
                    if (canUseFeature(4)) {
                        startCourse(4);
                        return;
                    }
                    startTargetActivity(DeepCleanActivity.class, "dialog");
                    break;
            }

            dismiss();
        });

    }

    /**
     * Must run after setContentView, otherwise findViewById has no inflated views to search.
     */
    public final void bindViews() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btClean = findViewById(R.id.bt_clean);
        ivIcon = findViewById(R.id.iv_icon);
    }

    // 为 true 时先播放对应功能的引导动画
    public boolean canUseFeature(int type) {
        // The int parameter shadows the String field type, and the flag object is obtained through
        // ServiceLocator4 on every call.
        return ServiceLocator4.getInstance().create(CleanFeatureFlag.class).shouldShowCourse(type);
    }
}
