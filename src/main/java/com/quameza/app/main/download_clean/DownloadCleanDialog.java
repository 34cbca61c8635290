/*
 * Confirmation dialog for deleting downloads: cancel closes it, clean hands control to an
 * OnCleanListener, and setTitleCount puts the selected count into the title.
 */
package com.quameza.app.main.download_clean;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cm.lib.view.CMDialog;

import com.qianhuan.master.fastclean.R;

public class DownloadCleanDialog extends CMDialog {


    @BindView(R.id.tv_cancel)

    public TextView mTvCancel;
    @BindView(R.id.tv_clean)
    public TextView mTvClean;
    @BindView(R.id.tv_dialog_title)
    public TextView mTvDialogTitle;


    public OnCleanListener listener;

    public DownloadCleanDialog(AppCompatActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_download_clean);
        ButterKnife.bind(this);
        mTvCancel.setOnClickListener((View view) -> {
            dismiss();
        });
        // Clean does not dismiss the dialog; the listener decides, and with no listener the tap
        // does nothing.
        mTvClean.setOnClickListener((View view) -> {
            if (listener != null) {
                listener.onClean();
            }
        });


    }


    public void setListener(OnCleanListener listener) {
        this.listener = listener;
    }

    public void setTitleCount(int count) {
        // Null after unbind, so the call then does nothing.
        if (mTvDialogTitle != null) {
            String s = String.format(getContext().getString(R.string.download_clean_dialog_title), count);
            SpannableString ss = new SpannableString(s);
            // Colours the characters at indices 3 and 4 (the end index 5 is exclusive) in a fixed
            // colour, so the formatted title must be at least five characters long.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#D94446")), 3, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvDialogTitle.setText(ss);
        }
    }

    public interface OnCleanListener {
        void onClean();
    }
}
