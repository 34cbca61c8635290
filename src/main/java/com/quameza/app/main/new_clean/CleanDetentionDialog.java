package com.quameza.app.main.new_clean;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.qianhuan.master.fastclean.R;

/**
 * Asks before leaving the junk screen: isFirst is true while no results exist yet. Exit and
 * continue close the dialog first and then tell the listener.
 */
public class CleanDetentionDialog extends Dialog {
    public Listener listener;

    public interface Listener {
        void onExit();

        void onContinue();

        void onDismiss();
    }

    public CleanDetentionDialog(Activity activity, boolean isFirst) {
        super(activity);
        setContentView(R.layout.dialog_clean_detention);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(isFirst ? R.string.clean_detention_first : R.string.clean_detention_result);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onExit();
            }
        });
        findViewById(R.id.tv_clean).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onContinue();
            }
        });
        setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
