// Stand-in for the post-load reports to the maker's server (PostLoadReporter stays out of the build:
// it needs the maker's HTTP client): each outcome is only logged.
package app.core;

import android.util.Log;

public class PostLoadLog implements PermissionEvents {
    @Override
    public void onPermissionGranted() { Log.d("PostLoadLog", "granted"); }

    @Override
    public void onPermissionDenied() { Log.d("PostLoadLog", "denied"); }

    @Override
    public void onPermissionNotGranted() { Log.d("PostLoadLog", "not granted"); }

    @Override
    public void onPermissionRationale() { Log.d("PostLoadLog", "rationale"); }
}
