/*
 * Shows one school's enrollment data for an art category: yearly culture, major and composite
 * scores, and a list of majors with their planned intake. initView reads the fragment arguments
 * and binds the views. It then starts two requests, one for the category list and one for the
 * enrollment data, and wires the adapters and click handlers. The categories loaded by
 * getMajorCategory fill the dropdown that MajorPopup builds. Picking a category there relabels the
 * checkbox and calls getEnrollData with the new key, and each successful response replaces the
 * contents of both adapters.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.MajorDetaileActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ArtCollegeheaderModel;
import com.melvozo.student.logic.model.EnrollDataModel;
import com.melvozo.student.logic.model.MajorCategory;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtDataFragment extends BaseFragment {

    /**
     * Adapter for the dropdown's category rows, created again each time MajorPopup runs.
     */
    private QuickAdapter<MajorCategory> mAdapter = null;
    /**
     * Categories from getMajorCategory. This stays null until a response with CODE 1 arrives, and
     * it decides both the label fallback in getEnrollData and what the dropdown lists.
     */
    List<MajorCategory> majorList = null;
    private List<EnrollDataModel> mList = null;
    EnrollDataModel mModel = null;
    /**
     * Replaced by each enrollment response. MajorList is indexed by click position in the majors
     * list, so its order must match what mMajorAdapter holds.
     */
    List<EnrollDataModel.ScoreListBean> ScoreList = new ArrayList<>();
    List<EnrollDataModel.MajorListBean> MajorList = new ArrayList<>();
    QuickAdapter<EnrollDataModel.ScoreListBean> mScoreAdapter = null;
    QuickAdapter<EnrollDataModel.MajorListBean> mMajorAdapter = null;

    NoScrollListview listView;
    NoScrollListview expandableListView;
    CheckBox ll_more;
    TextView empty_list;
    TextView empty_majorlist;
    RelativeLayout rl_major;
    /**
     * Built fresh by MajorPopup on every checkbox click, so it always reflects the current
     * majorList.
     */
    PopupWindow Popup;
    ArtCollegeheaderModel mHeaderModel = null;
    /**
     * School id, sent as school_id with every enrollment request.
     */
    private String ids;


    @Override
    protected int getLayoutId() {

        return R.layout.fragment_art_data;
    }


    /**
     * Label shown on the checkbox when the response has no category code and the categories have
     * not loaded yet.
     */
    String major;
    /**
     * Initial art category code, used for the first enrollment request.
     */
    private String key;
    private User user;

    /**
     * showInitView must run before getEnrollData and the listeners, because both use the views it
     * binds. The response callback fills mScoreAdapter and mMajorAdapter, so these must exist by
     * the time a response is handled.
     */
    @Override
    protected void initView() {

        // The user is cached in the field. With no user, the login screen is started, but setup
        // continues and requests go out without a province.
        if (user == null)
            user = UserManager.getUser();
        if (user == null) {
            LoginActivity.start(getActivity(), null);
        }

        // These keys match the ones newInstance writes, so the fragment must be created through
        // that factory.
        mHeaderModel = getArguments().getParcelable(ArtCollegeheaderModel.TAG);
        key = getArguments().getString("key");
        major = getArguments().getString("major1");
        showInitView();
        ids = getArguments().getString("ids");
        getMajorCategory();

        // getEnrollData sends the province of the user set above, when there is one.
        getEnrollData(key);
        // Each click rebuilds the dropdown from whatever majorList holds at that moment, then
        // shows it if it is not already showing.
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 设置popUpWindow
                MajorPopup(majorList, ll_more);
                //popupWindow不为null，也没有显示出来的时候再去显示位置
                if (Popup != null && !Popup.isShowing()) {
                    // Anchored directly under rl_major with no offset; MajorPopup sizes the
                    // dropdown to rl_major's width.
                    Popup.showAsDropDown(rl_major, 0, 0);
                }
            }
        });

        // Score rows print the year and the three scores with String.valueOf, with no formatting.
        mScoreAdapter = new QuickAdapter<EnrollDataModel.ScoreListBean>(getActivity(), R.layout.scor_data_view_item) {
            @Override
            protected void convert(QuickViewHolder helper, EnrollDataModel.ScoreListBean item, int position) {

                ((TextView) helper.getView(R.id.tv_year)).setText(String.valueOf(item.getYear()));

                ((TextView) helper.getView(R.id.fs_culture)).setText(String.valueOf(item.getCulture_score()));//文化分
                ((TextView) helper.getView(R.id.fs_major3)).setText(String.valueOf(item.getMajor_score()));//专业分
                ((TextView) helper.getView(R.id.fs_major4)).setText(String.valueOf(item.getSynthetic_score()));//综合分
            }
        };
        listView.setAdapter(mScoreAdapter);

        mMajorAdapter = new QuickAdapter<EnrollDataModel.MajorListBean>(getActivity(), R.layout.majorlist_item_view) {
            @Override
            protected void convert(QuickViewHolder helper, EnrollDataModel.MajorListBean item, int position) {

                ((TextView) helper.getView(R.id.major_name)).setText(item.getName());
                // A planned count of 0 means a plan exists but its size was not published; a count
                // of 30 instead shows 计划招生30人.
                if (item.getRecruit_num() == 0) {
                    ((TextView) helper.getView(R.id.num)).setText("有招生计划但未公布详细人数");

                } else {
                    ((TextView) helper.getView(R.id.num)).setText("计划招生" + String.valueOf(item.getRecruit_num()) + "人");
                }

            }
        };
        expandableListView.setAdapter(mMajorAdapter);
        // The position indexes MajorList, and that row's numeric id is passed on as the majorCode
        // string together with the header model.
        expandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MajorDetaileActivity.class);
                intent.putExtra(ArtCollegeheaderModel.TAG, mHeaderModel);
                intent.putExtra("majorCode", String.valueOf(MajorList.get(position).getId()));
                startActivity(intent);
            }
        });
    }

    /**
     * Binds every view the rest of the fragment uses; nothing here loads data.
     */
    private void showInitView() {

        empty_list = (TextView) findView(R.id.empty_list);
        ll_more = (CheckBox) findView(R.id.ll_more);
        rl_major = (RelativeLayout) findView(R.id.rl_major);
        listView = (NoScrollListview) findView(R.id.listView);
        expandableListView = (NoScrollListview) findView(R.id.listView1);
        empty_majorlist = (TextView) findView(R.id.empty_major);
    }


    /**
     * Left empty because all loading is started from initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Packs the arguments under the keys initView reads back; the major is stored under "major1".
     */
    public static ArtDataFragment newInstance(String ids, String major, String key, ArtCollegeheaderModel mHeaderModel) {
        Bundle args = new Bundle();
        args.putString("ids", ids);
        args.putString("major1", major);
        args.putString("key", key);
        args.putParcelable(ArtCollegeheaderModel.TAG, mHeaderModel);
        ArtDataFragment fragment = new ArtDataFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Posts the form map. On CODE 1 it parses the data into EnrollDataModel, sets the checkbox
     * label and refreshes both lists; any other code shows the server message as a toast. A
     * transport failure changes nothing on screen.
     */
    final void getEnrollData(String key) {

        Map<String, String> map = new HashMap<>();
        if (user != null) {
            map.put("province", user.getProvince());
        }
        map.put("school_id", ids);
        map.put("art_category_code", key == "" ? "" : key);
        HttpClient.post(ApiUrls.ENROLL_DATA, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(String response) {

                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    mModel = JsonUtils.fromJson(apiModel.getData().toString(), EnrollDataModel.class);
                    ScoreList = mModel.getScoreList();
                    MajorList = mModel.getMajorList();
                    // Label choice: the response's category name when its code is non-empty, else
                    // the major argument while categories are still null, else the first
                    // category's name.
                    if (!TextUtils.isEmpty(mModel.getArt_category_code())) {
                        ll_more.setText(mModel.getArt_category_name());
                    } else if (majorList == null) {
                        ll_more.setText(major);
                    } else {
                        String key = majorList.get(0).getName().toString();
                        ll_more.setText(key);
                    }
                    // Clearing before addAll makes each response replace the rows rather than
                    // append to them.
                    mScoreAdapter.clear();
                    mScoreAdapter.addAll(ScoreList);
                    // The empty view is attached only when a list comes back with no items.
                    if (ScoreList.size() == 0) {
                        listView.setEmptyView(empty_list);
                    }

                    mMajorAdapter.clear();
                    mMajorAdapter.addAll(MajorList);
                    if (MajorList.size() == 0) {
                        // Same rule as the score list: the empty-majors text is attached only for
                        // an empty result.
                        expandableListView.setEmptyView(empty_majorlist);
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }


    /**
     * Fetches the category list with GET. On CODE 1 it stores the parsed list in majorList;
     * otherwise it shows the message. Failures are ignored, which leaves majorList unchanged.
     */
    private void getMajorCategory() {

        HttpClient.get(ApiUrls.MAJOR_CATEGORY, new HttpClient.ResponseCallback() {

            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String response) {

                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);

                if (apiModel.getCODE() == 1) {
                    // Storing here is what lets later checkbox clicks list the categories and lets
                    // the label fall back to the first entry.
                    majorList = JsonUtils.fromJsonList(apiModel.getData().toString(), MajorCategory.class);
                } else {
                    QToast.toast(getActivity(), apiModel.getMsg());
                }
            }
        }, null);
    }

    /**
     * Builds a focusable dropdown listing conditionList1. Selecting a row relabels tv1, reloads
     * enrollment data for that row's key, and closes the dropdown.
     */
    final void MajorPopup(final List<MajorCategory> conditionList1, final CheckBox tv1) {


        View view = getActivity().getLayoutInflater().inflate(R.layout.pop_list1, null);
        ListView rv_list = (ListView) view.findViewById(R.id.recyclerView);
        //设置ListView
        rv_list.setDivider(null);
        rv_list.setVerticalScrollBarEnabled(false);
        // The list is handed straight to the adapter, so the rows are exactly the categories
        // passed in, in their order.
        mAdapter = new QuickAdapter<MajorCategory>(getActivity(), R.layout.popup_text_item1, conditionList1) {
            @Override
            protected void convert(QuickViewHolder helper, MajorCategory item, int position) {
                ((TextView) helper.getView(R.id.text)).setText(item.getName());
            }
        };

        rv_list.setAdapter(mAdapter);

        rv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The name becomes the visible label, while the key is what the server filters
                // enrollment data by.
                String str = conditionList1.get(position).getName();
                String key = conditionList1.get(position).getKey();
                tv1.setText(str);

                getEnrollData(key);

                Popup.dismiss();
            }
        });


        // Width follows rl_major's current laid-out width; the height is replaced further down.
        Popup = new PopupWindow(view, rl_major.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //点击外部消失
        Drawable draw = ContextCompat.getDrawable(getActivity(), R.drawable.bg_filter_down);
        // Setting a background together with outside-touchable lets a tap outside the dropdown
        // close it.
        Popup.setBackgroundDrawable(draw);
        Popup.setFocusable(true);
        Popup.setOutsideTouchable(true);
        // 设置PopupWindow的高度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        // Half the screen height through integer math: 1920 pixels gives 1920 * 3 / 6 = 960.
        Popup.setHeight(screenHeight * 3 / 6);

        Popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Popup.dismiss();
            }
        });
    }
}
