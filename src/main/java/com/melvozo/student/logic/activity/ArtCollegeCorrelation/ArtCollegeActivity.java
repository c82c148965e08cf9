/*
 * Shows art colleges in two lists. One is a recommended list paged from the hot-college endpoint
 * for the user's province. The other is a search list driven by four dropdown filters: region,
 * school type, major direction and campus exam. A filter choice writes its key into the shared
 * paramss map, then queues runnable, which resets pageIndex and calls requestArtSchool. Each
 * response brings its own list's refresh layout forward and hides the other one. initData must run
 * first: it loads the user (or leaves for login), builds the adapters and listeners, and starts
 * the first requests. A separate menu under ll_more opens other activities and closes this one.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.ListForScrollView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.popupwindow.PopupWindowCom;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ArtCollegeModel;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.CollegeGenreModel;
import com.melvozo.student.logic.model.MajorCategory;
import com.melvozo.student.logic.model.Picture;
import com.melvozo.student.logic.model.ProvincesStr;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import org.apmem.tools.layouts.FlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 艺考院校数据Activity
 */

public class ArtCollegeActivity extends BaseActivity {
    /**
     * The menu under ll_more. initSelectPopup builds a new one on every tap of ll_more.
     */
    PopupWindow Popup;//菜单

    @Bind(R.id.college_region)
    CheckBox college_region;//学校地区

    @Bind(R.id.college_genre)
    CheckBox college_genre;//学校类型

    @Bind(R.id.major_direction)
    CheckBox major_direction;//专业方向

    @Bind(R.id.college_exam)
    CheckBox college_exam;//是否参与校考

    @Bind(R.id.ll_more)
    CheckBox ll_more;//更多

    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;//空数据视图

    @Bind(R.id.mob_consult_school_listview1)
    AutoLoadListView listview2;//重检索list

    @Bind(R.id.listView)
    AutoLoadListView listview;//推荐院校list

    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout refreshLayout;

    @Bind(R.id.sr_refresh1)
    AutoSwipeRefreshLayout refreshLayout1;

    @Bind(R.id.college_filter_dividing)
    View drivdingline;

    /**
     * TestData copies these labels into mData. Positions 0, 1 and 2 match the three cases of the
     * menu's click switch in initSelectPopup, so reordering them changes which activity each label
     * opens.
     */
    private String[] headline = {
            "艺考资料",
            "专业培训",
            "专家咨询",
    };

    private List<String> mData;
    private QuickAdapter<String> arrayAdapter;
    /**
     * A single dropdown shared by all four filters. initPopupWindow creates it on first use, and
     * showPopupWindow swaps in the adapter and listener of whichever filter was tapped.
     */
    PopupWindowCom popupWindow = null;
    QuickAdapter<City> mCityQuickAdapter = null;
    QuickAdapter<MajorCategory> mMajorCategoryAdapter = null;
    QuickAdapter<Picture> mExamAdapter = null;
    /**
     * mAdapter backs the recommended list (listview); mArtAdapter backs the search list
     * (listview2). Both render rows the same way.
     */
    QuickAdapter<ArtCollegeModel> mAdapter, mArtAdapter;
    QuickAdapter<CollegeGenreModel> genreAdapter;
    /**
     * The four fields below hold the last item picked in each filter. The dropdown adapters
     * compare item names against them to decide which row to highlight.
     */
    MajorCategory mMajorCategory;//专业类型
    City mCity;//城市
    Picture mPicture;//校考
    CollegeGenreModel mCollegeGenreModel;//学校类型
    /**
     * Loaded from a string array resource in initData before either list adapter renders a row,
     * and passed to FlowTagHelper.showTags for each row.
     */
    String[] drawbleArr = null;

    /**
     * Page number of the search list. It is reset to 1 by runnable, raised by the load-next
     * listener before a request, and lowered again when a later page fails.
     */
    int pageIndex = 1;
    /**
     * Page number of the recommended list, managed inside getHotArtCollege.
     */
    private int hotpageIndex = 1;//推荐page

    private User user;


    /**
     * Filled with the three campus-exam options at the end of initData.
     */
    private List<Picture> pictureList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_art_college;
    }

    @Override
    public void initData() {
        // Starts the login screen and closes this one when no user is stored.
        if (user == null) user = UserManager.getUser();
        if (user == null) {
            LoginActivity.start(context, null);
            finish();
            return;
        }
        // The ll_more label starts as the name of this screen rather than one of the menu's
        // destinations.
        ll_more.setText("艺术院校");
        drawbleArr = getResources().getStringArray(R.array.tag1_arreg);
        // The recommended list is shown first. The search list stays hidden until a search
        // response switches the refresh layouts.
        listview.setVisibility(View.VISIBLE);
        listview2.setVisibility(View.GONE);
        // The tag string is built as school_nature, a space, then art_tags, then a trailing comma.
        // For example, nature "A" and tags "B" give "A B,".
        mAdapter = new QuickAdapter<ArtCollegeModel>(context, R.layout.activity_art_college_item) {
            @Override
            protected void convert(QuickViewHolder holder, ArtCollegeModel model, int position) {
                ImageLoader.display(model.getLogo(), (ImageView) holder.getView(R.id.hot_college_item_img));
                ((TextView) holder.getView(R.id.art_college_schoolname)).setText(model.getSchool_name());
                FlowLayout mFlowLayout = (FlowLayout) holder.getView(R.id.hot_college_tag);
                FlowTagHelper.showTags(context, getLayoutInflater(), mFlowLayout, model.getSchool_nature() + " " + model.getArt_tags() + ",", drawbleArr);
            }
        };
        listview.setAdapter(mAdapter);
        //    设置列表上item监听
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ArtCollegeActivity.this, CollegeDetailsActivity.class);
                // Passes the college id as a string under "ids", together with an empty "key".
                intent.putExtra("ids", String.valueOf(mAdapter.getItem(position).getId()));
                intent.putExtra("key", "");
                startActivity(intent);
            }
        });

        mArtAdapter = new QuickAdapter<ArtCollegeModel>(context, R.layout.activity_art_college_item) {
            @Override
            protected void convert(QuickViewHolder holder, ArtCollegeModel model, int position) {
                ImageLoader.display(model.getLogo(), (ImageView) holder.getView(R.id.hot_college_item_img));
                ((TextView) holder.getView(R.id.art_college_schoolname)).setText(model.getSchool_name());
                FlowLayout mFlowLayout = (FlowLayout) holder.getView(R.id.hot_college_tag);
                FlowTagHelper.showTags(context, getLayoutInflater(), mFlowLayout, model.getSchool_nature() + " " + model.getArt_tags() + ",", drawbleArr);
            }
        };
        listview2.setAdapter(mArtAdapter);
        //    设置列表上item监听
        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ArtCollegeActivity.this, CollegeDetailsActivity.class);
                intent.putExtra("ids", String.valueOf(mArtAdapter.getItem(position).getId()));
                intent.putExtra("key", "");
                startActivity(intent);
            }
        });

        //设置加载下一页监听
        listview2.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // The page is raised before the request so that requestArtSchool sends it. A
                // failure on a page above 1 lowers it again.
                pageIndex++;
                requestArtSchool();
            }

            @Override
            public void onFooterClick() {
            }
        });

        // 重检索列表下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down restarts the search at page 1 with whatever filters paramss already
                // holds.
                handler.post(runnable);
            }
        });


        // 推荐列表下拉刷新
        refreshLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true resets the recommended list to page 1 and clears it once the response
                // arrives.
                getHotArtCollege(true);
            }
        });

        //设置加载下一页监听
        listview.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // false moves to the next page and appends it.
                getHotArtCollege(false);
            }

            @Override
            public void onFooterClick() {
            }
        });

        // A 不限 entry is placed at index 0, so the region dropdown always has a first row that
        // removes the region filter from the label.
        List<City> provinces = ProvincesStr.getProvinces();
        City provincesOne = new City("", "不限");
        provinces.add(0, provincesOne);
        mCityQuickAdapter = new QuickAdapter<City>(context, R.layout.view_text_college_batch_or_area, provinces) {
            @Override
            protected void convert(QuickViewHolder holder, City city, int position) {
                TextView mCityText = (TextView) holder.getConvertView();
                // A row is highlighted only when its name matches the stored choice and is
                // non-empty. The 不限 row has a non-empty name, so it is highlighted too once
                // chosen.
                if (mCity != null && city.getArea_name().equals(mCity.getArea_name()) && !TextUtils.isEmpty(city.getArea_name())) {
                    mCityText.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mCityText.setCompoundDrawables(null, null, drawable, null);
                } else {
                    mCityText.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    mCityText.setCompoundDrawables(null, null, null, null);
                }
                ((TextView) holder.getConvertView()).setText(city.getArea_name());
            }
        };
        // The campus-exam adapter starts with no rows. It is filled from pictureList at the end of
        // initData.
        mExamAdapter = new QuickAdapter<Picture>(context, R.layout.view_text_college_batch_or_area) {
            @Override
            protected void convert(QuickViewHolder holder, Picture picture, int position) {
                TextView mPictureText = (TextView) holder.getConvertView();
                if (mPicture != null && picture.getTitle().equals(mPicture.getTitle()) && !TextUtils.isEmpty(picture.getTitle())) {
                    mPictureText.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mPictureText.setCompoundDrawables(null, null, drawable, null);
                } else {
                    mPictureText.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    mPictureText.setCompoundDrawables(null, null, null, null);
                }
                ((TextView) holder.getConvertView()).setText(picture.getTitle());
            }
        };
        // The major and school-type adapters also start empty. Their rows arrive from
        // getMajorCategory and getCollegeGenre.
        mMajorCategoryAdapter = new QuickAdapter<MajorCategory>(context, R.layout.view_text_college_batch_or_area) {
            @Override
            protected void convert(QuickViewHolder holder, MajorCategory majorCategory, int position) {
                TextView mPictureText = (TextView) holder.getConvertView();
                if (mMajorCategory != null && majorCategory.getName().equals(mMajorCategory.getName()) && !TextUtils.isEmpty(majorCategory.getName())) {
                    mPictureText.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mPictureText.setCompoundDrawables(null, null, drawable, null);
                } else {
                    mPictureText.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    mPictureText.setCompoundDrawables(null, null, null, null);
                }
                ((TextView) holder.getConvertView()).setText(majorCategory.getName());
            }
        };
        genreAdapter = new QuickAdapter<CollegeGenreModel>(context, R.layout.view_text_college_batch_or_area) {
            @Override
            protected void convert(QuickViewHolder holder, CollegeGenreModel collegeGenreModel, int position) {
                TextView mPictureText = (TextView) holder.getConvertView();
                if (mCollegeGenreModel != null && collegeGenreModel.getName().equals(mCollegeGenreModel.getName()) && !TextUtils.isEmpty(collegeGenreModel.getName())) {
                    mPictureText.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mPictureText.setCompoundDrawables(null, null, drawable, null);
                } else {
                    mPictureText.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    mPictureText.setCompoundDrawables(null, null, null, null);
                }
                ((TextView) holder.getConvertView()).setText(collegeGenreModel.getName());
            }
        };

        // The first recommended page and the two filter lists are requested together, and nothing
        // orders their responses. TestData must run here because initSelectPopup reads mData when
        // ll_more is tapped.
        getHotArtCollege(true);
        getCollegeGenre();
        getMajorCategory();
        TestData();
        // Index 0 is a prompt row. collegeExamItemListener maps it, like any title other than the
        // two real options, to an empty is_exam value.
        pictureList.add(0, new Picture("是否参加校考"));
        pictureList.add(1, new Picture("需要校考"));
        pictureList.add(2, new Picture("没有校考"));
        mExamAdapter.addAll(pictureList);
    }

    //专业类型
    private void getMajorCategory() {
        // On CODE 1 with non-empty data, the rows are replaced by the parsed list with a 不限 entry
        // put first. Any other code shows the server message. A network failure is ignored, so the
        // major dropdown stays as it was, which may be empty.
        HttpClient.get(ApiUrls.MAJOR_CATEGORY, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                ApiModel mApiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if (mApiModel.getCODE() == 1 && !TextUtils.isEmpty(mApiModel.getData())) {
                    mMajorCategoryAdapter.clear();
                    List<MajorCategory> majorCategoryList = JsonUtils.parseArray(mApiModel.getData().toString(), MajorCategory.class);
                    MajorCategory majorCategory = new MajorCategory("", "不限");
                    majorCategoryList.add(0, majorCategory);
                    mMajorCategoryAdapter.addAll(majorCategoryList);
                } else {
                    ToastUtils.show(mApiModel.getMsg());
                }
            }
        }, null);
    }

    //学校类型
    private void getCollegeGenre() {
        // Same flow as getMajorCategory, for the school-type dropdown.
        HttpClient.get(ApiUrls.COLLEGE_GENRE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                ApiModel mApiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if (mApiModel.getCODE() == 1 && !TextUtils.isEmpty(mApiModel.getData())) {
                    genreAdapter.clear();
                    List<CollegeGenreModel> collegeGenreList = JsonUtils.parseArray(mApiModel.getData().toString(), CollegeGenreModel.class);
                    CollegeGenreModel collegeGenreModel = new CollegeGenreModel("", "不限");
                    collegeGenreList.add(0, collegeGenreModel);
                    genreAdapter.addAll(collegeGenreList);
                } else {
                    ToastUtils.show(mApiModel.getMsg());
                }
            }
        }, null);
    }

    //重检索入口接口
    HashMap<String, String> paramss = new HashMap<>();
    /**
     * Myself the Looper of the thread creating the activity, so posted runnables run on that
     * thread.
     */
    Handler handler = new Handler(Looper.myLooper());
    /**
     * Shared by pull-to-refresh and all four filter listeners. A filter change therefore always
     * restarts the search at page 1.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            pageIndex = 1;
            requestArtSchool();
        }
    };

    /**
     * Example: the first call with true requests page 1 of 6 rows. A load-next call raises the
     * page to 2, and if that request fails it drops back to 1. A failed refresh keeps page 1 and
     * does not call notifyLoadFail.
     */
    final void getHotArtCollege(final boolean isRefresh) {
        if (isRefresh) {
            hotpageIndex = 1;
        } else {
            hotpageIndex++;
        }

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(hotpageIndex));
        params.put("rows", "6");
        params.put("s_province", user.getProvince());
        HttpClient.post(ApiUrls.HOT_ART_COLLEGE, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                refreshLayout1.setRefreshing(false);
                if (!isRefresh) {
                    hotpageIndex--;
                    listview.notifyLoadFail();
                }
                ToastUtils.show("网络错误！");
            }

            @Override
            public void onResponse(String response) {
                // Any response makes the recommended layout visible and hides the search layout,
                // including after a filter has been used.
                refreshLayout1.setRefreshing(false);
                refreshLayout1.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                ApiModel mApiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if (mApiModel.getCODE() == 1) {
                    if (isRefresh) mAdapter.clear();
                    List<ArtCollegeModel> items = JsonUtils.parseArray(mApiModel.getData().toString(), ArtCollegeModel.class);
                    mAdapter.addAll(items);
                    // The list ends when a page comes back empty or the adapter holds at least
                    // total rows. With total 14, pages of 6, 6 and 2 give sizes 6, 12 and 14, and
                    // the third page sets TheEnd.
                    if (items.size() == 0 || mAdapter.getData().size() >= mApiModel.getTotal()) {
                        listview.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listview.setState(LoadingFooter.State.Idle);
                    }
                    // The empty view is attached only when the list has no rows at all.
                    if (mAdapter.getData().size() == 0) {
                        listview.setEmptyView(emptyLayout);
                    }
                } else {
                    ToastUtils.show(mApiModel.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_container, R.id.btn_result, R.id.tv_last_result, R.id.iv_introduce, R.id.college_region, R.id.college_genre, R.id.major_direction, R.id.college_exam, R.id.ll_more})
    public void onClick(View view) {
        // All ids listed in the annotation arrive here, from both the ButterKnife binding and the
        // anonymous listeners.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_container:
                startActivity(new Intent(context, ArtCollegeSeekActivity.class));
                break;
            case R.id.iv_introduce:
                getExplain();
                break;
            case R.id.tv_last_result:
                getResult();
                break;
            case R.id.btn_result:
                // The user is read again, so a missing login just ignores the tap.
                user = UserManager.getUser();
                if (user != null) {
                    startActivity(new Intent(context, ChoiceSchoolActivity.class));
                }
                break;
            case R.id.college_region://学校地区
                // The recommended list is hidden even when this tap only closes the dropdown. The
                // dropdown's dismiss listener shows it again.
                listview.setVisibility(View.GONE);
                // A CheckBox toggles before its click listener runs. Tapping the filter that is
                // already open unchecks it, so windowDismiss closes the dropdown and returns
                // false.
                boolean isShouldDismiss = windowDismiss(college_region);
                if (isShouldDismiss) {
                    // Before opening, all four filters are unchecked and unselected, so only the
                    // tapped one appears active.
                    stateReset();
                    college_region.setChecked(true);
                    college_region.setSelected(true);
                    showPopupWindow(mCityQuickAdapter, provinceItemListener);
                }
                break;
            case R.id.college_genre://学校类型
                listview.setVisibility(View.GONE);
                boolean isShouldDismisss = windowDismiss(college_genre);
                if (isShouldDismisss) {
                    stateReset();
                    college_genre.setChecked(true);
                    college_genre.setSelected(true);
                    showPopupWindow(genreAdapter, collegeGenreListener);
                }
                break;
            case R.id.major_direction:
                listview.setVisibility(View.GONE);
                boolean isOverlay = windowDismiss(major_direction);
                if (isOverlay) {
                    stateReset();
                    major_direction.setChecked(true);
                    major_direction.setSelected(true);
                    showPopupWindow(mMajorCategoryAdapter, majorCategoryItemListener);
                }
                break;
            case R.id.college_exam:
                listview.setVisibility(View.GONE);
                boolean isReconfirm = windowDismiss(college_exam);
                if (isReconfirm) {
                    stateReset();
                    college_exam.setChecked(true);
                    college_exam.setSelected(true);
                    showPopupWindow(mExamAdapter, collegeExamItemListener);
                }
                break;
            case R.id.ll_more:
                // The menu is rebuilt from mData on every tap. It is shown below ll_more only if
                // it is not already showing.
                initSelectPopup(mData, ll_more);
                if (Popup != null) {
                    if (!Popup.isShowing()) {
                        Popup.showAsDropDown(ll_more, 0, 0);
                    }
                }
                break;
            default:
                break;
        }
    }


    //获取上次填报
    private void getResult() {
        // Sends the student id and province. CODE 1 opens the result screen with num "2", CODE -1
        // opens the selection screen, and any other code shows the server message. A network
        // failure is silent.
        if (user == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("stu_addr", user.getProvince());
        HttpClient.getWithParams(ApiUrls.LAST_RESULT, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(String s) {
                ApiModel mApiModel = JsonUtils.parseObject(s.toString(), ApiModel.class);
                if (mApiModel.getCODE() == 1) {
                    Intent intent = new Intent(ArtCollegeActivity.this, ChoiceSchoolResultActivity.class);
                    intent.putExtra("num", "2");
                    startActivity(intent);
                } else if (mApiModel.getCODE() == -1) {
                    Intent intent = new Intent(context, ChoiceSchoolActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.show(mApiModel.getMsg());
                }
            }
        });
    }

    //获取弹框信息
    private void getExplain() {
        // Sends no parameters. The data field is shown as plain text in introduceDialog.
        HttpClient.post(ApiUrls.ART_COLLEGE_EXPLAIN, null, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String s) {
                ApiModel mApiModel = JsonUtils.parseObject(s.toString(), ApiModel.class);
                if (mApiModel.getCODE() == 1) {
                    introduceDialog(mApiModel.getData().toString());
                } else {
                    ToastUtils.show(mApiModel.getMsg());
                }
            }
        });
    }

    //介绍弹框
    final void introduceDialog(String summary) {
        //1.  创建一个Dialog
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        //  指定窗口加载的布局文件
        dialog.setContentView(R.layout.art_znxxgz_dialog_bg);
        // The layout must contain tv_summary and iknow1, because both are dereferenced without a
        // check.
        TextView tv_summary = (TextView) dialog.findViewById(R.id.tv_summary);
        tv_summary.setText(summary);
        TextView iknow = (TextView) dialog.findViewById(R.id.iknow1);
        //3.  给窗口内的子控件加逻辑
        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        //  获得一个窗口
        Window window1 = dialog.getWindow();
        // 获得窗口的属性
        WindowManager.LayoutParams params = window1.getAttributes();
        // Touching outside the dialog also closes it, as an alternative to the iknow button.
        dialog.setCanceledOnTouchOutside(true);
        // 设置背景为透明
        window1.setBackgroundDrawableResource(android.R.color.transparent);
        // 把属性设置到窗口上
        window1.setAttributes(params);
        // The transparent window background leaves the layout's own background as the only visible
        // frame.
        dialog.show();
    }

    //地区点击listener
    private AdapterView.OnItemClickListener provinceItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Dismissing first triggers the dropdown's dismiss listener, which unchecks the four
            // filters and shows the recommended list again.
            popupWindow.dismiss();//下拉框
            mCity = mCityQuickAdapter.getItem(position);
            String name = mCity.getArea_name();//获取地区名字
            // Choosing 不限 puts back the default title instead of showing "不限".
            college_region.setText(name.equals("不限") ? "学校地区" : name);//地区text
            college_region.setChecked(false);
            if (name.equals("学校地区")) {
                paramss.put("province", "");//地区参数
            } else {
                paramss.put("province", mCity.getArea_code());//地区参数
            }
            // The search is queued on the handler 10 ms later rather than run here, so it starts
            // after this click callback returns. Other filters already in paramss stay in the
            // request.
            handler.postDelayed(runnable, 10);
        }
    };

    //专业方向点击listener
    private AdapterView.OnItemClickListener majorCategoryItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            popupWindow.dismiss();//下拉框
            mMajorCategory = mMajorCategoryAdapter.getItem(position);
            String majorType = mMajorCategory.getName();
            // Same flow as the region listener, writing art_category_code from the chosen
            // category's key.
            major_direction.setText(majorType.equals("不限") ? "专业方向" : majorType);//专业方向text
            major_direction.setChecked(false);
            if (majorType.equals("专业方向")) {
                paramss.put("art_category_code", "");//专业方向参数
            } else {
                paramss.put("art_category_code", mMajorCategory.getKey());
            }
            handler.postDelayed(runnable, 10);
        }
    };

    //校考点击listener
    private AdapterView.OnItemClickListener collegeExamItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            popupWindow.dismiss();//下拉框
            mPicture = mExamAdapter.getItem(position);
            String majorType = mPicture.getTitle();
            // The label always shows the chosen title itself, including the prompt row.
            college_exam.setText(majorType.equals("是否参加校考") ? "是否参加校考" : majorType);//校考text
            college_exam.setChecked(false);
            String text = "";
            // "需要校考" sends "1", "没有校考" sends "0", and the prompt row sends an empty string.
            if ("需要校考".equals(majorType)) {
                text = "1";
            } else if ("没有校考".equals(majorType)) {
                text = "0";
            }
            paramss.put("is_exam", text);//校考参数
            handler.postDelayed(runnable, 10);
        }
    };
    //院校类型点击listener
    private AdapterView.OnItemClickListener collegeGenreListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            popupWindow.dismiss();//下拉框
            mCollegeGenreModel = genreAdapter.getItem(position);
            String majorType = mCollegeGenreModel.getName();
            // Same flow as the region listener, writing tags from the chosen school type's key.
            college_genre.setText(majorType.equals("不限") ? "学校类型" : majorType);//学校类型text
            college_genre.setChecked(false);
            if ("学校类型".equals(majorType)) {
                paramss.put("tags", "");//学校类型参数
            } else {
                paramss.put("tags", mCollegeGenreModel.getKey());//学校类型参数
            }
            handler.postDelayed(runnable, 10);
        }
    };


    final void requestArtSchool() {
        // page and s_province are written into the same map the filters use, so each request
        // carries every filter chosen so far.
        paramss.put("page", String.valueOf(pageIndex));
        paramss.put("s_province", user.getProvince());
        HttpClient.post(ApiUrls.ART_COLLEGE_SEARCH, paramss, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                refreshLayout.setRefreshing(false);
                // A failed first page leaves the page number and the list as they are. Only a
                // failed later page is rolled back and reported to the footer.
                if (pageIndex > 1) {
                    pageIndex--;
                    listview2.notifyLoadFail();
                }
            }

            @Override
            public void onResponse(String response) {
                refreshLayout.setRefreshing(false);
                // Any search response swaps the layouts, hiding the recommended list and showing
                // the search list.
                refreshLayout1.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                ApiModel mApiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if (mApiModel.getCODE() == 1) {
                    List<ArtCollegeModel> items = JsonUtils.parseArray(mApiModel.getData().toString(), ArtCollegeModel.class);
                    if (pageIndex == 1) {
                        mArtAdapter.clear();
                    }
                    mArtAdapter.addAll(items);
                    listview2.setEmptyView(emptyLayout);
                    // Uses the same end rule as the recommended list, counting mArtAdapter's rows
                    // against total.
                    if (items.size() == 0 || mArtAdapter.getData().size() >= mApiModel.getTotal()) {
                        listview2.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listview2.setState(LoadingFooter.State.Idle);
                    }
                } else {
                    ToastUtils.show(mApiModel.getMsg());
                }
            }
        });
    }


    //进入下拉是否折叠
    private boolean windowDismiss(CheckBox college_prven) {
        // Returns false and closes the dropdown only when the tapped box is now unchecked while
        // the dropdown is showing, meaning the user tapped the open filter again. Tapping a
        // different filter leaves its box checked and returns true, so onClick reopens the
        // dropdown with the new adapter.
        boolean isTrue;
        if (!college_prven.isChecked() && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            isTrue = false;
        } else {
            isTrue = true;
        }
        return isTrue;
    }

    //重置控件状态
    private void stateReset() {
        // Both checked and selected state are cleared. The dismiss listener clears only checked
        // state, so selected state stays on the last opened filter until the next stateReset.
        college_region.setChecked(false);
        college_genre.setChecked(false);
        major_direction.setChecked(false);
        college_exam.setChecked(false);
        college_region.setSelected(false);
        college_genre.setSelected(false);
        major_direction.setSelected(false);
        college_exam.setSelected(false);
    }

    //菜单数据
    private void TestData() {
        // Builds a new list each call, so calling it again replaces mData.
        mData = new ArrayList<>();
        for (int i = 0; i < headline.length; i++) {
            mData.add(headline[i]);
        }
    }

    //对应popwindow
    private void initSelectPopup(final List<String> list, final CheckBox view3) {
        // A new view, adapter and PopupWindow are created on every call. The old Popup is simply
        // replaced.
        View contentView = getLayoutInflater().inflate(R.layout.pop_list1, null);
        ListView recyclerView = (ListView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setVerticalScrollBarEnabled(false);

//设置菜单模板
        arrayAdapter = new QuickAdapter<String>(context, R.layout.popup_text_item1, list) {
            @Override
            protected void convert(QuickViewHolder holder, String str, int position) {
                TextView text = (TextView) holder.getView(R.id.text);
                text.setText(str);
            }
        };
//添加适配器
        recyclerView.setAdapter(arrayAdapter);

        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取点击item项
                String s = list.get(position);
                //设置text
                view3.setText(s);
                //popwindow隐藏
                Popup.dismiss();
                //  判断
                switch (position) {
                    // Each menu choice opens its screen and finishes this activity.
                    case 0:
                        startActivity(new Intent(context, ArtNewsActivity.class));
                        finish();
                        break;
                    case 1:
                        startActivity(new Intent(context, MajorTrainActivity.class));
                        finish();
                        break;
                    case 2:
                        startActivity(new Intent(context, SpecialistActivity.class));
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        // The menu is as wide as the anchor checkbox, and its height wraps its rows. The last
        // argument makes it focusable.
        Popup = new PopupWindow(contentView, view3.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        /**
         * popwindow背景设置
         */
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        // The menu gets a background drawable and is set outside-touchable, so a touch outside it
        // closes it.
        Popup.setBackgroundDrawable(drawable);
        // 设置可以获取焦点
        Popup.setFocusable(true);
        // 设置外部可点击
        Popup.setOutsideTouchable(true);
        Popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Popup.dismiss();
            }
        });
    }

    private <T> void showPopupWindow(QuickAdapter<T> adapter, AdapterView.OnItemClickListener listener) {
        // Reuses the single dropdown from initPopupWindow. The tapped filter's adapter and
        // listener replace the previous ones, and the dropdown is anchored below the divider under
        // the filter bar.
        PopupWindow window = initPopupWindow();
        ListForScrollView listView = (ListForScrollView) window.getContentView().findViewById(R.id.second_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        popupWindow.showAsDropDown(drivdingline);
    }


    private PopupWindow initPopupWindow() {
        // Built once. Later calls return the same window with its listeners already attached.
        if (popupWindow == null) {
            //view
            View mPopupView = getLayoutInflater().inflate(R.layout.view_art_listview, null);
            //View parent
            View parent = findViewById(R.id.college_filter_group);
            popupWindow = new PopupWindowCom(mPopupView, parent);
            //设置动画
            popupWindow.setAnimationStyle(R.style.umeng_socialize_popup_dialog);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Not focusable, so the activity still receives touches while the dropdown is open.
            // This is how onClick can toggle filters.
            popupWindow.setFocusable(false);
            View alphaView = popupWindow.getContentView().findViewById(R.id.alpha_view);
            // The transparent area is at least a sixth of the screen height; 1920 px gives 320 px.
            // Tapping it closes the dropdown.
            alphaView.setMinimumHeight(dm.heightPixels / 6);
            //设置透明view点击监听器
            alphaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            //设置popupWindow隐藏时监听器
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Unchecks all four filters and shows the recommended list again, whichever
                    // way the dropdown was closed.
                    college_region.setChecked(false);
                    college_genre.setChecked(false);
                    major_direction.setChecked(false);
                    college_exam.setChecked(false);
                    listview.setVisibility(View.VISIBLE);
                }
            });
        }
        return popupWindow;
    }
}
