package app.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Extra ad content a lock screen may host; handle returns true when it consumed a status.
 */
public interface AdConfig3 {
    void onCreate(Activity activity);

    void inflate(LayoutInflater inflater, ViewGroup container);

    boolean handle(int type, int value);
}
