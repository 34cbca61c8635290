package app.core;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Hook run on a news page before it is added to Home's pager.
 */
public class FragmentInjector {
    public void inject(Fragment fragment, FragmentManager fm) {
        Log.d("FragmentInjector", "inject " + fragment.getClass().getSimpleName());
    }
}
