package app.core;

import android.widget.Toast;

public class ToastCompat {
    public static void show(Toast toast) {
        toast.show();
    }
}
