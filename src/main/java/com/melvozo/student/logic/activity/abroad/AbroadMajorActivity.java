/*
 * Shows a paged list of study-abroad majors under a parent code passed in the launching intent,
 * loading ten rows per request from the majors endpoint. initData sets up the adapter and the
 * refresh, load-more and item-tap listeners, then starts the first load. Both pull-to-refresh and
 * load-more go through requestData, which shares the page counter indexPage: the counter is
 * advanced before each request and rolled back when a load-more request fails. Tapping a row opens
 * MajorSchoolKuActivity with that major's code, name and school count.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.AbroadMajor1;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickListAdapter;
import com.melvozo.student.tools.util.quickadapter.ViewHolderHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbroadMajorActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.refresh)
    AutoSwipeRefreshLayout refresh;
    @Bind(R.id.listview)
    AutoLoadListView listview;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    /**
     * Holds the page of the most recent request. It is reset to 1 on refresh and incremented for
     * each load-more.
     */
    private int indexPage = 1;
    QuickListAdapter<AbroadMajor1> mAdapter = null;
    private String code;
    private String name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_abroad_major;
    }

    @Override
    public void initData() {

        // "code" is sent as parent_code, and "title" becomes the header text.
        code = getIntent().getStringExtra("code");
        name = getIntent().getStringExtra("title");

        headbar_title.setText(name);
        listview.setAdapter(mAdapter = new QuickListAdapter<AbroadMajor1>(context, R.layout.layout_liuxuemajor_item_view1) {
            @Override
            protected void convert(ViewHolderHelper holder, AbroadMajor1 item, int position) {
                TextView major_name = (TextView) holder.getView(R.id.major_name);
                major_name.setText(item.getName());
                TextView num = (TextView) holder.getView(R.id.num);
                // recruit_num is shown with the suffix meaning "schools", for example "12所院校".
                num.setText(item.getRecruit_num() + "所院校");
            }
        });
        listview.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                requestData(false);
            }

            @Override
            public void onFooterClick() {
            }
        });
        //加载刷新
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(true);
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is used directly as the adapter index, which assumes the list has
                // no header views offsetting positions.
                AbroadMajor1 major1 = mAdapter.getItem(i);
                Intent intent = new Intent(AbroadMajorActivity.this, MajorSchoolKuActivity.class);
                intent.putExtra("major_type", major1.getCode());
                intent.putExtra("major_name", major1.getName());
                // The count is passed as a String, for example "12", not as an int extra.
                intent.putExtra("num", String.valueOf(major1.getRecruit_num()));
                startActivity(intent);
            }
        });
        // Performs the first load as a refresh, so it requests page 1.
        requestData(true);
    }

    /**
     * isRefresh chooses between restarting at page 1 and appending the next page. The callbacks
     * update views directly, so they are assumed to run on the UI thread.
     */
    final void requestData(final boolean isRefresh) {

        if (isRefresh) {
            indexPage = 1;
        } else {
            indexPage++;
        }

        Map<String, String> param = new HashMap<String, String>();
        param.put("rows", "10");
        param.put("page", String.valueOf(indexPage));
        param.put("parent_code", code);
        HttpClient.post(ApiUrls.ABROAD_MAJORS, param, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                refresh.setRefreshing(false);
                if (!isRefresh) {
                    // Rolls back the increment so the next scroll retries the same page instead of
                    // skipping it. A failed refresh needs no rollback because it already set the
                    // counter to 1.
                    indexPage--;
                    listview.notifyLoadFail();
                }
                QToast.toast(context, "网络异常！");
            }

            @Override
            public void onResponse(String responseString) {
                refresh.setRefreshing(false);

                ApiModel m = JsonUtils.parseObject(responseString.toString(), ApiModel.class);
                // A CODE of 1 means success. Any other value is treated as an error, and its
                // message is shown.
                if (m.getCODE() == 1) {
                    if (isRefresh) {
                        // The list is cleared only after a successful reply, so a failed refresh
                        // keeps the rows already shown.
                        mAdapter.clear();
                    }
                    List<AbroadMajor1> datas = JsonUtils.parseArray(m.getData().toString(), AbroadMajor1.class);
                    mAdapter.addAll(datas);

                    // Loading stops on an empty page or once all rows are loaded. With a total of
                    // 23, pages of 10, 10 and 3 leave the adapter holding 23, and 23 >= 23 sets
                    // TheEnd.
                    if (datas.size() == 0 || mAdapter.getData().size() >= m.getTotal()) {
                        listview.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listview.setState(LoadingFooter.State.Idle);
                    }
                } else {
                    if (!isRefresh) {
                        indexPage--;
                        listview.notifyLoadFail();
                    }
                    QToast.toast(context, m.getMsg());
                }

                // Swaps the list for the empty layout when no rows are held. This only runs after
                // a server reply; network failures leave the visibility unchanged.
                refresh.setVisibility(mAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
                emptyLayout.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Only the back-button container is wired to this handler, and it closes the screen.
     */
    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }
}
