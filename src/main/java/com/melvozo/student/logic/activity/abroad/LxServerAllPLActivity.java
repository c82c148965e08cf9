/*
 * Shows the comments for one abroad-service item, fetched from ABROAD_SERVICE_COMMENTS ten at a
 * time. initData reads abroad_id and major_type from the Intent, builds the row adapter, wires
 * pull-to-refresh to reload the first page and the list's auto-load to fetch the next, then starts
 * the first load. RequestData and its callbacks share pageIndex as the paging state. A refresh
 * resets it to 1 and replaces the rows on success; a next-page request raises it and appends. Each
 * successful response sets the list footer to TheEnd or Idle.
 */
package com.melvozo.student.logic.activity.abroad;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.DateUtlis;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.LxAllPl;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LxServerAllPLActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_lx_server_all_pl;
    }

    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    @Bind(R.id.headbar_title)
    TextView headbar_title;

    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout refresh;

    @Bind(R.id.listView)
    AutoLoadListView listView;

    /**
     * Holds the last page requested; the first call always resets it to 1, so the initial 0 is
     * never sent.
     */
    private int pageIndex = 0;

    QuickAdapter<LxAllPl> mAdapter = null;

    @Override
    public void initData() {
        headbar_title.setText("全部评论");

        // abroadId goes out as goods_code on every request. majorType is only displayed in the
        // rows.
        final String abroadId = getIntent().getStringExtra("abroad_id");
        final String majorType = getIntent().getStringExtra("major_type");

        listView.setAdapter(mAdapter = new QuickAdapter<LxAllPl>(context, R.layout.layout_lx_server_summary_itemview) {
            @Override
            protected void convert(QuickViewHolder holder, LxAllPl item, int position) {
                ImageLoader.display(item.getPic(), (RoundedImageView) holder.getView(R.id.img));

                ((TextView) holder.getView(R.id.name)).setText(item.getNick_name());
                ((TextView) holder.getView(R.id.sever_type)).setText(majorType);

                // With no comment text, the summary depends on the grade: 4 or more shows the
                // first fixed message and lower shows the second. For example, grade 5 with empty
                // text gives the first, and grade 3 gives the second.
                if (TextUtils.isEmpty(item.getGrade_content())) {
                    if (item.getGrade() >= 4) {
                        ((TextView) holder.getView(R.id.summary)).setText("该用户默认给出了好评！");

                    } else {
                        ((TextView) holder.getView(R.id.summary)).setText("暂无评价内容！");
                    }
                } else {
                    ((TextView) holder.getView(R.id.summary)).setText(item.getGrade_content());
                }

                ((TextView) holder.getView(R.id.time)).setText(DateUtlis.times4(item.getCreate_time() + ""));

                ((TextView) holder.getView(R.id.grade)).setText(getResources().getString(R.string.abroad_school_expenses14, String.valueOf(item.getGrade())));
                // The grade label shows only for grades above 0, so a grade of 0 hides it.
                holder.getView(R.id.grade).setVisibility(item.getGrade() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // Tapping the footer starts no request, because onFooterClick is empty.
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                RequestData(false, abroadId);
            }

            @Override
            public void onFooterClick() {

            }
        });


        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RequestData(true, abroadId);
            }
        });

        // The first load runs as a refresh, so it asks for page 1.
        RequestData(true, abroadId);
    }

    final void RequestData(final boolean isUp, String abroadId) {
        // For example, the first load sets 1, two auto-loads then ask for 2 and 3, and a
        // pull-to-refresh goes back to 1.
        if (isUp) pageIndex = 1;
        else pageIndex++;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageIndex));
        // The page size is fixed at 10 and must agree with total when the handler decides whether
        // the end is reached.
        map.put("rows", "" + 10);
        map.put("goods_code", abroadId);

        HttpClient.request(ApiUrls.ABROAD_SERVICE_COMMENTS, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // The spinner is stopped and the rows stay; a failed next page takes pageIndex back
                // and ends the footer, so the list does not ask for that page again at once.
                refresh.setRefreshing(false);
                if (!isUp) {
                    pageIndex--;
                    listView.notifyLoadFail();
                }
            }

            @Override
            public void onResponse(String json) {
                // refresh is null once the binder's unbind has run; the check skips stopping the
                // spinner in that case.
                if (LxServerAllPLActivity.this.refresh != null) {
                    LxServerAllPLActivity.this.refresh.setRefreshing(false);
                }
                ApiModel model = JsonUtils.fromJson(json.toString(), ApiModel.class);
                // Only CODE 1 changes the list; any other code leaves the rows and footer as they
                // were.
                if (model.getCODE() == 1) {
                    // Rows are cleared only when a refresh succeeds, so the old rows stay visible
                    // while reloading and after a failed reload.
                    if (isUp) mAdapter.clear();
                    List<LxAllPl> list = JsonUtils.fromJsonList(model.getData().toString(), LxAllPl.class);

                    mAdapter.addAll(list);

                    // The end is reached on an empty page or when the rows held reach total. For
                    // example, with total 23, pages 1 to 3 give 23 rows and TheEnd, while after
                    // page 2 there are 20 rows and the footer goes to Idle for another load.
                    if (list.size() == 0 || mAdapter.getData().size() >= model.getTotal()) {
                        listView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listView.setState(LoadingFooter.State.Idle);
                    }
                }
            }
        });
    }

    /**
     * The generated binder wires this to the header's left button container, which closes the
     * screen.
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
