/*
 * Shows the current user's followed accounts in a paged list that supports pull to refresh and can
 * be filtered by a search name. Tapping a row returns that account to the caller as the
 * "Attention" result extra. initData sets up the adapter and the load-more and refresh listeners,
 * then loads page 1 with no filter. myAttention is the only loader, and it shares pageIndex and
 * adapter across refresh, load-more and search. When the server reports a total of zero, an empty
 * view offers a link to RecommendFriendsActivity, and coming back from it reloads the list.
 */
package com.melvozo.student.logic.activity.social;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Attention;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的关注
 */

public class ChoiceFollowActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_follow;
    }

    @Override
    public void initData() {
        headbarTitle.setText("@我的关注");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is stored in the field while it is built, so the load-more listener and
        // myAttention's callbacks work on this same instance.
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<Attention, BaseViewHolder>(R.layout.activity_soical_search_item) {

            @Override
            protected void convert(BaseViewHolder holder, final Attention attention, int position) {
                ImageLoader.load(attention.getPicRealPath(), (RoundedImageView) holder.getView(R.id.image));
                holder.setText(R.id.name, attention.getNick_name());
                // colorText colours only the first boardNum.length() characters, so for 12
                // articles just the "12" of "12篇黑板报" turns orange. The fan count below is coloured
                // the same way.
                String boardNum = String.valueOf(attention.getArticle_nums());
                holder.setText(R.id.hbb_num, SpanHelper.colorText(context, R.color.orange_new, boardNum + "篇黑板报", 0, boardNum.length()));
                String fans_num = String.valueOf(attention.getFriend_nums());
                holder.setText(R.id.user_num, SpanHelper.colorText(context, R.color.orange_new, fans_num + "个粉丝", 0, fans_num.length()));
                // A tap puts the whole Attention object into the result and closes the screen.
                // putExtra accepts it only because Attention is Serializable or Parcelable.
                holder.getConvertView().setOnClickListener(new ItemClickListener<Attention>(attention) {
                    @Override
                    public void onClick(View view, Attention object) {
                        Intent intent = new Intent();
                        intent.putExtra("Attention", object);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The search box is read again each time another page is requested, so later pages
                // use whatever filter text is there now.
                myAttention(false, etSearch.getText().toString().trim());
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myAttention(true, etSearch.getText().toString().trim());
            }
        });
        // The first load has no filter; an empty name still goes into the request map as an empty
        // string.
        myAttention(true, "");
    }

    /**
     * pageIndex is 1-based and names the last page requested; it is shared by every call to
     * myAttention.
     */
    private int pageIndex = 1;
    BaseQuickAdapter<Attention, BaseViewHolder> adapter = null;

    /**
     * Refresh resets the page to 1, and load-more increases it before sending the request. For
     * example, with pages 1 and 2 loaded, load-more asks for page 3; if that fails, pageIndex goes
     * back to 2, so the next retry asks for page 3 again.
     */
    final void myAttention(final boolean refresh, String name) {
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        User user = UserManager.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("student_id", String.valueOf(user.getId()));
        map.put("page", String.valueOf(pageIndex));
        map.put("name", name);
        HttpClient.request(ApiUrls.MY_ATTENTION, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                // The spinner is stopped in both callbacks. After a failed refresh nothing needs
                // to be undone, because pageIndex is already 1 and the old rows stay in place.
                refreshLayout.setRefreshing(false);
                if (!refresh) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response) {
                refreshLayout.setRefreshing(false);
                ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                // A CODE of 1 counts as success; any other value goes to the else branch, which
                // shows the server's message.
                if (apiModel.getCODE() == 1) {
                    List<Attention> list = JsonUtils.parseList(apiModel.getData(), Attention.class);
                    if (refresh) {
                        // The list is cleared only on a refresh, so new search results replace the
                        // old rows while load-more adds to them.
                        adapter.clear();
                    }
                    adapter.addData(list);
                    // With a total of 25 and 20 rows loaded, loadMoreComplete keeps paging open.
                    // Once the next 5 arrive, 25 >= 25 calls loadMoreEnd and no further pages are
                    // requested.
                    if (adapter.getData().size() >= apiModel.getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    // The empty view with its link to recommendations is set only when the
                    // server's total is zero.
                    if (apiModel.getTotal() == 0) {

                        View view = View.inflate(context, R.layout.activity_choice_follow_empty, null);
                        view.findViewById(R.id.to_recommend).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivityForResult(RecommendFriendsActivity.class, REQUEST_RECOMMENDFRIENDS);
                            }
                        });
                        adapter.setEmptyView(view);
                    }
                } else {
                    // A failed load-more goes back to the previous page, just as it does in
                    // onFailure.
                    if (!refresh) {
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    private static final int REQUEST_RECOMMENDFRIENDS = 1001;

    /**
     * Any return from the recommendation screen reloads page 1 unfiltered, whatever the
     * resultCode, because following someone there changes this list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_RECOMMENDFRIENDS) {
            myAttention(true, "");
        }
    }

    @OnClick({R.id.search, R.id.headbar_left_btn_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.search:
                // A search needs non-empty text after trimming; otherwise a toast is shown and no
                // request is sent. To clear the filter, pull to refresh with an empty box.
                String name = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("搜索内容不能为空");
                    return;
                }
                myAttention(true, name);
                break;
        }
    }

}
