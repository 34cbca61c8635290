/*
 * Keeps an observable list of installed, non-hidden apps other than this one, with icons and
 * sizes, and keeps it current from package install and removal broadcasts. startLoading rebuilds
 * the whole list through the task executor. First loadInstalledApps fills it with sizes of -1 and
 * observers get onDataLoaded. Then refreshAppSizes fills in real sizes, and the callback's
 * onComplete clears the loading flag and sends onDataChanged. Between loads, the inner receiver
 * turns each broadcast into addPackage or removePackage, which edit the shared list in place and
 * report the changed index.
 */
package com.quameza.app.core.appmanager;

import app.core.AppInfoApi;
import app.core.AppItemSize;
import app.core.AppListListener;
import app.core.AppListProvider;
import app.core.AppLocator;
import app.core.AppSizeUtil;
import app.core.LibLocator;
import app.core.PackageUtils;
import app.core.StringUtils;
import app.core.TaskCallback;
import app.core.TaskExecutor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;

import cm.lib.core.im.CMObserver;

import java.util.ArrayList;
import java.util.List;

public class AppMgr extends CMObserver<AppListListener> implements AppListProvider {
    /**
     * Set by startLoading and cleared in onComplete. While it is true, further startLoading calls
     * return at once and the receiver drops package broadcasts.
     */
    public boolean loading = false;
    public List<AppInfoApi> appList = new ArrayList<>();
    public MyBroadCastReceiver packageReceiver;
    public IntentFilter packageFilter;
    /**
     * Guards onDetach so the receiver is unregistered at most once after each attach, since
     * unregistering a receiver that is not registered throws.
     */
    public boolean receiverRegistered = false;
    public Context context;
    public TaskExecutor taskManager;

    /**
     * The receiver and its filter are built here but not registered; registration waits for
     * onAttach.
     */
    public AppMgr() {
        context = LibLocator.getContext();
        taskManager = LibLocator.getLocator().getService(TaskExecutor.class);

        initPackageReceiver();
    }

    @Override
    public void onAttach() {
        try {
            context.registerReceiver(packageReceiver, packageFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        receiverRegistered = true;
    }

    @Override
    public void onDetach() {
        if (receiverRegistered) {
            try {
                context.unregisterReceiver(packageReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            receiverRegistered = false;
        }
    }

    @Override
    public void startLoading() {
        if (loading) {
            return;
        }
        loading = true;

        taskManager.execute(new TaskCallback() {
            @Override
            public void onRun() {
                loadInstalledApps();

                // tell observers the list is ready before the sizes are computed
                Message message = new Message();
                // The code 10000 only tags this message so onMessage can pick it out; both places
                // must use the same value.
                message.what = 10000;
                taskManager.postMessage(this, message);

                // Sizes are written into the items observers already hold, so the list order stays
                // fixed while each size changes from -1 to its measured value.
                refreshAppSizes();
            }

            @Override
            public void onComplete() {
                loading = false;
                forEachObserver(AppListListener::onDataChanged);
            }

            @Override
            public void onMessage(Message msg) {
                if (msg.what == 10000) {
                    forEachObserver(AppListListener::onDataLoaded);
                }
            }
        });
    }

    @Override
    public List<AppInfoApi> getAppList() {
        return this.appList;
    }

    public boolean isLoading() {
        return this.loading;
    }

    /**
     * Removes the first entry whose package name matches and reports its former index along with
     * the updated list. For [a, b, c] and b, observers get index 1 and the list [a, c]. Null
     * entries are skipped, and an empty or unknown name sends nothing.
     */
    public void removePackage(String packageName) {
        if (StringUtils.isEmpty(packageName)) {
            return;
        }

        if (this.appList == null || this.appList.size() <= 0) {
            return;
        }

        boolean found = false;
        int foundIndex = 0;
        for (int i = 0; i < this.appList.size(); i++) {
            AppItemSize item = this.appList.get(i);

            if (item == null) {
                continue;
            }

            if (item.getPackageName().equals(packageName)) {
                this.appList.remove(item);

                found = true;
                foundIndex = i;

                break;
            }
        }

        if (!found) {
            return;
        }

        // Copied into an effectively final local so the lambda can capture it.
        int index = foundIndex;
        forEachObserver(listener -> listener.onItemRemoved(this.appList, index));
    }

    /**
     * Builds one entry for a newly installed package with the same exclusions as
     * loadInstalledApps, but measures its size at once instead of leaving -1, and inserts it at
     * index 0. Any failure, such as the package being gone again, is printed and nothing is added.
     */
    public void addPackage(String packageName) {
        if (StringUtils.isEmpty(packageName)) {
            return;
        }

        try {
            PackageManager pm = context.getPackageManager();

            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            if (pi == null) {
                return;
            }

            // Excludes any package whose name contains this app's own package name, not only an
            // exact match.
            if (pi.packageName.contains(PackageUtils.getOwnPackageName(AppLocator.getContext()))) {
                return;
            }
            String pn = pi.packageName;

            if (PackageUtils.isHidden(context, pn)) {
                return;
            }

            AppInfoApi item = AppLocator.getLocator().getService(AppInfoApi.class);
            item.setPackageName(pn);
            item.setDrawable(pi.applicationInfo.loadIcon(pm));
            item.setSize(AppSizeUtil.getAppSize(context, packageName));
            if ((this.appList != null) && (!StringUtils.isEmpty(packageName))) {
                this.appList.add(0, item);

                forEachObserver(listener -> listener.onItemInserted(this.appList, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each kept package gets an entry with size -1, which marks it as not yet measured until
     * refreshAppSizes runs.
     */
    public final void loadInstalledApps() {
        // A new list is filled and then swapped in, so a list already returned by getAppList is
        // never changed underneath its reader.
        List<AppInfoApi> newList = new ArrayList<>();
        try {
            PackageManager packageManager = context.getPackageManager();

            List<PackageInfo> packages = packageManager.getInstalledPackages(0);

            for (PackageInfo pi : packages) {
                if (pi == null) {
                    continue;
                }
                if (pi.packageName.contains(PackageUtils.getOwnPackageName(AppLocator.getContext()))) {
                    continue;
                }
                String pn = pi.packageName;

                if (PackageUtils.isHidden(context, pn)) {
                    continue;
                }
                AppInfoApi item = AppLocator.getLocator().getService(AppInfoApi.class);
                item.setPackageName(pn);
                // An icon that fails to load, even with an Error, leaves the entry without a
                // drawable rather than dropping it.
                try {
                    item.setDrawable(pi.applicationInfo.loadIcon(packageManager));
                } catch (Exception | Error e) {
                }

                item.setSize(-1);
                newList.add(item);
            }
        } catch (Exception e) {
        }
        // If listing packages throws, the entries gathered so far, possibly none, still replace
        // the old list.
        this.appList = newList;
    }

    public final void refreshAppSizes() {
        // Replaces each -1 placeholder set by loadInstalledApps with the measured size; null
        // entries are skipped.
        for (AppInfoApi item : this.appList) {
            if (item == null) {
                continue;
            }
            item.setSize(AppSizeUtil.getAppSize(this.context, item.getPackageName()));
        }
    }

    public final void initPackageReceiver() {
        packageFilter = new IntentFilter();
        packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
        packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        packageFilter.addDataScheme("package");

        this.packageReceiver = new MyBroadCastReceiver();
    }

    /**
     * Maps package install and removal broadcasts onto addPackage and removePackage. An app update
     * sends a removal followed by an addition, so its entry moves to index 0.
     */
    public class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ((intent == null) || (isLoading())) {
                return;
            }

            String dataString = intent.getDataString();

            if (StringUtils.isEmpty(dataString)) {
                return;
            }
            // The data string has the form package:name, so everything after the first colon is
            // kept; with no colon, indexOf gives -1 and the whole string is used.
            String packageName = dataString.substring(dataString.indexOf(":") + 1);

            if (StringUtils.isEmpty(packageName)) {
                return;
            }
            if (intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_PACKAGE_REMOVED:
                    removePackage(packageName);
                    break;
                case Intent.ACTION_PACKAGE_ADDED:
                    addPackage(packageName);
                    break;
            }
        }
    }
}
