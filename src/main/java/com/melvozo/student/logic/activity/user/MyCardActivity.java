/*
 * Shows the signed-in user's cards in a list. initData reads the user, sets the adapter over the
 * shared list, then fetches cards from the card-list endpoint. The response callback refills that
 * same list in place and notifies the adapter. showEmptyView then decides from the list's size
 * whether the empty layout with a tip replaces the list. A waiting dialog covers the request until
 * either callback runs.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.MyCardAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Card;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.LogUtil;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCardActivity extends BaseActivity {
    @Bind(R.id.emptyLayout)
    View emptyLayout;
    @Bind(R.id.listview)
    AutoLoadListView listview;
    private User user;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;
    /**
     * Never reassigned, only cleared and refilled, so the instance given to MyCardAdapter is the
     * one that gets updated.
     */
    List<Card> list = new ArrayList<>();
    MyCardAdapter adpter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_card;
    }

    @Override
    public void initData() {
        // The user must be read before getCard, which puts its id into the request. initView must
        // also run first, so that adpter exists when the response calls notifyDataSetChanged.
        user = UserManager.getUser();
        initView();
        getCard();
    }

    private void initView() {
        headbar_title.setText(R.string.title_mycard);
        adpter = new MyCardAdapter(this,list);
        listview.setAdapter(adpter);
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void modeSwitch(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    public void getCard(){
        showWaitingDialog();
        Map<String,String>map =new HashMap<>();
        map.put("id",""+user.getId());
        HttpClient.request(ApiUrls.CARD_LIST, new HttpClient.ResultCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                showEmptyView(R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String e) {
                dissWaitingDialog();
                LogUtil.debug(e);
                ApiModel model =JsonUtils.fromJson(e.toString(), ApiModel.class);
                // A CODE of 0 shows the server's message as a toast and leaves the list as it was.
                // Any other CODE is treated as success, and data is parsed as a list of Card.
                if (model.getCODE()==0){
                    QToast.toast(context,model.getMsg());
                }else {
                    List<Card> cards = JsonUtils.toList(model.getData().toString(), Card.class);
                    list.clear();
                    list.addAll(cards);
                    adpter.notifyDataSetChanged();
                    // Called on every success with the no-record tip; the tip only appears when
                    // the returned list was empty, otherwise the empty layout is hidden.
                    showEmptyView(R.string.now_have_no_record);
                }
            }
        },map);

    }

    public void showEmptyView(int tip) {
        // A null or empty list shows the empty layout with the tip and sets the footer to
        // TheEndEmpty. On a network failure the list keeps its earlier contents, so the error tip
        // shows only if nothing had been loaded.
        if (list == null || list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            listview.setState(LoadingFooter.State.TheEndEmpty);
            TextView tv = (TextView) emptyLayout.findViewById(R.id.tv_tip);
            tv.setText(tip);

        } else {
            emptyLayout.setVisibility(View.GONE);

        }
    }


    /**
     * Copies all extras of the passed intent into the new one; a null extras intent starts the
     * screen with none.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(context, MyCardActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
