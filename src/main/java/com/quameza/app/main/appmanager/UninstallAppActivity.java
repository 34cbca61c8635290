/*
 * Lists installed apps for uninstalling; the list data is owned by an AppListProvider fetched from
 * ServiceLocator4. initViews sets the status bar color, builds the listener and then calls
 * initList. initList registers that listener, attaches the provider, and either shows a list the
 * provider already holds or asks it to start loading. Provider callbacks then replace the
 * adapter's data and report a full refresh, a single insertion or a single removal. onDestroy
 * unregisters the listener and detaches the provider.
 */
package com.quameza.app.main.appmanager;

import app.core.AppInfoApi;
import app.core.AppListAdapter;
import app.core.AppListListener;
import app.core.AppListProvider;
import app.core.BaseActivity;
import app.core.EventUtils;
import app.core.ServiceLocator4;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

public class UninstallAppActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    public AppListProvider presenter;
    public AppListAdapter adapter;
    public AppListListener dataListener;

    /**
     * A null context is ignored, so callers need no check of their own.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        final Intent intent = new Intent();
        intent.setClass(context, UninstallAppActivity.class);
        context.startActivity(intent);
    }

    public final void initList() {
        presenter = ServiceLocator4.getInstance().get(AppListProvider.class);
        // dataListener must already have been built by initDataListener, or a null listener gets
        // registered here.
        presenter.addListener(this, dataListener);
        presenter.onAttach();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        List<AppInfoApi> dataList = new ArrayList<>();
        // The adapter starts on an empty list and gets its data later from showList or the
        // provider callbacks.
        adapter = new AppListAdapter(dataList, this);
        mRecyclerView.setAdapter(adapter);
        List<AppInfoApi> list = presenter.getAppList();
        // A null or empty list triggers startLoading instead, and showList then runs from
        // onDataLoaded.
        if (list != null && list.size() > 0) {
            mProgressBar.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            showList(list);
        } else {
            presenter.startLoading();
        }
    }

    public final void initDataListener() {
        dataListener = new AppListListener() {
            @Override
            public void onDataLoaded() {
                showList(presenter.getAppList());
            }

            @Override
            public void onItemInserted(List<AppInfoApi> list, int count) {
                insertItem(list, count);
            }

            @Override
            public void onDataChanged() {
                refreshList(presenter.getAppList());
            }

            @Override
            public void onItemRemoved(List<AppInfoApi> list, int position) {
                removeItem(list, position);
            }
        };
    }

    public final void applyStatusBarColor() {
        getWindow().setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.colorMain, null));
    }

    public final void showList(List<AppInfoApi> list) {
        if (adapter != null) {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public final void refreshList(List<AppInfoApi> list) {
        if (adapter != null) {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    public final void insertItem(List<AppInfoApi> list, int position) {
        adapter.setData(list);
        // Needs initList to have run, since adapter is used without a null check. An insert at
        // position 0 also scrolls to the top so the new row comes into view.
        adapter.notifyItemInserted(position);
        if (position == 0) {
            if (mRecyclerView != null) {
                mRecyclerView.smoothScrollToPosition(position);
            }
        }
    }

    public final void removeItem(List<AppInfoApi> list, int position) {
        adapter.setData(list);
        adapter.notifyItemRemoved(position);
        // Each removal reported by the provider logs a "success" event.
        EventUtils.track("success");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is still null if initList never ran, and then there is nothing to unregister.
        if (presenter != null) {
            presenter.removeListener(dataListener);
            presenter.onDetach();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_uninstall;
    }

    @Override
    public void initViews() {
        applyStatusBarColor();
        // The listener is created before initList because initList registers it with the provider.
        initDataListener();
        initList();
    }
}
