/*
 * Shows a paged, pull-to-refresh list of comments for the post whose id arrives in the "hbb_id"
 * intent extra. Each row lets the user open the commenter's profile or toggle a like on that
 * comment. initData builds the adapter and its listeners, then calls getComment(true) to load page
 * 1; a swipe reloads from page 1, and a load-more request fetches the next page. pageIndex is
 * shared state: it moves before each request and steps back when a load-more fails, so the next
 * attempt asks for the same page again. A like toggle changes the Comment and its row's views only
 * after the server returns CODE 1.
 */
package com.melvozo.student.logic.activity.social;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.AttentionHelper;
import com.melvozo.student.common.help.ContentTextHelper;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Comment;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class HBBCommentActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Post id sent as social_article_id with every list request; a null or empty value makes
     * initData close the screen.
     */
    private String hbb_id = null;
    /**
     * One-based number of the page most recently requested.
     */
    private int pageIndex = 1;
    /**
     * Filled lazily from UserManager on the first getComment call and reused after that.
     */
    private User user = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hbbcomment;
    }

    @Override
    public void initData() {
        hbb_id = getIntent().getStringExtra("hbb_id");
        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra ends the activity
        // before any view setup or request.
        if (TextUtils.isEmpty(hbb_id)) {
            finish();
        } else {
            headbarTitle.setText("小纸条");
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter is stored in the field at the same time, because the load-more listener
            // and getComment's callbacks reach it through that field.
            recyclerView.setAdapter(adapter = new BaseQuickAdapter<Comment, BaseViewHolder>(
                    R.layout.view_hbbdetail_comment_item) {
                @Override
                protected void convert(BaseViewHolder helper, final Comment item, int position) {
                    ImageLoader.display(item.getPicRealPath(), (RoundedImageView) helper.getView(R.id.user_img));
                    helper.setText(R.id.user_name, item.getNick_name());
                    helper.setText(R.id.content_time, AttentionHelper.formatTime(item.getComment_time()));
                    ContentTextHelper.setContent(HBBCommentActivity.this.context, (TextView) helper.getView(R.id.content), item.getContent());
                    // 点赞状态
                    helper.setImageResource(R.id.fabulous_img, fabulousRes(item.getIs_good() == 1));
                    helper.setText(R.id.fabulous_num, String.valueOf(item.getGood_num()));
                    // The student id is captured as a string when the row is bound, and the click
                    // passes it to PersonalCenterActivity as the "student_id" extra.
                    helper.setOnClickListener(R.id.user_img, new ItemClickListener<String>(String.valueOf(item.getStudent_id())) {
                        @Override
                        public void onClick(View v, String data) {
                            Intent intent = new Intent(HBBCommentActivity.this.context, PersonalCenterActivity.class);
                            intent.putExtra("student_id", data);
                            startActivity(intent);
                        }
                    });
                    // 点赞
                    helper.setOnClickListener(R.id.fabulous_layout, new ItemClickListener<Comment>(item) {
                        @Override
                        public void onClick(View v, final Comment data) {
                            // v is the clicked fabulous_layout, so the icon and count are looked
                            // up inside it and only this row's child views change.
                            final ImageView fabulousImg = (ImageView) v.findViewById(R.id.fabulous_img);
                            final TextView fabulousNum = (TextView) v.findViewById(R.id.fabulous_num);
                            // A comment already liked (is_good 1) gets its like cancelled; any
                            // other value sends a new like.
                            if (data.getIs_good() == 1) {
                                AttentionHelper.cancelPraise(
                                        HBBCommentActivity.this.context, 2, String.valueOf(data.getId()),
                                        new HttpClient.ResponseCallback() {
                                            @Override
                                            public void onFailure(HttpCall httpCall, IOException e) {
                                                // On a network failure the Comment and the row are
                                                // left exactly as they were.
                                                ToastUtils.show("网络异常，请稍后重试");
                                            }

                                            @Override
                                            public void onResponse(String responseJson) {
                                                ApiModel model = JsonUtils.fromJson(responseJson, ApiModel.class);
                                                if (model.getCODE() == 1) {
                                                    // The flag and count change only after CODE 1; for
                                                    // example, a liked comment with 5 likes becomes
                                                    // unliked with 4. The row views are set directly,
                                                    // without notifying the adapter.
                                                    data.setIs_good(0);
                                                    data.setGood_num(data.getGood_num() - 1);
                                                    fabulousNum.setText(String.valueOf(data.getGood_num()));
                                                    fabulousImg.setImageResource(fabulousRes(false));
                                                } else {
                                                    ToastUtils.show(model.getMsg());
                                                }
                                            }
                                        });
                            } else {
                                AttentionHelper.praise(
                                        HBBCommentActivity.this.context, 2, String.valueOf(data.getId()),
                                        new HttpClient.ResponseCallback() {
                                            @Override
                                            public void onFailure(HttpCall httpCall, IOException e) {
                                                ToastUtils.show("网络异常，请稍后重试");
                                            }

                                            @Override
                                            public void onResponse(String responseJson) {
                                                ApiModel model = JsonUtils.fromJson(responseJson, ApiModel.class);
                                                if (model.getCODE() == 1) {
                                                    data.setIs_good(1);
                                                    data.setGood_num(data.getGood_num() + 1);
                                                    fabulousNum.setText(String.valueOf(data.getGood_num()));
                                                    fabulousImg.setImageResource(fabulousRes(true));
                                                } else {
                                                    ToastUtils.show(model.getMsg());
                                                }
                                            }
                                        });
                            }
                        }
                    });
                }
            });
            // The adapter calls this when the list nears its end and more pages remain, and
            // getComment(false) then asks for the next page.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getComment(false);
                }
            });
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getComment(true);
                }
            });
            // The first load runs as a refresh, so it starts at page 1 and replaces any rows.
            getComment(true);
        }
    }

    /**
     * 获取评论信息
     */
    final void getComment(final boolean isRefresh) {
        // The user is read once; getComment always sends its id as student_id.
        if (null == user) {
            user = UserManager.getUser();
        }

        // A refresh always restarts at page 1, while a load-more after page 2 requests page 3.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("social_article_id", hbb_id);
        map.put("student_id", String.valueOf(user.getId()));
        map.put("page", String.valueOf(pageIndex));
        HttpClient.post(ApiUrls.SOCIAL_COMMENT_LIST, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                // refreshLayout is null once the binder has unbound, so a response that arrives
                // after that skips the spinner.
                if (null != refreshLayout) {
                    refreshLayout.setRefreshing(false);
                }
                // Rolling back keeps the page counter in step with the rows shown: if page 3
                // fails, pageIndex returns to 2 and the next load-more asks for 3 again.
                if (!isRefresh) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String responseJson) {
                if (null != refreshLayout) {
                    refreshLayout.setRefreshing(false);
                }
                ApiModel model = JsonUtils.fromJson(responseJson, ApiModel.class);
                if (model.getCODE() == 1) {
                    if (isRefresh) {
                        // Old rows are cleared only after a successful refresh, so a failed
                        // refresh leaves the current list in place.
                        adapter.clear();
                    }
                    adapter.addData(JsonUtils.fromJsonList(model.getData(), Comment.class));
                    // model.getTotal() is the server's total count. With 25 rows held and a total
                    // of 25, loadMoreEnd stops further requests; with 20 of 25, loadMoreComplete
                    // allows the next page.
                    if (adapter.getData().size() >= model.getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // A failed refresh only shows the message; pageIndex stays at 1 and the rows
                    // are unchanged.
                    if (!isRefresh) {
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    /**
     * Used both when a row is bound and after each like toggle, so the icon always follows the
     * current is_good value.
     */
    public static int fabulousRes(boolean is) {
        return is ? R.mipmap.huiseyizan : R.mipmap.huisezan;
    }

    /**
     * Null until initData builds it; nothing creates it if initData finished early on an empty id.
     */
    BaseQuickAdapter<Comment, BaseViewHolder> adapter = null;

    @OnClick({R.id.headbar_left_btn_container})
    public void onViewClicked(View view) {
        // The header's left button container is the only id handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            default:
                break;
        }
    }
}
