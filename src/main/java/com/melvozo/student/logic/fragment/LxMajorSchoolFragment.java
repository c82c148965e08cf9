/*
 * Shows a paged list of colleges for the major code and course type passed in the fragment
 * arguments, and opens a school detail screen when a row is tapped. initView binds the views,
 * builds the row adapter and list listeners, then requests page one; reaching the end of the list
 * requests the next page through reqestData. Each response either replaces rows (refresh) or
 * appends them, sets the list footer to idle or end, and shows the empty layout when no rows
 * remain. pageIndex is the shared cursor that reqestData moves before sending and rolls back when
 * a next-page request fails.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.imageview.ContrastImageView;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.abroad.AbroadSchoolActivity;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.MajorCollege;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 留学-专业申请-院校
 */
public class LxMajorSchoolFragment extends BaseFragment {
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @Bind(R.id.listView)
    AutoLoadListView listView;

    /**
     * 1-based number of the last requested page; reset to 1 on refresh and incremented before each
     * next-page request.
     */
    private int pageIndex = 1;
    private BaseQuickAdapter<MajorCollege, BaseViewHolder> mAdapter = null;
    QuickAdapter<MajorCollege> mAdapter1 = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lx_major_school;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());
        // Each row shows name, logo, English name, world rank and cost; a rank of 0 and an empty
        // cost text are both replaced with a placeholder inside the formatted resource strings.
        mAdapter1 = new QuickAdapter<MajorCollege>(getActivity(), R.layout.state_college_item_view) {
            @Override
            protected void convert(QuickViewHolder helper, MajorCollege item, int position) {
                helper.setText(R.id.college_name, item.getSchool_name());
                ImageLoader.display(item.getLogoRealPath(), (ContrastImageView) helper.getView(R.id.image));
                helper.setText(R.id.english_name, item.getEnglish_name());
                // Comparing the text form with "0" treats a zero rank as unknown, e.g. rank 0
                // shows the placeholder while rank 57 is formatted as 57.
                helper.setText(R.id.world_rank, String.format(getResources().getString(R.string.abroad_school_expenses5), "0".equals(String.valueOf(item.getWorld_rank()))?"暂无":String.valueOf(item.getWorld_rank())));
                helper.setText(R.id.cost_num, String.format(getResources().getString(R.string.abroad_school_expenses4), TextUtils.isEmpty(item.getStudy_abroad_cost_text()) ? "暂无" : item.getStudy_abroad_cost_text()));

            }
        };
        listView.setAdapter(mAdapter1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes into the adapter's data, and the school id is passed to the
                // detail screen as a string extra under school_id.
                MajorCollege bean = mAdapter1.getItem(position);
                Intent intent = new Intent(getActivity(), AbroadSchoolActivity.class);
                intent.putExtra("school_id", String.valueOf(bean.getSchool_id()));
                startActivity(intent);
            }
        });

        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Loading more keeps the existing rows and fetches pageIndex + 1.
                reqestData(false);
            }

            @Override
            public void onFooterClick() {

            }
        });

        reqestData(true);
    }

    /**
     * isUp true refreshes from page 1 and false loads the next page; every request asks for 10
     * rows. E.g. with pages 1 and 2 loaded, a next call sends page=3, and if it fails pageIndex
     * drops back to 2 so the retry asks for page 3 again.
     */
    final void reqestData(final boolean isUp) {
        if (isUp) {
            pageIndex = 1;
        } else {
            pageIndex = pageIndex + 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("rows", "10");
        map.put("page", pageIndex + "");
        // Requires arguments holding code and type strings.
        map.put("major_code", getArguments().getString("code"));
        map.put("course_type", getArguments().getString("type"));
        HttpClient.request(ApiUrls.MAJOR_SCHOOL_LIST, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // Only a next-page failure rolls back the cursor and shows the footer's failure
                // state; a failed refresh only shows the toast.
                if (!isUp) {
                    pageIndex = pageIndex - 1;
                    if (listView != null) {
                        listView.notifyLoadFail();
                    }
                }
                QToast.toast(getActivity(), "网络异常！");
            }

            @Override
            public void onResponse(String jsonString) {
                // Both views are null after onDestroyView unbinds them, so a response that arrives
                // after teardown is dropped.
                if (listView == null || emptyLayout == null) {
                    return;
                }
                final ApiModel apiModel = JsonUtils.fromJson(jsonString
                        .toString(), ApiModel.class);

                // CODE 1 marks success; any other code shows the server message and leaves the
                // rows unchanged.
                if (apiModel.getCODE() == 1) {
                    if (isUp) {
                        mAdapter1.clear();
                    }
                    List<MajorCollege> datas = JsonUtils.fromJsonList(apiModel.getData()
                            .toString(), MajorCollege.class);
                    if (datas != null && datas.size() > 0) {
                        mAdapter1.addAll(datas);
                    }
                    // Loading ends when a page returns no rows or the loaded count reaches the
                    // server total, e.g. total 23 after pages of 10, 10 and 3 gives 23 >= 23,
                    // which stops further loads.
                    if (datas.size() == 0 || mAdapter1.getData().size() >= apiModel.getTotal()) {
                        listView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listView.setState(LoadingFooter.State.Idle);
                    }
                } else {
                    QToast.toast(getActivity(), apiModel.getMsg());
                }

                //设置缺省
                emptyLayout.setVisibility(mAdapter1.getData().size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so late network callbacks see null and return early.
        ButterKnife.unbind(this);
    }
}
