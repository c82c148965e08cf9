/*
 * Shows a grid of recommended classmates and lets the user tick some and follow them all in one
 * request. initData runs once the views are bound: it sets the title, reads the current user,
 * builds an adapter whose rows copy a checkbox state into each Friends item's follow flag, then
 * loads the first batch. refreshFriends replaces the grid contents with a new batch from the
 * server; it runs at start, from the replace button and after a successful follow. onekeyFollow
 * joins the ticked students' ids into one comma-separated string and posts it with the user's id.
 */
package com.melvozo.student.logic.activity.social;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Friends;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;
import com.melvozo.student.tools.util.http.HttpCall;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendFriendsActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.gridView)
    GridView gridView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_friends;
    }

    /**
     * Stays null until initData builds it; onekeyFollow treats null the same as an empty list.
     */
    QuickAdapter<Friends> adapter = null;

    /**
     * Read once in initData; refreshFriends and onekeyFollow call user.getId() without a null
     * check, so both depend on initData having run first.
     */
    private User user = null;

    @Override
    public void initData() {
        headbarTitle.setText("推荐同学");
        user = UserManager.getUser();
        adapter = new QuickAdapter<Friends>(context, R.layout.activity_recommend_friends_item) {
            @Override
            protected void convert(final QuickViewHolder holder, final Friends friends, int position) {
                holder.setText(R.id.text, friends.getNick_name());
                ImageLoader.display(friends.getPicRealPath(), holder.<RoundedImageView>getView(R.id.image));
                // The checkbox is set from the item's flag on every bind, so a reused row view
                // shows the state of the item it now holds.
                holder.setChecked(R.id.check, friends.isFollow());
                // The listener covers the whole row: a tap toggles the checkbox and writes its new
                // state back to the item, which is the flag onekeyFollow reads later.
                holder.getConvertView().setOnClickListener(new ItemClickListener<Friends>(friends) {
                    @Override
                    public void onClick(View view, Friends friends) {
                        CheckBox ck = (CheckBox) view.findViewById(R.id.check);
                        ck.toggle();
                        friends.setFollow(ck.isChecked());
                    }
                });
            }
        };
        gridView.setAdapter(adapter);
        refreshFriends();
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.replace_batch, R.id.onekey_follow})
    public void onViewClicked(View view) {
        // Only the three ids registered in the binder reach here; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.replace_batch:
                refreshFriends();
                break;
            case R.id.onekey_follow:
                onekeyFollow();
                break;
        }
    }

    private void onekeyFollow() {
        // This only checks that the list has items. Whether any item is ticked is checked after
        // the ids are collected below.
        if (adapter == null || adapter.getCount() == 0) {
            ToastUtils.show("请选择推荐的好友");
            return;
        }

        // Example: ticked items with student ids 3 and 7 build "3,7,", and removing the last
        // character below leaves "3,7".
        StringBuffer sbuff = new StringBuffer();
        for (Friends friends : adapter.getData()) {
            if (friends.isFollow()) {
                sbuff.append(friends.getStudent_id()).append(",");
            }
        }
        // An empty buffer means the list has items but none is ticked.
        if (sbuff.length() == 0) {
            ToastUtils.show("请选择推荐的好友");
            return;
        }
        // drop the trailing comma
        if (sbuff.length() > 0) {
            sbuff.delete(sbuff.length() - 1, sbuff.length());
        }

        // student_id is the current user and friend_id the joined id list.
        Map<String, String> map = new HashMap<>();
        map.put("student_id", String.valueOf(user.getId()));
        map.put("friend_id", sbuff.toString());

        HttpClient.post(ApiUrls.FOLLOW_FRIENDS, map, new HttpClient.ResponseCallback() {

            // A failed request is ignored: no message is shown and the ticks stay as they were.
            @Override
            public void onFailure(HttpCall request, IOException e) {

            }

            @Override
            public void onResponse(String data) {
                ApiModel apiModel = JsonUtils.fromJson(data, ApiModel.class);
                // CODE 1 means success and the grid is reloaded with a new batch; any other code
                // shows the server's message.
                if (apiModel.getCODE() == 1) {
                    ToastUtils.show("关注成功");
                    refreshFriends();
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    final void refreshFriends() {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", String.valueOf(user.getId()));
        // Asks the server for 16 classmates per batch.
        map.put("rows", "16");

        HttpClient.post(ApiUrls.RECOMMEND_FRIENDS, map, new HttpClient.ResponseCallback() {

            // On failure nothing is shown and the grid keeps its previous batch.
            public void onFailure(HttpCall request, IOException e) {

            }

            public void onResponse(String data) {
                ApiModel apiModel = JsonUtils.fromJson(data, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    List<Friends> friends = JsonUtils.parseList(apiModel.getData(), Friends.class);
                    // Clearing before adding replaces the whole grid, so ticks on the old batch
                    // are lost.
                    adapter.clear();
                    adapter.addAll(friends);
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }
}
