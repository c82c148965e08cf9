/*
 * Builds a college-choice query form. It fills it with the logged-in user's region and year, reads
 * a culture score and a major score, and offers area, major, school type and enrollment rule lists
 * in drop-down popups. Pressing the result button turns the text shown in those rows into codes on
 * an AcpactiyCollegeModel and opens ChoiceSchoolResultActivity with it. The major list comes from
 * an HTTP call in initData, and the type and rule lists are built from the two string arrays. All
 * popups share the one Popup field, which each menu press replaces with a newly built window.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.linerlayout.ResizeLinearLayout;
import com.melvozo.student.common.ui.linerlayout.interf.OnSoftKeyboardChangeListener;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.AcpactiyCollegeModel;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.MajorCategory;
import com.melvozo.student.logic.model.ProvincesStr;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChoiceSchoolActivity extends BaseActivity {

    @Bind(R.id.headbar_title)TextView headbar_title;
    @Bind(R.id.headbar_right_container)LinearLayout headbar_right_container;
    @Bind(R.id.stu_year)TextView stu_year;
    @Bind(R.id.stu_site)TextView stu_site;
    @Bind(R.id.tv_area)TextView tv_area;
    @Bind(R.id.tv_major)TextView tv_major;
    @Bind(R.id.tv_quality)TextView tv_quality;
    @Bind(R.id.tv_rule)TextView tv_rule;
    @Bind(R.id.et_score)EditText et_score;
    @Bind(R.id.site_score)EditText et_site_score;
    @Bind(R.id.rl_area)RelativeLayout rl_area;
    @Bind(R.id.rl_major)RelativeLayout rl_major;
    @Bind(R.id.rl_quality)RelativeLayout rl_quality;
    @Bind(R.id.rl_rule)RelativeLayout rl_rule;
    @Bind(R.id.root_view)ResizeLinearLayout root_view;
    @Bind(R.id.RelativeLayout1)RelativeLayout RelativeLayout1;
    @Bind(R.id.RelativeLayout2)RelativeLayout RelativeLayout2;
    @Bind(R.id.RelativeLayout3)RelativeLayout RelativeLayout3;
    @Bind(R.id.RelativeLayout4)RelativeLayout RelativeLayout4;

    /**
     * Holds the most recently built popup. Each list method overwrites it, and the item click
     * handlers dismiss whatever it holds.
     */
    PopupWindow Popup;
    private ListView pListView;
    /**
     * The order of entries matters: in onClick the four school types map to codes 0 to 3 and the
     * three rules in data1 map to 1 to 3 in this same order.
     */
    private String [] data={"不限","艺术院校","综合高校","高职专科"};
    private String [] data1={"文过专排","专过文排","文专综合"};
    private QuickAdapter<String> arrayAdapter;
    private List<String> qualityData;//类型
    private List<String> ruleData;//规则
    /**
     * Major key picked in the major popup. It is cleared when the major row still shows its
     * placeholder, and it is sent to the result screen.
     */
    String key;
    private String major;
    InputMethodManager imm = null;
    private List<City> mList=null;
    List<MajorCategory> majorList=null;
    private QuickAdapter<City> mCityQuickAdapter=null;
    private QuickAdapter<MajorCategory> mAdapter=null;
    private User mUser;
    /**
     * One model object is reused across submissions, so any school address or major set by an
     * earlier popup choice stays until it is overwritten.
     */
    AcpactiyCollegeModel mAcpactiy=new AcpactiyCollegeModel();

    /**
     * Sets pan mode before the layout id is returned, so the window moves rather than resizes when
     * the keyboard opens.
     */
    @Override
    public int getLayoutId() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_choice_school_result;
    }

    @Override
    public void initData() {
        // When no user is found, the login screen opens and this activity finishes before any view
        // is filled.
        if(mUser==null){
            mUser = UserManager.getUser();
        }
        if(mUser==null) {
            //未登录
            LoginActivity.start(context, null);
            finish();
            return;
        }

        stu_site.setText(mUser.getProvince_name()+mUser.getCity_name());
        // A year of 0 or 999 shows the no-data text. Any other value, for example 2020, shows as
        // "2020年".
        stu_year.setText(mUser.getYears()==0||mUser.getYears()==999?"暂无":String.valueOf(mUser.getYears())+"年");
        headbar_title.setText("智能选校");
        root_view.setSoftKeyboardChangeListener(new OnSoftKeyboardChangeListener() {
            @Override
            public void OnStateChange(int state) {
                // STATE_SHOW hides rows 1 to 3 and STATE_HIDE shows them again. Any other state
                // leaves them as they are.
                switch (state){
                    // RelativeLayout4 is not in this switch, so it stays visible whatever the
                    // keyboard state is.
                    case ResizeLinearLayout.STATE_HIDE:
                        RelativeLayout1.setVisibility(View.VISIBLE);
                        RelativeLayout2.setVisibility(View.VISIBLE);
                        RelativeLayout3.setVisibility(View.VISIBLE);
                        break;
                    case ResizeLinearLayout.STATE_SHOW:
                        RelativeLayout1.setVisibility(View.GONE);
                        RelativeLayout2.setVisibility(View.GONE);
                        RelativeLayout3.setVisibility(View.GONE);
                        break;
                }
            }
        });

        imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // Both score fields start unfocusable. The first tap makes them focusable, requests focus
        // and forces the keyboard open.
        et_score.setFocusable(false);
        et_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_score.setFocusable(true);
                et_score.setFocusableInTouchMode(true);
                et_score.requestFocus();
                imm.showSoftInput(et_score, InputMethodManager.SHOW_FORCED);
            }
        });
        et_site_score.setFocusable(false);
        et_site_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_site_score.setFocusable(true);
                et_site_score.setFocusableInTouchMode(true);
                et_site_score.requestFocus();
                imm.showSoftInput(et_site_score, InputMethodManager.SHOW_FORCED);
            }
        });
        // The major list loads asynchronously, so majorList stays null until a successful response
        // arrives. TestData fills the type and rule lists at once.
        getMajorCategory();
        TestData();
    }
    private void getMajorCategory() {
        HttpClient.get(ApiUrls.MAJOR_CATEGORY, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String data) {
                ApiModel ad = JsonUtils.parseObject(data.toString(), ApiModel.class);
                if (ad.getCODE()==1) {
                    majorList = JsonUtils.parseArray(ad.getData().toString(), MajorCategory.class);
                    // Puts the placeholder entry with an empty key at index 0. Its name is the
                    // same text that onClick checks to clear the major filter.
                    majorList.add(0,new MajorCategory("","选择专业"));
                }else{
                    QToast.toast(context,ad.getMsg());
                }
            }
            @Override
            public void onFailure(HttpCall request, IOException e) {
            }
        }, null);
    }

    /**
     * Routes the back button, the right header container, the result button and the four drop-down
     * triggers by view id. Every branch except the right header container first hides the keyboard
     * for both score fields.
     */
    @OnClick({R.id.headbar_left_btn_container,R.id.headbar_right_container,R.id.btn_result,R.id.more_area,R.id.more_major,R.id.more_quality,R.id.more_rule})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.headbar_left_btn_container://返回
                imm.hideSoftInputFromWindow(et_score.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(et_site_score.getWindowToken(), 0);
                finish();
                break;
            case R.id.btn_result:
                mUser = UserManager.getUser();
                imm.hideSoftInputFromWindow(et_score.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(et_site_score.getWindowToken(), 0);
                String strScore=et_score.getText().toString().trim();
                String str_site_Score=et_site_score.getText().toString().trim();
                // The student address and id go on the model before the empty-score check, so they
                // are set even when the method returns early.
                mAcpactiy.setStuAddr(mUser.getProvince());
                mAcpactiy.setStuId(mUser.getId());
                if(TextUtils.isEmpty(strScore)||TextUtils.isEmpty(str_site_Score)){
                    QToast.toast(context, "分数不能为空");
                    return;
                }
                mAcpactiy.setCultureScore(Integer.parseInt(strScore));
                mAcpactiy.setMajorScore(Integer.parseInt(str_site_Score));
                // School type follows the order of data: for example "综合高校" gives 2. Text that
                // matches no entry keeps 0.
                int sch_Type=0;
                if("不限".equals(tv_quality.getText().toString())){
                    sch_Type=0;
                }else if("艺术院校".equals(tv_quality.getText().toString())){
                    sch_Type=1;
                }else if("综合高校".equals(tv_quality.getText().toString())){
                    sch_Type=2;
                }else if("高职专科".equals(tv_quality.getText().toString())){
                    sch_Type=3;
                }
                mAcpactiy.setSchoolType(sch_Type);
                // Enrollment rule follows the order of data1, so "专过文排" gives 2. Any text that
                // matches none of the three entries, such as an unchosen row, leaves 0.
                int enrollR=0;
                if("文过专排".equals(tv_rule.getText().toString())){
                    enrollR=1;
                }else if("专过文排".equals(tv_rule.getText().toString())){
                    enrollR=2;
                }else if("文专综合".equals(tv_rule.getText().toString())){
                    enrollR=3;
                }
                mAcpactiy.setEnrollRule(enrollR);

                // Only the placeholder text clears the school address. Otherwise the area code
                // that provincePopup put on the model stays.
                if("全部地区".equals(tv_area.getText().toString())){
                    mAcpactiy.setSchoolAddr("");
                }
                // The placeholder text clears the major key and the name. Otherwise the shown name
                // is sent, and the key set by MajorPopup stays.
                if("选择专业".equals(tv_major.getText().toString())){
                    mAcpactiy.setMajor("");
                    key="";
                    major = "";
                }else{
                    major = tv_major.getText().toString();
                }

                // The score fields are emptied after their values have been copied into the model,
                // so coming back to this screen shows blank scores.
                et_score.setText("");
                et_site_score.setText("");
                Intent intent = new Intent(this, ChoiceSchoolResultActivity.class);
                intent.putExtra("major1",major);
                intent.putExtra("key",key);
                intent.putExtra("num","1");
                intent.putExtra(AcpactiyCollegeModel.TAG,mAcpactiy);
                startActivity(intent);
                break;
            case R.id.more_area:
                imm.hideSoftInputFromWindow(et_score.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(et_site_score.getWindowToken(), 0);
                // The placeholder city with an empty code goes at index 0 of this list on every
                // press.
                List<City> mList= ProvincesStr.getProvinces();
                mList.add(0,new City("","全部地区"));
                provincePopup(mList, tv_area, rl_area);
                // Popup was just replaced with a new window, so it is non-null and not yet
                // showing, and it drops down under the tapped row.
                if(Popup!=null&&!Popup.isShowing()){
                    Popup.showAsDropDown(rl_area,0, 0);
                }
                break;
            case R.id.more_major:
                imm.hideSoftInputFromWindow(et_score.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(et_site_score.getWindowToken(), 0);
                MajorPopup(majorList, tv_major, rl_major);
                if(Popup!=null&&!Popup.isShowing()){
                    Popup.showAsDropDown(rl_major,0, 0);
                }
                break;
            case R.id.more_quality:
                imm.hideSoftInputFromWindow(et_score.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(et_site_score.getWindowToken(), 0);
                initSelectPopup(qualityData, tv_quality, rl_quality);
                if(Popup!=null&&!Popup.isShowing()){
                    Popup.showAsDropDown(rl_quality,0, 0);
                }
                break;
            case R.id.more_rule:
                imm.hideSoftInputFromWindow(et_score.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(et_site_score.getWindowToken(), 0);
                initSelectPopup(ruleData, tv_rule, rl_rule);
                if(Popup!=null&&!Popup.isShowing()){
                    Popup.showAsDropDown(rl_rule,0, 0);
                }
                break;
        }
    }


    /**
     * Builds a popup listing major category names. Picking one writes its key to both the model
     * and key, shows its name in textView and dismisses.
     */
    private void MajorPopup(final List<MajorCategory> list, final TextView textView, View v) {
        LayoutInflater inflater = getLayoutInflater();
        final View vv = inflater.inflate(R.layout.pop_list1,null);
        ListView listView =(ListView)vv.findViewById(R.id.recyclerView);
        listView.setSaveEnabled(false);
        mAdapter=new QuickAdapter<MajorCategory>(context,R.layout.popup_text_item,list){
            @Override
            protected void convert(QuickViewHolder holder, MajorCategory d, int position) {
                ((TextView) holder.getView(R.id.text)).setText(d.getName());
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAcpactiy.setMajor(list.get(position).getKey());
                String mdrName=list.get(position).getName();
                key = list.get(position).getKey();
                textView.setText(mdrName);
                Popup.dismiss();
            }
        });

        // The width matches the anchor row. The height is half the screen, for example 1920 * 3 /
        // 6 = 960 pixels.
        Popup = new PopupWindow(vv, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable dw = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        Popup.setBackgroundDrawable(dw);
        Popup.setFocusable(true);
        Popup.setOutsideTouchable(true);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = dm.heightPixels * 3 / 6;
        Popup.setHeight(height);

        Popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Popup.dismiss();
            }
        });
    }

    /**
     * Builds the area popup in the same way. Picking a city writes its area code to the model and
     * its name to textView.
     */
    private void provincePopup(final List<City> list, final TextView textView, View v) {
        LayoutInflater inflater = getLayoutInflater();
        final View vv = inflater.inflate(R.layout.pop_list1,null);
        ListView listView =(ListView)vv.findViewById(R.id.recyclerView);
        mCityQuickAdapter=new QuickAdapter<City>(context,R.layout.popup_text_item,list){
            @Override
            protected void convert(QuickViewHolder holder, City d, int position) {
                ((TextView) holder.getView(R.id.text)).setText(d.getArea_name());
            }
        };
        listView.setAdapter(mCityQuickAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAcpactiy.setSchoolAddr(list.get(position).getArea_code());
                String provinceName=list.get(position).getArea_name();
                textView.setText(provinceName);
                Popup.dismiss();
            }
        });

        Popup = new PopupWindow(vv, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable dw = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        Popup.setBackgroundDrawable(dw);
        Popup.setFocusable(true);
        Popup.setOutsideTouchable(true);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = dm.heightPixels * 3 / 6;
        Popup.setHeight(height);

        Popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Popup.dismiss();
            }
        });
    }

    /**
     * Used for both the type list and the rule list. A pick only changes the shown text; onClick
     * turns that text into a code later.
     */
    private void initSelectPopup(final List<String> list,final TextView textView, View v) {
        LayoutInflater inflater = getLayoutInflater();
        final View vv = inflater.inflate(R.layout.pop_list1,null);
        ListView listView =(ListView)vv.findViewById(R.id.recyclerView);
        arrayAdapter=new QuickAdapter<String>(context,R.layout.popup_text_item,list){
            @Override
            protected void convert(QuickViewHolder holder, String d, int position) {
                ((TextView) holder.getView(R.id.text)).setText(d);
            }
        };
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String mdrName=list.get(position);
                textView.setText(mdrName);
                Popup.dismiss();
            }
        });

        Popup = new PopupWindow(vv, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable dw = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        Popup.setBackgroundDrawable(dw);
        Popup.setFocusable(true);
        Popup.setOutsideTouchable(true);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The short lists get a sixth of the screen height, for example 1920 * 1 / 6 = 320 pixels.
        int height = dm.heightPixels * 1 / 6;
        Popup.setHeight(height);

        Popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Popup.dismiss();
            }
        });
    }

    /**
     * Copies the two arrays into lists in order, so the popup positions match the array order that
     * onClick's mappings rely on.
     */
    private void TestData() {
        qualityData = new ArrayList<>();
        for (int i = 0; i < (data.length); i++) {
            qualityData.add(data[i]);
        }

        ruleData = new ArrayList<>();
        for (int i = 0; i < (data1.length); i++) {
            ruleData.add(data1[i]);
        }
    }
}
