/*
 * Adapts an Android AlertDialog.Builder to the DialogConfig and DialogHandle types. Each setter
 * forwards to the wrapped builder and returns this, so calls can be chained. build() hands the
 * builder to ShownDialog, which displays the dialog right away.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogBuilder extends DialogBuilderBase {
    public AlertDialog.Builder builder;

    public DialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    @Override
    public DialogConfig setTitle(int titleRes) {
        // The builder is only assigned in the constructor, so this check only matters if a caller
        // sets the public field to null; the setting is then skipped.
        if (builder != null) {
            builder.setTitle(titleRes);
        }
        return this;
    }

    @Override
    public DialogConfig setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        if (builder != null) {
            builder.setPositiveButton(textRes, listener);
        }
        return this;
    }

    @Override
    public DialogConfig setOnCancelListener(DialogInterface.OnCancelListener listener) {
        if (builder != null) {
            builder.setOnCancelListener(listener);
        }
        return this;
    }

    @Override
    public DialogConfig setMessage(String message) {
        if (builder != null) {
            builder.setMessage(message);
        }
        return this;
    }

    @Override
    public DialogConfig setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        if (builder != null) {
            builder.setNegativeButton(textRes, listener);
        }
        return this;
    }

    @Override
    public DialogHandle build() {
        // Building also displays the dialog, because the ShownDialog constructor calls
        // builder.show().
        return new ShownDialog(builder);
    }

    public static class ShownDialog implements DialogHandle {
        public AlertDialog dialog;
        public ShownDialog(AlertDialog.Builder builder) {
            // AlertDialog.Builder.show() creates the dialog and shows it at once, so show() below
            // only re-displays it. With a null builder, dialog stays null, show() does nothing and
            // isShowing() returns false.
            if (builder != null)
                dialog = builder.show();
        }

        @Override
        public void show() {
            if (dialog != null)
                dialog.show();
        }

        @Override
        public boolean isShowing() {
            if (dialog != null)
                return dialog.isShowing();
            return false;
        }
    }
}
