/*
 * Shows the signed-in student's saved items in one list, switching between two collections with a
 * radio group. The college tab asks the collect-list endpoint for subType 1, and the news tab asks
 * the same endpoint for subType 2. initData reads the title and item type from the intent, sets up
 * the header, adapter and item clicks, then checks the college tab before attaching the change
 * listener, so that first check sends no request. onResume and later tab changes do the loading.
 * Each response is dropped if its tab is no longer checked.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.adapter.MyCollectAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CollectArtNewsModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.artCollegeCollectModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtCollectActivity extends BaseActivity {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.empty_view)
    RelativeLayout empty_view;
    @Bind(R.id.radioGroup)
    RadioGroup rg;
    @Bind(R.id.rb_artCollege)
    RadioButton rb_artCollege;
    @Bind(R.id.rb_artNews)
    RadioButton rb_artNews;
    @Bind(R.id.headbar_left_text)
    TextView headbar_left_text;
    /**
     * title only feeds the header text; type is sent as the type parameter by both requests. Both
     * come from intent extras and are null when those extras are missing.
     */
    private String title, type;

    /**
     * Holds whichever list was delivered last, and its getType tells the item click handler which
     * backing list the positions index.
     */
    MyCollectAdapter adapter;
    /**
     * Cached after the first successful lookup; while it is null, no request is sent from onResume
     * or from tab changes.
     */
    private User user;
    /**
     * These lists are reused: each successful response clears and refills one in place, then
     * passes it to the adapter.
     */
    List<artCollegeCollectModel> artSchoolList = new ArrayList<>();
    List<CollectArtNewsModel> ArtNewsList = new ArrayList<>();

    /**
     * Type codes passed to the adapter along with each list and read back in the click handler:
     * BANKAO marks the news list, COLLEGE the college list.
     */
    public static final int BANKAO = 1;
    public static final int COLLEGE = 2;

    /**
     * 将RadioGroup，注册一个事件监听
     */
    RadioGroup.OnCheckedChangeListener onCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Without a user there is no stuId to send, so switching tabs does nothing.
            if (null == user) {
                return;
            }
            switch (checkedId) {
                case R.id.rb_artCollege:
                    requestArtSchoolData();
                    break;
                case R.id.rb_artNews:
                    requestArtNewsData();
                    break;

            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_art_collect;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lookup is retried on every resume, so a user who signs in on the login screen opened
        // by initData is picked up on return.
        if (null == user) {
            user = UserManager.getUser();
        }
        if (null == user) {
            return;
        }
        // Reloads the checked tab each time the activity returns to the front, so changes to the
        // collections made elsewhere appear; with no button checked, nothing is requested.
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.rb_artCollege:
                requestArtSchoolData();
                break;
            case R.id.rb_artNews:
                requestArtNewsData();
                break;

        }
    }

    @Override
    public void initData() {
        if (null == user) {
            user = UserManager.getUser();
        }
        // The login screen is only started, not awaited; the setup below still runs, and requests
        // wait until onResume finds a user.
        if (null == user) {
            LoginActivity.start(context, null);
        }
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("item_type");
        headbar_left_text.setVisibility(View.VISIBLE);
        // A missing title extra shows the literal text "null" in front of the suffix.
        headbar_left_text.setText(title + "收藏");
        headbar_right_container.setVisibility(View.GONE);
        adapter = new MyCollectAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions index the list last handed to the adapter. For a news item the item_id
                // is sent as "id" to NewArtDetailsActivity. For a college item it is sent as "ids"
                // to CollegeDetailsActivity.
                switch (adapter.getType()) {
                    case BANKAO: {
                        Intent intent = new Intent(ArtCollectActivity.this, NewArtDetailsActivity.class);
                        intent.putExtra("id", String.valueOf(ArtNewsList.get(position).getItem_id()));
                        startActivity(intent);
                    }
                    break;
                    case COLLEGE: {
                        Intent intent = new Intent(ArtCollectActivity.this, CollegeDetailsActivity.class);
                        intent.putExtra("ids", String.valueOf(artSchoolList.get(position).getItem_id()));
                        startActivity(intent);
                    }
                    break;
                }

            }
        });
        // The tab is checked before the listener is attached, so this initial selection fires no
        // request.
        rg.check(R.id.rb_artCollege);
        rg.setOnCheckedChangeListener(onCheckChangeListener);

    }

    /**
     * Requests the news collection (subType 2) for this student and item type; user must be
     * non-null here because stuId is read from it.
     */
    final void requestArtNewsData() {
        Map<String, String> map = new HashMap<>();
        map.put("stuId", String.valueOf(user.getId()));
        map.put("type", type);
        map.put("subType", "2");
        HttpClient.request(ApiUrls.COLLECT_LIST, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall send, IOException e) {
                ToastUtils.show("网络异常！");
            }

            @Override
            public void onResponse(String result) {
                // A reply that lands after the user switched to the college tab is discarded, so
                // it cannot replace the college list in the adapter.
                if (rg.getCheckedRadioButtonId() != R.id.rb_artNews) {
                    return;
                }
                ApiModel model = JsonUtils.fromJson(result.toString(), ApiModel.class);
                // CODE 1 counts as success; any other code shows the server message and leaves the
                // current list on screen.
                if (model.getCODE() == 1) {

                    List<CollectArtNewsModel> list = JsonUtils.fromJsonList(model.getData().toString(), CollectArtNewsModel.class);
                    ArtNewsList.clear();
                    ArtNewsList.addAll(list);
                    adapter.setBanKaoList(ArtNewsList, BANKAO);
                    // Exactly one of the list and the empty view is visible: an empty result shows
                    // empty_view, anything else shows the list.
                    if (ArtNewsList.size() == 0) {
                        listView.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(model.getMsg());
                }

            }
        });
    }

    /**
     * Follows the same flow as requestArtNewsData, but uses subType 1, the college list and the
     * COLLEGE type.
     */
    final void requestArtSchoolData() {
        Map<String, String> map = new HashMap<>();
        map.put("stuId", String.valueOf(user.getId()));
        map.put("type", type);
        map.put("subType", "1");
        HttpClient.request(ApiUrls.COLLECT_LIST, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall send, IOException e) {
                ToastUtils.show("网络异常！");
            }

            @Override
            public void onResponse(String result) {
                // Discards a reply that arrives after the user has moved to the news tab.
                if (rg.getCheckedRadioButtonId() != R.id.rb_artCollege) {
                    return;
                }
                ApiModel model = JsonUtils.fromJson(result.toString(), ApiModel.class);
                if (model.getCODE() == 1) {

                    List<artCollegeCollectModel> list = JsonUtils.fromJsonList(model.getData().toString(), artCollegeCollectModel.class);
                    artSchoolList.clear();
                    artSchoolList.addAll(list);
                    adapter.setCollectCollegeList(artSchoolList, COLLEGE);
                    if (artSchoolList.size() == 0) {
                        listView.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(model.getMsg());
                }

            }
        });
    }


    /**
     * Only the header back container is handled, and it closes this screen.
     */
    @OnClick({R.id.headbar_left_btn_container,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }

    }
}
