/*
 * Shows a paged list of common questions for the school and enrollment type carried in the launch
 * intent, plus a keyword search that runs as the user types. List path: initData calls
 * loadProblem(true), which sends an HTTP request and fills the adapter; pull-to-refresh resets
 * pageIndex and the list's load-next callback advances it. Search path: each non-empty text change
 * calls getPorblemByTitle(true, text), and the results go into a QuestionKeywordWindow placed
 * below hintView; the window's load-more callback calls the method again with false. Tapping a
 * list row or a window entry opens CommonProblemDetailActivity for that question. Both request
 * methods read problemParams, which initData sets.
 */
package com.melvozo.student.logic.activity.problem;

import android.content.Intent;
import android.os.Build;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.popupwindow.QuestionKeywordWindow;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CollegeQuestion;
import com.melvozo.student.logic.model.ProblemParams;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonProblemActivity extends BaseActivity implements TextWatcher{
    @Bind(R.id.com_problem_listview)
    AutoLoadListView listView;
    @Bind(R.id.headbar_title)
    TextView titleView;
    @Bind(R.id.com_problem_refreshlayout)
    AutoSwipeRefreshLayout refreshLayout;
    @Bind(R.id.common_problem_title)
    ClearEditText editText;
    @Bind(R.id.common_problem_hint)
    TextView hintView;
    /**
     * Created in initData; it keeps every page loaded since the last successful refresh, so its
     * size can be compared with the server's total.
     */
    QuickAdapter<CollegeQuestion> adapter = null;
    // 页数
    private int pageIndex = 1;
    /**
     * Page number for keyword search, kept separate from pageIndex so searching never shifts the
     * list's paging; it resets to 1 for each new keyword.
     */
    private int winIndex = 1;
    // 问题窗口
    QuestionKeywordWindow questionWindow = null;
    // 问题窗口监听
    QuestionKeywordWindow.onSelectListener onSelectListener = new QuestionKeywordWindow.onSelectListener() {

        @Override
        public void onSelect(CollegeQuestion collegeQuestion) {
            toDetail(collegeQuestion);
        }

        // Passes false so winIndex advances and the next page for the same keyword is requested.
        @Override
        public void onLoadMore(String keyword) {
            getPorblemByTitle(false, keyword);
        }
    };
    // 携带的参数
    private ProblemParams problemParams;
    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    public void initData() {
        titleView.setText("常见问题");
        // A missing parameter ends the activity before any listener or request is set up, because
        // both request methods dereference problemParams.
        problemParams = getIntent().getParcelableExtra(ProblemParams.TAG);
        if(problemParams == null){
            finish();
            return;
        }
        // Rows are numbered from 1: the item at position 0 shows "1".
        adapter = new QuickAdapter<CollegeQuestion>(context, R.layout.activity_common_problem_item) {
            @Override
            protected void convert(QuickViewHolder helper, CollegeQuestion item, int position) {
                ((TextView)helper.getView(R.id.common_problem_num)).setText(String.valueOf(position+1));
                ((TextView)helper.getView(R.id.common_problem_question)).setText(item.getTitle());
            }
        };
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Stops any pull-to-refresh spinner before fetching; false makes loadProblem
                // increment pageIndex.
                refreshLayout.setRefreshing(false);
                loadProblem(false);
            }

            @Override
            public void onFooterClick() {

            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true resets pageIndex to 1, and the adapter is cleared once the response
                // succeeds.
                refreshLayout.setRefreshing(true);
                loadProblem(true);
            }
        });
        // The empty layout is displayed whenever the adapter has no rows.
        listView.setEmptyView(findViewById(R.id.emptyLayout));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toDetail(adapter.getItem(position));
            }
        });
        // The activity is its own TextWatcher; onTextChanged drives the keyword search.
        editText.addTextChangedListener(this);
        // One window is created here and reused for every keyword.
        questionWindow = new QuestionKeywordWindow(context, onSelectListener);
        loadProblem(true);
    }

    /**
     * Only the back container is handled, and it closes the screen; any other id falls through.
     */
    @OnClick(R.id.headbar_left_btn_container)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }


    final void toDetail(CollegeQuestion collegeQuestion){
        Intent intent = new Intent(context, CommonProblemDetailActivity.class);
        // The question goes in under CollegeQuestion.TAG, the key the detail screen reads it back
        // with.
        intent.putExtra(CollegeQuestion.TAG,collegeQuestion);
        startActivity(intent);
    }
    /**
     * 加载问题列表（刷新或加载下一页）
     */
    final void loadProblem(final boolean isRefresh){
        // The page number changes before the request is sent. For example, with two pages loaded
        // pageIndex is 2: load-next requests page 3, while refresh requests page 1.
        if(isRefresh){
            pageIndex = 1;
        }else{
            pageIndex++;
        }
        Map<String,String> map = new HashMap<>();
        map.put("school_id",problemParams.getSchool_id());
        map.put("enroll_type",problemParams.getEnroll_type());
        map.put("page",String.valueOf(pageIndex));
        // Each request asks for pages of 10 rows.
        map.put("rows","10");
        HttpClient.request(ApiUrls.COMMON_PROBLEM_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                refreshLayout.setRefreshing(false);
                ToastUtils.show("加载失败，请检查网络");
            }

            @Override
            public void onResponse(String json) {
                refreshLayout.setRefreshing(false);
                ApiModel apiModel = JsonUtils.parseObject(json,ApiModel.class);
                // Only CODE 1 is treated as success; any other code shows the server's message and
                // leaves the list unchanged.
                if(apiModel.getCODE() == 1){
                    if(isRefresh){
                        // Clearing happens only on a successful refresh, so a failed refresh keeps
                        // the rows already shown.
                        adapter.clear();
                    }
                    List<CollegeQuestion> list = JsonUtils.parseArray(apiModel.getData().toString(),CollegeQuestion.class);
                    adapter.addAll(list);
                    // Example: with a total of 23, the adapter holds 23 after page 3, so 23 >= 23
                    // sets TheEnd. An empty page also ends paging. Idle lets the list request the
                    // next page.
                    if(list.size() == 0 ||adapter.getData().size() >= apiModel.getTotal()){
                        listView.setState(LoadingFooter.State.TheEnd);
                    }else{
                        listView.setState(LoadingFooter.State.Idle);
                    }
                }else{
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        },map);
    }

    /**
     * 根据标题获取问题
     */
     final void getPorblemByTitle(final boolean isRefresh, final String title){
        // Same reset-or-advance rule as loadProblem, applied to winIndex.
        if(isRefresh){
            winIndex = 1;
        }else{
            winIndex++;
        }
        Map<String,String> map = new HashMap<>();
        map.put("school_id",problemParams.getSchool_id());
        map.put("title",title);
        map.put("enroll_type",problemParams.getEnroll_type());
        // No rows entry is sent here, unlike in loadProblem.
        map.put("page",String.valueOf(winIndex));
        HttpClient.request(ApiUrls.COMMON_PROBLEM_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                refreshLayout.setRefreshing(false);
                ToastUtils.show("加载失败，请检查网络");
            }

            @Override
            public void onResponse(String json) {
                refreshLayout.setRefreshing(false);
                // Drops responses for stale keywords. Typing "ab" sends requests for "a" and then
                // "ab"; a late reply for "a" no longer matches the field and is ignored.
                if(!title.equals(editText.getText().toString())){
                    return;
                }
                ApiModel apiModel = JsonUtils.parseObject(json,ApiModel.class);
                if(apiModel.getCODE() == 1){
                    if(isRefresh){
                        // A new keyword clears the window; load-more pages are appended to it.
                        questionWindow.clear();
                    }
                    List<CollegeQuestion> list = JsonUtils.parseArray(apiModel.getData().toString(),CollegeQuestion.class);
                    questionWindow.addAll(list,title,apiModel.getTotal());

                    // API 24 及以上按屏幕坐标显示在提示框下方
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        // Below API 24 the window is anchored directly under hintView.
                        questionWindow.showAsDropDown(hintView,0,0);
                    } else {
                        int[] a = new int[2];
                        hintView.getLocationOnScreen(a);
                        int height = hintView.getHeight();
                        // The y offset is hintView's top on screen plus its height. For example, a
                        // top of 300 and a height of 48 place the window at y 348, x 0.
                        questionWindow.showAtLocation(hintView, Gravity.NO_GRAVITY, 0, a[1] + height);
                    }
                }else{
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        },map);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field sends no request.
        if(s.length() != 0){
            getPorblemByTitle(true,s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
