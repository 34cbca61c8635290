/*
 * Shows one news channel as a list with pull-to-refresh and paging. The channel id arrives through
 * the arguments, and the views are found in onViewCreated. The adapter, list decoration and shared
 * CpuDataLoader are set up only on the first onResume, which under the parent pagers'
 * resume-only-current behaviour is when the page first becomes current. Through loadListener,
 * onNewsLoaded results go to adapter.prependItems and onMoreNewsLoaded results to appendItems.
 * onDestroyView removes that listener and cancels the adapter's pending AQuery requests.
 */
package cm.scene2.ui.simple;

import app.core.CpuDataLoader;
import app.core.CpuDataObserver;
import app.core.DividerDecoration;
import app.core.NewsAdapter;
import app.core.ServiceLocator3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cm.scene2.R;
import cm.scene2.ui.view.FixBugLinearLayoutManager;

import com.androidquery.AbstractAQuery;
import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class BaiduNewsChildFragment extends Fragment {


    public NewsAdapter adapter;
    public int channelId;


    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public CpuDataLoader newsService;


    public BaiduNewsChildFragment() {
        // Required empty public constructor
    }


    /**
     * The channel id is stored as "param1" and the title as "param2" in the arguments Bundle,
     * which Android restores when it recreates the fragment through the empty constructor.
     */
    public static BaiduNewsChildFragment newInstance(int param1, String param2) {
        BaiduNewsChildFragment fragment = new BaiduNewsChildFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Left at 0 when there are no arguments.
            channelId = getArguments().getInt("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_baidu_news_child, container, false);
    }

    /**
     * One observer per fragment, held in a field so onDestroyView hands removeListener the same
     * object that setupViews registered.
     */
    public CpuDataObserver loadListener = new CpuDataObserver() {
        @Override
        public void onNewsLoaded(List<IBasicCPUData> results) {
            if (adapter != null) {
                adapter.prependItems(results);
            }

            if (refreshLayout != null) {
                refreshLayout.q();
            }
        }

        @Override
        public void onNewsFailed() {
            if (refreshLayout != null) {
                refreshLayout.q();
                refreshLayout.l();
            }
        }


        @Override
        public void onMoreNewsLoaded(List<IBasicCPUData> results) {
            if (adapter != null) {
                adapter.appendItems(results);
            }

            if (refreshLayout != null) {
                refreshLayout.l();
            }
        }

    };

    /**
     * Set on the first onResume and not cleared in onDestroyView, so setupViews runs at most once
     * per fragment instance.
     */
    public boolean loaded = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.newsService != null) {
            // Stops loader callbacks from reaching this fragment once its view is destroyed.
            newsService.removeListener(loadListener);
        }
        if (refreshLayout != null) {
            refreshLayout.removeAllViews();
        }


        if (adapter != null) {
            AbstractAQuery q = adapter.aQuery;
            if (q != null) {
                try {
                    // Cancels the adapter's outstanding AQuery requests; any exception is printed
                    // rather than rethrown.
                    q.ajaxCancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (loaded) {
            return;
        }
        loaded = true;
        setupViews();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycle_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
    }

    public final void setupViews() {
        Context context = getContext();
        // A detached fragment returns here, and since loaded is already true, setup is not retried
        // on a later resume.
        if (context == null) {
            return;
        }

        adapter = new NewsAdapter(context, "lock", "view_ad_lock_baidu");
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new FixBugLinearLayoutManager(context));
        // Divider thickness and side padding come from dimension resources, with the colour passed
        // as a fixed int.
        recyclerView.addItemDecoration(new DividerDecoration(context, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.baidu_divider_height),
                3355443, (int) getResources().getDimension(R.dimen.baidu_divider_padding)));

        newsService = ServiceLocator3.getInstance().get(CpuDataLoader.class);

        // The adapter's load-more hook and the callback given to D both ask the same loader for
        // its next page.
        adapter.setOnLoadMore(() -> {
            newsService.loadNextPage();
        });


        newsService.addListener(getViewLifecycleOwner(), loadListener);


        // Requests this page's channel from the shared loader, tagged "view_lock2".
        newsService.loadData(channelId, "view_lock2");

        refreshLayout.j();
        refreshLayout.B(true);
        // The refresh callback returns early when either the loader or the layout is missing.
        refreshLayout.E((refresh) -> {
            if (newsService == null || refreshLayout == null) {
                return;
            }
            newsService.refresh();
        });
        refreshLayout.D(refresh -> {
            if (newsService != null) {
                newsService.loadNextPage();
            }
        });
    }
}
