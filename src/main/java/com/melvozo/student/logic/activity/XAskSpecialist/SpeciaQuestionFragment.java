/*
 * Shows a paged, pull-to-refresh list of one expert's questions of a given type, fetched from the
 * server, and opens a detail or unlock screen when a row is tapped. newInstance packs the expert
 * id and type into the arguments. initView reads them, builds the adapter and wires refresh and
 * load-more to getQuestions, and initData then loads page one. getQuestions keeps the current page
 * in pageIndex, which each request resets or advances before posting; its callbacks clear, append
 * or roll back depending on which page the request asked for.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.SpeciaProblem;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeciaQuestionFragment extends BaseFragment {

    private RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    BaseQuickAdapter<SpeciaProblem, BaseViewHolder> adapter;

    /**
     * One formatter is shared by every row bind; create_time is passed to new Date, so it is read
     * as milliseconds since the epoch.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
    private String expert_id;
    private String type;

    User user;

    /**
     * Arguments must be set here, before the fragment is attached, because initView reads
     * expert_id and type back from them.
     */
    public static SpeciaQuestionFragment newInstance(String title, int type, String expert_id) {
        Bundle args = new Bundle();
        args.putString("title_tag", title);
        args.putInt("type", type);
        args.putString("expert_id", expert_id);
        SpeciaQuestionFragment fragment = new SpeciaQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_specia_question;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        expert_id = bundle.getString("expert_id");
        // getInt returns 0 for an absent key, and String.valueOf never gives an empty string, so
        // in practice only a missing or empty expert_id stops the setup below.
        type = String.valueOf(bundle.getInt("type"));

        if (TextUtils.isEmpty(expert_id) || TextUtils.isEmpty(type)) {
            // Returning here leaves adapter and user null; initData checks adapter so that no
            // request is sent with a null user.
            return;
        }

        user = UserManager.getCurrentUser();

        swipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new BaseQuickAdapter<SpeciaProblem, BaseViewHolder>(R.layout.item_specia_problem) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, final SpeciaProblem problem, int position) {
                baseViewHolder.setText(R.id.name, problem.getNick_name());
                // A price of 0 shows 免费, and a price of 15 shows ￥15.
                baseViewHolder.setText(R.id.price, problem.getQuestion_price() == 0 ? "免费" : "￥" + problem.getQuestion_price());
                baseViewHolder.setText(R.id.problem, problem.getContent());
                baseViewHolder.setText(R.id.time, dateFormat.format(new Date(problem.getCreate_time())));

                // The bind position is passed to the listener, and the tapped row is looked up
                // again with getItem when the click arrives.
                baseViewHolder.setOnClickListener(new ItemClickListener2(position) {
                    @Override
                    public void onClick(View v, int position) {
                        SpeciaProblem mode = getItem(position);

                        // Paid questions not yet unlocked by someone other than the asker open the unlock page
                        if (mode.getIs_look() == 0
                                && mode.getQuestion_price() > 0
                                && mode.getStu_id() != user.getId()) {
                            Intent intent = new Intent(getActivity(), WeiguanActivity.class);
                            intent.putExtra("question_id", String.valueOf(mode.getId()));
                            getActivity().startActivity(intent);

                        } else {
                            // This branch handles free questions, questions already unlocked and
                            // the student's own questions, which all open the answer detail
                            // directly.
                            Intent intent = new Intent(getActivity(), QuestionAnswerDetailActivity.class);
                            intent.putExtra("question_id", String.valueOf(mode.getId()));
                            getActivity().startActivity(intent);
                        }
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh always restarts from page 1, and the response then replaces
                // the current rows.
                getQuestions(true);
            }
        });

        //获取更多数据
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for the page after pageIndex, and the response appends its rows.
                getQuestions(false);
            }
        });
    }

    @Override
    protected void initData() {
        // This guard covers the case where initView returned early without building the adapter.
        if (adapter == null) {
            return;
        }
        getQuestions(true);
    }

    /**
     * This holds the number of the most recently requested page, starting at 1, and is shared by
     * the refresh and load-more paths.
     */
    int pageIndex = 1;

    final void getQuestions(final boolean firstPage) {
        Map<String, String> params = new HashMap<>();
        params.put("expert_id", expert_id);
        params.put("type", type);
        params.put("stu_id", String.valueOf(user.getId()));
        if (firstPage) {
            pageIndex = 1;
        } else {
            // For example, after pages 1 and 2 have loaded, a load-more sets this to 3.
            pageIndex++;
        }
        params.put("page", String.valueOf(pageIndex));
        // This records which page this request asked for, because pageIndex can change again
        // before the callback runs.
        final int page = pageIndex;

        HttpClient.post(ApiUrls.EXPERT_QUESTION_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(final HttpCall call, final IOException e) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);//设置刷新状态为否
                }
                if (!firstPage) {
                    // The value is rolled back only if no later request has moved pageIndex since.
                    // A failed page 3 then leaves it at 2, so the next load-more retries page 3.
                    if (pageIndex == page) {
                        pageIndex--;
                    }
                    // A failed first-page load only stops the spinner, and the rows already shown
                    // stay in place.
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(final String body) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);//设置刷新状态为否
                }

                ApiModel api = JsonUtils.parse(body, ApiModel.class);
                if (api.getCODE() == 1) {
                    // The list is cleared only when this request is for the first page, so a refresh
                    // replaces the rows while later pages are appended.
                    if (page == 1) {
                        adapter.clear();
                    }
                    List<SpeciaProblem> datas = JsonUtils.parseList(api.getData(), SpeciaProblem.class);
                    if (datas != null && datas.size() > 0) {
                        adapter.addData(datas);
                    }

                    // With a total of 25, holding 25 rows ends load-more. Holding 20 rows leaves
                    // it open for another page.
                    if (adapter.getData().size() >= api.getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // When the server returns a code other than 1, only its message is shown and
                    // the list is left as it was.
                    ToastUtils.show(api.getMsg());
                }
            }
        });
    }
}
