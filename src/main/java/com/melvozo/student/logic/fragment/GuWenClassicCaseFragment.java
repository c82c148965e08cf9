/*
 * Shows a paged list of case records for the group whose id arrives as the abroad_id argument.
 * initView binds a RecyclerView to a BaseQuickAdapter, registers a load-more listener and starts
 * the first request. RequestData pages through ApiUrls.CASE_LIST ten rows at a time, using the
 * shared pageIndex, and either replaces or appends rows depending on delData. Each row shows text
 * fields and an optional image grid that opens PhotoShowActivity at the tapped image.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.DateUtlis;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.activity.social.PhotoShowActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CaseModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuWenClassicCaseFragment extends BaseUnmengFragment {
    private static  String TITLE = "title_tag";
    @Bind(R.id.listView)       RecyclerView listView;
    @Bind(R.id.emptyLayout)    RelativeLayout emptyLayout;
    @Bind(R.id.tv_tip)         TextView tv_tip;
    /**
     * Page last requested. It starts at 0, but the first RequestData(true, ...) sets it to 1
     * before any request is sent.
     */
    private int pageIndex=0;
    private User user=null;
    BaseQuickAdapter<CaseModel, BaseViewHolder> mAdapter = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View   rootView = inflater.inflate(R.layout.fragment_gu_wen_classic_case, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }
    private void initView() {
        user= UserManager.getUser();
        // Read once and captured as final, so the first request and every load-more request ask
        // for the same group.
        final String group_id=getArguments().getString("abroad_id");
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(mAdapter=new BaseQuickAdapter<CaseModel , BaseViewHolder>(R.layout.guwen_classi_item_view) {
            @Override
            protected void convert(BaseViewHolder holder, CaseModel model, int position) {
                ((TextView) holder.getView(R.id.tv1)).setText("• "+model.getStu_name());
                ((TextView) holder.getView(R.id.tv3)).setText(model.getAbroadGoodsName());
                ((TextView) holder.getView(R.id.tv2)).setText(DateUtlis.times6(String.valueOf(model.getCreate_time())));
                TextView tv=(TextView)holder.getView(R.id.tv4);
                // An empty content string hides the content view. Otherwise the view is made
                // visible again, which matters when a recycled row was hidden before.
                if(TextUtils.isEmpty(model.getContent())){
                    tv.setVisibility(View.GONE);
                }else {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(model.getContent());
                }
                CustomGridView gridView=(CustomGridView)holder. getView(R.id.gridview);
                if(!TextUtils.isEmpty(model.getImg_url())) {
                    gridView.setVisibility(View.VISIBLE);
                    // img_url is a comma-separated list, so "a.jpg,b.jpg" gives two grid cells.
                    // Arrays.asList wraps the split array in a list of fixed size.
                    final List<String> imgs= Arrays.asList(model.getImg_url().split(","));
                    gridView.setAdapter(new QuickAdapter<String>(getActivity(), R.layout.view_image_rl, imgs) {
                        @Override
                        protected void convert(QuickViewHolder holder, String url, final int p) {
                            ImageLoader.display(url, (ImageView) holder.getView(R.id.image));
                        }
                    });
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, final  int position, final long id) {
                            Intent intent= new Intent(getActivity(), PhotoShowActivity.class);
                            // The list is copied into a new ArrayList because
                            // putStringArrayListExtra needs an ArrayList. The tapped cell's
                            // position tells the photo screen which image to start at.
                            intent.putStringArrayListExtra("photo_list", new ArrayList<String>(imgs));
                            intent.putExtra("photo_curent", position);
                            startActivity(intent);
                        }
                    });
                }else{
                    gridView.setVisibility(View.GONE);
                }
            }
        });
        // The listener is set before the first request, so a load-more triggered by the first page
        // always has it. Each trigger asks for the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                RequestData(false,group_id);
            }
        });
        RequestData(true,group_id);
    }
    /**
     * Splits on commas like the row binding does, but returns an empty list for null or empty
     * input instead of splitting it.
     */
    private List<String> getList(String str) {
        List<String> images = new ArrayList<String>();
        if (!TextUtils.isEmpty(str)) {
            String[] array = str.split(",");
            for (int i = 0; i < array.length; i++) {
                images.add(array[i]);
            }
        }
        return images;
    }

    /**
     * delData true starts again from page 1 and later replaces the rows. delData false advances
     * one page and appends. Example with a total of 25: page 1 holds 10 rows, page 2 holds 20, and
     * page 3 reaches 25 and ends load-more.
     */
    final void RequestData(final  boolean delData,final String group_id){
            if (delData) {
                pageIndex = 1;
            } else {
                pageIndex++;
            }

            Map<String,String> params=new HashMap<>();
            params.put("rows","10");
            params.put("page",String.valueOf(pageIndex));
            params.put("group_id",group_id);
            HttpClient.request(ApiUrls.CASE_LIST, params, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall httpCall, IOException e) {
                    // A failed load-more steps pageIndex back, so the next attempt asks for the
                    // same page again, and marks the footer as failed. A failed first load changes
                    // nothing.
                    if (!delData) {
                        pageIndex--;
                        mAdapter.loadMoreFail();
                    }
                }
                @Override
                public void onResponse(String response) {
                    ApiModel model = JsonUtils.parseObject(response.toString(), ApiModel.class);
                    // Only CODE 1 changes the list. Any other code leaves the rows and the
                    // load-more state as they were; a failed load-more steps the page back.
                    if (model.getCODE() == 1) {
                        if (delData) {
                            // Clearing happens only after a successful refresh, so the old rows
                            // stay on screen until new data arrives.
                            mAdapter.clear();
                        }
                        List<CaseModel> list = JsonUtils.parseList(model.getData().toString(), CaseModel.class);
                        mAdapter.addData(list);
                        // Compares all rows loaded so far with the server's total rather than the
                        // size of this page. A count equal to or above the total stops further
                        // load-more calls.
                        if(mAdapter.getData().size()>=model.getTotal()){
                            mAdapter.loadMoreEnd();
                        }else{
                            mAdapter.loadMoreComplete();
                        }

                        // The empty layout depends on the adapter's full data after merging. An
                        // empty refresh shows it, and an empty later page leaves it hidden when
                        // earlier rows exist.
                        if (mAdapter.getData().size()>0){
                            emptyLayout.setVisibility(View.GONE);
                        }else{
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        // The tip text is set only after a successful response. Failures and other
                        // codes leave it as it was.
                        tv_tip.setText("暂无案例数据哦");
                    }
                }
            });
    }
    /**
     * abroad_id is stored under the same key that initView reads as the group id.
     */
    public static GuWenClassicCaseFragment newInstance(String title, String abroad_id) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString("abroad_id", abroad_id);
        GuWenClassicCaseFragment fragment = new GuWenClassicCaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
