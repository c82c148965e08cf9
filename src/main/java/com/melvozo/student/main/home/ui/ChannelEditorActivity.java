/*
 * Shows the user's channel list in a ChannelView, lets a logged-in user drag the channels into a
 * new order, and saves that order to the server. onInit registers for EventBus and calls
 * getChannelList, whose reply replaces mList and runs initChannel, which wraps mList in the
 * single-group data map that MyAdapter hands to the view. Both edit callbacks check isLogin and
 * open LoginActivity instead when it is false; a later login_success event sets isLogin and
 * reloads the list. Finishing an edit calls editChannel, and tapping a channel posts return_tab
 * with its position and closes the screen.
 */
package com.melvozo.student.main.home.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.retrofit.DialogObserver;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.main.home.bean.Channel;
import com.melvozo.student.main.home.bean.ChannelModel;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.util.LoginUtils;
import com.melvozo.student.view.channel.ChannelView;
import com.melvozo.student.view.channel.ViewHolder;
import com.melvozo.student.view.channel.adapter.BaseStyleAdapter;
import com.melvozo.student.view.channel.adapter.ChannelListenerAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelEditorActivity extends BaseActivity {
    private final String TAG = "ChannelEditorActivity:";

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_heading)
    MediumBoldTextView mTvHeading;
    @BindView(R.id.channelView)
    ChannelView channelView;

    /**
     * Maps a group name to its channels. initChannel puts one group into it, holding the mList
     * reference rather than a copy, so the view and mList share one list object.
     */
    private LinkedHashMap<String, List<Channel>> data;
    /**
     * Replaced by the server list only when that list is non-empty. An empty or missing server
     * list leaves the list that getChannelList cleared.
     */
    public List<Channel> mList = new ArrayList<>();
    public MyAdapter mStyleAdapter;
    public ItemTouchHelper mItemTouchHelper;

    public boolean isEdit;
    /**
     * Read from LoginUtils once in onInit and afterwards changed only by login_success. Both edit
     * callbacks check it before they act.
     */
    public boolean isLogin;

    /**
     * Supplies the data map to ChannelView, builds one item view per channel and restyles a holder
     * for each state the view asks for. Every state uses the same background and differs only in
     * the delete icon's visibility or, for fixed items, the text colour.
     */
    class MyAdapter extends BaseStyleAdapter<MyAdapter.MyViewHolder> {

        class MyViewHolder extends ViewHolder {
            TextView tv ;
            ImageView iv ;
            public MyViewHolder(View view) {
                super(view);
                tv = view.findViewById(R.id.tv_channel);
                iv = view.findViewById(R.id.iv_delete);
            }
        }

        @Override
        public LinkedHashMap<String,List<Channel>> getChannelData() {
            // Reads the activity field on every call, so a data map replaced by a later
            // initChannel is what the view gets next.
            return data;
        }

        @Override
        public MyAdapter.MyViewHolder createStyleView(ViewGroup parent, String classify) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_channel_rv, null);
            MyViewHolder holder = new MyViewHolder(view);
            // The label shows the classify string that the view passes in.
            holder.tv.setText(classify);
            return holder;
        }

        @Override
        public void setEditStyle(MyViewHolder h) {
            h.tv.setBackgroundResource(R.drawable.bg_common_f235_40);
            // GONE removes the delete icon from the layout, while setNormalStyle uses INVISIBLE,
            // which keeps its space.
            h.iv.setVisibility(View.GONE);
        }

        @Override
        public void setFixedStyle(final MyViewHolder h) {
            // Fixed items are the only state that changes the text colour.
            h.tv.setTextColor(getResources().getColor(R.color.color_f20));
            h.tv.setBackgroundResource(R.drawable.bg_common_f235_40);
        }

        @Override
        public void setFocusedStyle(final MyViewHolder h) {
            h.tv.setBackgroundResource(R.drawable.bg_common_f235_40);
        }

        @Override
        public void setNormalStyle(final MyViewHolder h) {
            h.tv.setBackgroundResource(R.drawable.bg_common_f235_40);
            h.iv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends the edited order to the server. Weights are 1-based positions written into the Channel
     * objects themselves before serialising: for [A, B, C] the body is {"myChannelList": [A with
     * weight 1, B with weight 2, C with weight 3]}.
     */
    private void editChannel(List<Channel> channelList) {
        for (int i = 0; i < channelList.size(); i++) {
            channelList.get(i).weight = (i + 1);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("myChannelList", channelList);
        // Bound to DESTROY, so a reply that arrives after the screen closes is dropped. On success
        // it only posts channel_edit_success, and this activity's own subscriber does not act on
        // that message.
        ApiService.getUserService().editChannel(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object model) {
                        EventBus.getDefault().post(new MessageEvent("channel_edit_success"));
                    }
                });
    }

    private void getChannelList() {
        // Cleared before the request, so a reply with no channels builds the view over an empty
        // list instead of the previous one.
        mList.clear();
        Map<String, Object> params = new HashMap<>();
        ApiService.getUserService().getChannelList(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object model) {
                        // DialogObserver's dialog is dismissed here before the reply is parsed.
                        dismiss();
                        // The reply object is turned back into JSON text through toString and
                        // parsed into ChannelModel.
                        ChannelModel channelModel = new Gson().fromJson(model.toString(), ChannelModel.class);
                        if (channelModel != null && channelModel.myChannelList != null && !channelModel.myChannelList.isEmpty()) {
                            mList = channelModel.myChannelList;
                        }
                        // Runs on every successful reply, including the reload after
                        // login_success, so the adapter and the channel listener are created again
                        // each time.
                        initChannel();
                        if (mStyleAdapter != null) {
                            mStyleAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Binds mList to the ChannelView. It must run after mList holds its final list, because data
     * keeps that list reference.
     */
    private void initChannel() {
        data = new LinkedHashMap<>();

        data.put("我的频道", mList);

        // The fixed count and sorting are set before the adapter and listener are attached.
        channelView.setChannelFixedCount(2);
        channelView.setSort(true);

        mStyleAdapter = new MyAdapter();
        channelView.setStyleAdapter(mStyleAdapter);
        channelView.setOnChannelListener(new ChannelListenerAdapter() {

            @Override
            public void channelEditFinish(List<Channel> channelList) {
                // The new order is saved only for a logged-in user. Otherwise nothing is sent and
                // the login screen opens.
                if (isLogin) {
                    // Undoes the tip and subtitle changes that channelEditStart made for edit
                    // mode.
                    channelView.channelLayout.changeTip(false);
                    channelView.setSubTitleName("点击进入频道");
                    // 保存最新频道
                    editChannel(channelList);
                } else {
                    startActivity(LoginActivity.class);
                }
            }

            @Override
            public void channelEditStart() {
                if (isLogin) {
                    // Works on channelLayout directly to enter edit mode and allow dragging, then
                    // switches the subtitle to the drag hint.
                    channelView.channelLayout.edit();
                    channelView.channelLayout.isAccessDrag = true;
                    channelView.setSubTitleName("拖拽移动顺序");
                } else {
                    startActivity(LoginActivity.class);
                }
            }

            @Override
            public void channelEditStateItemClick(int p, Channel channel) {
            }

            @Override
            public void channelItemClick(int p, Channel channel) {
                Log.i(TAG, p + ".." + channel);
                Bundle bundle = new Bundle();
                bundle.putInt("position", p);
                // The tapped position travels in a Bundle under "position" so a subscriber can
                // switch to that tab before this screen finishes.
                EventBus.getDefault().post(new MessageEvent(bundle, "return_tab"));
                finish();
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_channel_editor_login;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int i = view.getId();
        // The back button is the only bound click target.
        if (i == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the guarded register in onInit.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // A login made on another screen unlocks editing and reloads the user's own list.
        if ("login_success".equals(event.getMessage())) {
            isLogin = true;
            getChannelList();
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The guard avoids EventBus throwing on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The heading text is set in code, not in the layout.
        mTvHeading.setText("频道编辑");
        isLogin = LoginUtils.getInstance().isLogin();
        getChannelList();
    }

}
