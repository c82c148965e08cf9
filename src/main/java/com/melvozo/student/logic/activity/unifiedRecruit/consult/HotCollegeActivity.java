/*
 * Shows a paged list of colleges fetched from the hot-college endpoint, below a fixed banner image
 * header. initData builds the adapter and the listeners, then asks for the first page. Pulling
 * down reloads from page 1 and replaces the list, and reaching the end of the list appends the
 * next page. getHotCollege owns the shared pageIndex counter: it resets or advances the counter
 * before each request and steps it back when a next-page request fails. Tapping a row opens the
 * school detail screen for that school.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.consult;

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
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.HotCollege;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import org.apmem.tools.layouts.FlowLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 热门院校
 */
public class HotCollegeActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView titleView;
    @Bind(R.id.hot_college_refreshlayout)
    AutoSwipeRefreshLayout refreshLayout;
    @Bind(R.id.hot_college_listview)
    AutoLoadListView listView;
    @Bind(R.id.msv)
    MultipleStatusView msv;

    /**
     * Number of the page most recently requested, starting at 1. Only getHotCollege changes it, so
     * it can run ahead of what has actually loaded until a failure rolls it back.
     */
    private int pageIndex = 1;
    QuickAdapter<HotCollege> adapter = null;
    /**
     * Tag strings loaded once in initData and passed to FlowTagHelper for every row.
     */
    String[] drawbleArr = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_college;
    }

    @Override
    protected void prepare() {
        listView = (AutoLoadListView) findViewById(R.id.hot_college_listview);
        ImageView headerView = (ImageView) View.inflate(context, R.layout.view_image, null);
        headerView.setImageResource(R.mipmap.rmyxbanner);
        // The banner becomes list position 0, so every row's list position is one more than its
        // adapter index.
        listView.addHeaderView(headerView);
    }

    @Override
    public void initData() {
        titleView.setText("热门院校");
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The loading state lasts until the first reply. A success or error response switches to
        // content, and a network failure switches to the no-network view.
        msv.showLoading(true);
        drawbleArr = getResources().getStringArray(R.array.tag_array);
        adapter = new QuickAdapter<HotCollege>(context,R.layout.activity_hot_college_item) {

            @Override
            protected void convert(QuickViewHolder helper, HotCollege item, int position) {
                ImageLoader.displayImage(item.getLogo(),(ImageView)helper.getView(R.id.hot_college_item_img));
                ((TextView)helper.getView(R.id.hot_college_schoolname)).setText(item.getSchool_name());
                // Each row's tag list is drawn into its FlowLayout using the shared tag array.
                FlowTagHelper.showTags(context, getLayoutInflater(),(FlowLayout)helper.getView(R.id.hot_college_tag),item.getTag(),drawbleArr);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the banner header
                if(position!=0){
                    Intent intent = new Intent(context,SchoolDetailActivity.class);
                    // Subtracts one to step past the banner header, so tapping list position 3
                    // opens adapter item 2.
                    intent.putExtra("school_id",String.valueOf(adapter.getItem(position-1).getSchool_id()));
                    startActivity(intent);
                }
            }
        });
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Stops any pull-to-refresh spinner while the footer handles the page load.
                refreshLayout.setRefreshing(false);
                getHotCollege(false);
            }

            @Override
            public void onFooterClick() {

            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                getHotCollege(true);
            }
        });
        getHotCollege(true);
    }


    /**
     * Sends the page request. With isRefresh true it resets pageIndex to 1; otherwise it
     * increments pageIndex. For example, with page 2 loaded, a next-page call asks for page 3. If
     * that call fails, pageIndex returns to 2, so the next attempt asks for page 3 again.
     * search_type is always sent as 2.
     */
    final void getHotCollege(final boolean isRefresh){
        if(isRefresh){ pageIndex = 1; }else {pageIndex++;}
        Map<String,String > maps = new HashMap<>();
        maps.put("page",String.valueOf(pageIndex));
        maps.put("search_type","2");
        HttpClient.request(ApiUrls.HOT_COLLEGE_URL, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // Only a next-page request undoes its increment, because a refresh is always page
                // 1.
                if(!isRefresh){ pageIndex--; }
                msv.showNoNetwork(true);
                refreshLayout.setRefreshing(false);
                ToastUtils.show("加载失败");
            }

            @Override
            public void onResponse(String response) {
                refreshLayout.setRefreshing(false);
                ApiModel apiModel = JsonUtils.parseObject(response,ApiModel.class);
                // A CODE of 1 means success. A refresh clears the old rows before the new page is
                // appended.
                if(apiModel.getCODE()==1){
                    if(isRefresh)adapter.clear();
                    adapter.addAll(JsonUtils.parseArray(apiModel.getData().toString(),HotCollege.class));
                    // The footer shows the end once nothing has loaded or the loaded count reaches
                    // the server total. With a total of 25, 20 loaded rows stay Idle, and 25
                    // loaded rows switch to TheEnd.
                    if(adapter.getData().size()==0||adapter.getData().size()>=apiModel.getTotal()){
                        listView.setState(LoadingFooter.State.TheEnd);
                    }else{
                        listView.setState(LoadingFooter.State.Idle);
                    }
                }else{
                    // An error on a next-page request rolls the counter back and marks the footer
                    // as failed. A refresh error only shows the server message.
                    if(!isRefresh){ pageIndex--; listView.notifyLoadFail(); }
                    ToastUtils.show(apiModel.getMsg());
                }
                // Runs on both branches, so an error reply still leaves the content view showing.
                msv.showContent();
            }
        },maps);
    }

    /**
     * The header back button closes the screen, the same as the status view's back listener.
     */
    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

}
