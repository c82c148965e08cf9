/*
 * Lets a user search art colleges by name and by four filters: region, school category, major
 * direction and whether a school exam is needed. Results show in a list, and a tap on a row opens
 * a detail screen. initData reads starting filter selections from the launching intent, builds one
 * adapter per filter plus the result adapter, and starts loading the category and major lists from
 * the server. Tapping a filter checkbox opens one shared popup list below the divider, and picking
 * an item stores its key in the shared paramss map. The search button posts paramss, together with
 * the typed name and the user's province, and replaces the result list with the reply.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.ListForScrollView;
import com.melvozo.student.common.ui.popupwindow.PopupWindowCom;
import com.melvozo.student.common.ui.toast.QToast;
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

/**
 * 艺术院校与考试搜索；
 */

public class ArtCollegeSeekActivity extends BaseActivity {

    @Bind(R.id.et_search)
    ClearEditText editText;
    @Bind(R.id.college_region)
    CheckBox college_region;
    @Bind(R.id.college_genre)
    CheckBox college_genre;
    @Bind(R.id.major_direction)
    CheckBox major_direction;
    @Bind(R.id.college_exam)
    CheckBox college_exam;

    @Bind(R.id.college_filter_dividing)
    View drivdingline;
    @Bind(R.id.search_result_school_listview)
    ListView listview;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    /**
     * Set in initData. Every onClick branch and the delayed keyboard runnable call it.
     */
    InputMethodManager imm = null;
    /**
     * The four selections start from the intent extras and are replaced by item picks. Each filter
     * adapter compares its rows against the matching selection to mark the chosen row.
     */
    City mCity = null;
    Picture mPicture = null;
    CollegeGenreModel mCollegeGenreModel = null;
    MajorCategory mMajorCategory = null;
    QuickAdapter<City> mCityQuickAdapter = null;
    QuickAdapter<Picture> mPictureQuickAdapter = null;
    QuickAdapter<CollegeGenreModel> mGenreModelQuickAdapter = null;
    QuickAdapter<MajorCategory> mCategoryQuickAdapter = null;
    /**
     * Created on the first filter tap and reused for all four filters; only its adapter and item
     * listener change between them.
     */
    PopupWindowCom popupWindow = null;

    /**
     * Request parameters shared by every search. Filter picks and searches overwrite keys but
     * never remove them, so once any key is set the map stays non-empty and requestArtSchool no
     * longer shows its empty-input prompt.
     */
    HashMap<String, String> paramss = new HashMap<>();
    int pageIndex = 1;
    private User mUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_art_college_seek;
    }

    @Override
    public void initData() {

        // The user is read here, and again by requestArtSchool while it is still null.
        // requestArtSchool reads mUser.getProvince(), so a search assumes a logged-in user.
        if (mUser == null) {
            mUser = UserManager.getUser();
        }

        if (mUser == null) {
            LoginActivity.start(context, null);
        }

        // Tag colour array handed to FlowTagHelper for each result row's tag list.
        drawbleArr = getResources().getStringArray(R.array.tag1_arreg);
        Intent intent = getIntent();
        // getParcelableExtra returns null for a missing extra, which leaves that selection null,
        // so no row in that filter is marked at first.
        mCity = intent.getParcelableExtra(City.TAG);
        mPicture = intent.getParcelableExtra(Picture.TAG);
        mCollegeGenreModel = intent.getParcelableExtra(CollegeGenreModel.TAG);
        mMajorCategory = intent.getParcelableExtra(MajorCategory.TAG);
        // Shows the keyboard on the search box half a second after setup, through runnablee.
        handler.postDelayed(runnablee, 500);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The box starts unfocusable so it does not take focus by itself. A tap, or the delayed
        // runnable, makes it focusable and opens the keyboard, and a tap also hides the result
        // list.
        editText.setFocusable(false);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                listview.setVisibility(View.GONE);
            }
        });

        mArtAdapter = new QuickAdapter<ArtCollegeModel>(context, R.layout.activity_art_college_item) {
            @Override
            protected void convert(QuickViewHolder holder, ArtCollegeModel model, int position) {
                ImageLoader.display(model.getLogo(), (ImageView) holder.getView(R.id.hot_college_item_img));
                ((TextView) holder.getView(R.id.art_college_schoolname)).setText(SpanHelper.highlight(context, model.getSchool_name(),
                        editText.getText().toString()));
                // Nature and art tags are passed as one string joined by a space with a trailing
                // comma. For example, nature A and tags B,C give "A B,C,".
                FlowTagHelper.addTags(context, getLayoutInflater(), (FlowLayout) holder.getView(R.id.hot_college_tag), model.getSchool_nature()
                        + " " + model.getArt_tags() + ",", drawbleArr);
            }
        };
        listview.setAdapter(mArtAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ArtCollegeSeekActivity.this, CollegeDetailsActivity.class);
                // The detail screen receives the college id as a string and an empty key.
                intent.putExtra("ids", String.valueOf(mArtAdapter.getItem(i).getId()));
                intent.putExtra("key", "");
                startActivity(intent);
            }
        });

        List<City> provinces = ProvincesStr.getProvinces();
        // Puts a 不限 entry at index 0, ahead of the provinces.
        provinces.add(0, new City("", "不限"));
        mCityQuickAdapter = new QuickAdapter<City>(context, R.layout.view_text_college_batch_or_area, provinces) {
            @Override
            protected void convert(QuickViewHolder holder, City model, int position) {
                TextView textView = (TextView) holder.getConvertView();
                // A row is marked only when a region is selected, the row's name equals it and the
                // name is non-empty. Both branches set the colour and the icon, so a row's look
                // depends only on its current item. setBounds is needed because
                // setCompoundDrawables draws with the drawable's own bounds, which start empty.
                if (mCity != null && model.getArea_name().equals(mCity.getArea_name()) && !TextUtils.isEmpty(model
                        .getArea_name())) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    textView.setCompoundDrawables(null, null, null, null);
                }
                ((TextView) holder.getConvertView()).setText(model.getArea_name());
            }
        };

        // Starts empty, and getCollegeGenre fills it. It uses the same marking rule as the region
        // rows, keyed on the name.
        mGenreModelQuickAdapter = new QuickAdapter<CollegeGenreModel>(context, R.layout.view_text_college_batch_or_area) {
            @Override
            protected void convert(QuickViewHolder holder, CollegeGenreModel model, int position) {
                TextView textView = (TextView) holder.getConvertView();
                if (mCollegeGenreModel != null && model.getName().equals(mCollegeGenreModel.getName()) && !TextUtils
                        .isEmpty(model.getName())) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    textView.setCompoundDrawables(null, null, null, null);
                }
                ((TextView) holder.getConvertView()).setText(model.getName());
            }
        };
        // Filled at the end of initData with three fixed rows. Rows are marked by title.
        mPictureQuickAdapter = new QuickAdapter<Picture>(context, R.layout.view_text_college_batch_or_area) {
            @Override
            protected void convert(QuickViewHolder holder, Picture model, int position) {
                TextView textView = (TextView) holder.getConvertView();
                if (mPicture != null && model.getTitle().equals(mPicture.getTitle()) && !TextUtils.isEmpty(model
                        .getTitle())) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    textView.setCompoundDrawables(null, null, null, null);
                }
                ((TextView) holder.getConvertView()).setText(model.getTitle());
            }
        };

        // Starts empty, and getMajorCategory fills it.
        mCategoryQuickAdapter = new QuickAdapter<MajorCategory>(context, R.layout.view_text_college_batch_or_area) {
            @Override
            protected void convert(QuickViewHolder holder, MajorCategory model, int position) {
                TextView textView = (TextView) holder.getConvertView();
                if (mMajorCategory != null && model.getName().equals(mMajorCategory.getName()) && !TextUtils.isEmpty
                        (model.getName())) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    textView.setCompoundDrawables(null, null, null, null);
                }
                ((TextView) holder.getConvertView()).setText(model.getName());
            }
        };
        // Both lists load asynchronously. Their popups are empty until the reply arrives, and are
        // requested again when opened while still empty.
        getCollegeGenre();
        getMajorCategory();
        // Fixed rows for the exam filter. Index 0 is the neutral prompt, index 1 maps to art_cat
        // "1" and index 2 maps to "0" in collegeExamItemListener.
        pictureList.add(0, new Picture("是否参加校考"));
        pictureList.add(1, new Picture("需要校考"));
        pictureList.add(2, new Picture("没有校考"));
        mPictureQuickAdapter.addAll(pictureList);
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container, R.id.college_region, R.id.college_genre,
            R.id.major_direction, R.id.college_exam})
    public void onClick(View view) {

        // A CheckBox toggles its own checked state before its click listener runs, so inside each
        // filter branch isChecked already reflects the tap. Tapping the filter whose popup is open
        // unchecks it, and windowDismiss then closes the popup and returns false. Tapping any
        // other filter checks it, so its branch resets all four filters, marks this one and shows
        // the popup with this filter's adapter.
        switch (view.getId()) {
        case R.id.headbar_left_btn_container:
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
            // Clears the box before finishing the screen.
            editText.setText("");
            finish();
            break;
        case R.id.headbar_right_btn_container: //搜索
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
            // The trimmed text may be empty, in which case requestArtSchool searches on the stored
            // filters alone.
            requestArtSchool(editText.getText().toString().trim());
            break;
        case R.id.college_region: //院校所在地
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
            if (windowDismiss(college_region)) {
                stateReset();
                college_region.setChecked(true);
                college_region.setSelected(true);
                showPopupWindow(mCityQuickAdapter, provinceItemListener);
            }

            break;
        case R.id.college_genre: //学校类别
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
            if (windowDismiss(college_genre)) {
                stateReset();
                college_genre.setChecked(true);
                college_genre.setSelected(true);
                if (mGenreModelQuickAdapter.getCount() == 0) {
                    getCollegeGenre();
                }
                showPopupWindow(mGenreModelQuickAdapter, collegeGenreListener);
            }

            break;
        case R.id.major_direction: //专业方向
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
            if (windowDismiss(major_direction)) {
                stateReset();
                major_direction.setChecked(true);
                major_direction.setSelected(true);
                if (mCategoryQuickAdapter.getCount() == 0) {
                    getMajorCategory();
                }
                showPopupWindow(mCategoryQuickAdapter, majorCategoryItemListener);
            }

            break;
        case R.id.college_exam:
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
            if (windowDismiss(college_exam)) {
                stateReset();
                college_exam.setChecked(true);
                college_exam.setSelected(true);
                showPopupWindow(mPictureQuickAdapter, collegeExamItemListener);
            }

            break;
        }
    }

    /**
     * Each of the four item listeners closes the popup, records the picked item as the selection,
     * relabels and unchecks its checkbox, stores one parameter in paramss and resets the page
     * counter. None of them starts a search.
     */
    private AdapterView.OnItemClickListener collegeExamItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            popupWindow.dismiss();
            mPicture = mPictureQuickAdapter.getItem(i);
            String title = mPicture.getTitle();
            college_exam.setText(title.equals("是否参加校考") ? "是否参加校考" : title);
            college_exam.setChecked(false);
            String art_cat = "";
            // Maps the fixed titles to the request value: 需要校考 gives "1", 没有校考 gives "0", and the
            // prompt row gives an empty string, which still overwrites any earlier value.
            if ("需要校考".equals(title)) {
                art_cat = "1";
            } else if ("没有校考".equals(title)) {
                art_cat = "0";
            }
            paramss.put("art_cat", art_cat);
            handler1.postDelayed(runnable, 10);
        }
    };
    private AdapterView.OnItemClickListener majorCategoryItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            popupWindow.dismiss();
            mMajorCategory = mCategoryQuickAdapter.getItem(i);
            String name = mMajorCategory.getName();
            // The 不限 row puts the default label 专业方向 back on the button.
            major_direction.setText(name.equals("不限") ? "专业方向" : name);
            major_direction.setChecked(false);

            // Sends an empty art_category_code only for an item named 专业方向. Any other item, the 不限
            // row included, sends its own key.
            if (name.equals("专业方向")) {
                paramss.put("art_category_code", "");
            } else {
                paramss.put("art_category_code", mMajorCategory.getKey());
            }
            handler1.postDelayed(runnable, 10);
        }
    };
    private AdapterView.OnItemClickListener provinceItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            popupWindow.dismiss();
            mCity = mCityQuickAdapter.getItem(i);
            String area_name = mCity.getArea_name();
            college_region.setText(area_name.equals("不限") ? "学校地区" : area_name);
            college_region.setChecked(false);
            if (area_name.equals("学校地区")) {
                paramss.put("province", "");
            } else {
                // province receives the area code, not the name shown on the button.
                paramss.put("province", mCity.getArea_code());
            }
            handler1.postDelayed(runnable, 10);
        }
    };
    private AdapterView.OnItemClickListener collegeGenreListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            popupWindow.dismiss();
            mCollegeGenreModel = mGenreModelQuickAdapter.getItem(i);
            String name = mCollegeGenreModel.getName();
            college_genre.setText(name.equals("不限") ? "学校类别" : name);
            college_genre.setChecked(false);
            if (name.equals("学校类别")) {
                paramss.put("tags", "");
            } else {
                // tags receives the genre key.
                paramss.put("tags", mCollegeGenreModel.getKey());
            }
            handler1.postDelayed(runnable, 10);
        }
    };
    QuickAdapter<ArtCollegeModel> mArtAdapter = null;
    private List<Picture> pictureList = new ArrayList<>();
    String[] drawbleArr = null;
    /**
     * Main-looper handler that runs runnablee once, from initData.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnablee = new Runnable() {
        @Override
        public void run() {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    };

    private void requestArtSchool(String searchStr) {
        // Prompts instead of searching only when nothing is typed and paramss is still empty. For
        // example, a first search tap with an empty box and no filter picked shows the toast,
        // while an empty box after any filter pick searches on that filter.
        if (TextUtils.isEmpty(searchStr) && paramss.size() == 0) {
            QToast.toast(context, "请选择搜索条件哦！");
        } else {
            // school_name is set on every search, empty when nothing is typed, and replaces the
            // previous search's value.
            paramss.put("school_name", searchStr);
            if (mUser == null) {
                mUser = UserManager.getUser();
            }
            if (mUser == null) {
                LoginActivity.start(context, null);
                return;
            }
            // The search is scoped by the user's own province under s_province, a key separate
            // from the province filter.
            paramss.put("s_province", mUser.getProvince());

            // A network failure shows a message, and the list keeps its previous contents.
            HttpClient.post(ApiUrls.ART_SCHOOL_SEARCH, paramss, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall httpCall, IOException e) {
                    QToast.toast(context, "网络异常，请稍后重试");
                }

                @Override
                public void onResponse(String response) {

                    // A CODE of 1 means success: the result list is cleared and refilled from the
                    // data field. Any other code shows the server's message and leaves the list
                    // unchanged.
                    ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                    if (apiModel.getCODE() == 1) {
                        mArtAdapter.clear();
                        List<ArtCollegeModel> list = JsonUtils.parseList(apiModel.getData().toString(), ArtCollegeModel.class);
                        mArtAdapter.addAll(list);
                        // With the empty view set, the list shows emptyLayout whenever the reply
                        // holds no colleges.
                        listview.setEmptyView(emptyLayout);
                    } else {
                        ToastUtils.show(apiModel.getMsg());
                    }
                }
            });
        }
    }

    //如果当前的按钮状态是没有选中，并且popWindow处于打开状态，就关闭popWindow；
    private boolean windowDismiss(CheckBox checkBox) {
        // Returns true when the caller should open the popup for this checkbox, and false when
        // this tap only closed it.
        boolean b = true;
        if (!checkBox.isChecked() && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            b = false;
        }
        return b;
    }

    //重置四个筛选按钮的状态
    private void stateReset() {
        // Checked drives each filter's open look and selected marks the active one. The dismiss
        // listener clears only checked, so the most recently opened filter keeps its selected
        // state after the popup closes.
        college_region.setChecked(false);
        college_genre.setChecked(false);
        major_direction.setChecked(false);
        college_exam.setChecked(false);

        college_region.setSelected(false);
        college_genre.setSelected(false);
        major_direction.setSelected(false);
        college_exam.setSelected(false);
    }

    //显示二级列表
    private <T> void showPopupWindow(QuickAdapter<T> adapter, AdapterView.OnItemClickListener listener) {
        // The popup's single list is pointed at the given adapter and listener on every call.
        PopupWindow window = initPopupWindow();
        ListForScrollView listView = (ListForScrollView) window.getContentView().findViewById(R.id.second_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        // Anchored below the divider between the filter row and the results.
        popupWindow.showAsDropDown(drivdingline);
    }
    //初始化popWIndow

    private PopupWindow initPopupWindow() {
        // The window is built once and later calls only return it, so its size comes from the
        // display metrics read on first use.
        if (popupWindow == null) {
            // 父布局
            View layout = getLayoutInflater().inflate(R.layout.view_art_listview, null);
            // 创建一个PopupWindow
            popupWindow = new PopupWindowCom(layout, findViewById(R.id.college_filter_group));
            // 设置弹框的显示和隐藏动画
            popupWindow.setAnimationStyle(R.style.umeng_socialize_popup_dialog);

            // 设置一个透明背景，使点击非界面的其他区域能响应事件
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
            // 设置window的大小
            popupWindow.setHeight(mDisplayMetrics.heightPixels * 4 / 5);
            popupWindow.setWidth(mDisplayMetrics.widthPixels);
            // Not focusable, so the popup does not take key focus from the screen.
            popupWindow.setFocusable(false);

            View alpha_view = popupWindow.getContentView().findViewById(R.id.alpha_view);

            alpha_view.setMinimumHeight(mDisplayMetrics.heightPixels / 5);

            // Tapping the transparent area closes the popup.
            alpha_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });

            // Any close, whether by item pick, alpha_view tap or windowDismiss, unchecks all four
            // filters. Their next tap then checks them again and reopens the popup.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    college_region.setChecked(false);
                    college_genre.setChecked(false);
                    major_direction.setChecked(false);
                    college_exam.setChecked(false);
                }
            });
        }
        return popupWindow;
    }

    //获取学校类别
    private void getCollegeGenre() {
        HttpClient.get(ApiUrls.COLLEGE_GENRE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                QToast.toast(context, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // Only a success code with non-empty data replaces the list. A 不限 row is then put
                // first.
                if (apiModel.getCODE() == 1 && !TextUtils.isEmpty(apiModel.getData())) {
                    mGenreModelQuickAdapter.clear();
                    List<CollegeGenreModel> list = JsonUtils.parseList(apiModel.getData().toString(), CollegeGenreModel.class);
                    list.add(0, new CollegeGenreModel("", "不限"));
                    mGenreModelQuickAdapter.addAll(list);
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, null);
    }

    private void getMajorCategory() {
        HttpClient.get(ApiUrls.MAJOR_CATEGORY, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                QToast.toast(context, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // Same rule as the genre load: the list is replaced only on success with data, and
                // a 不限 row goes first.
                if (apiModel.getCODE() == 1 && !TextUtils.isEmpty(apiModel.getData())) {
                    mCategoryQuickAdapter.clear();
                    List<MajorCategory> list = JsonUtils.parseList(apiModel.getData().toString(), MajorCategory.class);
                    list.add(0, new MajorCategory("", "不限"));
                    mCategoryQuickAdapter.addAll(list);
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, null);
    }

    /**
     * Looper.myLooper() is read when the activity is constructed, so this handler runs on that
     * thread's looper.
     */
    Handler handler1 = new Handler(Looper.myLooper());
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Posted 10 ms after each filter pick, so paging restarts from the first page.
            pageIndex = 1;
        }
    };
}
