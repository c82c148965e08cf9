/*
 * Runs an art search screen. On start it checks for a logged-in user, opens the soft keyboard
 * after a 500 ms delay, and sets up a list whose rows open a detail screen. Tapping the header
 * search button hides the keyboard and calls getArtNew. getArtNew sends the keyword, page and
 * student id to the search endpoint and fills the adapter from the parsed response. pageIndex is
 * shared between calls: a refresh resets it to 1 and clears the adapter, otherwise it advances by
 * one.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ArtModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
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
 * 艺术搜索页
 */

public class ArtSeekActivity extends BaseActivity {

    @Bind(R.id.et_search)
    ClearEditText editText;
    @Bind(R.id.search_null)
    LinearLayout search_null;
    @Bind(R.id.search_result_major_listview)
    ListView listView;

    private User user;
    InputMethodManager imm = null;

    /**
     * Page number sent with each request; it is updated before the request is sent, not after a
     * response arrives.
     */
    private int pageIndex = 1;
    QuickAdapter<ArtModel> mAdapter = null;
    /**
     * Rows from the last successful response, used to check whether that page came back empty.
     */
    List<ArtModel> temp = null;

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.activity_art_aeek;
    }

    @Override
    public void initData() {
        user = UserManager.getUser();
        // Without a user the login screen is started, but setup still continues; getArtNew checks
        // the user again before any request.
        if (user == null) {
            LoginActivity.start(context, null);
        }

        // The runnable is removed in onDestroy, so it never runs after the activity is destroyed.
        handler.postDelayed(runnable, 500);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field starts unfocusable, so it does not grab focus on its own. A tap makes it
        // focusable, opens the keyboard and hides the results list.
        editText.setFocusable(false);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                listView.setVisibility(View.GONE);

            }
        });

        //适配器，初始化
        mAdapter = new QuickAdapter<ArtModel>(context, R.layout.art_cyclopedio_itemview) {
            @Override
            protected void convert(QuickViewHolder holder, ArtModel model, int position) {
                ImageLoader.display(model.getImg_url(), (ImageView) holder.getView(R.id.imageView));
                ((TextView) holder.getView(R.id.tv_title)).setText(model.getTitle());
                ((TextView) holder.getView(R.id.tv_summary)).setText(model.getSummary());
            }
        };
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ArtSeekActivity.this, NewArtDetailsActivity.class);
                // Both extras are passed as strings, and position i indexes the adapter's current
                // data.
                intent.putExtra("news_type", String.valueOf(mAdapter.getItem(i).getNews_type()));
                intent.putExtra("id", String.valueOf(mAdapter.getItem(i).getId()));
                startActivity(intent);
            }
        });

    }

    // 延时弹出软键盘
    private Runnable runnable = new Runnable() {
        // imm is assigned in initData right after this is posted, well before the 500 ms delay
        // runs out on the main thread.
        @Override
        public void run() {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    };

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @OnClick({R.id.headbar_left_btn_container,
            R.id.headbar_right_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:  // 返回
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
            case R.id.headbar_right_btn_container://搜索
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // The search text is trimmed and refresh is true, so each search restarts at page
                // 1.
                getArtNew(true, editText.getText().toString().trim());
                break;
        }
    }


    private void getArtNew(boolean refresh, final String title) {

        // The user is read again in case a login finished after initData.
        if (user == null) {
            user = UserManager.getUser();
        }
        if (user == null) {
            LoginActivity.start(context, null);
            return;
        }

        // The list is hidden before validation. It stays hidden after empty input or a failed
        // request until a successful response shows it.
        listView.setVisibility(View.GONE);

        // Empty input shows a toast and sends no request. Input that was only spaces counts as
        // empty because the caller trimmed it. pageIndex is left unchanged.
        if (TextUtils.isEmpty(title)) {
            QToast.toast(context, "输入为空！");
            return;
        } else {
            // Example: refresh sends page "1"; a later call with refresh false would send "2".
            if (refresh) {
                pageIndex = 1;
            } else {
                pageIndex++;
            }
            Map<String, String> values = new HashMap<>();
            values.put("keyword", title);
            values.put("page", String.valueOf(pageIndex));
            values.put("stu_id", String.valueOf(user.getId()));
            // Copied into a final local so the anonymous callback can read it.
            final boolean finalRefresh = refresh;
            HttpClient.request(ApiUrls.ART_SEARCH_URL, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    // A network failure only shows a toast. The adapter and pageIndex stay as they
                    // were, so pageIndex is already advanced.
                    ToastUtils.show("网络异常！");
                }

                @Override
                public void onResponse(String response) {
                    ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                    // CODE 1 is treated as success; any other code shows the server's msg.
                    if (apiModel.getCODE() == 1) {
                        // A refresh replaces the old results, while a later page is appended after
                        // them.
                        if (finalRefresh) {
                            mAdapter.clear();
                        }

                        temp = JsonUtils.parseArray(apiModel.getData().toString(), ArtModel.class);
                        listView.setVisibility(View.VISIBLE);
                        mAdapter.addAll(temp);
                        // search_null becomes the list's empty view only when this page had no
                        // rows and the adapter already holds at least total items. For example,
                        // total 0 with empty data lets search_null appear because the adapter is
                        // empty.
                        if (temp.size() == 0 && mAdapter.getData().size() >= apiModel.getTotal()) {
                            listView.setEmptyView(search_null);
                        }

                    } else {
                        ToastUtils.show(apiModel.getMsg());
                    }
                }
            }, values);
        }

    }
}
