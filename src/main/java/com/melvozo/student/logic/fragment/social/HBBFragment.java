/*
 * Shows a social page with a grid of friends above a tabbed pager of four child feeds.
 * onCreateView inflates and binds the views, sets up the grid adapter and its click handling,
 * attaches the pager to the tabs, and then calls getFriends, whose callback fills the grid. The
 * grid treats position 0 as the entry to the recommended friends page. getFriends inserts an empty
 * Friends item there on a successful response and adds one on network failure. The child fragments
 * are built per instance and served in list order by the inner FragmentAdapter; each carries its
 * tab title and a "type" string in its arguments.
 */
package com.melvozo.student.logic.fragment.social;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.imageview.ContrastImageView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.activity.social.PersonalCenterActivity;
import com.melvozo.student.logic.activity.social.RecommendFriendsActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Friends;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HBBFragment extends BaseUnmengFragment {
    /**
     * Bundle key for each child's tab title, read back by getPageTitle.
     */
    private static final String TITLE = "title_tag";
    /**
     * Built for each instance of this fragment, so each has its own child fragments. The order of
     * the list is the order of the tabs.
     */
    private ArrayList<Fragment> fragments = null;

    {
        if (fragments == null) {
            fragments = new ArrayList<>();
            Bundle bundle = new Bundle();
            bundle.putString(TITLE, "热门");
            // The "type" string travels to the child; HBBHotFragment copies it into the "type"
            // parameter of its list request.
            bundle.putString("type", "1");
            HBBHotFragment hbbHotFragment = new HBBHotFragment();
            hbbHotFragment.setArguments(bundle);
            fragments.add(hbbHotFragment);

            Bundle bundle1 = new Bundle();
            bundle1.putString(TITLE, "同城");
            bundle1.putString("type", "2");
            // The same class serves two tabs, and only its arguments tell them apart.
            HBBOtherFragment otherFragment = new HBBOtherFragment();
            otherFragment.setArguments(bundle1);
            fragments.add(otherFragment);

            Bundle bundle2 = new Bundle();
            bundle2.putString(TITLE, "关注");
            bundle2.putString("type", "3");
            HBBOtherFragment otherFragment2 = new HBBOtherFragment();
            otherFragment2.setArguments(bundle2);
            fragments.add(otherFragment2);

            Bundle bundle3 = new Bundle();
            bundle3.putString(TITLE, "只看我的");
            bundle3.putString("type", "4");
            HBBLookMeFragment lookMe = new HBBLookMeFragment();
            lookMe.setArguments(bundle3);
            fragments.add(lookMe);
        }
    }


    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Kept in a field so that the click listener and the network callback reach the adapter the
     * grid shows.
     */
    QuickAdapter<Friends> adapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hbb, container, false);
        // Must run before any field below is used, because the bound fields are null until then.
        ButterKnife.bind(this, rootView);
        // The assignment inside the call stores the new adapter in the field while it is handed to
        // the grid.
        gridView.setAdapter(adapter = new QuickAdapter<Friends>(getActivity(), R.layout.fragment_hbb_friends) {
            @Override
            protected void convert(QuickViewHolder helper, Friends item, int position) {
                // the first cell is the entry to the recommended friends page
                boolean is_add = position == 0;
                if (is_add) {
                    helper.setVisible(R.id.imageView, false);
                    helper.setVisible(R.id.text, true);
                } else {
                    helper.setVisible(R.id.imageView, true);
                    helper.setVisible(R.id.text, false);
                    ImageLoader.display(item.getPicRealPath(), (ContrastImageView) helper.getView(R.id.imageView));
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 is the placeholder, so only the other positions carry a real friend
                // whose student_id is passed on.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), RecommendFriendsActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                    intent.putExtra("student_id", String.valueOf(HBBFragment.this.adapter.getItem(position).getStudent_id()));
                    startActivity(intent);
                }
            }
        });
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        viewpager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
        // Keeps one page on each side of the current tab alive, so flipping between neighbours
        // does not rebuild them.
        viewpager.setOffscreenPageLimit(1);
        // Creates one tab per adapter page, titled by getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
        getFriends();
        return rootView;
    }

    /**
     * Reads the outer fragments list, so the page count is 4 and page n is the nth child added
     * above.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every child above gets a Bundle holding TITLE, so this lookup finds a title for each
            // of the four pages.
            return fragments.get(position).getArguments().getString(TITLE);
        }
    }


    /**
     * Requests the current user's friends and fills the grid from the response.
     */
    private void getFriends() {
        Map<String, String> params = new HashMap<>();
        params.put("student_id", String.valueOf(UserManager.getCurrentUser().getId()));
        // The grid shows one cell more than the returned list, because the placeholder is added at
        // index 0.
        params.put("rows", "5");
        HttpClient.post(ApiUrls.FRIENDS_URL, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // placeholder item for the first cell
                adapter.add(new Friends());
                // On failure, items already in the adapter stay, and another placeholder is
                // appended after them.
                ToastUtils.show("网络连接失败");
            }


            @Override
            public void onResponse(String result) {
                // A CODE of 1 marks success; the list itself sits in the data field of the
                // envelope.
                ApiModel model = JsonUtils.fromJson(result, ApiModel.class);
                if (model.getCODE() == 1) {
                    List<Friends> ls = JsonUtils.fromJsonList(model.getData(), Friends.class);
                    // Clearing first makes a repeated call replace the grid's items instead of
                    // appending to them.
                    adapter.clear();
                    // placeholder item for the first cell
                    ls.add(0, new Friends());
                    adapter.addAll(ls);
                } else {
                    // On any other code the server message is shown and the grid keeps its current
                    // items.
                    ToastUtils.show(model.getMsg());
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the fragments list and the adapter field survive until the
        // fragment itself is gone.
        ButterKnife.unbind(this);
    }
}
