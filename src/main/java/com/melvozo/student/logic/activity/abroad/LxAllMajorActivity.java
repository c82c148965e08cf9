/*
 * Shows a paged list of majors for the school id passed in the intent, with two drop-down filters
 * for degree type and major direction. initData builds the list adapters and the row adapter, then
 * posts a runnable that loads page one. Pull-to-refresh reloads page one and scrolling to the end
 * loads the next page; both go through requestMajor. The pageIndex and params fields are shared by
 * all requests. A filter pick writes its code into params, records the chosen label that the
 * filter adapters use for highlighting, and reposts the same runnable. One popup is created
 * lazily, reused by both filters, and switches which of its two lists is visible.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.getJsonData;
import com.melvozo.student.common.ui.popupwindow.PopupWindowCom;
import com.melvozo.student.common.ui.recyclerview.SimpleDec;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.AbroadMajor;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.DegReeEndMajor;
import com.melvozo.student.logic.model.RelatedMajor;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.CommonListAdapter;
import com.melvozo.student.tools.util.quickadapter.ListItemHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部专业
 */

public class LxAllMajorActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;

    @Bind(R.id.headbar_right_btn)
    ImageView headbar_right_btn;

    @Bind(R.id.degree)
    CheckBox degree;
    @Bind(R.id.major)
    CheckBox major;
    @Bind(R.id.view)
    View view0;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @Bind(R.id.data_num)
    TextView data_num;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;

    /**
     * Read from the "school_id" extra; sent with every list request and passed on to the search
     * screen.
     */
    private String id;

    /**
     * One-based number of the last page asked for; requestMajor moves it forward and a failed
     * load-more moves it back.
     */
    int pageIndex = 1;
    /**
     * Labels of the current filter picks; the filter adapters compare each row against these to
     * decide which row to highlight.
     */
    String deg, selectedMajor;
    PopupWindowCom popupWindow = null;
    private CommonListAdapter<String> degreeAdapter = null;
    CommonListAdapter<AbroadMajor> majorAdapter = null;
    private List<AbroadMajor> list = new ArrayList<>();
    private DegReeEndMajor model = null;
    /**
     * Kept between requests, so a filter value stays in effect until another pick replaces it.
     * Picking the first entry of a filter stores an empty code; it does not remove the key.
     */
    Map<String, String> params = new HashMap<>();
    BaseQuickAdapter<RelatedMajor, BaseViewHolder> mAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lx_all_major;
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("school_id");
        headbar_title.setText("全部专业");
        headbar_right_container.setVisibility(View.VISIBLE);
        headbar_right_btn.setImageResource(R.mipmap.btn_search_q);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SimpleDec(context, R.color.about_bg, R.dimen.height_0_5, R.dimen.space_0));
        // The position-to-code switch in showPopupWindow1 matches on these exact strings, so
        // editing a label here means editing its case there too.
        degreeAdapter = new CommonListAdapter<String>(context, R.layout.layout_top_item_view,
                Arrays.asList("全部学位类型", "本科", "研究生", "博士", "专科", "语言")) {
            @Override
            protected void convert(ListItemHolder holder, String s, int position) {
                TextView view = (TextView) holder.getView(R.id.tv);
                // Only the entry equal to the current pick gets the accent colour and the check
                // icon; every other entry gets the default colour and no icon.
                if (deg != null && s.equals(deg)) {
                    view.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    // setCompoundDrawables draws using the drawable's own bounds, unlike the
                    // WithIntrinsicBounds variant, so without setBounds the icon would have zero
                    // size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    view.setCompoundDrawables(null, null, drawable, null);
                } else {
                    view.setTextColor(ContextCompat.getColor(context, R.color.black));
                    view.setCompoundDrawables(null, null, null, null);
                }
                view.setText(s);
            }
        };

        // Major directions come from a bundled asset file. An entry with an empty code is put
        // first so that picking it sends an empty base_major_code.
        List<AbroadMajor> item = JsonUtils.parseList(getJsonData.getFromAssets("liuxue_major.json", context), AbroadMajor.class);
        item.add(0, new AbroadMajor("", "全部专业方向"));
        majorAdapter = new CommonListAdapter<AbroadMajor>(context, R.layout.layout_top_item_view, item) {
            @Override
            protected void convert(ListItemHolder holder, AbroadMajor majorModel, int position) {
                TextView view = (TextView) holder.getView(R.id.tv);
                // The empty-name check means a row whose name is empty is never highlighted, even
                // when selectedMajor is also empty.
                if (selectedMajor != null && selectedMajor.equals(majorModel.getName()) && !TextUtils.isEmpty(majorModel.getName())) {
                    view.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    view.setCompoundDrawables(null, null, drawable, null);
                } else {
                    view.setTextColor(ContextCompat.getColor(context, R.color.black));
                    view.setCompoundDrawables(null, null, null, null);
                }
                holder.setText(R.id.tv, majorModel.getName());
            }
        };

        // Row numbers are position + 1, so the first row shows 1. The hot badge uses INVISIBLE
        // when is_hot is 0, which keeps its space in the layout.
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<RelatedMajor, BaseViewHolder>(R.layout.layout_relatedmajor_item_view) {
            @Override
            protected void convert(BaseViewHolder helper, RelatedMajor item, int position) {
                ((TextView) helper.getView(R.id.num)).setText(String.valueOf(position + 1));
                ((TextView) helper.getView(R.id.isAdvantage)).setVisibility(item.getIs_hot() == 0 ? View.INVISIBLE : View.VISIBLE);
                ((TextView) helper.getView(R.id.major_direction)).setText("专业方向:" + item.getBase_major_name());
                ((TextView) helper.getView(R.id.major_name)).setText(item.getMajor_name());
                ((TextView) helper.getView(R.id.institution)).setText(String.format(getResources().getString(R.string.abroad_school_expenses3), item.getStudy_year()));
                ((TextView) helper.getView(R.id.major_class)).setText("学位类型:" + item.getDegree_type());
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestMajor(true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestMajor(false);
            }
        });

        // Posted instead of called directly, so the first load runs after initData returns, on
        // this handler's looper.
        handler.post(runnable);
    }

    /**
     * Uses the looper of the thread that constructs the activity, since field initialisers run
     * during construction.
     */
    Handler handler = new Handler(Looper.myLooper());

    /**
     * Shared by the first load and by both filter picks; each run starts again from page one with
     * whatever is in params at that moment.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            pageIndex = 1;
            requestMajor(true);
        }
    };

    /**
     * On CODE 1 it appends the server's major directions, with the empty-code entry put first, to
     * majorAdapter. Any other code shows the server message.
     */
    private void requestdata() {
        HttpClient.request(ApiUrls.ABROAD_MAJOR_LIST, null, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                QToast.toast(context, "网络异常！");
            }

            @Override
            public void onResponse(String response) {
                ApiModel model = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if (model.getCODE() == 1) {
                    List<AbroadMajor> majorItem = JsonUtils.parseList(model.getData().toString(), AbroadMajor.class);
                    majorItem.add(0, new AbroadMajor("", "全部专业方向"));
                    majorAdapter.addAll(majorItem);
                } else {
                    QToast.toast(context, model.getMsg());
                }
            }
        });
    }

    /**
     * isUp true means refresh: the page goes back to 1 and the rows are replaced. isUp false asks
     * for the next page and appends. For example, with pages 1 and 2 loaded, load-more asks for
     * page 3; if that fails, pageIndex drops back to 2, so a retry asks for page 3 again.
     */
    final void requestMajor(final boolean isUp) {
        if (isUp) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        // Page size is fixed at 10. Filter keys put in params earlier (course_type,
        // base_major_code) are sent along as well.
        params.put("school_id", id);
        params.put("rows", "10");
        params.put("page", String.valueOf(pageIndex));
        HttpClient.request(ApiUrls.RELATED_MAJOR_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // The spinner is stopped on every outcome. Only a load-more rolls back the page
                // and reports the failure to the adapter; a failed refresh leaves the rows already
                // shown.
                refreshLayout.setRefreshing(false);
                if (!isUp) {
                    pageIndex--;
                    mAdapter.loadMoreFail();
                }
                QToast.toast(context, "网络异常！");
            }

            @Override
            public void onResponse(String response) {
                refreshLayout.setRefreshing(false);
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    data_num.setText(String.format(getResources().getString(R.string.abroad_school_expenses2), String.valueOf(apiModel.getTotal())));
                    if (isUp) {
                        // Rows are cleared only on refresh and before the new rows are added, so a
                        // refresh replaces the list while a load-more appends to it.
                        mAdapter.clear();
                    }

                    List<RelatedMajor> data = JsonUtils.parseList(apiModel.getData().toString(), RelatedMajor.class);
                    mAdapter.addData(data);

                    // Detects the end by row count against the server total. With total 23: after
                    // two pages 20 < 23 gives loadMoreComplete; after the third page 23 ≥ 23 gives
                    // loadMoreEnd.
                    if (mAdapter.getData().size() >= apiModel.getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    if (!isUp) {
                        pageIndex--;
                        mAdapter.loadMoreFail();
                    }
                    QToast.toast(context, apiModel.getMsg());
                }

                // Runs after both success and error responses. With no rows the empty view
                // replaces the refresh layout, so a first load that fails or returns nothing shows
                // the empty view.
                emptyLayout.setVisibility((mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE));
                refreshLayout.setVisibility(mAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Only the first call builds the window, and the view inflated on that call becomes its
     * content; later calls return the existing window.
     */
    private PopupWindow initPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.layout_quanbu_major_popupview, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindowCom(view, view0);
            popupWindow.setAnimationStyle(R.style.umeng_socialize_popup_dialog);
            // Width is copied from the filter group's measured width, so this must run after
            // layout; before layout getWidth returns 0.
            popupWindow.setWidth(findViewById(R.id.college_filter_group).getWidth());
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            getResources().getDisplayMetrics();
            popupWindow.setFocusable(false);
            // Closing the popup in any way unchecks both filter boxes, which is the state
            // windowDismiss checks on the next tap. Their selected state is left as it is.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    degree.setChecked(false);
                    major.setChecked(false);
                }
            });
        }
        return popupWindow;
    }

    /**
     * Clears both boxes before one is marked, so only one filter looks active at a time.
     */
    private void stateReset() {
        degree.setChecked(false);
        major.setChecked(false);
        degree.setSelected(false);
        major.setSelected(false);
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_container, R.id.degree, R.id.major})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_container:
                // The search screen gets the same school id this screen was opened with.
                Intent intent = new Intent(this, LxSeekActivity.class);
                intent.putExtra("school_id", id);
                startActivity(intent);
                break;
            case R.id.degree:
                // A CheckBox toggles its checked state before the click handler runs. If the
                // degree popup is open, the box is checked; tapping it unchecks it, windowDismiss
                // closes the popup and returns false, and nothing is reopened.
                if (windowDismiss(degree)) {
                    stateReset();
                    degree.setChecked(true);
                    degree.setSelected(true);
                    showPopupWindow1(degreeAdapter);
                }
                break;
            case R.id.major:
                if (windowDismiss(major)) {
                    stateReset();
                    major.setChecked(true);
                    major.setSelected(true);
                    showPopupWindow2(majorAdapter);
                }
                break;
        }
    }

    /**
     * Both filters share one popup layout: this shows the second list and hides the first, and
     * showPopupWindow1 does the opposite.
     */
    private void showPopupWindow2(final CommonListAdapter<AbroadMajor> majorAdapter) {
        View contentView = initPopupWindow().getContentView();
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        ListView listView1 = (ListView) contentView.findViewById(R.id.listView1);
        listView.setVisibility(View.GONE);
        listView1.setVisibility(View.VISIBLE);
        listView1.setAdapter(majorAdapter);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label goes to selectedMajor and onto the box text, and the entry's code goes
                // into base_major_code. The first entry carries an empty code.
                selectedMajor = majorAdapter.getItem(position).getName();
                major.setText(selectedMajor);
                popupWindow.dismiss();
                params.put("base_major_code", majorAdapter.getItem(position).getCode());
                // The reload goes through the shared runnable, so the list restarts from page one
                // with the new filter.
                handler.postDelayed(runnable, 10);
            }
        });
        popupWindow.showAsDropDown1(view0);
    }

    private void showPopupWindow1(final CommonListAdapter<String> degAdapter) {
        View contentView = initPopupWindow().getContentView();
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        ListView listView1 = (ListView) contentView.findViewById(R.id.listView1);
        listView.setVisibility(View.VISIBLE);
        listView1.setVisibility(View.GONE);
        listView.setAdapter(degAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // deg is set before notifying nothing else; the degree adapter reads it the next
                // time it draws, which moves the highlight.
                deg = degAdapter.getItem(position);
                degree.setText(deg);
                String degreeCode = "";
                // Maps each label to the code sent as course_type. For example, the second entry
                // in the degree list gives "1" and the sixth gives "5". The first entry, or any
                // label with no case, keeps the empty string.
                switch (deg) {
                    case "全部学位类型":
                        degreeCode = "";
                        break;
                    case "本科":
                        degreeCode = "1";
                        break;
                    case "研究生":
                        degreeCode = "2";
                        break;
                    case "博士":
                        degreeCode = "3";
                        break;
                    case "专科":
                        degreeCode = "4";
                        break;
                    case "语言":
                        degreeCode = "5";
                        break;
                }
                popupWindow.dismiss();
                params.put("course_type", degreeCode);
                handler.postDelayed(runnable, 10);
            }
        });
        popupWindow.showAsDropDown1(view0);
    }

    /**
     * Returns false only when the tapped box has just been unchecked while the popup is showing;
     * in that case it closes the popup. In every other case it returns true and the caller opens
     * that filter's list. Tapping the other filter while a popup is open checks that box, so the
     * result is true and the popup switches to the other list.
     */
    private boolean windowDismiss(CheckBox view) {
        boolean keepIt = true;
        if (!view.isChecked()) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                keepIt = false;
            }
        }
        return keepIt;
    }

}
