/*
 * Shows a consent dialog that cannot be cancelled, with the app name filled into its title and
 * body. A line of two tappable links opens the terms and privacy pages, and agree and disagree
 * buttons each report to the optional ConsentListener before dismissing. A separate check row
 * toggles a checkbox image and records an analytics event, but its state does not gate either
 * button.
 */
package com.quameza.app.main.permission;

import app.core.AppUtils;
import app.core.Analytics2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cm.lib.view.CMDialog;

import com.qianhuan.master.fastclean.R;

public class TipPermissionActivity extends CMDialog {

    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvService;
    public TextView tvAgree;
    public TextView tvNoAgree;
    public TextView tvCheck;
    public ImageView ivCheck;
    public RelativeLayout rlCheck;

    /**
     * Toggled by the check row; it starts unchecked and is read only to pick the icon and the
     * tracked value.
     */
    public boolean checked = false;

    /**
     * Optional; if it is unset when a button is tapped, the dialog just dismisses without
     * reporting a choice.
     */
    public ConsentListener listener;

    protected TipPermissionActivity() {
        super(null);
    }

    public int getLayoutId() {
        return R.layout.activity_tip_permission;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // Outside taps and back are both disabled, so within this code the dialog closes only
        // through the agree or disagree buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvService = findViewById(R.id.tv_service);
        tvAgree = findViewById(R.id.tv_argee);
        tvNoAgree = findViewById(R.id.tv_no_argee);
        tvCheck = findViewById(R.id.tv_check);
        ivCheck = findViewById(R.id.iv_check);
        rlCheck = findViewById(R.id.rl_check);

        // The same app name string fills the placeholder of both the title format and the content
        // format.
        String title = getContext().getString(R.string.tip_title, getContext().getString(com.qq.e.R.string.app_name));
        String content = getContext().getString(R.string.tip_content1, getContext().getString(com.qq.e.R.string.app_name));

        tvTitle.setText(title);
        tvContent.setText(content);

        SpannableString yingsi = new SpannableString("《隐私政策》");
        // Each span runs from 0 to the label's length, so the color and the click target cover
        // every character of the bracketed label.
        yingsi.setSpan(new ForegroundColorSpan(Color.parseColor("#090000")), 0, yingsi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        yingsi.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtils.openPrivacy(widget.getContext());

            }
        }, 0, yingsi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString xuyi = new SpannableString("《用户协议》");
        xuyi.setSpan(new ForegroundColorSpan(Color.parseColor("#090000")), 0, xuyi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        xuyi.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtils.openTerms(widget.getContext());
            }
        }, 0, xuyi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appends to whatever text the layout already gives tvService, in the order terms label,
        // connector, privacy label, full stop.
        tvService.append(xuyi);
        tvService.append("和");
        tvService.append(yingsi);
        tvService.append("。");
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        tvService.setMovementMethod(LinkMovementMethod.getInstance());

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgree();
                }
                // dismiss runs whether or not a listener is attached.
                dismiss();
            }
        });

        tvNoAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDisagree();
                }
                dismiss();
            }
        });

        rlCheck.setOnClickListener(v -> {
            // The flag flips first, so the icon and the event both reflect the new state: the
            // first tap shows icon_weixuanzhong and tracks "open".
            checked = !checked;
            ivCheck.setImageResource(checked ? R.drawable.icon_weixuanzhong : R.drawable.icon_weixuanzhong_empty);
            Analytics2.trackEvent("policy_switch", checked ? "open" : "close", null);
        });

    }

    public interface ConsentListener {
        void onAgree();

        void onDisagree();
    }
}
