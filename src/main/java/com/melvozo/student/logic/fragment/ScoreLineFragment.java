/*
 * Shows a school's admission score lines for the current user's province and subject track.
 * initData reads the school from the arguments and takes the province and checkBAT from the
 * logged-in user, with a fixed fallback when there is no user or no province, then getScoreData
 * posts school_id and province to the score-line endpoint. A successful response replaces list and
 * calls showScoreData. That method picks one list entry and its format strings by checkBAT and
 * stores them in typeDataList, formatStr and tvLuquLabelformatStr. showScoreDataItem reads those
 * fields, so it only works after showScoreData has set them, and it fills llScroeInfo with a
 * header per batch and one row per year.
 */
package com.melvozo.student.logic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.ScoreModel;
import com.melvozo.student.logic.model.ScoreModelTypeData;
import com.melvozo.student.logic.model.ScoreModelTypeScoreData;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.core.text.StringUtils;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学校分数线页面
 */
public class ScoreLineFragment extends BaseFragment {

    private View view;
    private LinearLayout llScroeInfo;
    private TextView tvThisAvg;
    private String formatStr;
    private String tvLuquLabelformatStr;
    /**
     * Only the value 1 selects the second list entry in showScoreData; any other value takes the
     * first entry.
     */
    private int checkBAT; //1文科 2理科
    private TextView tvLuquLabel;
    private String province;
    private User curUser;
    private String province_name;
    private TextView tvArea;
    private School school;

    /**
     * The bundle must carry a Parcelable under the key "school", because initData reads it and
     * getScoreData uses it without a null check.
     */
    public static ScoreLineFragment newInstance(Bundle bundle) {
        ScoreLineFragment fragment = new ScoreLineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score_line;
    }

    @Override
    protected void initView() {
        llScroeInfo = (LinearLayout) findView(R.id.llScroeInfo);
        tvThisAvg = (TextView) findView(R.id.tvThisAvg);
        tvLuquLabel = (TextView) findView(R.id.tvLuquLabel);
        tvArea = (TextView) findView(R.id.tv_area);
    }

    @Override
    protected void initData() {
        // The school is needed before getScoreData runs, since its id goes into the request.
        this.school = getArguments().getParcelable("school");
        curUser = UserManager.getCurrentUser();
        province_name = curUser == null ? "" : curUser.getProvince_name();
        province = curUser == null ? "" : curUser.getProvince();
        // A missing user leaves province empty, so both conditions send a logged-out user down the
        // fallback branch with a fixed province value and checkBAT 2.
        if (StringUtils.isEmpty(province) || curUser == null) {
            tvArea.setText("湖北省: 理科");
            province = "420000";
            checkBAT = 2;
        } else {
            // The province name is shortened by ellipsize with a limit of 6 and a "..." suffix,
            // then joined to the subject with a colon.
            tvArea.setText(JsonUtils.ellipsize(province_name, 6, "...") + ":" + curUser.getSubject());
            // Only an exact "文科" gives 1; any other subject string gives 2.
            checkBAT = curUser.getSubject().equals("文科") ? 1 : 2;
        }
        getScoreData();
    }

    /**
     * 获取院校录取分数data
     */
    private void getScoreData() {
        Map<String, String> params = new HashMap<>();
        params.put("school_id", school.getId() + "");  //学校ID
        params.put("province", province);
        Logger.debug(JsonUtils.toJson(params));
        // On failure the call is only logged, so list and the drawn rows stay as they were.
        HttpClient.request(ApiUrls.SCHOOL_SCORE_LINE, new HttpClient.ResponseCallback() {

            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.debug(call.toString());
            }

            @Override
            public void onResponse(String responseInfo) {
                // An answer that comes after the screen was left has nothing to draw on.
                if (getActivity() == null) return;
                Logger.debug(responseInfo.toString());
                ApiModel api = JsonUtils.fromJson(responseInfo.toString(), ApiModel.class);
                // The data part of the envelope is turned back into JSON text and parsed a second
                // time as a list of ScoreModel.
                List<ScoreModel> scoreModelList = JsonUtils.fromJsonList(api.getData().toString(), ScoreModel.class);
                // Clearing before adding replaces the old rows, so a repeated response does not
                // append duplicates.
                list.clear();
                list.addAll(scoreModelList);
                showScoreData();
            }
        }, params);
    }

    /**
     * Written only by the response callback and read by showScoreData; element order decides which
     * track each entry serves.
     */
    List<ScoreModel> list = new ArrayList<>();
    List<ScoreModelTypeData> typeDataList;

    /**
     * 数据处理
     */
    final void showScoreData() {
        llScroeInfo.removeAllViews();//清空信息，防止重复添加
        // An empty list returns with the container already cleared and the headline labels left as
        // they were.
        if (list.size() <= 0 || list == null) {
            return;
        }
        // Element 0 feeds checkBAT 2 and element 1 feeds checkBAT 1; without a second entry
        // checkBAT 1 lists nothing.
        ScoreModel scoreModel1 = list.get(0);
        ScoreModel scoreModel2 = list.size() > 1 ? list.get(1) : null;
        if (checkBAT == 1) {
            // A missing second entry becomes an empty list, so showScoreDataItem draws no rows and
            // only resets the headline.
            typeDataList = scoreModel2 != null ? scoreModel2.getData() : new ArrayList<ScoreModelTypeData>();
            formatStr = this.getString(R.string.last_score_wen_bat);
            tvLuquLabelformatStr = this.getString(R.string.last_score_wen_bat_luqu);
        } else {
            typeDataList = scoreModel1.getData();
            formatStr = this.getString(R.string.last_score_li_bat);
            tvLuquLabelformatStr = this.getString(R.string.last_score_li_bat_luqu);
        }
        showScoreDataItem();
    }

    private void showScoreDataItem() {
        int listCount = typeDataList.size();
        // These defaults remain when no row has a positive average, for example when every
        // score_avg is 0.
        tvThisAvg.setText("0");
        tvLuquLabel.setText(R.string.txt_luquxian);
        LinearLayout itemView = null;
        TextView tvYear = null;
        TextView tvAvg = null;
        TextView tvWeici = null;
        TextView tvShengkong = null;
        TextView tvLuqurenshu = null;
        // Makes sure only the first row with a positive average fills the headline. With batches A
        // (years 0 and 530) and B (510), the 530 row wins, and later rows are only listed.
        int count = 0;
        for (int i = 0; i < listCount; i++) {
            //data
            List<ScoreModelTypeScoreData> datasList = typeDataList.get(i).getData();
            // A batch with a null list gets neither a header nor rows.
            if (datasList == null) {
                continue;
            }
            //批次头
            itemView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_schoolinfo_scorelist_item, null, false);
            TextView tvPiciLabel = (TextView) itemView.findViewById(R.id.tvPiciLabel);
            // formatStr comes from showScoreData, so the wording matches the chosen track.
            tvPiciLabel.setText(String.format(formatStr, typeDataList.get(i).getName()));

            int size = datasList.size();
            if (size > 0) {
                llScroeInfo.addView(itemView);
            }
            for (int j = 0; j < size; j++) {
                ScoreModelTypeScoreData dataInfo = datasList.get(j);
                if (count < 1 && dataInfo.getScore_avg() > 0) {
                    Logger.debug(dataInfo.getScore_avg() + "");
                    tvLuquLabel.setText(String.format(tvLuquLabelformatStr, dataInfo.getYear(), typeDataList.get(i).getName()));
                    tvThisAvg.setText(dataInfo.getScore_avg() + "");
                    count++;
                }
                // itemView now holds the row; the header was already added above.
                itemView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_school_scoreinfo_item, null, false);
                // Only the last row of each batch gets 20dp of bottom padding, which spaces it
                // from the next batch header.
                if (j == size - 1) {
                    itemView.setPadding(0, 0, 0, DensityUtils.dp2px(getContext(), 20));
                }
                tvYear = (TextView) itemView.findViewById(R.id.tvYear);
                tvAvg = (TextView) itemView.findViewById(R.id.tvAvg);
                tvWeici = (TextView) itemView.findViewById(R.id.tvWeici);
                tvShengkong = (TextView) itemView.findViewById(R.id.tvShengkong);
                tvLuqurenshu = (TextView) itemView.findViewById(R.id.tvLuqurenshu);

                // A zero field is shown as "-". For example, score_top 0 shows "-" and 12000 shows
                // "12000".
                tvYear.setText(dataInfo.getYear() == 0 ? "-" : dataInfo.getYear() + "");
                tvAvg.setText(dataInfo.getScore_avg() == 0 ? "-" : dataInfo.getScore_avg() + "");
                tvWeici.setText(dataInfo.getScore_top() == 0 ? "-" : dataInfo.getScore_top() + "");
                tvShengkong.setText(dataInfo.getScove_min() == 0 ? "-" : dataInfo.getScove_min() + "");
                tvLuqurenshu.setText(dataInfo.getControlline() == 0 ? "-" : dataInfo.getControlline() + "");

                llScroeInfo.addView(itemView);
            }
        }
    }

}
