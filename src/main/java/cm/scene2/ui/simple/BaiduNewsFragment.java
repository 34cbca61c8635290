/*
 * Hosts a tab strip and a pager of news channels whose ids and source string arrive as arguments.
 * onCreate reads them, and onViewCreated builds the pager only when ids are present. The source
 * string picks the page type per channel: "baidu2" gives the app.core page fragment, and any other
 * value gives the child news fragment in this package.
 */
package cm.scene2.ui.simple;

import app.core.Baidu2NewsFragment;
import app.core.ChannelNames;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cm.scene2.R;

import com.google.android.material.tabs.TabLayout;

public class BaiduNewsFragment extends Fragment {

    /**
     * This default stays when the argument is missing or null, because onCreate reads it with the
     * same fallback.
     */
    public String source = "baidu";
    public int[] channelIds;


    public ViewPager viewPager;
    public TabLayout tabLayout;


    public BaiduNewsFragment() {
        // Required empty public constructor
    }

    public static BaiduNewsFragment newInstance(int[] param1, String param2) {
        BaiduNewsFragment fragment = new BaiduNewsFragment();
        Bundle args = new Bundle();
        args.putIntArray("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelIds = getArguments().getIntArray("param1");
            source = getArguments().getString("param2", "baidu");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_baidu_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);


        // Without channel ids no adapter is set, so the pager and tab strip stay empty.
        if (channelIds == null) {
            return;
        }
        // The child fragment manager makes the pages nested fragments owned by this fragment.
        viewPager.setAdapter(new ChannelPagerAdapter(getChildFragmentManager()));
        // Passing false means the tabs are not rebuilt automatically when the adapter's data
        // changes.
        tabLayout.setupWithViewPager(viewPager, false);
        // Keeps up to ten neighbouring pages alive; only the current one is resumed.
        viewPager.setOffscreenPageLimit(10);
    }

    public class ChannelPagerAdapter extends FragmentPagerAdapter {

        /**
         * Constructor.
         *
         * @param fm the {@link FragmentManager} to use.
         */
        public ChannelPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return channelIds.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Example: source "baidu2" with channel id 5 yields the app.core fragment for id 5,
            // while the default source yields the child news fragment.
            if (TextUtils.equals(source, "baidu2")) {
                return Baidu2NewsFragment.newInstance(channelIds[i], ChannelNames.getTitle(channelIds[i]));
            }

            return BaiduNewsChildFragment.newInstance(channelIds[i], ChannelNames.getTitle(channelIds[i]));
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int i) {
            return ChannelNames.getTitle(channelIds[i]);
        }
    }
}
