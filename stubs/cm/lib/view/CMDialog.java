// Stand-in for the cm.lib framework's CMDialog: an AppCompatDialog that can be shown full width and/or
// at the bottom of the screen.
package cm.lib.view;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

public class CMDialog extends AppCompatDialog {

    public CMDialog(AppCompatActivity activity) {
        super(activity);
    }

    public CMDialog(AppCompatActivity activity, int theme) {
        super(activity, theme);
    }

    public void show(boolean fullWidth, boolean bottom) {
        show();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (fullWidth) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (bottom) {
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
