package app.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Makes a fragment from its class through the fragment manager's no-argument instantiation.
 */
public class FragmentCreator {
    public static Fragment create(Context context, Class<? extends Fragment> fragmentClass) {
        return Fragment.instantiate(context, fragmentClass.getName());
    }
}
