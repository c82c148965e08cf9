/*
 * Shows one account's evaluation summary and a paged list of its evaluations. initView reads the
 * account id, sets up the RecyclerView and its adapter, then starts two independent requests.
 * RequestData fetches the summary and hands it to showView, which fills the score, the good-rating
 * text and the label tags. RequestPlData(true) loads the first seven evaluations. Later pages come
 * from the adapter's load-more callback, which calls RequestPlData(false) and shares pageIndex
 * with the first load.
 */
package com.melvozo.student.logic.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.ui.recyclerview.SimpleDec;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.DateUtlis;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.adapter.LxGuWenPl;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.PinglunModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 顾问评价：评分概述与评价列表
 */
public class GuwenPingjiaFragment extends BaseUnmengFragment {

    /**
     * Argument key under which newInstance stores the title.
     */
    private static String TITLE = "title_tag";
    /**
     * Filled from the "abroad_type" argument, which newInstance sets to its id. Both requests send
     * it as account_id.
     */
    private String account_id;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.flowLayout)
    FlowLayout flowLayout;
    @Bind(R.id.tv_hp)
    TextView tv_hp;
    @Bind(R.id.tv_pf)
    TextView tv_pf;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    @Bind(R.id.tv_empty1)
    TextView tv_empty1;
    /**
     * Tag strings from R.array.tag_array02, handed to FlowTagHelper with the joined label text.
     */
    private String[] drawbleArr = null;
    /**
     * Last evaluation page requested. A refresh sets it to 1, each load-more raises it by one, and
     * a failed load-more steps it back.
     */
    private int pageIndex = 0;
    private User mUser;

    BaseQuickAdapter<LxGuWenPl.EvaluateBean, BaseViewHolder> mAdapter = null;

    public GuwenPingjiaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fgView = inflater.inflate(R.layout.fragment_guwen_pingjia, container, false);
        ButterKnife.bind(this, fgView);
        initView();
        return fgView;
    }

    private void initView() {
        mUser = UserManager.getUser();
        account_id = getArguments().getString("abroad_type");
        // Must be loaded before the summary response reaches showView, which passes it to
        // FlowTagHelper.
        drawbleArr = getResources().getStringArray(R.array.tag_array02);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a divider between rows, using the about_bg color, a half-unit height and the card
        // margin.
        recyclerView.addItemDecoration(new SimpleDec(getActivity(), R.color.about_bg, R.dimen.height_0_5, R.dimen.card_view_margin));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<LxGuWenPl.EvaluateBean, BaseViewHolder>(R.layout.layout_lx_server_summary_itemview) {
            @Override
            protected void convert(BaseViewHolder holder, LxGuWenPl.EvaluateBean info, int position) {
                ImageLoader.display(info.getPic(), (RoundedImageView) holder.getView(R.id.img));
                ((TextView) holder.getView(R.id.name)).setText(info.getNick_name());
                ((TextView) holder.getView(R.id.sever_type)).setText(info.getAbroadGoodsName());
                ((TextView) holder.getView(R.id.grade)).setText(getResources().getString(R.string.abroad_school_expenses14, String.valueOf(info.getGrade())));

                // The grade label is hidden unless the grade is above zero, and the service type
                // is hidden when its name is empty.
                holder.getView(R.id.grade).setVisibility(info.getGrade() > 0 ? View.VISIBLE : View.GONE);
                holder.getView(R.id.sever_type).setVisibility(!TextUtils.isEmpty(info.getAbroadGoodsName()) ? View.VISIBLE : View.GONE);
                if (TextUtils.isEmpty(info.getGrade_content())) {
                    // With no written content, the grade picks the text. For example, 4.5 shows
                    // the default good-rating text, while 3 shows the no-content text. Written
                    // content is always shown as given.
                    if (info.getGrade() >= 4.0) {
                        ((TextView) holder.getView(R.id.summary)).setText("该用户默认给出了好评！");
                    } else {
                        ((TextView) holder.getView(R.id.summary)).setText("暂无评价内容！");
                    }
                } else {
                    ((TextView) holder.getView(R.id.summary)).setText(info.getGrade_content());
                }
                ((TextView) holder.getView(R.id.time)).setText(DateUtlis.times4(String.valueOf(info.getCreate_time())));
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Appends the next page of evaluations to the adapter.
                RequestPlData(false);
            }
        });

        // The summary and the first list page are requested independently, so either response may
        // arrive first.
        RequestData();
        RequestPlData(true);
    }

    //评价列表
    final void RequestPlData(final boolean refresh) {
        // Example: the first load asks for page 1, and two load-more calls then ask for pages 2
        // and 3.
        if (refresh) pageIndex = 1;
        else pageIndex++;
        Map<String, String> params = new HashMap<>();
        // Seven evaluations per page for this account.
        params.put("rows", "7");
        params.put("page", String.valueOf(pageIndex));
        params.put("account_id", account_id);
        HttpClient.post(ApiUrls.EVALUATE_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String json) {
                ApiModel api = JsonUtils.fromJson(json.toString(), ApiModel.class);
                // Only CODE 1 updates the list. Other codes and failures leave the adapter untouched,
                // step the page back and mark the load-more as failed.
                if (api.getCODE() != 1 && !refresh) {
                    // Only a load-more with a code other than 1 gets here. For example, page 3
                    // fails, pageIndex returns to 2, and the next load-more asks for page 3 again.
                    // A refresh with such a code changes nothing.
                    pageIndex--;
                    mAdapter.loadMoreFail();
                }
                if (api.getCODE() == 1) {
                    if (refresh) {
                        mAdapter.clear();
                    }

                    // The data holds this page's evaluations and count, the total across all
                    // pages.
                    LxGuWenPl pl = JsonUtils.fromJson(api.getData().toString(), LxGuWenPl.class);
                    if (pl.getEvaluate().size() > 0)
                    {
                        // An empty page adds nothing, so the adapter keeps its current rows.
                        mAdapter.addData(pl.getEvaluate());
                    }

                    // Example: count 15 with seven rows per page. Pages 1 and 2 give 14 items, so
                    // load-more completes. Page 3 adds 1, and since 15 >= 15 loading ends.
                    if (mAdapter.getData().size() >= pl.getCount()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    // The empty-list text shows only when a CODE 1 response leaves the adapter
                    // with no rows.
                    tv_empty1.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(HttpCall request, IOException e) {
                // A failed first page changes nothing. A failed load-more steps pageIndex back and
                // reports the failure to the adapter.
                if (!refresh) {
                    pageIndex--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }


    //评价概述
    private void RequestData() {
        Map<String, String> params = new HashMap<>();
        // The summary needs only the account id. A failed request leaves the summary views as they
        // were laid out.
        params.put("account_id", account_id);
        HttpClient.post(ApiUrls.EVALUATE_SUMMARY, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String json) {
                ApiModel api = JsonUtils.fromJson(json.toString(), ApiModel.class);
                if (api.getCODE() == 1) {
                    PinglunModel pl = JsonUtils.fromJson(api.getData().toString(), PinglunModel.class);
                    showView(pl);
                }
            }

            @Override
            public void onFailure(HttpCall request, IOException e) {

            }
        });
    }

    final void showView(PinglunModel pl) {
        // An average above zero is shown formatted. Otherwise the abroad_school_expenses15 text is
        // used, and tv_hp below is hidden while its text is still set.
        tv_pf.setText(pl.getText().getAverage() > 0 ? getResources().getString(R.string.abroad_school_language1, String.valueOf(pl.getText().getAverage())) : getResources().getString(R.string.abroad_school_expenses15));
        tv_hp.setVisibility(pl.getText().getAverage() > 0 ? View.VISIBLE : View.GONE);
        tv_hp.setText(getResources().getString(R.string.abroad_school_language2, String.valueOf(pl.getText().getGood_num()), pl.getText().getScale()));
        // Joins the label names with commas. For example, labels A, B, C build "A,B,C," and the
        // trailing comma is then removed to give "A,B,C".
        StringBuffer sb = new StringBuffer();
        if (pl.getLabelList().size() > 0) {
            tv_empty.setVisibility(View.GONE);
            flowLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < pl.getLabelList().size(); i++) {
                sb.append(pl.getLabelList().get(i).getLabel_name());
                sb.append(",");
            }
            // Removes the comma appended after the last label.
            sb.delete(sb.length() - 1, sb.length());
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.GONE);
        }
        // Runs whether or not labels exist. With no labels the flowLayout has already been hidden
        // and tv_empty shown.
        FlowTagHelper.fill(getActivity(), getActivity().getLayoutInflater(), flowLayout, String.valueOf(sb), drawbleArr);
    }

    /**
     * Stores the id under "abroad_type", which initView reads back as account_id.
     */
    public static GuwenPingjiaFragment newInstance(String title, String id) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString("abroad_type", id);
        GuwenPingjiaFragment fragment = new GuwenPingjiaFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
