/*
 * Shows one major's details for a school. initData reads the major code and a parcelled
 * ArtCollegeheaderModel from the intent, fills the header area (logo, address, tags, school name,
 * cover) from the model, and then posts the code to the major-detail endpoint. On a response with
 * CODE 1, the callback parses the data into a MajorDetailModel and hands it to showView, which
 * fills in name, level, enrolment plan and summary. While the page scrolls, a listener fades the
 * header bar from transparent to white over the first 150 dp and swaps its text and back icon from
 * white to black. Without the header model nothing is filled and no request is sent.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.ui.scrollview.ScrollView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ArtCollegeheaderModel;
import com.melvozo.student.logic.model.MajorDetailModel;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

public class MajorDetaileActivity extends BaseActivity {
    @Bind(R.id.headbar_left_text)
    TextView headbar_left_text;
    @Bind(R.id.rl_header)
    RelativeLayout rl_header;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_collect)
    TextView tv_collect;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.iv_background)
    ImageView iv_background;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.school_list_tag)
    FlowLayout school_list_tag;
    @Bind(R.id.tv_school_name)
    TextView tv_school_name;
    @Bind(R.id.iv_sch_logo)
    ImageView iv_sch_logo;
    @Bind(R.id.tv_major)
    TextView tv_major;
    @Bind(R.id.tv_level)
    TextView tv_level;
    @Bind(R.id.tv_catepory)
    TextView tv_catepory;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    @Bind(R.id.tv_summary)
    TextView tv_summary;
    @Bind(R.id.tv_header_bar)
    TextView tv_header_bar;
    /**
     * Holds the "majorCode" intent extra, which getMajorDetail sends under the key "id". It is
     * null when the extra is absent.
     */
    private String id;
    private ArtCollegeheaderModel mModel = null;
    /**
     * Loaded from R.array.tag2_arreg only when the header model is present, and passed straight to
     * FlowTagHelper.setTags.
     */
    private String[] drawbleArr = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_major_detaile;
    }

    @Override
    public void initData() {
        // getStringExtra returns null for a missing extra, and that null then goes into the
        // request map as is.
        id = getIntent().getStringExtra("majorCode");
        mModel = getIntent().getParcelableExtra(ArtCollegeheaderModel.TAG);
        // Every later step, including the network request, depends on the header model, so a
        // missing parcel leaves the screen with its layout defaults.
        if (mModel != null) {
            tv_header_bar.setText("专业详情");
            drawbleArr = getResources().getStringArray(R.array.tag2_arreg);
            // INVISIBLE rather than GONE keeps the right container's space in the header bar, so
            // the title's position does not shift.
            headbar_right_container.setVisibility(View.INVISIBLE);
            ImageLoader.display(mModel.getLogo(), iv_sch_logo);
            tv_address.setText(mModel.getAddress());
            // listener is a field initializer, so it already exists when initData runs.
            scrollView.setTransparencyChangeListener(listener);
            // The tag text is built by concatenation: a nature "A" with tags "x,y" gives "A x,y,".
            // How FlowTagHelper turns that string into tag views is decided there.
            FlowTagHelper.setTags(context, getLayoutInflater(), school_list_tag, mModel.getSchool_nature() + " " + mModel.getArt_tags() + ",", drawbleArr);
            tv_school_name.setText(mModel.getSchool_name());
            ImageLoader.display(mModel.getFront_cover(), iv_background);
            // The request is sent only after the header views are filled, so they show while the
            // major details load.
            getMajorDetail();
        }
    }

    private void getMajorDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpClient.post(ApiUrls.MAJOR_DETAIL, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // On failure only a toast is shown, and the major fields keep their layout text.
                ToastUtils.show("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // CODE 1 means success. Any other code shows the server's msg and leaves the views
                // unchanged.
                if (model.getCODE() == 1) {
                    // The data part of the envelope is turned back into a string and parsed a
                    // second time into the specific model.
                    MajorDetailModel model1 = JsonUtils.fromJson(model.getData().toString(), MajorDetailModel.class);
                    showView(model1);
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    final void showView(MajorDetailModel model) {
        tv_major.setText("专业名称：" + model.getName());
        // Major_type 1 shows undergraduate (本科). Every other value, including 0, shows junior
        // college (专科).
        if (model.getMajor_type() == 1) {
            tv_level.setText("所属层次：本科");
        } else {
            tv_level.setText("所属层次：专科");
        }
        // A count of 0 shows that a plan exists but has no published number. A count of 40, for
        // example, shows "招生计划：40人".
        if (model.getRecruit_num() == 0) {
            tv_catepory.setText("招生计划：有招生计划但未公布详细人数");
        } else {
            tv_catepory.setText("招生计划：" + String.valueOf(model.getRecruit_num()) + "人");
        }
        // TextUtils.isEmpty is true for both null and "", so either case shows the tv_empty
        // placeholder instead of the summary.
        if (TextUtils.isEmpty(model.getSummary())) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_summary.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.GONE);
            tv_summary.setText(model.getSummary());
        }
    }

    @OnClick(R.id.headbar_left_btn_container)
    public void onClick(View view) {
        switch (view.getId()) {
            // The only id routed here by the binder is the header's left button container, so this
            // is the single case.
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    // Fades the header background in while scrolling and switches its text and back icon from white to black.
    private ScrollView.OnTransparencyChangeListener listener = new ScrollView.OnTransparencyChangeListener() {
        @Override
        public void onScrollChange(ScrollView v, int scrollY) {
            // The background alpha grows linearly across 0 to 150 dp. At density 3, 150 dp is 450
            // px, so scrollY 300 gives 300/450*255 = 170, truncated to int. The ends of the range
            // are set by the first and last branches below.
            if (scrollY > 0 && scrollY <= DensityUtils.dp2px(context, 150)) {
                float fl = ((float) scrollY) / DensityUtils.dp2px(context, 150) * 255;
                rl_header.setBackgroundColor(Color.argb((int) fl, 255, 255, 255));
            }
            if (scrollY <= 0) {
                tv_header_bar.setTextColor(Color.argb(255, 255, 255, 255));
                headbar_left_text.setTextColor(Color.argb(255, 255, 255, 255));
                rl_header.setBackgroundColor(Color.argb(0, 255, 255, 255));
                iv_back.setImageResource(R.mipmap.white_back);
                tv_collect.setVisibility(View.VISIBLE);
            } else if (scrollY > 0 && scrollY <= DensityUtils.dp2px(context, 75)) {
                float fl = ((float) scrollY) / DensityUtils.dp2px(context, 75) * 255;
                tv_header_bar.setTextColor(Color.argb(255 - (int) fl, 255, 255, 255));
                headbar_left_text.setTextColor(Color.argb(255 - (int) fl, 255, 255, 255));
                iv_back.setImageResource(R.mipmap.white_back);
                tv_collect.setVisibility(View.VISIBLE);
            } else if (scrollY > DensityUtils.dp2px(context, 75) && scrollY <= DensityUtils.dp2px(context, 150)) {
                float fl = ((float) (scrollY - DensityUtils.dp2px(context, 75))) / DensityUtils.dp2px(context, 75) * 255;
                tv_header_bar.setTextColor(Color.argb((int) fl, 0, 0, 0));
                headbar_left_text.setTextColor(Color.argb((int) fl, 0, 0, 0));
                iv_back.setImageResource(R.mipmap.btn_back);
                tv_collect.setVisibility(View.INVISIBLE);
            } else {
                tv_header_bar.setTextColor(Color.argb(255, 0, 0, 0));
                headbar_left_text.setTextColor(Color.argb(255, 0, 0, 0));
                rl_header.setBackgroundColor(Color.argb(255, 255, 255, 255));
                iv_back.setImageResource(R.mipmap.btn_back);
                tv_collect.setVisibility(View.INVISIBLE);
            }
        }
    };
}
