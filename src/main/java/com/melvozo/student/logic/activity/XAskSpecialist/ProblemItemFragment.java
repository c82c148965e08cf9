/*
 * Shows a paged list of questions of one type, given by the "type" argument. Pull-to-refresh and
 * load-more both go through getProblem, which keeps pageIndex up to date and asks for seven rows
 * per page. Tapping a question opens one of three screens, chosen by who asked it, its viewing
 * price and whether it was already viewed. Each of those screens is started with request code
 * 1001, so a RESULT_OK on return reloads the list from page 1.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ProblemModel;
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
 * 问题列表页面
 */

public class ProblemItemFragment extends BaseFragment {
    private static final String TITLE = "title_tag";

    private String type;
    private static final int REQUEST_CODE_PAY = 1001;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Read once in initView and reused for request parameters, the purchased mark and tap routing;
     * a login made later is not seen until the view is rebuilt.
     */
    User user = null;
    /**
     * A 1-based page number. A refresh sets it back to 1, load-more increments it, and a failed
     * load-more decrements it again.
     */
    private int pageIndex = 1;

    BaseQuickAdapter<ProblemModel, BaseViewHolder> adapter = null;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommendi_wen_ti_item;
    }

    @Override
    protected void initView() {
        // Must run before any use of recyclerView or refreshLayout, since they stay null until
        // bound.
        ButterKnife.bind(this, getView());
        user = UserManager.getUser();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(
                adapter = new BaseQuickAdapter<ProblemModel, BaseViewHolder>(R.layout.itemview_lookwenti_view) {
                    @Override
                    protected void convert(BaseViewHolder helper, final ProblemModel item, int position) {
                        ImageLoader.display(item.getPhoto(), (RoundedImageView) helper.getView(R.id.image1));
                        helper.setText(R.id.name, item.getName());
                        helper.setText(R.id.presentation, item.getA_word_intro());
                        helper.setText(R.id.summary, item.getContent());
                        // A positive viewing price is shown with a yen sign; zero or less is shown
                        // as free.
                        helper.setText(R.id.price, item.getLook_price() > 0 ? ("¥" + String.valueOf(item.getLook_price())) : "免费");
                        TextView isAanswer = helper.getView(R.id.isAanswer);
                        isAanswer.setVisibility(item.getAnswer_id() > 0 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.hot_num, String.valueOf(item.getHeat_count()));
                        // setCompoundDrawables draws with the drawable's own bounds, so the bounds
                        // are set to its minimum size first; otherwise the icon would not appear.
                        Drawable drawable = getResources().getDrawable(item.getIs_praise() == 1 ? R.mipmap.sxz2x : R.mipmap.fsxza2x);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        TextView like_num = helper.getView(R.id.like_num);
                        like_num.setCompoundDrawables(drawable, null, null, null);
                        helper.setText(R.id.like_num, String.valueOf(item.getPraise_count()));

                        ImageView isbuy = helper.getView(R.id.isbuy);
                        // The purchased mark shows when the logged-in user asked the question or
                        // has already viewed it.
                        isbuy.setVisibility(((user != null && user.getId() == item.getStu_id()) || item.getIs_look() == 1) ? View.VISIBLE : View.GONE);
                        helper.getConvertView().setOnClickListener(new ItemClickListener<ProblemModel>(item) {

                            @Override
                            public void onClick(View v, ProblemModel item) {
                                // Order matters: your own question goes to its detail screen, and
                                // a paid, unviewed one goes to the viewing-payment screen. A free
                                // one, or one already viewed, goes to the answer detail screen.
                                // For example, a question priced 5 with is_look 1 skips the second
                                // branch and reaches the last one.
                                if (user != null && user.getId() == item.getStu_id()) {
                                    Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
                                    intent.putExtra("question_id", String.valueOf(item.getId()));
                                    startActivityForResult(intent, 1001);
                                } else if (item.getLook_price() > 0 && item.getIs_look() != 1) {

                                    Intent intent = new Intent(getActivity(), WeiguanActivity.class);
                                    intent.putExtra("question_id", String.valueOf(item.getId()));
                                    startActivityForResult(intent, 1001);
                                } else if (item.getLook_price() <= 0) {
                                    Intent intent = new Intent(getActivity(), QuestionAnswerDetailActivity.class);
                                    intent.putExtra("question_id", String.valueOf(item.getId()));
                                    startActivityForResult(intent, 1001);
                                } else if (item.getIs_look() == 1) {
                                    Intent intent = new Intent(getActivity(), QuestionAnswerDetailActivity.class);
                                    intent.putExtra("question_id", String.valueOf(item.getId()));
                                    startActivityForResult(intent, 1001);
                                }

                            }
                        });
                    }
                });
        // A pull-down reloads from page 1.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getProblem(true);
            }
        });

        // Fires when the list nears its end and asks for the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getProblem(false);
            }
        });


    }

    @Override
    protected void initData() {
        getProblem(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to screens started here with code 1001; RESULT_OK from those screens reloads
        // from page 1.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            getProblem(true);
        }
    }

    final void getProblem(final boolean refresh) {

        // pageIndex changes before the request is sent, so the parameters below already carry the
        // new page.
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        Map<String, String> params = new HashMap<>();
        params.put("stu_id", user == null ? "" : String.valueOf(user.getId()));
        // The fragment's arguments must exist and hold "type"; without them this line throws a
        // NullPointerException.
        params.put("type", getArguments().getString("type"));
        params.put("page", String.valueOf(pageIndex));
        params.put("province", user == null ? "" : user.getProvince());
        params.put("rows", "7");
        HttpClient.post(ApiUrls.PROBLEM_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String data) {
                // By the time the reply arrives the view may be gone, and ButterKnife.unbind has
                // then set refreshLayout to null.
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);

                ApiModel apiModel = JsonUtils.fromJson(data, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // The old list is cleared only once a refresh succeeds, so a failed refresh
                    // keeps the old rows on screen.
                    if (refresh) {
                        adapter.clear();
                    }
                    List<ProblemModel> problemModels = JsonUtils.fromJsonList(apiModel.getData(), ProblemModel.class);
                    if (problemModels != null && problemModels.size() > 0) {
                        adapter.addData(problemModels);
                    }
                    // Paging ends once the loaded count reaches the server's total. With a total
                    // of 15 and 7 rows per page, pages 1 and 2 leave 7 and 14 rows and mark the
                    // load complete, while page 3 brings 15 and ends paging.
                    if (adapter.getData().size() >= apiModel.getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }

                } else {
                    ToastUtils.show(apiModel.getMsg());
                }

            }

            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);
                // A failed load-more rolls pageIndex back, so a retry asks for the same page
                // again. A failed refresh only stops the spinner.
                if (!refresh) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which the response callbacks check for.
        ButterKnife.unbind(this);
    }
}
