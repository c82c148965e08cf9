/*
 * Lists items fetched in a single GET from lxFuLiList, with no paging. Each row shows the item's
 * image, and tapping it opens LxFlActivityActivity with the item's id in the "abroad_activity"
 * extra, the key that activity reads its id from. initData builds the adapter before calling
 * RequestFuLi, whose callbacks fill the adapter. On failure they show emptyLayout instead.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.LxFuLi;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.List;

public class LxFlAllActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    /**
     * Created in initData before RequestFuLi runs, because the response callback writes into it.
     */
    BaseQuickAdapter<LxFuLi, BaseViewHolder> mAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lx_fl_all;
    }

    @Override
    public void initData() {
        headbar_title.setText("全部热门项目");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<LxFuLi, BaseViewHolder>(R.layout.lx_fuli_item1) {
            @Override
            protected void convert(BaseViewHolder helper, final LxFuLi item, int position) {
                ImageLoader.display(item.getImg(), ((ImageView) helper.getView(R.id.img)));
                // The row layout's tv1 and img1 are hidden on every row here, so only the image is
                // shown.
                helper.getView(R.id.tv1).setVisibility(View.GONE);
                helper.getView(R.id.img1).setVisibility(View.GONE);
                // The whole row is clickable. The id is turned into a string because the receiving
                // activity reads this extra as a string.
                helper.getConvertView().setOnClickListener(new ItemClickListener<LxFuLi>(item) {
                    @Override
                    public void onClick(View v, LxFuLi s) {
                        Intent intent = new Intent(LxFlAllActivity.this, LxFlActivityActivity.class);
                        intent.putExtra("abroad_activity", String.valueOf(s.getId()));
                        startActivity(intent);
                    }
                });
            }
        });
        // The only load of this screen. It has no refresh or load-more, so the list reflects this
        // one response.
        RequestFuLi();
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    private void RequestFuLi() {
        HttpClient.get(ApiUrls.lxFuLiList, null, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // A failed request only reveals the empty layout. Rows from any earlier response
                // stay in the adapter.
                emptyLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String result) {
                ApiModel a = JsonUtils.fromJson(result.toString(), ApiModel.class);
                // Only CODE 1 touches the list. Other codes leave it unchanged and do not show the
                // empty layout.
                if (a.getCODE() == 1) {
                    // The adapter is cleared before adding, so a repeated call replaces the rows
                    // rather than duplicating them.
                    mAdapter.clear();
                    List<LxFuLi> list = JsonUtils.fromJsonList(a.getData().toString(), LxFuLi.class);
                    mAdapter.addData(list);
                }
            }
        });
    }
}
