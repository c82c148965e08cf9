/*
 * Order detail screen. It reads an order id and an expert id from the intent and posts them to the
 * order summary endpoint. IndentSummaryCallback then calls ShowSummaryView with the parsed
 * IndentSummary, which fills the bound text and image views. ShowSummaryView writes to the bound
 * fields, so it can run only after binding. Only the back container is clickable, and it closes
 * the screen.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.AreaTextFormatter;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.IndentSummary;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class IndentSummaryActivity extends BaseActivity {


    @Bind(R.id.headbar_title)
    TextView mHeadbarTitle;
    @Bind(R.id.indent_nr)
    TextView mIndentNr;
    @Bind(R.id.indent_price)
    TextView mIndentPrice;
    @Bind(R.id.teacher_img)
    RoundedImageView mTeacherImg;
    @Bind(R.id.teacher_name)
    TextView mTeacherName;
    @Bind(R.id.teacher_summary)
    TextView mTeacherSummary;
    @Bind(R.id.serve_area)
    TextView mServeArea;
    @Bind(R.id.lingyu)
    TextView mLingyu;
    @Bind(R.id.expert_site)
    TextView mExpertSite;
    @Bind(R.id.serve_time)
    TextView mServeTime;
    @Bind(R.id.phone)
    TextView mPhone;


    private User user;

    /**
     * Both ids come straight from the intent extras and are sent unchanged; a missing extra gives
     * null.
     */
    private String order_id;
    private String expert_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_indent_summary;
    }

    @Override
    public void initData() {
        user = UserManager.getUser();
        // A missing user opens the login screen, but the method still goes on to read the extras
        // and request the summary.
        if (user == null) LoginActivity.start(context, null);
        order_id = getIntent().getStringExtra("order_id");
        expert_id = getIntent().getStringExtra("expert_id");
        mHeadbarTitle.setText("订单详情");
        getExpertSummary();
    }

    private void getExpertSummary() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("expert_id", expert_id);
        map.put("order_id", order_id);
        HttpClient.post(ApiUrls.ORDER_SUMMARY, map, new IndentSummaryCallback(this));
    }

    /**
     * 展示数据
     */
    final void ShowSummaryView(IndentSummary summary) {
        mIndentNr.setText("订单内容：" + summary.getTitle());
        mIndentPrice.setText("项目金额：" + summary.getPrice_sell() + "元");
        ImageLoader.display(summary.getExpert().getPhoto(), mTeacherImg);
        mTeacherName.setText(summary.getExpert().getName());
        mTeacherSummary.setText(summary.getExpert().getIntro());
        // The province string "000000" is shown as the nationwide text "全国". Any other value is
        // split on commas, so "a,b" becomes two entries, and is handed with mServeArea to
        // AreaTextFormatter.
        if("000000".equals(summary.getExpert().getProvince())){
            mServeArea.setText("全国");
        }else {
            new AreaTextFormatter(summary.getExpert().getProvince().split(","),mServeArea);
        }

        mLingyu.setText(summary.getExpert().getGood_service());

        // The address is the province name, city name and detail joined with no separator between
        // them.
        mExpertSite.setText(summary.getExpert().getExpert_province_name() + summary.getExpert().getExpert_city_name() + summary.getExpert().getExpert_detail_addr());
        mServeTime.setText(summary.getExpert().getTime_online());

        mPhone.setText("电话：" + summary.getExpert().getPhone());

    }


    @OnClick(R.id.headbar_left_btn_container)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                this.finish();
                break;
        }
    }
}
