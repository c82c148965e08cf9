/*
 * Shows a list of study-abroad school rankings and opens detail screens from it. initData sets the
 * title, attaches an adapter that renders each school's name, and then calls requestData.
 * requestData fetches ABROAD_SCHOOL_TOP and, on a successful response, stores the parsed LXTop in
 * model and feeds its school list to the adapter. Tapping a school opens LxTopActivity for that
 * school. The majorTop view opens LxMajorTopActivity with the major list, so it only works once a
 * successful response has filled model.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.LXTop;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;

public class LXcollegeTopActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.listView)
    NoScrollListview listView;

    /**
     * Stays null until a response with CODE 1 arrives, and onClick checks it before opening the
     * major ranking.
     */
    LXTop model = null;
    QuickAdapter<LXTop.SchoolBean> mAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lxcollege_top;
    }

    @Override
    public void initData() {
        headbar_title.setText("排行榜");
        // The adapter is assigned inside the setAdapter call, so mAdapter is already set before
        // requestData runs and before any item click reads from it.
        listView.setAdapter(mAdapter = new QuickAdapter<LXTop.SchoolBean>(context, R.layout.layout_liuxuemajor_item_view) {
            @Override
            protected void convert(QuickViewHolder holder, LXTop.SchoolBean item, int position) {
                TextView major_name = holder.getView(R.id.major_name);
                major_name.setText(item.getName());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into the adapter's items, which are in the
                // same order as model.getSchool() when it was added.
                LXTop.SchoolBean item = mAdapter.getItem(position);
                Intent intent = new Intent(LXcollegeTopActivity.this, LxTopActivity.class);
                intent.putExtra("name", item.getName());
                intent.putExtra("type", item.getType());
                // Alongside the tapped item's name and type, the constant "school" is always
                // passed under "obj".
                intent.putExtra("obj", "school");
                startActivity(intent);
            }
        });

        requestData();
    }

    private void requestData() {
        // On failure only a toast is shown: the list stays empty and model stays null, so taps on
        // majorTop then do nothing.
        HttpClient.request(ApiUrls.ABROAD_SCHOOL_TOP, null, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                QToast.toast(context, "网络异常！");
            }

            @Override
            public void onResponse(String result) {
                final ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                // A CODE other than 1 shows the server's msg and leaves model and the list
                // unchanged; with CODE 1, getData() is turned back into text and parsed a second
                // time as LXTop.
                if (apiModel.getCODE() == 1) {
                    model = JsonUtils.fromJson(apiModel.getData().toString(), LXTop.class);
                    // addAll appends to whatever is already in the adapter; in this class
                    // requestData runs once, from initData.
                    mAdapter.addAll(model.getSchool());
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.majorTop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.majorTop:
                // ranking data not loaded yet
                if (model == null) {
                    break;
                }
                Intent intent = new Intent(this, LxMajorTopActivity.class);
                // The cast needs model.getMajor() to be an ArrayList at runtime; any other List
                // type throws ClassCastException here.
                intent.putParcelableArrayListExtra(LXTop.MajorBean.TAG, (ArrayList<? extends Parcelable>) model.getMajor());
                startActivity(intent);
                break;
        }
    }


}
