/*
 * Lets a student set their gaokao year, province, city and district, senior high school, exam
 * subjects and score, then posts them all to the server. onInit reads the UserBean passed in the
 * extras and seeds the selection fields from it. It then builds the three-level region lists from
 * an asset file and requests the high school list and the course list for the current region and
 * year. The region picker, the year dialog and the school dialog write into those shared fields,
 * and region or year changes clear the choices that depend on them and re-fetch. The course list
 * response sets mCourseType, which drives both the subject-picking rules in onItemClick and the
 * checks run on save before setMyInfo sends the profile.
 */
package com.melvozo.student.main.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.view.ClearEditText;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.R.id;
import com.melvozo.student.R.layout;
import com.melvozo.student.bean.LoginModel;
import com.melvozo.student.bean.UserBean;
import com.melvozo.student.dialog.tdialog.TDialog;
import com.melvozo.student.dialog.tdialog.TListDialog;
import com.melvozo.student.dialog.tdialog.base.BindViewHolder;
import com.melvozo.student.dialog.tdialog.base.TBaseAdapter;
import com.melvozo.student.dialog.tdialog.listener.OnViewClickListener;
import com.melvozo.student.main.mine.adapter.ScoreCourseAdapter;
import com.melvozo.student.main.mine.adapter.ScoreSelectAdapter;
import com.melvozo.student.main.mine.bean.CityBean;
import com.melvozo.student.main.mine.bean.CourseBean;
import com.melvozo.student.main.mine.bean.CourseModel;
import com.melvozo.student.main.mine.bean.HighSchoolBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置成绩
 */
public class ScoreSettingActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, CustomListener,
        View.OnClickListener, OnOptionsSelectListener, OnOptionsSelectChangeListener {

    @BindView(id.tv_heading)
    MediumBoldTextView mTvHeading;
    @BindView(id.tvYears)
    TextView mTvYears;
    @BindView(id.tvProvince)
    TextView mTvProvince;
    @BindView(id.tvCity)
    TextView mTvCity;
    @BindView(id.tvDistrictCounty)
    TextView mTvDistrictCounty;
    @BindView(id.tvSuject)
    TextView mTvSuject;
    @BindView(id.rvSuject)
    RecyclerView mRvSuject;
    @BindView(id.rvSuject2)
    RecyclerView mRvSuject2;
    @BindView(id.tvHighSchool)
    TextView mTvHighSchool;
    @BindView(id.ivArrow)
    ImageView mIvArrow;
    @BindView(id.etFraction)
    ClearEditText mEtFraction;
    @BindView(id.tvSave)
    TextView mTvSave;
    @BindView(id.llSuject)
    LinearLayout mLlSuject;
    @BindView(id.llSuject2)
    LinearLayout mLlSuject2;
    @BindView(id.llHighSchool)
    LinearLayout mLlHighSchool;
    /**
     * Profile passed in the extras; replaced by an empty UserBean when absent, so later reads of
     * its fields need no null checks.
     */
    private UserBean mUserInfo;
    /**
     * Wheel indexes into options1Items, options2Items and options3Items. getCaseInfo sets them to
     * match the stored codes, and they stay 0 (first entry) when nothing matches.
     */
    private int mOptions1 = 0;
    private int mOptions2 = 0;
    private int mOptions3 = 0;//选项1的索引/选项2的索引/选项3的索引
    /**
     * Region codes; 0 means not chosen. Opening the school dialog and saving both require all
     * three to be nonzero.
     */
    private int mProvinceId;
    private int mCityId;
    private int mDistrictId;
    /**
     * Current year in GMT+8. The year list offers mYear, mYear + 1 and mYear + 2, and every year
     * sent to the server is mYear + mYearSelect.
     */
    private int mYear;
    /**
     * School id sent on save as a string; cleared whenever the region changes.
     */
    private String mSchoolSeniorId;
    /**
     * Starts from the profile and is overwritten by each course-list response. 0 blocks saving, 3
     * uses a first-choice grid plus a second-choice grid, and 2 requires three subjects from one
     * grid.
     */
    private int mCourseType;
    /**
     * Comma-separated course ids as they are sent to the server.
     */
    private String mCourse;
    private LoginModel mLoginModel;
    private int mScore;
    /**
     * Committed year offset, from 0 to 2. It is also the selected row of mYearAdapter.
     */
    private int mYearSelect;
    /**
     * Committed index into mSchoolBeans.
     */
    private int mSchoolSelect;
    /**
     * Created on the first region click and reused afterwards, so its wheels keep their last
     * position.
     */
    private OptionsPickerView mProvincesDialog;
    private List<HighSchoolBean> mSchoolBeans = new ArrayList<>();
    private List<CourseBean> mCourseBeans = new ArrayList<>();
    private List<CourseBean> mSecondCourseBeans = new ArrayList<>();
    /**
     * mSchoolAdapter is rebuilt on every school-list response, so it stays null until the first
     * response arrives.
     */
    private ScoreSelectAdapter mYearAdapter;
    private ScoreSelectAdapter mSchoolAdapter;
    private ScoreCourseAdapter mCourseAdapter;
    private ScoreCourseAdapter mSecondCourseAdapter;
    /**
     * Parallel lists: options1Items[i] names province i, options2Items[i][j] names its city j, and
     * options3Items[i][j][k] names that city's county k. The CityBean lists have the same shape
     * and map the picker indexes back to codes.
     */
    protected List<CityBean> options1CityBeans = new ArrayList<>();
    protected List<String> options1Items = new ArrayList<>();
    protected List<List<CityBean>> options2CityBeans = new ArrayList<>();
    protected List<List<String>> options2Items = new ArrayList<>();
    protected List<List<List<CityBean>>> options3CityBeans = new ArrayList<>();
    protected List<List<List<String>>> options3Items = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_score_setting;
    }

    /**
     * mUserInfo is defaulted before initData, and initData runs before initView, because initView
     * reads mYearSelect and the course adapters that initData creates.
     */
    @Override
    protected void onInit() {
        super.onInit();
        mTvHeading.setText("成绩设置");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUserInfo = (UserBean) bundle.getSerializable("UserInfo");
        }
        if (mUserInfo == null)
            mUserInfo = new UserBean();
        initData();
        initView();
    }

    private void initData() {
        // Takes the year from the device clock in the GMT+8 zone.
        Time t = new Time("GMT+8");
        t.setToNow(); // 取得系统时间。
        mYear = t.year;

        // Row index equals the year offset: row 0 is mYear, row 1 is mYear + 1 and row 2 is mYear
        // + 2, each labelled with its grade.
        List<String> years = new ArrayList<>();
        years.add(mYear + " (高三)");
        years.add((mYear + 1) + " (高二)");
        years.add((mYear + 2) + " (高一)");
        int gaokaoYear = mUserInfo.gaokaoYear;
        // A stored year minus the current year gives the row index; for example, a stored mYear +
        // 2 gives row 2. A stored 0 means no year, and the index stays 0.
        if (gaokaoYear != 0) {
            mYearSelect = gaokaoYear - mYear;
        }
        mYearAdapter = new ScoreSelectAdapter(years, mYearSelect);
        String deviceInfo = MMKVUtils.getString("device_info");
        mProvinceId = mUserInfo.provinceId;
        mCityId = mUserInfo.cityId;
        mDistrictId = mUserInfo.districtId;
        // device_info in MMKV is parsed as a LoginModel, and its provinceCode is used only when
        // the profile has no province.
        mLoginModel = new Gson().fromJson(deviceInfo, LoginModel.class);
        if (mProvinceId == 0 && mLoginModel != null) {
            mProvinceId = Integer.valueOf(mLoginModel.provinceCode);
        }
        int gaokaoScore = mUserInfo.gaokaoScore;
        // hasScore controls restoring both the score text and the previous course selection.
        boolean hasScore = gaokaoScore != 0;
        if (hasScore) {
            mScore = gaokaoScore;
            mEtFraction.setText(mScore + "");
            // Moves the cursor to the end of the restored score.
            mEtFraction.setSelection((mScore + "").length());
        }
        mSchoolSeniorId = mUserInfo.schoolSeniorId;
        mCourseType = mUserInfo.gaokaoCourseTypeId;
        mCourse = mUserInfo.gaokaoCourseIds;

        mCourseAdapter = new ScoreCourseAdapter(this, mCourseBeans);
        mSecondCourseAdapter = new ScoreCourseAdapter(this, mSecondCourseBeans);
        // For type 3 the stored string is split at its first comma only, so "a,b,c" puts "a" in
        // the first grid and "b,c" in the second. A type 3 string with no comma restores nothing.
        if (hasScore && !TextUtils.isEmpty(mCourse)) {
            if (mCourseType == 3) {
                if (mCourse.contains(",")) {
                    String[] courses = mCourse.split(",", 2);
                    mCourseAdapter.setSelectStr(courses[0]);
                    mSecondCourseAdapter.setSelectStr(courses[1]);
                }
            } else {
                mCourseAdapter.setSelectStr(mCourse);
            }
        }

        // Runs after the region codes are set, so it can find their wheel indexes and fill in
        // missing city and district codes before both requests read them.
        getCaseInfo();
        // true so the response preselects the school already stored in the profile.
        getSchoolList(true);
        getSchoolMatchList();
    }

    private void initView() {
        // Shows only the year number, without the grade label used in the dialog.
        mTvYears.setText((mYear + mYearSelect) + "");
        mTvHighSchool.setText(TextUtils.isEmpty(mUserInfo.schoolSenior) ? "" : mUserInfo.schoolSenior);

        // Both grids use three columns and share this activity as click listener, which tells them
        // apart by the adapter passed to onItemClick.
        mRvSuject.setLayoutManager(new GridLayoutManager(this, 3));
        mRvSuject.setAdapter(mCourseAdapter);
        mRvSuject2.setLayoutManager(new GridLayoutManager(this, 3));
        mRvSuject2.setAdapter(mSecondCourseAdapter);
        mCourseAdapter.setOnItemClickListener(this);
        mSecondCourseAdapter.setOnItemClickListener(this);

    }

    private void getCaseInfo() {
        // provinces.json holds provinces, each with a list of cities, each with a list of
        // counties. The loop flattens this tree into the parallel options lists.
        String provinces = CommonUtil.readAssetFile(this, "provinces.json");
        List<CityBean> provinceList = new Gson().fromJson(provinces, new TypeToken<List<CityBean>>() {
        }.getType());
        for (int i = 0; i < provinceList.size(); i++) {
            // Records the index whose code equals the stored id. The city and county checks run
            // inside every province.
            if (mProvinceId == provinceList.get(i).code) {
                mOptions1 = i;
            }
            options1Items.add(provinceList.get(i).name);
            options1CityBeans.add(provinceList.get(i));
            List<String> options2Tag = new ArrayList<>();
            List<CityBean> options2 = new ArrayList<>();
            List<List<String>> options3Tag = new ArrayList<>();
            List<List<CityBean>> options3 = new ArrayList<>();

            List<CityBean> citys = provinceList.get(i).list;
            for (int j = 0; j < citys.size(); j++) {
                if (mCityId == citys.get(j).code) {
                    mOptions2 = j;
                }
                options2Tag.add(citys.get(j).name);
                options2.add(citys.get(j));
                List<String> cityTag = new ArrayList<>();
                List<CityBean> cityList = new ArrayList<>();
                List<CityBean> countys = citys.get(j).list;
                for (int k = 0; k < countys.size(); k++) {
                    if (mDistrictId == countys.get(k).code) {
                        mOptions3 = k;
                    }
                    cityTag.add(countys.get(k).name);
                    cityList.add(countys.get(k));
                }
                options3Tag.add(cityTag);
                options3.add(cityList);
            }
            options2Items.add(options2Tag);
            options2CityBeans.add(options2);
            options3Items.add(options3Tag);
            options3CityBeans.add(options3);
        }

        // Shows the names at the resolved indexes; when no stored code matched, these are the
        // first province, city and county.
        mTvProvince.setText(mOptions1 < 0 ? "" : options1Items.get(mOptions1));
        mTvCity.setText(options2Items.get(mOptions1).get(mOptions2));
        mTvDistrictCounty.setText(options3Items.get(mOptions1).get(mOptions2).get(mOptions3));
        // Fills missing city and district codes with the codes now shown. For example, a profile
        // with only a province gets that province's first city and first county, so the nonzero
        // checks on save can pass.
        if (mCityId == 0) {
            mCityId = options2CityBeans.get(mOptions1).get(mOptions2).code;
        }
        if (mDistrictId == 0) {
            mDistrictId = options3CityBeans.get(mOptions1).get(mOptions2).get(mOptions3).code;
        }


    }

    @Override
    public void customLayout(View v) {

        TextView tv_done = v.findViewById(id.tvSave);
        TextView tv_cancel = v.findViewById(id.tvCancel);

        //对每个Item进程点击设置
        tv_done.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

    }

    @Override
    public void onOptionsSelectChanged(int index1, int index2, int index3) {

    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        mTvProvince.setText(options1Items.get(options1));
        mTvCity.setText(options2Items.get(options1).get(option2));
        mTvDistrictCounty.setText(options3Items.get(options1).get(option2).get(options3));
        mProvinceId = options1CityBeans.get(options1).code;
        mCityId = options2CityBeans.get(options1).get(option2).code;
        mDistrictId = options3CityBeans.get(options1).get(option2).get(options3).code;
        mTvHighSchool.setText("");
        mSchoolSeniorId = "";
        mSchoolSelect = 0;
        if (mSchoolAdapter != null)
            mSchoolAdapter.setSelect(0);
        mCourse = "";
        if (mCourseAdapter != null)
            mCourseAdapter.setSelectStr("");
        if (mSecondCourseAdapter != null)
            mSecondCourseAdapter.setSelectStr("");
        getSchoolList(false);
        getSchoolMatchList();
    }

    @Override
    public void onClick(View view) {
        // The picker is dismissed for both buttons. On confirm, returnData makes the picker call
        // onOptionsSelect with the current wheel positions; cancel does nothing more.
        mProvincesDialog.dismiss();
        int id = view.getId();
        if (id == R.id.tvSave) {
            mProvincesDialog.returnData();
        } else if (id == R.id.tvCancel) {

        }
    }

    @OnClick({id.iv_back, id.llProvince, id.llCity, id.llDistrictCounty, id.llYears, id.tvSave, id.llHighSchool})
    public void onViewClicked(View view) {
        // Hides the keyboard before any action, so the score field does not stay focused under a
        // dialog.
        CommonUtil.hideKeyboardFrom(this, mEtFraction);
        switch (view.getId()) {
            case id.iv_back:
                finish();
                break;
            case R.id.llYears: //年份
                showYearSetting();
                break;
            case R.id.llProvince://省市区
            case R.id.llCity:
            case R.id.llDistrictCounty:
                // The picker is built once with the lists from getCaseInfo and the initial
                // indexes.
                if (null == mProvincesDialog) {
                    mProvincesDialog = CommonUtil.createOptionsPicker(this, this, this, this);
                    mProvincesDialog.setPicker(options1Items, options2Items, options3Items);
                    mProvincesDialog.setSelectOptions(mOptions1, mOptions2, mOptions3);
                }
                mProvincesDialog.show();
                break;
            case R.id.llHighSchool: //高中
                // The school list is keyed by all three region codes, so the dialog stays closed
                // until each is set.
                if (mProvinceId == 0 || mDistrictId == 0 || mCityId == 0) {
                    ToastUtils.showShortText(this, "请先选择省份/市/区/县");
                    return;
                }
                showSchoolSetting();
                break;
            case R.id.tvSave://保存
                // Save checks run in order: region, then a course type from the server, then
                // subjects by type, then the score. Only when all pass is setMyInfo called.
                if (mProvinceId == 0 || mDistrictId == 0 || mCityId == 0) {
                    ToastUtils.showShortText(this, "请先选择省份/市/区/县");
                    return;
                }
                if (mCourseType == 0) {
                    ToastUtils.showShortText(this, "该年份和省份没有科目");
                    return;
                }
                if (mCourseType != 3) { //非3+1+2
                    // Types other than 3 take the first grid's selection. Type 2 also needs at
                    // least two commas, meaning three ids.
                    if (TextUtils.isEmpty(mCourseAdapter.mSelectStr)) {
                        ToastUtils.showShortText(this, "请选择科目");
                        return;
                    }
                    mCourse = mCourseAdapter.mSelectStr;
                    if (mCourseType == 2) { //第三种考试的高考类型，选择3个科目必须包含,
                        if (!mCourse.contains(",")) {
                            ToastUtils.showShortText(this, "请选择三个科目");
                            return;
                        }
                        // Counts commas by removing them and comparing lengths. For example,
                        // "1,4,6" gives 5 - 3 = 2 and passes, while "1,4" gives 1 and is rejected.
                        int count = mCourse.length() - mCourse.replaceAll(",", "").length();
                        if (count < 2) {
                            ToastUtils.showShortText(this, "请选择三个科目");
                            return;
                        }
                    }
                } else { //3+1+2
                    if (TextUtils.isEmpty(mCourseAdapter.mSelectStr)) {
                        ToastUtils.showShortText(this, "请选择首选科目");
                        return;
                    }
                    if (TextUtils.isEmpty(mSecondCourseAdapter.mSelectStr)) {
                        ToastUtils.showShortText(this, "请选择再选科目");
                        return;
                    }
                    // The first grid is single choice for type 3 and the second allows up to two,
                    // so "2,5,7" has two commas and passes, while "2,5" fails.
                    mCourse = mCourseAdapter.mSelectStr + "," + mSecondCourseAdapter.mSelectStr;
                    int count = mCourse.length() - mCourse.replaceAll(",", "").length();
                    if (count < 2) {
                        ToastUtils.showShortText(this, "请选择三个科目");
                        return;
                    }
                }
                String scoreStr = mEtFraction.getText().toString().trim();
                if (TextUtils.isEmpty(scoreStr)) {
                    ToastUtils.showShortText(this, "请输入分数");
                    return;
                }
                // The value passes only when both differences are in range, that is 1 <= value <=
                // 749; for example, 600 gives -149 and 599 and passes.
                BigDecimal bigDecimal = new BigDecimal(scoreStr);
                BigDecimal subtract = bigDecimal.subtract(new BigDecimal("749"));
                BigDecimal subtract2 = bigDecimal.subtract(new BigDecimal("1"));
                if (subtract.doubleValue() > 0 || subtract2.doubleValue() < 0) {
                    ToastUtils.showShortText(this, "分数值0—750之间");
                    return;
                }
                // The score is parsed as an int only after the range check.
                mScore = Integer.valueOf(scoreStr);
                setMyInfo();
                break;
        }
    }

    private void setCourseData(String object) {
        // A null model sets type 0 and hides both grids, which blocks saving. firstCourseList
        // takes priority over courseList for the first grid, and the label changes to match. When
        // both are empty the grid is hidden but mCourseBeans keeps its earlier list.
        CourseModel courseModel = new Gson().fromJson(object, CourseModel.class);
        if (courseModel != null) {
            mCourseType = courseModel.courseType;
            if (CommonUtil.isListEmpty(courseModel.firstCourseList) && CommonUtil.isListEmpty(courseModel.courseList)) {
                mLlSuject.setVisibility(View.GONE);
            } else {
                mLlSuject.setVisibility(View.VISIBLE);
                if (!CommonUtil.isListEmpty(courseModel.firstCourseList)) {
                    mTvSuject.setText("首选科目");
                    mCourseBeans = courseModel.firstCourseList;
                } else if (!CommonUtil.isListEmpty(courseModel.courseList)) {
                    mTvSuject.setText("科目");
                    mCourseBeans = courseModel.courseList;
                }
            }
            // The second grid is shown only when the response has a second list; otherwise
            // mSecondCourseBeans also keeps its earlier contents.
            if (!CommonUtil.isListEmpty(courseModel.secondCourseList)) {
                mLlSuject2.setVisibility(View.VISIBLE);
                mSecondCourseBeans = courseModel.secondCourseList;
            } else {
                mLlSuject2.setVisibility(View.GONE);
            }
            mCourseAdapter.replaceData(mCourseBeans);
            // Option type 1 is single choice and 2 is multi choice. The first grid allows several
            // subjects only for type 2, and the second grid always allows several.
            mCourseAdapter.setOptionType(courseModel.courseType == 2 ? 2 : 1);
            mSecondCourseAdapter.replaceData(mSecondCourseBeans);
            mSecondCourseAdapter.setOptionType(2);
        } else {
            mCourseType = 0;
            mLlSuject.setVisibility(View.GONE);
            mLlSuject2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each adapter keeps its selection as a comma-joined id string in mSelectStr.
        // Single-choice grids toggle one id. Multi-choice grids split the string, toggle the id
        // and join it again.
        ScoreCourseAdapter courseAdapter = (ScoreCourseAdapter) adapter;
        CourseBean item = courseAdapter.getItem(position);
        String courseId = item.courseId + "";
        if (courseAdapter.mOptionType == 1) {
            if (courseId.equals(courseAdapter.mSelectStr)) //首选科目和再选科目都是选择一个科目
                courseAdapter.mSelectStr = "";
            else
                courseAdapter.mSelectStr = courseId;
        } else {
            List<String> courseList = CommonUtil.splitToList(courseAdapter.mSelectStr, ",", "");
            // For type 3 this cap of 2 applies to the second grid, since the first grid is single
            // choice there. For example, with type 2 and "1,3,5" selected, tapping 7 shows the
            // limit message and keeps "1,3,5", while tapping 3 gives "1,5".
            int maxCount = mCourseType == 3 ? 2 : 3; //非3+1+2最多选择3个科目，否则最多选择2科
            if (courseList.contains(courseId)) {
                courseList.remove(courseId);
            } else {
                if (courseList.size() == maxCount) {
                    ToastUtils.showShortText(this, "最多选择" + (maxCount) + "门科目");
                    return;
                }
                courseList.add(courseId);
            }
            courseAdapter.mSelectStr = CommonUtil.join(courseList, ",");
        }
        // Writes the updated string back through setSelectStr so the adapter reflects the change.
        courseAdapter.setSelectStr(courseAdapter.mSelectStr);
    }

    /**
     * 获取高中列表
     *
     * @param isFirst 是否第一次进来，如果是则选中用户已设置的高中
     */
    private void getSchoolList(boolean isFirst) {
        // Request body holds the three region codes. The subscription is bound to DESTROY, so
        // responses after the screen closes are not delivered.
        Map<String, Object> map = new HashMap<>();
        map.put("provinceId", mProvinceId);
        map.put("cityId", mCityId);
        map.put("districtId", mDistrictId);
        ApiService.getIndexService()
                .getHighSchoolList(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(Object object) {
                        // Parses the response into schools and builds the name list for the
                        // dialog. The index resets to 0 and moves to the profile's school only on
                        // the first load.
                        mSchoolBeans = new Gson().fromJson(object.toString(),
                                new TypeToken<List<HighSchoolBean>>() {
                                }.getType());
                        List<String> schoolNames = new ArrayList<>();
                        mSchoolSelect = 0;
                        if (!CommonUtil.isListEmpty(mSchoolBeans)) {
                            for (int i = 0; i < mSchoolBeans.size(); i++) {
                                HighSchoolBean schoolBean = mSchoolBeans.get(i);
                                schoolNames.add(schoolBean.schoolName);
                                if (!TextUtils.isEmpty(mUserInfo.schoolSeniorId)) {
                                    if (isFirst && mUserInfo.schoolSeniorId.equals(schoolBean.schoolId + "")) {
                                        mSchoolSelect = i;
                                    }
                                }
                            }
                            // With schools available the row is clickable and shows its arrow. On
                            // a reload after a region change the old name is cleared, while the
                            // first load keeps the name set by initView.
                            mLlHighSchool.setEnabled(true);
                            mIvArrow.setVisibility(View.VISIBLE);
                            if (!isFirst)
                                mTvHighSchool.setText("");
                        } else {
                            // With no schools the row is disabled, so showSchoolSetting cannot
                            // open over an empty list.
                            mLlHighSchool.setEnabled(false);
                            mIvArrow.setVisibility(View.GONE);
                            mTvHighSchool.setText("暂无高中");
                        }
                        // A new adapter per response means the next dialog shows the latest list
                        // with mSchoolSelect preselected.
                        mSchoolAdapter = new ScoreSelectAdapter(schoolNames, mSchoolSelect);

                    }
                });

    }

    /**
     * 获取科目列表
     */
    private void getSchoolMatchList() {
        // Subjects depend on province and exam year; the year is the current year plus the
        // committed offset.
        Map<String, Object> map = new HashMap<>();
        map.put("province", mProvinceId);
        map.put("year", mYear + mYearSelect);
        ApiService.getIndexService()
                .getCourseList(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(Object object) {
                        // The response object is turned back into JSON text for setCourseData to
                        // parse.
                        setCourseData(object.toString());
                    }
                });

    }

    /**
     * 设置个人信息
     */
    private void setMyInfo() {
        // Sends every committed selection in one request. On success it posts set_score_success on
        // EventBus so that listeners reload the score, shows a toast and closes the screen. Errors
        // go to CommonObserver's default handling.
        Map<String, Object> map = new HashMap<>();
        map.put("gaokaoYear", mYear + mYearSelect);//获取到选择的年份域
        map.put("gaokaoCourseType", mCourseType);
        map.put("gaokaoCourse", mCourse);
        map.put("gaokaoScore", mScore);
        map.put("schoolSeniorId", mSchoolSeniorId);
        map.put("provinceId", mProvinceId);
        map.put("cityId", mCityId);//获取到选择的数据
        map.put("districtId", mDistrictId);
        ApiService.getIndexService()
                .setUserInfo(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(Object object) {
                        //成功后设置我的成绩重新请求
                        EventBus.getDefault().post(new MessageEvent("set_score_success"));
                        ToastUtils.showShortText(ScoreSettingActivity.this, "成绩设置成功!");
                        finish();
                    }
                });

    }

    /**
     * 选择年份
     */
    public void showYearSetting() {
        // Bottom list dialog over mYearAdapter. Row taps move only the adapter's highlight;
        // confirm commits it to mYearSelect, and cancel restores the adapter to the committed
        // index so the next opening shows it.
        new TListDialog.Builder(getSupportFragmentManager())
                .setListLayoutRes(layout.dialog_common_select, 1)
                .setGravity(Gravity.BOTTOM)
                .setScreenWidthAspect(getActivity(), 1.0f)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.tvSave, R.id.tvCancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        int viewId = view.getId();
                        tDialog.dismiss();
                        if (viewId == R.id.tvSave) {
                            mYearSelect = mYearAdapter.getSelect();
                            mTvYears.setText((mYear + mYearAdapter.getSelect()) + "");
                            //切换年份的时候重置科目选择
                            mCourseType = 0;
                            mCourse = "";
                            if (mCourseAdapter != null)
                                mCourseAdapter.setSelectStr("");
                            if (mSecondCourseAdapter != null)
                                mSecondCourseAdapter.setSelectStr("");
                            getSchoolMatchList();
                        } else if (viewId == R.id.tvCancel) {
                            mYearAdapter.setSelect(mYearSelect);
                        }
                    }
                })
                .setAdapter(mYearAdapter)
                .setOnAdapterItemClickListener(new TBaseAdapter.OnAdapterItemClickListener<String>() {
                    @Override
                    public void onItemClick(BindViewHolder viewHolder, int position, String item, TDialog tDialog) {
                        mYearAdapter.setSelect(position);
                    }
                })
                .create()
                .show();
    }

    /**
     * 选择高中
     */
    public void showSchoolSetting() {
        // Same dialog pattern over mSchoolAdapter. Confirm turns the highlighted index into the
        // school id and name, and cancel restores the committed index.
        new TListDialog.Builder(getSupportFragmentManager())
                .setListLayoutRes(layout.dialog_common_select, 1)
                .setGravity(Gravity.BOTTOM)
                .setScreenWidthAspect(getActivity(), 1.0f)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.tvSave, R.id.tvCancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        int viewId = view.getId();
                        tDialog.dismiss();
                        if (viewId == R.id.tvSave) {
                            // Confirming with no schools changes nothing.
                            if (CommonUtil.isListEmpty(mSchoolBeans))
                                return;
                            mSchoolSelect = mSchoolAdapter.getSelect();
                            mSchoolSeniorId = mSchoolBeans.get(mSchoolSelect).schoolId + "";
                            mTvHighSchool.setText(mSchoolBeans.get(mSchoolSelect).schoolName);
                        } else if (viewId == R.id.tvCancel) {
                            if (mSchoolAdapter != null)
                                mSchoolAdapter.setSelect(mSchoolSelect);
                        }
                    }
                })
                .setAdapter(mSchoolAdapter)
                .setOnAdapterItemClickListener(new TBaseAdapter.OnAdapterItemClickListener<String>() {
                    @Override
                    public void onItemClick(BindViewHolder viewHolder, int position, String item, TDialog tDialog) {
                        mSchoolAdapter.setSelect(position);
                    }
                })
                .create()
                .show();
    }
}
