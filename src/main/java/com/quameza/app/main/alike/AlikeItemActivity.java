/*
 * Shows one category of scanned files, chosen by the type extra, as a list or grid, and lets the
 * user select items and delete them after confirming in a dialog. init reads the type, gets the
 * file list from a shared clean manager, and sets up the recycler and the empty-state views. Row
 * taps and the select-all icon go to the manager. The manager reports selection changes back
 * through a registered callback, which updateSelection turns into the icon state and the clean
 * button's label and enabled state. The callback is registered in init and removed in onDestroy.
 */
package com.quameza.app.main.alike;

import app.core.AdListener;
import app.core.AdManager;
import app.core.BaseActivity;
import app.core.CleanCallback;
import app.core.CleanManager3;
import app.core.FileActionHelper;
import app.core.FileAdapter;
import app.core.FileSizeFormatter;
import app.core.ServiceLocator4;
import app.core.StatsReporter2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quameza.app.bean.spaceclean.IFile;
import com.quameza.app.main.spaceclean.dialog.DeleteDialog;
import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

import java.util.List;

public class AlikeItemActivity extends BaseActivity {
    @BindView(R.id.my_toolbar)
    public MyToolbar mMyToolbar;
    @BindView(R.id.tv_no_find_text)
    public TextView mTvNoFindText;
    @BindView(R.id.tv_select_all)
    public TextView mTvSelectAll;
    @BindView(R.id.tv_cache_text)
    public TextView mTvCacheText;
    @BindView(R.id.ll_center_none)
    public LinearLayout mLlCenterNone;
    @BindView(R.id.bt_alike_item_clean)
    public Button mBtAlikeItemClean;
    @BindView(R.id.iv_select_all)
    public ImageView mIvSelectAll;
    @BindView(R.id.view_recycler)
    public RecyclerView mViewRecycler;

    /**
     * Category key passed to the manager and adapter on every select, select-all and delete call;
     * init replaces it with the launching intent's extra.
     */
    public String alikeType = "cache";
    public FileAdapter adapter;
    public List<IFile> files;
    /**
     * Tracks the select-all state: the icon flips it, and updateSelection recomputes it whenever
     * at least one item is selected, so it also follows single taps.
     */
    public boolean allSelected = false;
    public CleanManager3 cacheManager;
    public CleanCallback scanListener;

//    广告
    public AdManager adManager;
    public AdListener adListener;
    public String nativeAdKey = "native_result";

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, AlikeItemActivity.class);
        intent.putExtra("ALIKE_ITEM_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alike_item;
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            alikeType = getIntent().getStringExtra("ALIKE_ITEM_TYPE");
        }
        cacheManager = ServiceLocator4.getInstance().createInstance(CleanManager3.class);
        // Path from the manager back to the screen: each event updates the button and icon, then
        // redraws the adapter so row check marks match the manager's selection.
        scanListener = new CleanCallback() {
            @Override
            public void onSelectChanged(long size, int selectCount) {
                if (adapter != null) {
                    updateSelection(size, selectCount);
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onSelectAll(long deleteSize) {
                if (files == null || adapter == null) {
                    return;
                }
                // With select-all on, the count is the full list size, so updateSelection keeps
                // the icon checked; with it off, the count is 0 and the button is disabled
                // whatever deleteSize is.
                updateSelection(
                        deleteSize, allSelected ? files.size() : 0);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCleaned(long size) {
                // After a deletion nothing is selected, so the button returns to its disabled
                // state with no size shown.
                updateSelection(0, 0);
            }

        };
        // Kept in a field so onDestroy can remove this same callback instance.
        cacheManager.addListener(AlikeItemActivity.this, scanListener);
        adapter = new FileAdapter();
        // 'shorts' and 'dim' get a three-column grid; 'cache' and any other matched value get a
        // single-column list.
        switch (alikeType) {
            case "shorts":
                mMyToolbar.setTitle(getString(R.string.alike_item_screen));
                mTvNoFindText.setText(getString(R.string.alike_item_no_find_screen));
                mViewRecycler.setLayoutManager(new GridLayoutManager(this, 3));
                files = cacheManager.getFiles("shorts");
                break;
            case "dim":
                mMyToolbar.setTitle(getString(R.string.alike_item_dim));
                mTvNoFindText.setText(getString(R.string.alike_item_no_find_dim));
                mViewRecycler.setLayoutManager(new GridLayoutManager(this, 3));
                files = cacheManager.getFiles("dim");
                break;
            case "cache":
            default:
                mMyToolbar.setTitle(getString(R.string.alike_item_cache));
                mTvNoFindText.setText(getString(R.string.alike_item_no_find_cache));
                mViewRecycler.setLayoutManager(new LinearLayoutManager(this));
                files = cacheManager.getFiles("cache");
                break;
        }

        mViewRecycler.setAdapter(adapter);

        // A null or empty list hides the recycler and the select-all controls and shows only the
        // empty-state panel; otherwise the reverse.
        boolean isShowNoFind = files == null || files.size() == 0;
        adapter.updateFiles(files, alikeType);
        mViewRecycler.setVisibility(isShowNoFind ? View.GONE : View.VISIBLE);
        mTvSelectAll.setVisibility(isShowNoFind ? View.GONE : View.VISIBLE);
        mIvSelectAll.setVisibility(isShowNoFind ? View.GONE : View.VISIBLE);
        mTvCacheText.setVisibility(isShowNoFind ? View.GONE : View.VISIBLE);
        mLlCenterNone.setVisibility(isShowNoFind ? View.VISIBLE : View.GONE);
        adapter.setListener(new FileAdapter.OnItemActionListener() {
            @Override
            public void onItemSelect(IFile file, int position) {
                if (cacheManager != null) {
                    // Selection is keyed by position within the current category, so adapter
                    // positions must match the order of the manager's list.
                    cacheManager.selectItem(alikeType, position, 0);
                }
            }

            @Override
            public void onAlikeSelect(IFile file, int position, int alikeIndex) {
                FileActionHelper.onAlikeSelect(this, file, position, alikeIndex);
            }
        });

        mIvSelectAll.setOnClickListener(v -> {
            if (cacheManager != null && mIvSelectAll != null) {
                // The flag is flipped before the manager call so that an onSelectAll callback
                // computes its count from the new state.
                allSelected = !allSelected;
                cacheManager.selectAll(alikeType, allSelected);
                mIvSelectAll.setSelected(allSelected);
            }
        });
        updateSelection(0, 0);
        DeleteDialog dialog = DeleteDialog.createWithType(this, 0);
        dialog.setListener(which -> {
            // Only the positive button deletes, and the stats report is sent before the deletion.
            if (cacheManager != null && which == AlertDialog.BUTTON_POSITIVE) {
                StatsReporter2.report(alikeType);
                cacheManager.deleteSelected(alikeType);
                adapter.notifyDataSetChanged();
            }
        });

        mBtAlikeItemClean.setOnClickListener(v -> {
            dialog.show();
        });
    }

    /**
     * Example: with 5 files, a count of 5 checks the icon and a count of 3 unchecks it, and both
     * show the formatted size and enable the button. A count of 0 ignores the size, leaves the
     * size out of the label and disables the button. Returns early while files or either view is
     * null.
     */
    public final void updateSelection(long selectedSize, int selectedCount) {
        if (files == null || mIvSelectAll == null || mBtAlikeItemClean == null) {
            return;
        }
        if (selectedCount > 0) {
            allSelected = files.size() == selectedCount;
            mIvSelectAll.setSelected(allSelected);
            String deleteText = String.format(getString(R.string.alike_item_delete_select), FileSizeFormatter.format(selectedSize));
            mBtAlikeItemClean.setText(deleteText);
            mBtAlikeItemClean.setEnabled(true);
        } else {
            mIvSelectAll.setSelected(false);
            String deleteText = String.format(getString(R.string.alike_item_delete_select), "");
            mBtAlikeItemClean.setText(deleteText);
            mBtAlikeItemClean.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the selection callback so the manager stops calling into this closed screen.
        if (cacheManager != null) {
            cacheManager.removeListener(scanListener);
        }
        //  销毁dis广告
        if (adManager != null) {
            adManager.releaseAd(nativeAdKey);
            adManager.removeListener(adListener);
        }
        super.onDestroy();
    }
}
