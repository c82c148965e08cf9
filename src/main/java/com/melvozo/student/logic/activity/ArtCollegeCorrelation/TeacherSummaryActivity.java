/*
 * Shows the detail page of either a teacher (intent extra type "1") or an institution (any other
 * type), fetched by its id, with a follow toggle and four tabbed pages. initData labels the four
 * radio buttons, links the radio group and the ViewPager to each other, attaches an adapter over
 * the shared fragments list and starts the detail request. The response fills mModel, which
 * showTeacherView draws and initViewPagerFragment turns into the four pages. mModel stays null
 * until a successful response, and the steps that read it either check for null or, in the chat
 * path, catch the failure. Follow and unfollow need a logged-in user, update the button on success
 * and flip mModel's collection flag, so the next tap sends the opposite request.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.imageview.ContrastImageView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.adapter.FragmentsViewPagerAdapter;
import com.melvozo.student.logic.fragment.AlbumFragment;
import com.melvozo.student.logic.fragment.CasekFragment;
import com.melvozo.student.logic.fragment.CourseFragment;
import com.melvozo.student.logic.fragment.RecountFragment;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.TeacherSummaryModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TeacherSummaryActivity extends BaseActivity {

    @Bind(R.id.headbar_left_text)
    TextView headbar_left_text;
    @Bind(R.id.user_header)
    ContrastImageView user_header;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.teacher_summary)
    TextView teacher_summary;
    @Bind(R.id.content_concern)
    CheckedTextView content_concern;

    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;

    @Bind(R.id.rb_recount)
    RadioButton rb_recount;

    @Bind(R.id.rb_album)
    RadioButton rb_album;

    @Bind(R.id.rb_case)
    RadioButton rb_case;

    @Bind(R.id.rb_course)
    RadioButton rb_course;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;


    private Animation animation;

    private FragmentsViewPagerAdapter viewPagerAdapter;
    /**
     * Passed to viewPagerAdapter in initData. initViewPagerFragment appends to this same list and
     * then notifies the adapter, so pages appear only after a successful fetch.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    String type;
    private String id;
    private User user;
    /**
     * The parsed detail. It stays null if the request fails or returns a code other than 1, and in
     * that case the header and the pages are left empty.
     */
    TeacherSummaryModel mModel = null;
    int num;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_summary;
    }

    @Override
    public void initData() {
        if (user == null) {
            user = UserManager.getUser();
        }
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("ids");
        // With type "1" the tabs get teacher labels; with any other value, or no extra at all,
        // they get the institution labels.
        if ("1".equals(type)) {
            rb_recount.setText("名师自述");
            rb_album.setText("老师相册");
            rb_case.setText("教学案例");
            rb_course.setText("开办课程");
        } else {
            rb_recount.setText("机构详情");
            rb_album.setText("机构相册");
            rb_case.setText("经典案例");
            rb_course.setText("热门课程");
        }

        animation = AnimationUtils.loadAnimation(this, R.anim.nn);
        scrollView.requestDisallowInterceptTouchEvent(true);
        // The listener is set before check so that check's callback goes through it. At that point
        // the pager has no adapter and its current item is 0, which equals rb_recount's index 0,
        // so no page change is requested.
        radioGroup.setOnCheckedChangeListener(checkChangeListener);
        radioGroup.check(R.id.rb_recount);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPagerAdapter = new FragmentsViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);

        // With four pages, a limit of 4 keeps every page alive once created, so switching tabs
        // does not rebuild a fragment.
        viewPager.setOffscreenPageLimit(4);
        // Started last, after the adapter is attached, because the response calls
        // initViewPagerFragment, which notifies viewPagerAdapter.
        getArtTrainDetails();
    }

    /**
     * 获取艺培(名师 学校)详情
     */
    private void getArtTrainDetails() {
        // student_id is sent only when a user is logged in, so guests can still load the details.
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("id", id);
        if (user != null) {
            map.put("student_id", String.valueOf(user.getId()));
        }
        HttpClient.fetch(ApiUrls.ART_TRAIN_DETAILS, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                // CODE 1 is success: data is parsed into mModel and the praise count is kept in
                // num. Any other code shows the server message and leaves mModel as it was.
                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (model.getCODE() == 1) {
                    mModel = JsonUtils.fromJson(model.getData().toString(), TeacherSummaryModel.class);
                    num = mModel.getPraise();
                } else {
                    ToastUtils.show(model.getMsg());
                }

                // Both calls run on either outcome, and each does nothing while mModel is null.
                showTeacherView();
                initViewPagerFragment();
            }
        });
    }

    /**
     * Fills the header from mModel. is_collection equal to 1 shows the followed state and any
     * other value shows the follow state, with the same text and colours that the collect
     * callbacks set.
     */
    final void showTeacherView() {
        if (mModel != null) {
            ImageLoader.load(mModel.getPic(), user_header);
            headbar_left_text.setText(mModel.getName());
            tv_name.setText(mModel.getName());
            boolean isChecked = (mModel.getIs_collection() == 1);
            content_concern.setChecked(isChecked);
            if (isChecked) {
                content_concern.setText("已关注");
                content_concern.setTextColor(ContextCompat.getColor(context, R.color.tv_color7));
            } else {
                content_concern.setText("关注");
                content_concern.setTextColor(ContextCompat.getColor(context, R.color.indicator_selected));
            }
            teacher_summary.setText(mModel.getTag());
        }
    }

    /**
     * 取消 收藏 用户
     *
     */
    private void cancelCollectSchool() {
        Map<String, String> map = new HashMap<>();
        map.put("item_id", id);
        // user.getId() needs a logged-in user; onClick calls this only after it has loaded and
        // checked user.
        map.put("stu_id", String.valueOf(user.getId()));
        // type "1" sends item_type "12" and any other type sends "13", the same mapping
        // collectSchool uses.
        map.put("item_type", ("1".equals(type)) ? "12" : "13");
        HttpClient.submit(ApiUrls.CANCEL_COLLECTION, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // As in the detail fetch, only CODE 1 is success; any other code is the
                // failure.
                if (model.getCODE() != 1) {
                    QToast.makeText(context, model.getMsg()).show();
                } else {
                    content_concern.setChecked(false);
                    content_concern.setText("关注");
                    content_concern.setTextColor(ContextCompat.getColor(context, R.color.indicator_selected));
                    // Resetting the flag to 0 makes the next tap on the button call collectSchool.
                    mModel.setIs_collection(0);
                    QToast.toast(context, "1".equals(type) ? "已取消对该老师的关注" : "已取消对该机构的关注");
                }
            }
        },map);
    }

    /**
     * 收藏 用户
     *
     */
    private void collectSchool() {
        Map<String, String> map = new HashMap<>();
        map.put("item_id", id);
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("item_type", ("1".equals(type)) ? "12" : "13");
        HttpClient.submit(ApiUrls.ADD_COLLECTION, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // Only CODE 1 counts as success; otherwise the button and model stay unchanged.
                if (model.getCODE() == 1) {
                    content_concern.setChecked(true);
                    content_concern.setText("已关注");
                    content_concern.setTextColor(ContextCompat.getColor(context, R.color.tv_color7));
                    // Setting the flag to 1 makes the next tap call cancelCollectSchool. Unlike
                    // unfollowing, a successful follow shows no toast.
                    mModel.setIs_collection(1);
                }
            }
        },map);
    }

    /**
     * viewpager监听器
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Keeps the tab row in step with swipes. Checking a button fires checkChangeListener,
            // whose index then equals the current item, so the pager is not moved again. Example:
            // a swipe to page 2 checks rb_case, the listener maps it to 2, getCurrentItem is
            // already 2, and nothing more happens.
            switch (position) {
                case 0:
                    rb_recount.setChecked(true);
                    break;
                case 1:
                    rb_album.setChecked(true);
                    break;
                case 2:
                    rb_case.setChecked(true);
                    break;
                case 3:
                    rb_course.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 切换监听器
     */
    RadioGroup.OnCheckedChangeListener checkChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Index 0 is the default, so rb_recount and any id not listed map to the first page.
            int index = 0;
            switch (i) {
                case R.id.rb_album:
                    index = 1;
                    break;
                case R.id.rb_case:
                    index = 2;
                    break;
                case R.id.rb_course:
                    index = 3;
                    break;
            }

            // The guard ends the round trip with pageChangeListener and skips a redundant move
            // when the tab was checked because of a swipe.
            if (viewPager.getCurrentItem() != index) {
                viewPager.setCurrentItem(index);
            }
        }
    };

    /**
     * 初始化viewpager的4个fragment
     */
    final void initViewPagerFragment() {
        // Without a model there is nothing to pass to the fragments, so the pager stays empty.
        if (mModel == null) {
            return;
        }
        // The order must match the indexes 0 to 3 used by both listeners: recount, album, case,
        // course. The three list pages get the model's type as a string together with this page's
        // id.
        fragments.add(RecountFragment.newInstance(mModel.getRemark_url()));
        fragments.add(AlbumFragment.newInstance(String.valueOf(mModel.getType()), id));
        fragments.add(CasekFragment.newInstance(String.valueOf(mModel.getType()), id));
        fragments.add(CourseFragment.newInstance(String.valueOf(mModel.getType()), id));
        viewPagerAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.tv_apply, R.id.rl_collect, R.id.content_concern})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.tv_apply:
                // The course list receives type and the id under the key "id", while this activity
                // reads its own id from "ids".
                Intent intent = new Intent(this, CouraeListActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.rl_collect:
                // A teacher page opens chat. An institution page opens OrganizationListActivity
                // with the model's id, and does nothing before the details have loaded.
                if ("1".equals(type)) {
                    toRongIMChat();
                } else if (mModel != null) {
                    Intent inte = new Intent(this, OrganizationListActivity.class);
                    inte.putExtra("ids", String.valueOf(mModel.getId()));
                    startActivity(inte);
                }
                break;
            case R.id.content_concern:
                // The user is looked up again so that a login made after initData is picked up.
                // Without a user the login screen opens and no request is sent.
                if (user == null) {
                    user = UserManager.getUser();
                }
                if (user == null) {
                    LoginActivity.start(context, null);
                    break;
                }
                if (mModel != null) {
                    // is_collection 1 means the item is already followed, so the tap unfollows;
                    // any other value follows.
                    if (mModel.getIs_collection() == 1) {
                        cancelCollectSchool();
                    } else {
                        collectSchool();
                    }
                }
                break;
        }
    }

    /**
     * 打开会话界面
     */
    private void toRongIMChat() {
        if (user == null) {
            user = UserManager.getUser();
        }
        if (user == null) {
            LoginActivity.start(context, null);
            QToast.toast(context, "登录后才能在线咨询哦");
            return;
        }

        // mModel may still be null if the details never loaded; the resulting exception lands in
        // the catch, which shows the same chat failure message.
        try {
            if(TextUtils.isEmpty(String.valueOf(mModel.getAccount_id()))) {
                QToast.toast(context, R.string.failed_to_init_chat);
                return;
            }
            // The chat screen gets the display name and the account id as a string.
            Intent intent = new Intent(context, ConversationArtActivity.class);
            intent.putExtra("name", mModel.getName());
            intent.putExtra("account_id",String.valueOf(mModel.getAccount_id()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            QToast.toast(context, R.string.failed_to_init_chat);
        }
    }
}
