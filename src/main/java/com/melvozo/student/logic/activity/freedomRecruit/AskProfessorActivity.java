/*
 * Shows a list of admission experts. initData sets the title, builds an adapter that fills each
 * row with portrait, name and introduction, wires pull-to-refresh and the list's load-next
 * callback, and then calls getProfessor for the first load. Every getProfessor call requests the
 * expert endpoint, and each reply replaces all rows and marks the list ended, so refresh and
 * paging both finish as the same full reload. The back container closes the screen, and the advert
 * image shows a toast.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ProfessorModel;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.List;

/**
 * 咨询专家页面
 */
public class AskProfessorActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_professor;
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.imageView})
    public void onClick(View v) {
        // Both ids arrive here through the bound click listeners; any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.imageView:
                ToastUtils.show("广告");
                break;
        }
    }

    @Bind(R.id.imageView)
    ImageView imageView;//广告栏图片
    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout sr_refresh; //刷新
    @Bind(R.id.listview)
    AutoLoadListView listview; //listview
    @Bind(R.id.headbar_title)
    TextView headbar_title; //标题

    /**
     * This is created in initData before any request starts, so the response callbacks always find
     * it set.
     */
    QuickAdapter<ProfessorModel> adapter = null; //展示数据
    private int pageIndex = 1;//页数

    @Override
    public void initData() {
        //初始化标题
        headbar_title.setText("自招报考专家");

        //创建适配器
        adapter = new QuickAdapter<ProfessorModel>(context, R.layout.activity_professor_item) {
            @Override
            protected void convert(QuickViewHolder holder, ProfessorModel item, int position) {
                //头像
                ImageLoader.display(item.getHeadPortraitPath(), (ImageView) holder.getView(R.id.professor_head));
                //姓名
                ((TextView) holder.getView(R.id.professor_name)).setText(item.getName());
                //自我介绍
                ((TextView) holder.getView(R.id.tprofessor_desc)).setText(item.getIntroduce());

            }
        };

        listview.setAdapter(adapter);

        //刷新
        sr_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Keeps the swipe spinner showing while the request runs; the failure path and the
                // response path both turn it off.
                sr_refresh.setRefreshing(true);

                getProfessor(false);
            }
        });

        //分页
        listview.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onFooterClick() {

            }

            @Override
            public void onLoadNext() {
                // 分页
                sr_refresh.setRefreshing(false);
                getProfessor(false);

            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(context, null);
                        // The row position is used directly as the adapter index, because no
                        // header view is added to this list.
                        intent.putExtra("id", adapter.getItem(position).getId());
                        startActivity(intent);
                    }
                }

        );

        //第一次加载显示加载条
        getProfessor(true);

    }

    /**
     * 获取招生专家列表
     *
     * @param needShowDialog 为 true 时先把页码重置为 1
     */
    final void getProfessor(final boolean needShowDialog) {

        // A first load with true sets pageIndex to 1, and the increment below leaves it at 2. Each
        // later call with false raises it by one more, for example 2 then 3.
        if (needShowDialog) {
            pageIndex = 1;
        }
        pageIndex++;
        // The waiting dialog opened here is closed in both the failure callback and the response
        // callback.
        showWaitingDialog();


        HttpClient.request(ApiUrls.EXPERT_INFO, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                // On an IO failure the rows already shown stay in place; only the spinner, the
                // dialog and a toast change.
                sr_refresh.setRefreshing(false);
                dissWaitingDialog();
                ToastUtils.show("请求错误");
            }

            @Override
            public void onResponse(String ret) {
                sr_refresh.setRefreshing(false);
                dissWaitingDialog();

                // The reply is first read as the common ApiModel envelope, and its data part is
                // then parsed again as a list of ProfessorModel.
                ApiModel result = JsonUtils.fromJson(ret.toString(), ApiModel.class);

                List<ProfessorModel> list = JsonUtils.fromJsonList(result.getData().toString(), ProfessorModel.class);
                // No page is sent, so every answer is the whole list: it replaces the rows (a refresh or
                // the list's load-next appended them again) and the list has ended.
                adapter.replaceAll(list);
                listview.setState(LoadingFooter.State.TheEnd);

            }
        });
    }


}
