package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks.
 */
public final class PermissionUtils {

    /** The given permissions that are not granted, in order. */
    public static List<String> getDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Result of a request: all granted, the ones denied, and of those the ones to explain. */
    public interface ResultCallback {
        void onResult(boolean success, List<String> denied, List<String> rationale);
    }

    public static boolean shouldShowRationale(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static void requestFromFragment(Fragment fragment, String[] permissions, ResultCallback callback) {
        request(fragment.requireContext(), fragment.getChildFragmentManager(), permissions, callback);
    }

    public static void requestFromActivity(FragmentActivity activity, String[] permissions, ResultCallback callback) {
        request(activity, activity.getSupportFragmentManager(), permissions, callback);
    }

    public static void request(Context context, FragmentManager manager, String[] permissions, ResultCallback callback) {
        List<String> denied = getDeniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            callback.onResult(true, denied, new ArrayList<>());
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = denied.toArray(new String[0]);
        fragment.callback = callback;
        manager.beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /** Headless fragment that asks for the permissions once and hands the result back. */
    public static class RequestFragment extends Fragment {
        public String[] permissions;
        public ResultCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> denied = new ArrayList<>();
            List<String> rationale = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(names[i]);
                    if (shouldShowRequestPermissionRationale(names[i])) {
                        rationale.add(names[i]);
                    }
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onResult(names.length > 0 && denied.isEmpty(), denied, rationale);
        }
    }
}
