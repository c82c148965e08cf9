/*
 * Shows the profile of either an adviser or an agency, chosen by the intent's abroad_type extra,
 * and lets the student follow or unfollow it. initData picks one detail request. Its response is
 * parsed into model or model1, which fills the header views and then builds the three-page
 * ViewPager with its tabs. The follow button's checked state records what a click will do: checked
 * sends a follow request, unchecked an unfollow request, and a successful reply flips it. The
 * multiple-status view covers the screen until the detail request ends.
 */
package com.melvozo.student.logic.activity.abroad;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.fragment.GiWenSummaryJgFragment;
import com.melvozo.student.logic.fragment.GuWenClassicCaseFragment;
import com.melvozo.student.logic.fragment.GuWenHotServerFragment;
import com.melvozo.student.logic.fragment.GuwenPingjiaFragment;
import com.melvozo.student.logic.fragment.GuwenProjectFragment;
import com.melvozo.student.logic.fragment.GuwenSummaryFragment;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.LxJgSummary;
import com.melvozo.student.logic.model.PersonSummary;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CounselorSummaryActivity extends BaseActivity {
    /**
     * Key under which each page fragment's arguments are expected to hold its tab title;
     * getPageTitle reads it back.
     */
    private static String TITLE = "title_tag";
    @Bind(R.id.headbar_title)
    TextView headbar_titlel;
    @Bind(R.id.user_header)
    RoundedImageView user_header;
    @Bind(R.id.server_num)
    TextView server_num;
    @Bind(R.id.server_pf)
    TextView server_pf;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_summary)
    TextView tv_summary;
    @Bind(R.id.tv_laiz)
    TextView tv_laiz;
    @Bind(R.id.content_concern)
    CheckedTextView content_concern;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    /**
     * Pages for the ViewPager, refilled by whichever initViewPagerFragment method runs; the
     * adapter reads this list directly, so it must be filled before setAdapter.
     */
    private ArrayList<BaseUnmengFragment> fragments = new ArrayList<>();
    /**
     * Id of the adviser or agency shown, taken from the "num" extra; it is sent as id, adviser_id
     * or group_id depending on the request.
     */
    private String server_id;
    private User mUser;
    /**
     * Adviser details, null until an adviser response with CODE 1 parses; follow and unfollow read
     * its group id when major_type is "2".
     */
    PersonSummary model = null;
    LxJgSummary model1 = null;
    /**
     * abroad_type extra: "1" selects the adviser flow and "2" the agency flow, both here and in
     * the follow requests.
     */
    private String type;
    /**
     * major_type extra, forwarded as the type parameter of adviser detail and follow requests.
     */
    private String types;

    @Override
    public int getLayoutId() {
        return R.layout.activity_counselor_summary;
    }

    @Override
    public void initData() {
        mUser = UserManager.getUser();
        // Loading is shown before any request; the response callbacks later switch it to content
        // or to the no-network view.
        msv.showLoading(true);
        // The status view's back action closes the screen, so the user can leave while loading or
        // after a network failure.
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CounselorSummaryActivity.this.finish();
            }
        });
        server_id = getIntent().getStringExtra("num");
        type = getIntent().getStringExtra("abroad_type");
        types = getIntent().getStringExtra("major_type");
        // "1": adviser details, "2": agency details
        switch (type) {
            case "1":
                headbar_titlel.setText("顾问详情");
                requestGrData(types);
                break;
            case "2":
                headbar_titlel.setText("机构详情");
                RequestJgData();
                break;
            // Any other abroad_type only sets the title; no detail request is sent.
            default:
                headbar_titlel.setText("顾问详情");
                break;
        }
    }

    private void RequestJgData() {
        Map<String, String> maps = new HashMap<>();
        // The agency id goes out as group_id, the same key the agency branch of follow and
        // unfollow uses.
        maps.put("group_id", server_id);
        maps.put("stu_id", String.valueOf(mUser.getId()));
        HttpClient.request(ApiUrls.AGENCY_DETAIL, maps, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // A transport failure swaps loading for the no-network view; the header and pages
                // stay unfilled.
                msv.showNoNetwork(true);
            }

            @Override
            public void onResponse(String response) {
                ApiModel up = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // Only CODE 1 fills the views and pages; showContent below still runs for any
                // other code, so loading ends on every response.
                if (up.getCODE() == 1) {
                    model1 = JsonUtils.fromJson(up.getData().toString(), LxJgSummary.class);
                    if (model1 != null) {
                        showView1(model1);
                        initViewPagerFragment1();
                    }
                }
                msv.showContent();
            }
        });
    }

    private void requestGrData(final String types) {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", server_id);
        maps.put("stu_id", String.valueOf(mUser.getId()));
        // The same major_type value later decides whether follow requests carry a group id.
        maps.put("type", types);
        HttpClient.request(ApiUrls.ADVISER_DETAIL, maps, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                msv.showNoNetwork(true);

            }

            @Override
            public void onResponse(String response) {
                ApiModel up = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (up.getCODE() == 1) {
                    model = JsonUtils.fromJson(up.getData().toString(), PersonSummary.class);
                    if (model != null) {
                        showView(model);
                        // initViewPagerFragment reads fields of model, so it must run inside this
                        // null check.
                        initViewPagerFragment();
                    }
                }
                msv.showContent();
            }

        });
    }

    final void showView1(LxJgSummary model) {
        ImageLoader.load(model.getLogoRealPath(), user_header);
        tv_name.setText(model.getName());
        // Service type and province are joined with " | ", e.g. "Visa" and "Ontario" give "Visa |
        // Ontario"; if only one is non-empty it is shown alone, and if both are empty the text is
        // left unchanged.
        if (!TextUtils.isEmpty(model.getServe_type_name()) && !TextUtils.isEmpty(model.getProvince_name())) {
            tv_summary.setText(model.getServe_type_name() + " | " + model.getProvince_name());
        } else {
            if (!TextUtils.isEmpty(model.getServe_type_name())) {
                tv_summary.setText(model.getServe_type_name());
            }
            if (!TextUtils.isEmpty(model.getProvince_name())) {
                tv_summary.setText(model.getProvince_name());
            }
        }
        // tv_laiz is not used for agencies; INVISIBLE hides it but keeps its layout space.
        tv_laiz.setVisibility(View.INVISIBLE);
        // A positive count, e.g. 12, is put into an HTML string resource and rendered with
        // Html.fromHtml; 0 or less shows a fixed string instead.
        if (model.getOrder_num() > 0) {
            server_num.setText(Html.fromHtml(getResources().getString(R.string.abroad_school_expenses8, String.valueOf(model.getOrder_num()))));
        } else {
            server_num.setText(getResources().getString(R.string.abroad_school_expenses16));
        }
        // The rating text takes the average and the good-review count; an average of 0 or below
        // shows another fixed string.
        if (model.getAverage() > 0) {
            server_pf.setText(Html.fromHtml(getResources().getString(R.string.abroad_school_expenses9, String.valueOf(model.getAverage()), String.valueOf(model.getGood_num()))));
        } else {
            server_pf.setText(getResources().getString(R.string.abroad_school_expenses15));
        }
        // is_attention 0 means not yet followed: the button is checked and labelled "关注", and
        // onClick treats checked as a follow request; any other value shows the unfollow label
        // unchecked.
        if (model.getIs_attention() == 0) {
            content_concern.setChecked(true);
            content_concern.setText("关注");
        } else {
            content_concern.setChecked(false);
            content_concern.setText("取消关注");
        }
    }

    final void showView(PersonSummary model) {
        ImageLoader.load(model.getPicRealPath(), user_header);
        tv_name.setText(model.getName());
        if (!TextUtils.isEmpty(model.getServe_type_name()) && !TextUtils.isEmpty(model.getProvince_name())) {
            tv_summary.setText(model.getServe_type_name() + " | " + model.getProvince_name());
        } else {
            if (!TextUtils.isEmpty(model.getServe_type_name())) {
                tv_summary.setText(model.getServe_type_name());
            }
            if (!TextUtils.isEmpty(model.getProvince_name())) {
                tv_summary.setText(model.getProvince_name());
            }
        }
        // Type 1 hides the tv_laiz line; other types fill it with the group name through an HTML
        // string resource.
        if (model.getType() == 1) {
            tv_laiz.setVisibility(View.INVISIBLE);
        } else {
            tv_laiz.setVisibility(View.VISIBLE);
            tv_laiz.setText(Html.fromHtml(getResources().getString(R.string.lxcollege_text1, model.getGroup_name())));
        }
        if (model.getOrder_num() > 0) {
            server_num.setText(Html.fromHtml(getResources().getString(R.string.abroad_school_expenses8, String.valueOf(model.getOrder_num()))));
        } else {
            server_num.setText(getResources().getString(R.string.abroad_school_expenses16));
        }
        if (model.getAverage() > 0) {
            server_pf.setText(Html.fromHtml(getResources().getString(R.string.abroad_school_expenses9, String.valueOf(model.getAverage()), String.valueOf(model.getGood_num()))));
        } else {
            server_pf.setText(getResources().getString(R.string.abroad_school_expenses15));
        }
        if (model.getIs_attention() == 0) {
            content_concern.setChecked(true);
            content_concern.setText("关注");
        } else {
            content_concern.setChecked(false);
            content_concern.setText("取消关注");
        }
    }


    @OnClick({R.id.headbar_left_btn_container, R.id.content_concern})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.content_concern:
                // The checked state, not the label, picks the request, so showView, showView1 and
                // the follow callbacks must always set both together.
                if (content_concern.isChecked())
                    collectSchool();
                else
                    cancelCollectSchool();
                break;
        }
    }

    private void cancelCollectSchool() {
        Map<String, String> maps = new HashMap<>();
        switch (type) {
            case "1":
                maps.clear();
                maps.put("adviser_id", server_id);
                maps.put("stu_id", String.valueOf(mUser.getId()));
                maps.put("type", types);
                // With major_type "2" the request needs the group id from model, so nothing is
                // sent before the adviser details have loaded; other major types send an empty
                // group_id.
                if ("2".equals(types) && model == null) return;
                maps.put("group_id", "2".equals(types) ? String.valueOf(model.getGroup_id()) : "");
                break;
            case "2":
                maps.clear();
                // Agency requests use type "3", with the agency id as group_id and no adviser_id.
                maps.put("stu_id", String.valueOf(mUser.getId()));
                maps.put("type", "3");
                maps.put("group_id", server_id);
                break;
        }

        HttpClient.request(ApiUrls.ADVISER_UNFOLLOW, maps, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                QToast.makeText(context, "网络异常，请稍后重试").show();
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel resp = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // CODE 0 is treated as a refusal and its message is toasted; any other code counts
                // as done and returns the button to the follow state.
                if (resp.getCODE() == 0) {
                    QToast.makeText(context, resp.getMsg()).show();
                } else {
                    content_concern.setChecked(true);
                    content_concern.setText("关注");
                }
            }
        });

    }

    private void collectSchool() {
        Map<String, String> maps = new HashMap<>();
        switch (type) {
            case "1":
                maps.clear();
                maps.put("adviser_id", server_id);
                maps.put("stu_id", String.valueOf(mUser.getId()));
                maps.put("type", types);
                if ("2".equals(types) && model == null) return;
                maps.put("group_id", "2".equals(types) ? String.valueOf(model.getGroup_id()) : "");
                break;
            case "2":
                maps.clear();
                maps.put("stu_id", String.valueOf(mUser.getId()));
                maps.put("type", "3");
                maps.put("group_id", server_id);
                break;
        }
        HttpClient.request(ApiUrls.ADVISER_FOLLOW, maps, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                QToast.makeText(context, "网络异常，请稍后重试").show();
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel resp = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // Any code other than 0 switches the button to the unfollow state; a CODE 0 reply
                // leaves it unchanged and shows no message.
                if (resp.getCODE() != 0) {
                    content_concern.setChecked(false);
                    content_concern.setText("取消关注");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the generated binder's unbind, which nulls the bound view fields.
        ButterKnife.unbind(this);
    }

    final void initViewPagerFragment1() {
        // Clearing first keeps the list at exactly three pages if this runs again.
        fragments.clear();
        fragments.add(GiWenSummaryJgFragment.newInstance("机构详情", model1));
        // The agency id is passed to the hot-services page with type "3", the same type the agency
        // follow requests use.
        fragments.add(GuWenHotServerFragment.newInstance("热门服务", String.valueOf(model1.getId()), "3"));
        fragments.add(GuWenClassicCaseFragment.newInstance("经典案例", String.valueOf(model1.getId())));
        // A new adapter over the shared list is set each time, and setupWithViewPager builds the
        // tabs from its getPageTitle.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    final void initViewPagerFragment() {
        fragments.clear();
        fragments.add(GuwenSummaryFragment.newInstance("顾问详情", model));
        // Service projects are keyed by adviser id and type, while reviews are keyed by the
        // account id.
        fragments.add(GuwenProjectFragment.newInstance("服务项目", String.valueOf(model.getId()), String.valueOf(model.getType())));
        fragments.add(GuwenPingjiaFragment.newInstance("评价", String.valueOf(model.getAccount_id())));
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Serves pages straight from the fragments list, so its count and order match the last
     * initViewPagerFragment call.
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
            // Tab titles are read from each fragment's arguments under TITLE rather than kept in a
            // separate list.
            BaseUnmengFragment fragment = fragments.get(position);
            return fragment.getArguments().getString(TITLE);
        }

        // Pages are kept alive instead of being destroyed.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
