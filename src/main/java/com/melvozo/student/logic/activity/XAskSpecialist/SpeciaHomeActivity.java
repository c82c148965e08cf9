/*
 * Shows one expert's home page, driven by the expert_id extra. initData checks the id, builds the
 * static header text and the service list adapter, then calls getSpecia. getSpecia posts expert_id
 * and the user's id to the home endpoint and, on success, stores the parsed SpeciaInfo in a field
 * and passes it to refreshUI. refreshUI fills the profile texts, the service list and a tab pager
 * with one question fragment per answer category. The header back button, the quiz button (text5)
 * and the offline-service button (text8) share onViewClicked, which needs speciaInfo to be loaded
 * before the quiz button does anything.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.content.Intent;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.config.ServerConfig;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.XianxiaServeActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.MyIndentActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.OneToOneServeSummaryActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.RatingBar1;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.SpeciaInfo;
import com.melvozo.student.logic.model.SpeciaService;
import com.melvozo.student.logic.model.SpeciaServicePro;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专家首页
 */
public class SpeciaHomeActivity extends BaseActivity {
    /**
     * Argument key that getPageTitle reads from each fragment's arguments, so each fragment put in
     * the pager must carry its tab title under this key.
     */
    private static final String TITLE = "title_tag";
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.image1)
    ImageView image1;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.text2)
    TextView text2;
    @Bind(R.id.text3)
    TextView text3;
    @Bind(R.id.text4)
    TextView text4;
    @Bind(R.id.text5)
    TextView text5;
    @Bind(R.id.text6)
    TextView text6;
    @Bind(R.id.text7)
    TextView text7;
    @Bind(R.id.listView)
    NoScrollListview listView;
    @Bind(R.id.text8)
    TextView text8;
    @Bind(R.id.hint_text)
    TextView hint_text;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Created in initData and filled in refreshUI, so refreshUI must not run before initData.
     */
    private QuickAdapter<SpeciaService> serviceAdapter = null;
    /**
     * Backs FragmentAdapter; refreshUI clears and refills it before it sets a new adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    String expert_id;
    /**
     * Stays null until a successful response; onViewClicked uses it as the sign that the data has
     * loaded.
     */
    SpeciaInfo speciaInfo;
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_specia_home;
    }

    @Override
    public void initData() {
        // Without an expert id the screen closes before it sets up any views or sends a request.
        expert_id = getIntent().getStringExtra("expert_id");
        if (TextUtils.isEmpty(expert_id)) {
            finish();
            return;
        }
        user = UserManager.getUser();
        headbarTitle.setText("专家主页");
        SpannableString msp = new SpannableString("已通过星辰帮官方认证，点击查看资质说明 >");
        // The label is 21 characters long. The span 3 to 10 colors characters 3 through 9, and the
        // span 15 to 21 runs to the end of the text. End indexes past the text length make setSpan
        // throw, so changing the label means updating these offsets.
        msp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00BD9F)), 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00BD9F)), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text4.setText(msp);
        text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                WebObject webObject = new WebObject();
                webObject.setTitle("专家资质");

                // The page URL is built from the server base plus the expert id, read when the
                // user taps, not when the listener is set.
                webObject.setUrl(ServerConfig.BASE_URL + "expert/qualExplain/" + expert_id);
                intent.putExtra(WebObject.TAG, webObject);
                startActivity(intent);
            }
        });
        serviceAdapter = new QuickAdapter<SpeciaService>(context, R.layout.item_specia_service) {
            @Override
            protected void convert(QuickViewHolder helper, SpeciaService item, int position) {
                helper.setText(R.id.serve_name, (CharSequence) item.getProduct_name());
                helper.setText(R.id.unit_price, (CharSequence) String.format(getString(R.string.specia_home_pay), item.getPrice_sell()));
                TextView buy_count = (TextView) helper.getView(R.id.buy_count);
                // Only an is_buy value of 1 shows the bought label and removes the count's
                // compound drawables. Any other value shows the purchase count.
                if (item.getIs_buy() == 1) {
                    buy_count.setText("已购买");
                    buy_count.setCompoundDrawables(null, null, null, null);
                } else {
                    buy_count.setText(String.format(getString(R.string.specia_home_buy_num), item.getBuy_count()));
                }
                RatingBar1 rb = (RatingBar1) helper.getView(R.id.rb);
                // Click handling is turned off on the bar, which is only given a star value to
                // show.
                rb.setClickable(false);
                rb.setStar(item.getStar_lv());
                helper.setOnClickListener(new ItemClickListener<SpeciaService>(item) {
                    @Override
                    public void onClick(View view, SpeciaService item) {
                        // Only is_buy 0 opens the service summary with expert_id and the product
                        // code. Any other value opens the orders screen, so 1 goes there and so
                        // would an unexpected value such as 2.
                        if (item.getIs_buy() == 0) {
                            Intent intent = new Intent(context, OneToOneServeSummaryActivity.class);
                            intent.putExtra("expert_id", expert_id);
                            intent.putExtra("type", item.getProduct_code());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MyIndentActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        listView.setAdapter(serviceAdapter);
        getSpecia();
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.text5, R.id.text8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.text5:
                // Taps before the response arrives do nothing, because speciaInfo is still null.
                if (!TextUtils.isEmpty(expert_id) && null != speciaInfo) {
                    Intent intent = new Intent(context, QuizActivity.class);
                    intent.putExtra("expert_id", expert_id);
                    intent.putIntegerArrayListExtra("list", speciaInfo.getQuestionTypeList());
                    intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==",
                            String.valueOf(speciaInfo.getAnswer_price()));
                    startActivity(intent);
                }
                break;
            case R.id.text8:
                Intent intent = new Intent(context, XianxiaServeActivity.class);
                intent.putExtra("expert_id", expert_id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Returns at once for null. Otherwise it writes every profile view and rebuilds the tab pager
     * from the answer list.
     */
    final void refreshUI(SpeciaInfo speciaInfo) {
        if (null == speciaInfo) return;
        // addAll appends to whatever the adapter already holds; it does not replace it.
        serviceAdapter.addAll(speciaInfo.getOnLineProduct());
        ImageLoader.display(speciaInfo.getPhoto(), image1);
        text1.setText(speciaInfo.getName());
        text2.setText(speciaInfo.getA_word_intro());
        text3.setText(speciaInfo.getServiceNote());

        // The service list and the offline-service button each hide when their product list is
        // empty.
        listView.setVisibility(speciaInfo.getOnLineProduct().size() > 0 ? View.VISIBLE : View.GONE);
        text8.setVisibility(speciaInfo.getOffLineProduct().size() > 0 ? View.VISIBLE : View.GONE);
        String answer_count = String.valueOf(speciaInfo.getAnswer_count());
        String praise_count = String.valueOf(speciaInfo.getPraise_count());
        String formatString = String.format(getString(R.string.find_specia_answer_hint), answer_count, praise_count);
        SpannableString strBuilder = new SpannableString(formatString);
        // The praise count is colored as the text just before the last three characters, and the
        // answer count from offset 4. For example, with answer_count "12" and a 20-character
        // result, the spans cover 4 to 6 and, with praise_count "5", 16 to 17. These offsets
        // depend on the layout of the find_specia_answer_hint format.
        int index = strBuilder.length() - 3;
        strBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00BD9F)), 4, 4 + answer_count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00BD9F)), index - praise_count.length(), index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        hint_text.setText(strBuilder);
        //提问按钮文案：免费或付费
        String quiz_text = (speciaInfo.getAnswer_price() == 0) ? getString(R.string.find_specia_tiwen_nopay) : getString(R.string.find_specia_tiwen_pay);
        text5.setText(String.format(quiz_text, String.valueOf(speciaInfo.getAnswer_price())));
        text6.setText(String.format(getString(R.string.specia_work_time), speciaInfo.getTime_online()));
        text7.setText(String.format(getString(R.string.specia_work_ads), speciaInfo.getProvince()));

        fragments.clear();

        // Builds one fragment for each answer category. Its tab title joins the ClassType key for
        // the category's type with that category's answer count.
        for (SpeciaServicePro serve : speciaInfo.getAnswerList()) {
            int type = serve.getType();
            ClassType classType = ClassType.getType(type);
            fragments.add(SpeciaQuestionFragment.newInstance(classType.getKey() + serve.getAnswer_count(), type, expert_id));
        }
        // A new adapter is set on each refresh so the pager reads the rebuilt fragments list.
        // setupWithViewPager then takes the tabs from getPageTitle.
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        // Keeps one page on each side of the current tab alive.
        viewpager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewpager);
    }

    private void getSpecia() {
        Map<String, String> params = new HashMap<>();
        params.put("expert_id", expert_id);
        // The request carries the expert id together with the current user's id.
        params.put("stu_id", String.valueOf(user.getId()));
        HttpClient.request(ApiUrls.EXPERT_HOME, params,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall request, IOException ex) {
                        ToastUtils.show("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        // A CODE of 1 counts as success. Any other code shows the server's message
                        // and leaves speciaInfo as it was.
                        ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                        if (apiModel.getCODE() == 1) {
                            // The field is assigned before refreshUI runs, which lets the quiz
                            // button in onViewClicked use it.
                            refreshUI(speciaInfo = JsonUtils.fromJson(apiModel.getData(), SpeciaInfo.class));
                        } else {
                            ToastUtils.show(apiModel.getMsg());
                        }
                    }
                });
    }

    /**
     * Inner class, so it reads the activity's current fragments list for every call.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the title back from the fragment's arguments under TITLE.
            return fragments.get(position).getArguments().getString(TITLE);
        }
    }
}
