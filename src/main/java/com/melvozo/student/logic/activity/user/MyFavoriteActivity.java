/*
 * Shows the user's saved schools, majors and volunteer entries in one list, with a radio group
 * choosing which kind is loaded. Checking a tab, or resuming the activity, calls the matching
 * request method. That method posts the user id and an item type to the favorites endpoint and, on
 * success, refills that kind's list and hands it to the shared adapter with its type constant.
 * Responses arriving after a tab switch are dropped. Item taps use the adapter's current type to
 * pick the list and the detail screen.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.PreschoolEducationActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.ZhuanYeIndexActivity;
import com.melvozo.student.logic.adapter.MyFavoriteAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.FavoritePro;
import com.melvozo.student.logic.model.FavoriteVolunteer;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.LogUtil;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFavoriteActivity extends com.melvozo.student.logic.activity.com.BaseActivity {

    /**
     * Type constants passed to the adapter and read back through getType in the item-click
     * handler; they are separate from the item_type codes posted to the server.
     */
    public static final int SCHOOL = 0; //选中的是学校
    public static final int PROFESSION = 1; //选中的是专业
    public static final int VOLUNTEER = 2; //选中的是志愿

    @Bind(R.id.lv_auto)
    AutoLoadListView lv_auto;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.rb_school)
    RadioButton rb_school;
    @Bind(R.id.rb_profession)
    RadioButton rb_profession;
    @Bind(R.id.rb_volunteer)
    RadioButton rb_volunteer;
    @Bind(R.id.rl_avi)
    RelativeLayout rl_avi;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.headbar_title)
    TextView headbar_title;

    /**
     * One backing list per tab, each cleared and refilled in place by its request method and
     * indexed by position when an item is tapped.
     */
    List<FavoritePro> proList = new ArrayList<>();
    List<School> schoolList=  new ArrayList<>();
    List<FavoriteVolunteer> volunteerList = new ArrayList<>();

    MyFavoriteAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_favority_layout;
    }

    @Override
    public void initData() {
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the checked tab's list each time the activity resumes, e.g. after returning from
        // a detail screen. If no button is checked, the id matches no case and nothing loads.
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.rb_school:

                requestSchoolData(ApiUrls.FAVORITE_LIST);

                break;
            case R.id.rb_profession:
                requestProData(ApiUrls.FAVORITE_LIST);
                break;
            case R.id.rb_volunteer:
                requestVolunteerData(ApiUrls.FAVORITE_LIST);
                break;
        }
    }

    private void initView() {
        headbar_title.setText("我的收藏");
        adapter = new MyFavoriteAdapter(context);
        // Starts the adapter on the empty profession list with type PROFESSION until a
        // response switches it.
        adapter.setProList(proList,PROFESSION);
        lv_auto.setAdapter(adapter);
        // The listener is set before check, so if rb_school is not already checked, this check
        // fires it and starts the first school request.
        rg.setOnCheckedChangeListener(onCheckChangeListener);
        rg.check(R.id.rb_school);

        lv_auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's type, not the checked tab, picks the list, so the position always
                // indexes the list last handed to the adapter. Example: with type SCHOOL and
                // position 2, the id of schoolList.get(2) is put into school_id as text.
                int type = adapter.getType();
                Intent intent =new Intent();;
                switch (type){
                    case SCHOOL:
                        intent.putExtra("school_id", "" + schoolList.get(position).getId());
                        intent.putExtra("reget", true);
                        SchoolDetailActivity.start(context,intent);
                        break;

                    case PROFESSION:
                        // The cast selects putExtra's Parcelable overload for the FavoritePro
                        // entry.
                        intent.putExtra("favorite_pro",(Parcelable) proList.get(position));
                        ZhuanYeIndexActivity.start(context,intent);
                        break;
                    case VOLUNTEER:
                        intent.putExtra("volunteerId",volunteerList.get(position).getItem_id());
                        intent.putExtra("item_type",volunteerList.get(position).getItem_type());
                        PreschoolEducationActivity.start(context,intent);
                        break;

                }
            }
        });
    }

    RadioGroup.OnCheckedChangeListener onCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {


            // Each tab change starts a fresh request for that kind. An earlier request still in
            // flight is not cancelled; its response is dropped by the tab check in onResponse.
            switch (checkedId){
                case R.id.rb_school:
                    requestSchoolData(ApiUrls.FAVORITE_LIST);
                    break;
                case R.id.rb_profession:
                    requestProData(ApiUrls.FAVORITE_LIST);
                    break;
                case R.id.rb_volunteer:
                    requestVolunteerData(ApiUrls.FAVORITE_LIST);
                    break;

            }


        }
    };

    public  void requestSchoolData(String url){
        loading();
        User user = UserManager.getUser();
        // With no signed-in user, the login screen is started and no request is sent.
        if (user==null){
            LoginActivity.start(context,null);
        }else {

            Map<String, String> map = new HashMap<>();
            map.put("stu_id", "" + user.getId());
            // item_type is the kind code posted with the request: 3 here for schools, 1 for majors
            // and 2 for volunteer entries in the sibling methods.
            map.put("item_type", "3");
            LogUtil.debug(JsonUtils.toJson(map));
            HttpClient.request(url, new HttpClient.ResultCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    endLoading();
                    showEmptyMsg(getResources().getString(R.string.net_error_or_service_exception));
                }

                @Override
                public void onResponse(String e) {
                    LogUtil.debug(e.toString());
                    ApiModel model = JsonUtils.fromJson(e.toString(), ApiModel.class);
                    // The response is parsed first, then dropped unless the school tab is still
                    // checked. endLoading is skipped as well, which leaves the overlay to the
                    // request for the tab now selected.
                    if (rg.getCheckedRadioButtonId() != R.id.rb_school) {
                        return;
                    }
                    endLoading();
                    // CODE 0 shows the server message and leaves schoolList untouched; any other
                    // CODE stores total and parses data as School entries.
                    if (model.getCODE() == 0) {
                        QToast.toast(context, model.getMsg());
                    } else {
                        total=model.getTotal();
                        List<School> list = JsonUtils.toList(model.getData().toString(), School.class);
                        // An empty result clears schoolList, points the adapter at it and shows
                        // the tip.
                        if (list.size()==0){
                            schoolList.clear();
                            adapter.setSchoolList(schoolList,SCHOOL);
                            showEmptyMsg("收藏的学校为空");
                        }else {
                            // The tip is hidden before refilling because an earlier empty or
                            // failed load may have left it visible.
                            hideEmptyMsg();
                            schoolList.clear();
                            schoolList.addAll(list);
                            adapter.setSchoolList(schoolList,SCHOOL);

                        }
                    }

                }
            }, map);
        }
    }

    public void requestProData(String url){
        loading();
        User user = UserManager.getUser();
        if (user==null){
            LoginActivity.start(context,null);
        }else {

            Map<String, String> map = new HashMap<>();
            map.put("stu_id", "" + user.getId());
            map.put("item_type", "1");
            HttpClient.request(url, new HttpClient.ResultCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    endLoading();
                    showEmptyMsg(getResources().getString(R.string.net_error_or_service_exception));

                }

                @Override
                public void onResponse(String e) {
                    LogUtil.debug(e.toString());
                    ApiModel model = JsonUtils.fromJson(e.toString(), ApiModel.class);
                    // Same stale-response rule as the school request, keyed on rb_profession.
                    if (rg.getCheckedRadioButtonId() != R.id.rb_profession) {
                        return;
                    }
                    endLoading();
                    // Data is handled only for a non-zero CODE; CODE 0 shows the server message.
                    if (model.getCODE() != 0) {

                        List<FavoritePro> list = JsonUtils.toList(model.getData().toString(), FavoritePro.class);
                        if (list.size()==0){
                            proList.clear();
                            adapter.setProList(proList,PROFESSION);
                            showEmptyMsg("收藏的专业为空");
                        }else {
                            hideEmptyMsg();
                            proList.clear();
                            proList.addAll(list);
                            adapter.setProList(proList,PROFESSION);
                        }
                    } else {
                        QToast.toast(context, model.getMsg());
                    }

                }
            }, map);
        }
    }

    public void requestVolunteerData(String url){
        loading();
        User user = UserManager.getUser();
        if (user==null){
            LoginActivity.start(context,null);
        }else {
            Map<String, String> map = new HashMap<>();
            map.put("stu_id", "" + user.getId());
            map.put("item_type", "2");
            HttpClient.request(url, new HttpClient.ResultCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    endLoading();
                    showEmptyMsg(getResources().getString(R.string.net_error_or_service_exception));

                }

                @Override
                public void onResponse(String e) {
                    LogUtil.debug(e.toString());
                    ApiModel model = JsonUtils.fromJson(e.toString(), ApiModel.class);
                    // Same stale-response rule, keyed on rb_volunteer.
                    if (rg.getCheckedRadioButtonId() != R.id.rb_volunteer) {
                        return;
                    }
                    endLoading();
                    if (model.getCODE() != 0) {


                        List<FavoriteVolunteer> list = JsonUtils.toList(model.getData(), FavoriteVolunteer.class);
                        if (list.size()==0){
                            volunteerList.clear();
                            adapter.setVolunteerList(volunteerList,VOLUNTEER);
                            showEmptyMsg("收藏的志愿为空");

                        }else {
                            hideEmptyMsg();
                            volunteerList.clear();
                            volunteerList.addAll(list);
                            adapter.setVolunteerList(volunteerList,VOLUNTEER);

                        }

                    } else {
                        QToast.toast(context, model.getMsg());
                    }

                }
            }, map);
        }
    }
    @OnClick({R.id.headbar_left_btn_container})
    public void click(View v){
        switch (v.getId()){
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    /**
     * Shown at the start of each request method. It is hidden by endLoading on failure, or by a
     * response whose tab is still checked.
     */
    public void loading() {
        rl_avi.setVisibility(View.VISIBLE);

    }

    public void endLoading() {

        rl_avi.setVisibility(View.GONE);

    }

    /**
     * Used both for empty results and for network failures, with the text chosen by the caller.
     */
    public void showEmptyMsg(String msg) {
        ll_empty.setVisibility(View.VISIBLE);
        lv_auto.setClickable(false);
        tv_tip.setText(msg);
    }

    public void hideEmptyMsg() {
        ll_empty.setVisibility(View.GONE);

    }

    /**
     * Opens the screen through startActivityForResult with request code 0, copying extras from the
     * given intent when it is not null.
     */
    public static void start(BaseActivity activity, Intent intent) {
        Intent i = new Intent(activity, MyFavoriteActivity.class);
        if (intent != null) {
            i.putExtras(intent);
        }
        activity.startActivityForResult(i, 0);
    }
}
