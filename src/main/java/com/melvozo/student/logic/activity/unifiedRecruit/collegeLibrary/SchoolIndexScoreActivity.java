/*
 * Shows a school's admission score history for one province, in two views picked by checkBAT.
 * initView reads school_id from the launching intent and the province from the stored user, then
 * getScoreData posts both to the score API. The response replaces list and triggers showScoreData.
 * modeSwitch changes checkBAT and redraws from the cached list without a new request. The area
 * label opens AreaActivity, and a RESULT_OK result there sets a new province and fetches again.
 * showScoreData chooses typeDataList, formatStr and tvLuquLabelformatStr, and showScoreDataItem
 * builds rows from those shared fields, so it must run after them.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.AreaActivity;
import com.melvozo.student.logic.adapter.SchoolKSZYAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.ScoreModel;
import com.melvozo.student.logic.model.ScoreModelTypeData;
import com.melvozo.student.logic.model.ScoreModelTypeScoreData;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.core.text.StringUtils;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能:学校信息的分数列表界面
 * 
 */
public class SchoolIndexScoreActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;
    @Bind(R.id.tvLuquLabel)
    TextView tvLuquLabel;
    @Bind(R.id.tvThisAvg)
    TextView tvThisAvg;
    @Bind(R.id.llScroeInfo)
    LinearLayout llScroeInfo;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tvWen)
    TextView tvWen;
    @Bind(R.id.tvLi)
    TextView tvLi;
    /**
     * Set in initData; showScoreDataItem uses it to inflate every row.
     */
    private LayoutInflater inflater;
    /**
     * Chosen per checkBAT by showScoreData and consumed by showScoreDataItem: one for group
     * headers, one for the headline label.
     */
    private String formatStr;
    private String tvLuquLabelformatStr;
    /**
     * Area code sent as the request parameter; province_name is used only for the label.
     */
    private String province;
    private String school_id;
    private String province_name;
    SchoolKSZYAdapter adapter;
    /**
     * Cache of the last response, so toggling checkBAT redraws without the network.
     */
    List<ScoreModel> list = new ArrayList<>();
    /**
     * Reused across requests; each call overwrites the same two keys.
     */
    Map<String, String> params = new HashMap<>();
    private int checkBAT = 2; // 1 文科, 2 理科
    List<ScoreModelTypeData> typeDataList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_info_score;
    }

    @Override
    public void initData() {
        // Created before initView so it exists by the time a response draws rows.
        inflater = LayoutInflater.from(context);
        initView();
    }



    private void initView() {

        User user=UserManager.getUser();
        Intent intent = getIntent();
        school_id = intent.getStringExtra("school_id");
        province_name=user.getProvince_name();
        province=user.getProvince();

        headbar_title.setText(R.string.title_score);

        tvArea.setText(JsonUtils.ellipsize(province_name, 6, "..."));
        // With no province, the user is only prompted and no request is made until one is picked
        // through the area label.
        if (StringUtils.isEmpty(province)) {
            QToast.toast(this, "请选择省份");
        }else{
            getScoreData();
        }
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.tvLi,R.id.tvWen,R.id.tv_area})
    public void modeSwitch(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;

            case R.id.tvLi:
                // The selected label gets white text and the select background, and the other
                // label is reset; the redraw uses the cached list.
                checkBAT=2;
                tvLi.setTextColor(getResources().getColor(R.color.white));
                tvWen.setTextColor(getResources().getColor(R.color.color_333333));
                tvLi.setBackgroundResource(R.drawable.bg_schoolinfo_score_button_select);
                tvWen.setBackgroundResource(R.drawable.bg_schoolinfo_score_button_unselect);
                showScoreData();

                break;
            case R.id.tvWen:
                checkBAT=1;
                tvWen.setTextColor(getResources().getColor(R.color.white));
                tvLi.setTextColor(getResources().getColor(R.color.color_333333));
                tvWen.setBackgroundResource(R.drawable.bg_schoolinfo_score_button_select);
                tvLi.setBackgroundResource(R.drawable.bg_schoolinfo_score_button_unselect);
                showScoreData();
                break;

            case R.id.tv_area:
                intent = new Intent();
                intent.setClass(context, AreaActivity.class);
                // Request code 0; onActivityResult checks only resultCode, not the request code.
                intent.putExtra("query_floor", 1);
                intent.putExtra("query_more", false);
                startActivityForResult(intent, 0);

                break;
        }
    }






    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, leaves the province and the shown
        // data unchanged.
        switch (resultCode) {
            // 区域选择完成之后的回调
            case RESULT_OK:
                City city = data.getParcelableExtra("city");
                tvArea.setText(JsonUtils.ellipsize(city.getArea_name(), 6, "..."));
                // The area code replaces the province, so the next request below is for the new
                // area.
                province = city.getArea_code();

                getScoreData();
                break;

            default:
                break;
        }
    }



    private void getScoreData() {
        // Both callbacks dismiss the dialog, so a failure does not leave it showing.
        showWaitingDialog();
        params.put("school_id", school_id);
        params.put("province", province);
        Logger.log(JsonUtils.toJson(params));

        HttpClient.request(ApiUrls.SCHOOL_SCORE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                dissWaitingDialog();
                Logger.log(request.toString());
            }

            @Override
            public void onResponse(String response) {
                dissWaitingDialog();
                Logger.log(response.toString());
                // The envelope is parsed as ApiModel, and its data is turned back into a string
                // and parsed as a ScoreModel list.
                String json = JsonUtils.fromJson(response.toString(), ApiModel.class).getData().toString();
                List<ScoreModel> list_temp = JsonUtils.fromJsonList(json, ScoreModel.class);
                // Clearing first keeps only the latest response in the cache.
                list.clear();
                list.addAll(list_temp);
                showScoreData();

            }
        }, params);
    }


    final void showScoreData() {
        // Removing the old rows first makes each redraw replace the rows rather than append to
        // them; with an empty list, tvThisAvg and tvLuquLabel keep their previous text.
        llScroeInfo.removeAllViews();
        if(list.size()>0&&list!=null){
            ScoreModel model1 = list.get(0);
            // Entry 0 feeds checkBAT 2 and entry 1 feeds checkBAT 1. If the response has a single
            // entry and tvWen is tapped, typeDataList is empty, so no rows appear and the headline
            // falls back to "0" and txt_luquxian.
            ScoreModel model2 = list.size() > 1 ? list.get(1) : null;
            if(checkBAT ==1){
                typeDataList = model2 != null ? model2.getData() : new ArrayList<ScoreModelTypeData>();
                formatStr = getString(R.string.last_score_wen_bat);
                tvLuquLabelformatStr = getString(R.string.last_score_wen_bat_luqu);
            }else{
                typeDataList = model1.getData();
                formatStr = getString(R.string.last_score_li_bat);
                tvLuquLabelformatStr = getString(R.string.last_score_li_bat_luqu);
            }
            showScoreDataItem();
        }
    }

    private void showScoreDataItem() {
        List<ScoreModelTypeScoreData> dataLis;
        int size = typeDataList.size();
        View view;
        // j caps headline updates at one, so the first record with a positive average fills the
        // header. Example: if group A has 2019 with average 0 and 2018 with average 520, the
        // headline shows 2018 for A and 520.
        int j = 0;
        // These defaults remain when no record has a positive average.
        tvThisAvg.setText("0");
        tvLuquLabel.setText(R.string.txt_luquxian);
        for (int i = 0; i < size; i++) {
            dataLis = typeDataList.get(i).getData();
            // Groups with null data are skipped. A group header is added only when its list is
            // non-empty, so an empty group is inflated but never shown.
            if(dataLis != null){
                view = (LinearLayout) inflater.inflate(R.layout.view_schoolinfo_scorelist_item, null, false);
                TextView tvPici= (TextView) view.findViewById(R.id.tvPiciLabel);
                tvPici.setText(String.format(formatStr,typeDataList.get(i).getName()));
                int size2 = dataLis.size();
                if (size2 > 0) {
                    llScroeInfo.addView(view);
                }
                for (int k = 0; k < size2; k++) {
                    ScoreModelTypeScoreData data = dataLis.get(k);

                    if (j < 1 && data.getScore_avg()>0) {
                        Logger.log(data.getScore_avg() + "");
                        // The year and the group name fill tvLuquLabelformatStr, in that order.
                        tvLuquLabel.setText(String.format(tvLuquLabelformatStr,data.getYear(), typeDataList.get(i).getName()));
                        tvThisAvg.setText(data.getScore_avg() + "");
                        j = j + 1;
                    }
                    // view is reused for each score row once the header has been added or dropped.
                    view = (LinearLayout) inflater.inflate(R.layout.view_school_scoreinfo_item, null, false);
                    TextView tvYear= (TextView) view.findViewById(R.id.tvYear);
                    TextView tvAvg= (TextView) view.findViewById(R.id.tvAvg);
                    TextView tvWeici= (TextView) view.findViewById(R.id.tvWeici);
                    TextView tvShengkong= (TextView) view.findViewById(R.id.tvShengkong);
                    TextView tvLuqurenshu= (TextView) view.findViewById(R.id.tvLuqurenshu);

                    // A zero value in any column is shown as "-" instead of 0.
                    tvYear.setText(data.getYear()==0?"-":data.getYear()+"");
                    tvAvg.setText(data.getScore_avg()==0?"-":data.getScore_avg()+"");
                    tvWeici.setText(data.getScore_top()==0?"-":data.getScore_top()+"");
                    tvShengkong.setText(data.getScove_min()==0?"-":data.getScove_min()+"");
                    tvLuqurenshu.setText(data.getControlline()==0?"-":data.getControlline()+"");
                    llScroeInfo.addView(view);
                }
            }

        }
    }

    /**
     * Copies the extras of the given intent, which should carry school_id; with a null intent the
     * screen starts without extras and school_id stays null.
     */
    public static void start(Context context, Intent intent) {
        Intent intent2 = new Intent(context, SchoolIndexScoreActivity.class);
        if (intent != null)
            intent2.putExtras(intent);
        context.startActivity(intent2);
    }
}
