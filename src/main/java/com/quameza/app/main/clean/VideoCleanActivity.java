/*
 * Runs a video-and-junk storage scan, shows its progress, then lets the user pick which found
 * categories to delete and cleans them. init obtains a VideoScanner, registers scanListener and
 * starts the scan when scan permission is present. The listener's callbacks become messages on
 * uiHandler, posted with random delays, so the path ticker, the row updates and the final switch
 * to the clean list arrive staggered. selectedPaths and selectedSize are shared by the listener,
 * the handler and the clean list's listeners, and hold what startClean hands to the scanner.
 * scanFinished decides whether the button rescans or cleans, and onCleanComplete leads to the
 * result page and closes this screen.
 */
package com.quameza.app.main.clean;

import app.core.AppSizeUtil;
import app.core.Analytics2;
import app.core.BaseCleanActivity;
import app.core.BaseExpandableAdapter;
import app.core.ChildItem;
import app.core.GroupItem;
import app.core.PermissionUtil;
import app.core.ScanItemAdapter;
import app.core.ServiceLocator4;
import app.core.ToastUtils;
import app.core.VideoScanListener;
import app.core.VideoScanner;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.clean.adapter.ExAdapter;
import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.ScanAnimView;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the title, layout, scan view, button and clean size to BaseCleanActivity through the
 * overridden getters below.
 */
public class VideoCleanActivity extends BaseCleanActivity {

    /**
     * These view fields are set by VideoCleanActivity_ViewBinding and set back to null by its
     * unbind, which is why most uses below check for null.
     */
    @BindView(R.id.scan_layout)
    ScanAnimView mScanView;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_path)
    TextView mTvPath;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.button)
    Button mButton;
    @BindView(R.id.tv_symbol_percent)
    AlignTopTextView mTvSymbolDisk;
    @BindView(R.id.cl_root)
    ConstraintLayout mClRoot;
    @BindView(R.id.door)
    DoorBellAnimal doorBellAnimal;

    @Override
    public int getTitleId() {
        return R.string.video_clean_text;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_clean;
    }

    @Override
    public void init() {
        super.init();
        setStatusColor(R.color.blueMain);
        // The scanner must exist before register and startScan use it; startScan returns early
        // when it is null.
        junkScanner = ServiceLocator4.getInstance().create(VideoScanner.class);

        junkScanner.register(this, scanListener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        scanAdapter = new ScanItemAdapter(this);
        mRecyclerView.setAdapter(scanAdapter);

        // Without scan permission nothing starts here; onRequestPermissionsResult with code 100 or
        // a button click starts the scan later.
        if (!PermissionUtil.isMissingScanPermission(this)) {
            startScan(true);
        }
    }

    @Override
    public ScanAnimView getScanView() {
        return mScanView;
    }

    @Override
    public Button getButton() {
        return mButton;
    }

    @Override
    public long getCleanSize() {
        // The running total grows as found files are handled and changes with the clean list's
        // selection.
        return selectedSize;
    }

    @Override
    public void showSize(long totalSize) {
        super.showSize(totalSize);
        // splitSize yields the number at index 0 and the unit at index 1; the unit goes to
        // mTvSymbolDisk, and mTvUnit is not written here.
        String[] strings = AppSizeUtil.splitSize(totalSize);
        if (mTvValue != null && mTvSymbolDisk != null) {
            mTvValue.setText(strings[0]);
            mTvSymbolDisk.setText(strings[1]);
        }
    }

    private void openResultPage() {
        if (mTvValue != null && mTvSymbolDisk != null) {
            // The text joins whatever number and unit showSize last displayed.
            totalSizeText = mTvValue.getText().toString().trim() + mTvSymbolDisk.getText().toString().trim();
            CourseAnimActivity.start(this, 7, totalSizeText, getSource());
            // Closing through onBackPressed also cancels the scanner and clears pending handler
            // messages.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mScanView != null) {
            mScanView.stop();
        }

        if (junkScanner != null) {
            junkScanner.cancel();
            junkScanner.unregister(scanListener);
        }
        if (uiHandler != null) {
            // A null token removes every pending callback and message, so delayed scan messages
            // cannot reach the handler after the screen is left.
            uiHandler.removeCallbacksAndMessages(null);
        }
        stopAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stays false until the 1003 message is handled; it gates file-found updates and switches the
     * button from scanning to cleaning.
     */
    private boolean scanFinished = false;
    private long selectedSize = 0;

    /**
     * Every path from both scans is appended as each scan completes, so by default everything is
     * selected; the clean list removes or re-adds whole categories.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ArrayList<GroupItem> cleanGroups = new ArrayList<>();

    /**
     * Each category's size and paths are kept so the clean list can toggle the whole category at
     * once.
     */
    private long videoShortSize;
    private List<String> videoShortPaths;
    private long junkFileSize;
    private List<String> junkFilePaths;

    private VideoScanner junkScanner;
    private ScanItemAdapter scanAdapter;
    private ExAdapter cleanAdapter;

    private String totalSizeText;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes 100 and 101 are handled; code 100 restarts the scan whatever the result.
        if (requestCode == 100 || requestCode == 101) {
            boolean allSuccess = true;
            for (Integer i : grantResults) {
                // A value of 0 is PackageManager.PERMISSION_GRANTED; any other value counts as a
                // denial, and one denial shows the tip.
                if (i != 0) {
                    allSuccess = false;
                }
            }

            if (!allSuccess) {
                // A failure to show the toast is only printed, so a code-100 scan still starts.
                try {
                    ToastUtils.show(R.string.has_no_permission_tip);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 100) {
                startScan(true);
            }
        }
    }

    @OnClick({R.id.button})
    public void onViewClicked(View view) {

        int viewId = view.getId();
        if (viewId == R.id.button) {
            if (junkScanner == null) {
                return;
            }
            // Before the scan finishes the button starts a new scan; afterwards it cleans, unless
            // clean permission is missing, in which case it returns without logging the event.
            if (!scanFinished) {
                startScan(true);
            } else {
                if (PermissionUtil.isMissingCleanPermission(this)) {
                    return;
                }
                startClean();
            }
            Analytics2.onEvent("shortvideo", "btn_click", null);
        }
    }

    private void startClean() {
        if (selectedPaths != null) {
            // The scanner gets the current selection; completion comes back through
            // scanListener.onCleanComplete.
            junkScanner.clean(this, selectedPaths);
        }
    }

    private void buildCleanGroups() {
        if (cleanGroups == null) {
            cleanGroups = new ArrayList<>();
        }

        // Two children in fixed order, video cache first and junk files second, both checked to
        // match the initial selection of all paths.
        ArrayList<ChildItem> arrayList = new ArrayList<>();

        arrayList.add(new ChildItem(getString(R.string.video_short_title), R.drawable.icon_shipinhuancun,
                        getString(R.string.junk_cache_desc),
                        AppSizeUtil.formatSize(videoShortSize, true),
                        true)
        );

        arrayList.add(new ChildItem(getString(R.string.junk_file_title), R.drawable.icon_lajiwenjian,
                        getString(R.string.junk_cache_desc),
                        AppSizeUtil.formatSize(junkFileSize, true),
                        true)
        );

        // The group label is the size text captured when the 1003 message was handled; each call
        // appends one more group to cleanGroups.
        GroupItem groupItem = new GroupItem(arrayList, totalSizeText);
        cleanGroups.add(groupItem);
    }

    private void startScan(boolean init) {
        if (mButton != null) {
            // The button stays disabled until the 1003 message re-enables it.
            mButton.setEnabled(false);
            setButtonText(getString(R.string.text_scanning));
        }

        if (junkScanner == null) {
            return;
        }

        if (scanAdapter != null) {
            // The rows come from the scanner; messages 1001, 1002 and 1003 later refresh positions
            // 2, 1 and 0.
            scanAdapter.setItems(junkScanner.getScanItems());
        }
        // With init false, only the rows and the animation are restarted and the scanner is not
        // started.
        if (init) {
            junkScanner.startScan();
            junkScanner.setStartTime(System.currentTimeMillis());
        }

        if (mScanView != null) {
            mScanView.start();
        }
    }

    private final VideoScanListener scanListener = new VideoScanListener() {
        @Override
        public void onFileFound(String path, long size) {
            // The path is shortened here, but the size is added to selectedSize only when the
            // handler runs the message, up to 299 ms later.
            Message rootMsg = Message.obtain();

            Bundle data = new Bundle();
            data.putString("path", shortenPath(path));
            data.putLong("size", size);
            rootMsg.obj = data;

            rootMsg.what = 999;
            long delay = (long) (Math.random() * 300);
            uiHandler.sendMessageDelayed(rootMsg, delay);
        }

        @Override
        public void onVideoScanned(long size, List<String> paths) {
            videoShortPaths = paths;
            if (selectedPaths != null) {
                // Video paths join the selection as soon as this callback runs, before the UI
                // shows the result.
                selectedPaths.addAll(videoShortPaths);
            }
            videoShortSize = size;

            Message rootMsg = Message.obtain();
            rootMsg.what = 1001;
            // Message 1001 comes after 0–2999 ms and 1003 after a further 0–1999 ms; for example,
            // delays of 1200 and 800 give 1003 at 2000 ms, so it is never earlier than 1001.
            long delay = (long) (Math.random() * 3000);
            uiHandler.sendMessageDelayed(rootMsg, delay);

            Message rootMsg2 = Message.obtain();
            rootMsg2.what = 1003;
            delay = delay + (long) (Math.random() * 2000);
            uiHandler.sendMessageDelayed(rootMsg2, delay);
        }

        @Override
        public void onJunkScanned(long size, List<String> paths) {
            junkFilePaths = paths;
            if (selectedPaths != null) {
                selectedPaths.addAll(junkFilePaths);
            }
            junkFileSize = size;

            Message rootMsg = Message.obtain();
            rootMsg.what = 1002;
            // The junk row update has its own 0–1999 ms delay and is not tied to the timing of
            // 1003.
            long delay = (long) (Math.random() * 2000);
            uiHandler.sendMessageDelayed(rootMsg, delay);
        }

        @Override
        public void onCleanComplete() {
            openResultPage();
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // File-found updates count only before scanFinished; ones arriving after the 1003
            // message are dropped.
            if (!scanFinished && msg.what == 999 && mTvPath != null) {
                if (msg.obj != null) {
                    Bundle bundle = (Bundle) msg.obj;
                    String path = bundle.getString("path", "");
                    long size = bundle.getLong("size");
                    selectedSize += size;
                    if (mTvPath != null) {
                        mTvPath.setText(path);
                    }
                    refreshSize();
                }
            } else if (msg.what == 1001) {
                // Message 1001 refreshes row 2, 1002 refreshes row 1, and 1003 refreshes row 0.
                scanAdapter.notifyItemChanged(2, false);
            } else if (msg.what == 1002) {
                scanAdapter.notifyItemChanged(1, false);
            } else if (msg.what == 1003) {
                scanAdapter.notifyItemChanged(0, false);
                try {
                    stopAnimation();

                    if (doorBellAnimal != null || mButton != null) {
                        startDoorAnim(doorBellAnimal, mButton);
                        doorBellAnimal.setVisibility(View.VISIBLE);
                    }
                    if (mTvPath != null) {
                        mTvPath.setText("");
                    }
                    if (mButton != null) {
                        mButton.setText(getString(R.string.li_ji_clean));
                    }
                    mButton.setEnabled(true);
                    mButton.invalidate();
                    scanFinished = true;
                    // This text becomes the clean group's label in buildCleanGroups.
                    totalSizeText = mTvValue.getText().toString().trim() + mTvSymbolDisk.getText().toString().trim();

                    mScanView.stop();

                    // When the total is below 1, the clean list is skipped and the result page
                    // opens; the return also skips refreshSize and setupCleanList.
                    if (selectedSize < 1) {
                        openResultPage();
                        return;
                    }
                    changeLayout(mClRoot, mScanView, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After the try block, the clean list replaces the scan rows.
                refreshSize();
                setupCleanList();
            }
            // Once scanning is finished, every message hides the path line.
            if (scanFinished) {
                if (mTvPath != null) {
                    mTvPath.setVisibility(View.GONE);
                }
            }
        }
    };

    // Keeps only the last 30 characters of a long path.
    private String shortenPath(String fullPath) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(fullPath)) {
            return "";
        }
        int maxLength = 30;
        // For example, a 45-character path returns "..." plus its characters 15 to 44, 33
        // characters in all.
        if (fullPath.length() > maxLength) {
            return "..." + fullPath.substring(fullPath.length() - maxLength);
        }
        return fullPath;
    }

    private void setupCleanList() {
        buildCleanGroups();

        cleanAdapter = new ExAdapter(this, cleanGroups);
        cleanAdapter.setOnItemClickListener(new BaseExpandableAdapter.OnItemClickListener<GroupItem, ChildItem>() {
            @Override
            public void onChildClick(GroupItem groupItem, ChildItem childItem, int groupIndex) {
                if (selectedPaths == null) return;
                // 修改数值，刷新界面
                boolean allSelect = true;
                // Group index 1 toggles the video category and 2 toggles the junk category.
                if (groupIndex == 1) {
                    // The toggle depends on whether every path of the category is already
                    // selected; for example, a total of 500 with a selected 300 video category
                    // drops to 200, and a second click brings it back to 500.
                    if (selectedPaths.containsAll(videoShortPaths)) {
                        selectedPaths.removeAll(videoShortPaths);
                        selectedSize -= videoShortSize;
                    } else {
                        selectedPaths.addAll(videoShortPaths);
                        selectedSize += videoShortSize;
                    }
                } else if (groupIndex == 2) {
                    if (selectedPaths.containsAll(junkFilePaths)) {
                        selectedPaths.removeAll(junkFilePaths);
                        selectedSize -= junkFileSize;
                    } else {
                        selectedPaths.addAll(junkFilePaths);
                        selectedSize += junkFileSize;
                    }
                }
                // Keeps the total from going below zero after a subtraction.
                if (selectedSize < 0) {
                    selectedSize = 0;
                }

                refreshSize();

                // The child's checked flag flips after the totals change, and the group is marked
                // checked only when every child is checked.
                childItem.setChecked(!childItem.isChecked());
                List<ChildItem> childItemList = groupItem.getChildren();
                if (childItemList != null && childItemList.size() > 0) {
                    for (ChildItem childItem1 : childItemList) {
                        if (!childItem1.isChecked()) {
                            allSelect = false;
                        }
                    }
                }
                if (groupItem != null) {
                    groupItem.setChecked(allSelect);
                }

                if (cleanAdapter != null) {
                    cleanAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onGroupViewClick(GroupItem groupItem, View v, int pointY) {

            }

            @Override
            public boolean onGroupLongClick(GroupItem groupItem, int flatPosition) {
                return false;
            }

            @Override
            public void onGroupClick(GroupItem groupItem, int groupIndex) {

            }

            @Override
            public boolean onGroupExpand(GroupItem groupItem, boolean isExpanded, int index) {
                return false;
            }
        });

        cleanAdapter.setListener(new ExAdapter.OnGroupCheckListener() {
            @Override
            public void onCheckChanged(boolean allChecked) {
                if (selectedPaths != null) {
                    selectedPaths.clear();
                } else {
                    selectedPaths = new ArrayList<>();
                }

                // A false argument selects every path of both categories and sets the total to
                // their combined size; true empties the selection and zeroes the total; the same
                // flag then goes to setAllChecked.
                if (!allChecked) {
                    selectedPaths.addAll(junkFilePaths);
                    selectedPaths.addAll(videoShortPaths);
                    selectedSize = junkFileSize + videoShortSize;
                } else {
                    selectedSize = 0;
                }
                cleanAdapter.setAllChecked(allChecked);

                refreshSize();
            }
        });

        if (mRecyclerView != null) {
            // Replaces the ScanItemAdapter set in init.
            mRecyclerView.setAdapter(cleanAdapter);
        }
    }
}
