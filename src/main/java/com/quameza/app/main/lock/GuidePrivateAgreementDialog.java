/*
 * Shows a privacy agreement dialog that cannot be cancelled, with the app name in its title and
 * tips. Disagree logs an event, dismisses, and finishes activity when one is set. Agree reports -1
 * (DialogInterface.BUTTON_POSITIVE) to clickListener before dismissing.
 */
package com.quameza.app.main.lock;

import app.core.PrivacyTracker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cm.lib.view.CMDialog;

import com.qianhuan.master.fastclean.R;

public class GuidePrivateAgreementDialog extends CMDialog {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_tips)
    public TextView tvTips;

    @BindView(R.id.tv_disagree)
    public TextView tvDisagree;

    @BindView(R.id.tv_agree)
    public TextView tvAgree;

    /**
     * Finished on disagree. When it is null, disagree only dismisses the dialog.
     */
    public Activity activity;

    /**
     * Told of agreement before dismiss runs, so it sees the dialog still showing.
     */
    public OnClickListener clickListener;


    protected GuidePrivateAgreementDialog() {
        super(null);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_private_agreement);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // Back and outside touches are both ignored, so one of the two buttons must be chosen.
        setCancelable(false);
        // Each string resource gets the app name as its only format argument.
        tvTitle.setText(String.format(getContext().getString(R.string.private_agreement_dialog_title), getContext().getString(com.qq.e.R.string.app_name)));
        tvTips.setText(String.format(getContext().getString(R.string.private_agreement_dialog_tips), getContext().getString(com.qq.e.R.string.app_name)));

        tvDisagree.setOnClickListener(v -> {
            PrivacyTracker.trackEvent("disagree");
            dismiss();
            if (activity != null) {
                activity.finish();
            }
        });

        tvAgree.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(this, -1);
            }
            dismiss();
        });
    }
}
