/*
 * Shows a paged, searchable list of videos for one school, fetched from the featured-professional
 * endpoint. initData reads school_id from the launching intent and calls initView, which wires the
 * listeners, shows the loading state and requests page 1. Pull-to-refresh, reaching the list's
 * end, and submitting a search all go through getData. They differ only in the isUpRefresh and
 * isSearch flags and the page value they leave behind. The response callback either replaces or
 * extends the shared list, updates the adapter, footer and status view, and then advances page.
 * Tapping a row opens the full-screen player for that item.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.professional;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.com.JustFullScreenVideoPlayActivity;
import com.melvozo.student.logic.adapter.FeaturedProfessionalAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.SchVideo;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description 精选专业列表页面
 */
public class FeaturedProfessionalActivity extends BaseActivity {
    @Bind(R.id.headbar_left_btn)
    ImageView headbar_left_btn;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.lv_featured_video)
    AutoLoadListView lv_featured_video;
    @Bind(R.id.headbar_right_btn)
    ImageView headbar_right_btn;
    @Bind(R.id.et_headbar)
    EditText et_headbar;
    @Bind(R.id.headbar_right_text)
    TextView headbar_right_text;
    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout sr_refresh;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    private String school_id;
    private String title;
    /**
     * Backing list handed to each new adapter. getData clears and fills it in place, and row
     * clicks index into it by position.
     */
    List<SchVideo> list = new ArrayList<>();
    FeaturedProfessionalAdapter adapter;
    /**
     * Next page to request, counting from 1. It advances only after a successful response, so a
     * failed request retries the same page.
     */
    int page = 1;
    /**
     * When true, the next getData restarts at page 1 and replaces the list. It starts true so the
     * first load replaces rather than appends.
     */
    boolean isUpRefresh = true;
    boolean isSearch = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_featured_professional;
    }

    /**
     * Copies the caller intent's extras onto a fresh intent aimed at this activity, so callers can
     * pass school_id. A null intent launches the activity with no extras.
     */
    public static void start(Context context, Intent intent) {
        Intent intents = new Intent(context, FeaturedProfessionalActivity.class);
        if (intent != null) {
            intents.putExtras(intent);
        }
        context.startActivity(intents);
    }

    @Override
    public void initData() {
        school_id = getIntent().getStringExtra("school_id");
        title = "";
        initView();
    }

    /**
     * handleMessage only defers to the superclass. This handler exists to post the delayed
     * next-page load.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.putExtra("from_where", "featured_professional_act");
            // The cast requires every SchVideo to be Parcelable. The player receives the item at
            // the tapped position along with the "featured_professional_act" origin tag.
            intent.putExtra("bean", (Parcelable) list.get(position));
            intent.setClass(context, JustFullScreenVideoPlayActivity.class);
            startActivity(intent);
        }
    };

    private AutoLoadListView.OnLoadNextListener loadNextListener = new AutoLoadListView.OnLoadNextListener() {
        @Override
        public void onFooterClick() {

        }

        @Override
        public void onLoadNext() {
            // Clearing the flag makes getData keep the current page and append, instead of
            // restarting. The one-second delay postpones the request after the list reports its
            // end.
            isUpRefresh = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 1000);
        }
    };

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Forces getData back to page 1 and makes the response replace the list.
            isUpRefresh = true;
            getData();

        }
    };

    final void getData() {
        if (isUpRefresh)
            page = 1;
        // The flag is captured now because it can change before the asynchronous response arrives.
        // For example, a scroll-triggered load clears it while a refresh is in flight.
        final boolean upRefresh = isUpRefresh;
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // title is empty until a search is submitted. After that it stays set, so later refreshes
        // and page loads stay filtered.
        map.put("title", title);
        map.put("school_id", school_id);
        HttpClient.request(ApiUrls.FEATURED_PROFESSIONAL_VIDEOS, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                sr_refresh.setRefreshing(false);
                // Returning the footer to Idle lets the user trigger the same page again, since
                // page was not advanced.
                lv_featured_video.setState(LoadingFooter.State.Idle);
                Logger.log(call.toString());
                msv.showNoNetwork(false);
                QToast.toast(context, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String result) {
                sr_refresh.setRefreshing(false);
                Logger.log(result.toString());
                ApiModel model = JsonUtils.fromJson(result.toString(), ApiModel.class);
                // A CODE of 0 is treated as an error whose message is shown. In that case the
                // list, flags and page stay as they were.
                if (model.getCODE() == 0) {
                    QToast.toast(context, model.getMsg());
                } else {
                    List<SchVideo> page_item = JsonUtils.fromJsonList(model.getData(),SchVideo.class);
                    if (upRefresh || isSearch)
                        list.clear();
                    // An empty page marks the footer as TheEnd. A non-empty page is appended after
                    // any clear above.
                    if (JsonUtils.isEmpty(page_item)) {
                        lv_featured_video.setState(LoadingFooter.State.TheEnd);
                    } else {
                        lv_featured_video.setState(LoadingFooter.State.Idle);
                        list.addAll(page_item);
                    }
                    // page still holds the number just requested here, because it is incremented
                    // further down. Page 1 needs the adapter set up, and later pages only need a
                    // refresh.
                    if (page == 1) {
                        if (isSearch) {
                            if (JsonUtils.isEmpty(list)) {
                                msv.showEmpty(false);
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                // The keyboard is toggled away only when a search finds nothing.
                                // This leaves the empty view visible.
                                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            } else {
                                msv.showContent();
                            }
                            if (adapter == null) {
                                adapter = new FeaturedProfessionalAdapter(FeaturedProfessionalActivity.this, list);
                                lv_featured_video.setAdapter(adapter);
                            } else
                                adapter.notifyDataSetChanged();
                        } else {
                            if (JsonUtils.isEmpty(list)) {
                                msv.showEmpty(false);
                            } else {
                                // A plain first-page load always installs a new adapter over the
                                // refilled list, for example after each pull-to-refresh.
                                adapter = new FeaturedProfessionalAdapter(FeaturedProfessionalActivity.this, list);
                                lv_featured_video.setAdapter(adapter);
                            }
                        }
                    } else {
                        // This relies on an adapter created by an earlier page-1 response.
                        adapter.notifyDataSetChanged();
                        msv.showContent();
                    }
                    isUpRefresh = false;
                    isSearch = false;
                    // For example, a refresh sends page 1 and leaves page at 2. The next scroll
                    // load then sends page 2 and appends its items.
                    page++;
                    if (!JsonUtils.isEmpty(list))
                        msv.showContent();
                }
            }
        }, map);

    }

    private void initView() {
        // Listeners must be attached before the first getData so refresh and paging work as soon
        // as data arrives.
        headbar_title.setText("大学专业展示");
        sr_refresh.setOnRefreshListener(refreshListener);
        lv_featured_video.setOnItemClickListener(itemClickListener);
        lv_featured_video.setOnLoadNextListener(loadNextListener);
        msv.showLoading(false);
        getData();
    }

    @OnClick({R.id.headbar_right_btn, R.id.headbar_right_text})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.headbar_right_btn:
                // The first tap on the search icon only reveals the input field and swaps the icon
                // for the submit text. No request is made.
                et_headbar.setVisibility(View.VISIBLE);
                headbar_right_btn.setVisibility(View.GONE);
                headbar_right_text.setVisibility(View.VISIBLE);
                break;
            case R.id.headbar_right_text:
                // An empty or whitespace-only title shows a toast and sends no request.
                title = et_headbar.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    QToast.toast(FeaturedProfessionalActivity.this, "请输入要查找的标题");
                } else {
                    // isSearch makes the next response clear the list and reuse the existing
                    // adapter, creating it if none exists yet.
                    isSearch = true;
                    // getData resets page only when isUpRefresh is set, which a search does not
                    // do. The reset to 1 happens here so the search starts from the first page.
                    page = 1;
                    msv.showLoading(false);
                    getData();
                }
                break;
        }
    }

    @OnClick(R.id.headbar_left_btn_container)
    public void modeSwitch(View view) {
        // Only the left button container is routed here, and tapping it closes the activity.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }
}
