/*
 * Builds a plain list of news titles, fills it from one request for the first page of up to 20
 * items, and opens NewsDetailActivity with the tapped News and a fixed title. The adapter is
 * shared by the item click listener and both HTTP callbacks, so it is created in initData before
 * loadTopLine is called. tv_tip is shown only when the adapter is still empty after a request
 * ends, on success or failure.
 */
package com.melvozo.student.logic.activity.social;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.web.NewsDetailActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.News;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 求学头条: the headline news of the home page (the study-companion news list), newest first; a
 * headline opens the news detail.
 */
public class QiuxueTopLineActivity extends BaseActivity {

    /**
     * Set once in initData before loadTopLine runs, since both callbacks and the item click read
     * it.
     */
    private QuickAdapter<News> mAdapter;
    /**
     * Empty-state hint; its visibility is recomputed from the adapter's count after every request.
     */
    private TextView tv_tip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qiuxue_top_line;
    }

    @Override
    public void initData() {
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        ListView listview = (ListView) findViewById(R.id.listview);
        findViewById(R.id.headbar_left_btn_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // simple_list_item_1 holds a single TextView with id text1, so convert only has to set the
        // title.
        mAdapter = new QuickAdapter<News>(context, android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(QuickViewHolder holder, News item, int position) {
                ((TextView) holder.getView(android.R.id.text1)).setText(item.getTitle());
            }
        };
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                // Passing a News as an extra needs News to be Serializable or Parcelable; the
                // detail screen reads it under "news".
                intent.putExtra("news", mAdapter.getItem(position));
                intent.putExtra("title", "求学头条");
                startActivity(intent);
            }
        });
        loadTopLine();
    }

    final void loadTopLine() {
        // With no stored user, empty strings are sent as province and stu_id instead of failing
        // before the request.
        User user = UserManager.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("province", user == null ? "" : user.getProvince());
        params.put("stu_id", user == null ? "" : String.valueOf(user.getId()));
        // Only the first page of 20 rows is requested; nothing here loads further pages.
        params.put("page", "1");
        params.put("rows", "20");
        HttpClient.request(ApiUrls.BK_NEWS_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // A failed request leaves the list as it was; the hint shows only if nothing had
                // been loaded before.
                tv_tip.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                // CODE 1 marks success; the adapter is cleared before addAll so a repeated load
                // replaces rather than duplicates, and a null list leaves it empty. Any other code
                // shows the server message, and an unparsable response changes nothing but the
                // hint.
                if (apiModel != null && apiModel.getCODE() == 1) {
                    List<News> list = JsonUtils.fromJsonList(apiModel.getData(), News.class);
                    mAdapter.clear();
                    if (list != null) {
                        mAdapter.addAll(list);
                    }
                } else if (apiModel != null) {
                    ToastUtils.show(apiModel.getMsg());
                }
                // For example, 20 news loaded hide the hint, while a success with no items shows
                // it.
                tv_tip.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
