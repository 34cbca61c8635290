package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/** Base of the pages: inflates getLayoutResId() and binds the views. */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutResId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /** Opens a screen with the "from" extra. */
    public void goActivity(Class<?> activityClass, String from) {
        Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtra("from", from);
        startActivity(intent);
    }

    /** True when the feature of this optimize type ran recently, so its course animation shows instead. */
    public boolean isUnderProtection(int type) {
        return ServiceLocator4.getInstance().get(CleanFeatureFlag.class).isOptimized(type);
    }
}
