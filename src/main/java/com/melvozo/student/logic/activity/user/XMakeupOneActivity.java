/*
 * Runs the first profile step, which takes the user's name plus a location and a high school. Both
 * the location row and the school row open AreaActivity. The chosen school later returns as a
 * HighSchoolEven, and the province, city and district are read from App's areaCache at that
 * moment. submit posts step 1 and, on success, updates and saves the local User and opens
 * XMakeupTwoActivity. Picks are received only between registration in initData and unregistration
 * in onDestroy.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.even.HighSchoolEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.HighSchool;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 完善信息第一步：姓名、所在地区和高中。地区经 AreaActivity 三级选择后进入 HighSchoolActivity，
 * 选中的高中以 HighSchoolEven 传回；提交后进入第二步 XMakeupTwoActivity。
 */
public class XMakeupOneActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.makeup_name)
    ClearEditText makeup_name;
    @Bind(R.id.tv_area)
    TextView tv_area;
    @Bind(R.id.tv_school)
    TextView tv_school;

    /**
     * Stored user read once in initData; it is used for the prefill, for the id sent on submit and
     * as the object updated after success.
     */
    User user;
    /**
     * Set only by an incoming HighSchoolEven; area may be null, and submit then sends an empty
     * code for it.
     */
    City province, city, area;
    /**
     * Null until a school event arrives; it decides whether submit sends location fields.
     */
    HighSchool highSchool;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xmakeup_one;
    }

    @Override
    public void initData() {
        headbar_title.setText("完善信息");
        EventBus.getDefault().register(this);
        user = UserManager.getUser();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getName())) {
                makeup_name.setText(user.getName());
            }
            // The area label is prefilled only when a city name exists, as province name and city
            // name joined by one space.
            if (!TextUtils.isEmpty(user.getCity_name())) {
                tv_area.setText(user.getProvince_name() + " " + user.getCity_name());
            }
            if (!TextUtils.isEmpty(user.getHighschool_name())) {
                tv_school.setText(user.getHighschool_name());
            }
        }
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.tv_area, R.id.tv_school, R.id.btn_result})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.tv_area:
            case R.id.tv_school:
                // Both rows start the same picker with the same extras, so both lead into one flow
                // from its first level.
                Intent intent = new Intent(context, AreaActivity.class);
                intent.putExtra("from_where", "register");
                intent.putExtra("query_floor", 1);
                intent.putExtra("query_more", true);
                startActivity(intent);
                break;
            case R.id.btn_result:
                submit();
                break;
        }
    }

    /**
     * 选择高中后回传（地区在 AreaActivity 的 areaCache 中）
     */
    public void onEventMainThread(HighSchoolEven event) {
        highSchool = event.getHighSchool();
        province = (City) App.getInstance().areaCache.get("province");
        city = (City) App.getInstance().areaCache.get("city");
        area = (City) App.getInstance().areaCache.get("area");
        // The label is rebuilt only when province and city are both cached; a missing district
        // just drops the third part, e.g. "P C" instead of "P C D".
        if (province != null && city != null) {
            tv_area.setText(province.getArea_name() + " " + city.getArea_name() + (area == null ? "" : " " + area.getArea_name()));
        }
        if (highSchool != null) {
            tv_school.setText(highSchool.getSchool_name());
        }
    }

    final void submit() {
        String name = makeup_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            QToast.toast(context, "请输入您的姓名");
            return;
        }
        // A school counts as chosen if one was picked now or the user already has a school name.
        // With no user and no pick, this message wins over the user error below.
        if (highSchool == null && (user == null || TextUtils.isEmpty(user.getHighschool_name()))) {
            QToast.toast(context, "请选择您的地区和高中");
            return;
        }
        if (user == null) {
            QToast.toast(context, "用户信息异常");
            return;
        }
        final Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(user.getId()));
        map.put("step", "1");
        map.put("name", name);
        // Location fields are sent only with a fresh pick, and then province and city must be
        // non-null from the same event; otherwise only id, step and name are sent.
        if (highSchool != null) {
            map.put("province", province.getArea_code());
            map.put("city", city.getArea_code());
            map.put("area", area == null ? "" : area.getArea_code());
            map.put("highschool_id", String.valueOf(highSchool.getId()));
        }
        showWaitingDialog();
        HttpClient.post(ApiUrls.SAVE_MAKEUP_INFO, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                QToast.toast(context, "网络异常");
            }

            @Override
            public void onResponse(String data) {
                dissWaitingDialog();
                ApiModel model = JsonUtils.fromJson(data, ApiModel.class);
                if (model.getCODE() == 1) {
                    // The name comes from the map, so the user gets the trimmed value that was
                    // actually sent.
                    user.setName(map.get("name"));
                    // The district is sent but not stored on the user; only province, city and
                    // school are.
                    if (highSchool != null) {
                        user.setProvince(province.getArea_code());
                        user.setProvince_name(province.getArea_name());
                        user.setCity(city.getArea_code());
                        user.setCity_name(city.getArea_name());
                        user.setHighschool_id(highSchool.getId());
                        user.setHighschool_name(highSchool.getSchool_name());
                    }
                    UserManager.saveUser(user);
                    // This screen is not finished, so backing out of step two returns here.
                    startActivity(new Intent(context, XMakeupTwoActivity.class));
                } else {
                    QToast.toast(context, model.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
