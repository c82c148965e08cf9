/*
 * Shows one major's details: level, category, enrollment plan, summary, score rows, a video cover
 * and similar majors, with favorite and personality-test buttons. initData registers for events,
 * builds adapters, reads volunteerId and item_type from the intent and calls requestData. A
 * successful response fills volunteerInfo, which showBaseInfo, both adapters and startPlayOne
 * render. Tapping a similar major, logging in or finishing a test reloads in place through
 * requestData. The favorite and play actions read volunteerInfo and volunteerId, so they act on
 * whichever major loaded last.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.professional;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.OnLightHeaderBarChangeListener;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.com.JustFullScreenVideoPlayActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestEnterActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestResultActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.adapter.PreEducationAdapter;
import com.melvozo.student.logic.even.LoginEven;
import com.melvozo.student.logic.even.PersonalityTestEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.EasyPro;
import com.melvozo.student.logic.model.MajorScores;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.VolunteerInfo;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreschoolEducationActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_collect)
    TextView tv_collect;
    @Bind(R.id.rl_header)
    RelativeLayout rl_header;
    @Bind(R.id.tv_header_bar)
    TextView tv_header_bar;
    @Bind(R.id.tv_kemu)
    TextView tv_kemu;
    @Bind(R.id.tv_parent)
    TextView tv_parent;
    @Bind(R.id.tv_match)
    TextView tv_match;
    @Bind(R.id.tv_summary)
    TextView tv_summary;
    @Bind(R.id.activity_detail_player)
    RelativeLayout activityDetailPlayer;
    @Bind(R.id.tv_is_match)
    TextView tv_is_match;
    @Bind(R.id.iv_is_match)
    ImageView iv_is_match;
    @Bind(R.id.headbar_left_text)
    TextView headbar_left_text;
    @Bind(R.id.headbar_left_btn_container)
    LinearLayout headbar_left_btn_container;
    @Bind(R.id.rl_video_play)
    RelativeLayout rl_video_play;
    @Bind(R.id.iv_to_buy_vip)
    RelativeLayout iv_to_buy_vip;
    @Bind(R.id.iv_video_bg)
    ImageView iv_video_bg;
    @Bind(R.id.iv_play)
    ImageView iv_play;
    @Bind(R.id.rootview)
    LinearLayout rootview;
    @Bind(R.id.ll_view)
    LinearLayout ll_view;
    @Bind(R.id.tv_profess_name)
    TextView tvProfessNameView;
    @Bind(R.id.tv_recruit_num)
    TextView tvRecruitNumView;
    @Bind(R.id.empty_list)
    TextView empty_list;
    @Bind(R.id.listView)
    NoScrollListview listView;
    @Bind(R.id.tv_empty)
    TextView majorEmptyView;

    /**
     * 适配器
     */
    PreEducationAdapter adapter;
    /**
     * Backing list for the similar-majors adapter, which requestData clears and refills. Row
     * position p of lv_auto maps to index p - 1, because the header occupies position 0.
     */
    List<EasyPro> list = new ArrayList<>();

    /**
     * Score rows last loaded into mAdapter. requestData replaces this reference with the
     * response's list whenever that list is non-empty.
     */
    List<MajorScores> majirList = new ArrayList<>();
    /**
     * 自定义listview
     */
    AutoLoadListView lv_auto;
    // 屏幕真实高度和宽度
    private int[] displays;
    /**
     * 视频高度
     */
    private int videoHeight;
    private int currentPosition;
    QuickAdapter<MajorScores> mAdapter = null;
    private String volunteerId;

    /**
     * Item type sent with detail and favorite requests. A value of 0, the default when the intent
     * lacks the extra, is sent as 4.
     */
    private int item_type=0;

    /**
     * Inflated in prepare and shown above the similar-majors rows of lv_auto.
     */
    private LinearLayout headerView;

    /**
     * 跳转
     */
    public static void start(Context context, Intent extras) {
        // The extras are copied onto a fresh intent that targets this activity. With null extras
        // the activity starts with none, and volunteerId later reads as 0.
        Intent intent = new Intent(context,
                PreschoolEducationActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected void prepare() {
        super.prepare();
        // The header must be added before initView calls setAdapter on lv_auto, since older
        // ListView versions reject a header added after an adapter. The header also shifts every
        // row position by one.
        lv_auto = (AutoLoadListView) findViewById(R.id.lv_auto);
        headerView = (LinearLayout) LinearLayout.inflate(context, R.layout.activity_preschool_education_header_layout, null);
        lv_auto.addHeaderView(headerView);

    }

    /**
     * 初始化控件
     */
    private void initView() {
        // adapter feeds the similar majors from list into lv_auto. mAdapter feeds the score rows
        // into the non-scrolling listView.
        adapter = new PreEducationAdapter(context, list);
        // 投档线
        mAdapter = new QuickAdapter<MajorScores>(context, R.layout.scor_data_view_item) {

            @Override
            protected void convert(QuickViewHolder holder, MajorScores student,
                                   int position) {
                ((TextView) holder.getView(R.id.tv_year)).setText(String
                        .valueOf(student.getYear()));
                ((TextView) holder.getView(R.id.fs_culture)).setText(String
                        .valueOf(student.getAvg_score()));
                ((TextView) holder.getView(R.id.fs_major3)).setText(String
                        .valueOf(student.getMax_score()));
                ((TextView) holder.getView(R.id.fs_major4)).setText(String
                        .valueOf(student.getMin_score()));
            }
        };
        listView.setAdapter(mAdapter);
        lv_auto.setAdapter(adapter);


        // Fills the displays field with the real screen height and width; the returned array is
        // not kept here.
        getHasVirtualKey(this);

        lv_auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so only positions of 1 or more are majors; a tap at
                // position 3 loads list.get(2).
                if (position > 0) {
                    // The cover, play button and VIP overlay are shown again before the new major
                    // loads. startPlayOne then hides the play button if that major has no video.
                    iv_play.setVisibility(View.VISIBLE);
                    iv_video_bg.setVisibility(View.VISIBLE);
                    iv_to_buy_vip.setVisibility(View.VISIBLE);
                    EasyPro pro = list.get(position - 1);
                    User user = UserManager.getUser();
                    if (pro != null) {
                        requestData(pro.getId(), user);
                    }
                }
            }
        });

        // 根据滚动距离渐变标题栏的背景、文字颜色和返回图标
        lv_auto.setOnLightHeaderBarChangeListener(new OnLightHeaderBarChangeListener() {
            @Override
            public void onTransparencyChange(int scrollY, AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Background alpha grows linearly over the first 150 dp of scroll. With 150 dp =
                // 300 px, scrollY 75 gives 75 / 300 * 255 = 63.75, which is cast to 63.
                if (scrollY > 0 && scrollY <= DensityUtils.dp2px(context,150.0F)) {
                    float percent = (float) scrollY / DensityUtils.dp2px(context,150.0F);
                    float opc = percent * 255;
                    rl_header.setBackgroundColor(Color.argb((int) opc, 255, 255, 255));
                }
                // Title and back styling switch at 75 dp: white text fades out up to 75 dp, then
                // black text fades in up to 150 dp. At zero or below, everything resets to the
                // transparent state with white text.
                if (scrollY <= 0) {
                    tv_header_bar.setTextColor(Color.argb(255, 255, 255, 255));
                    headbar_left_text.setTextColor(Color.argb(255, 255, 255, 255));
                    rl_header.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    iv_back.setImageResource(R.mipmap.white_back);
                    tv_collect.setVisibility(View.VISIBLE);
                } else if (scrollY > 0 && scrollY <= DensityUtils.dp2px(context,75.0F)) {
                    // White text alpha falls from 255. With 75 dp = 150 px, scrollY 75 gives
                    // 127.5, which is cast to 127, so the alpha is 128.
                    float percent = (float) scrollY / DensityUtils.dp2px(context,75.0F);
                    float opc = percent * 255;
                    tv_header_bar.setTextColor(Color.argb(255 - (int) opc, 255, 255, 255));
                    headbar_left_text.setTextColor(Color.argb(255 - (int) opc, 255, 255, 255));
                    iv_back.setImageResource(R.mipmap.white_back);
                    tv_collect.setVisibility(View.VISIBLE);
                } else if (scrollY > DensityUtils.dp2px(context,75.0F) && scrollY <= DensityUtils.dp2px(context,150.0F)) {
                    // Black text alpha rises from 0 over the second 75 dp. With 75 dp = 150 px,
                    // scrollY 225 gives (225 - 150) / 150 * 255 = 127.5, which is cast to 127.
                    float percent = (float) (scrollY - DensityUtils.dp2px(context,75.0F)) / DensityUtils.dp2px(context,75.0F);
                    float opc = percent * 255;
                    tv_header_bar.setTextColor(Color.argb((int) opc, 0, 0, 0));
                    headbar_left_text.setTextColor(Color.argb((int) opc, 0, 0, 0));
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
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_preschool_education_layout;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy; the two onEventMainThread handlers depend
        // on this registration.
        EventBus.getDefault().register(this);
        initView();
        // The id arrives as an int extra and is kept as a string. A missing extra yields 0.
        volunteerId = getIntent().getIntExtra("volunteerId", 0) + "";
        item_type = getIntent().getIntExtra("item_type", 0);
        User user = UserManager.getUser();
        // Loads with the intent's id; later loads use whatever id showBaseInfo stored.
        requestData(volunteerId, user);
    }


    /**
     * 获取专业详情
     */
    final void requestData(final String id, User user) {
        // The player area stays invisible while a request is in flight. Both callbacks show it
        // again and close the dialog.
        showWaitingDialog();
        activityDetailPlayer.setVisibility(View.INVISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Without a logged-in user, province and stu_id are both sent empty.
        map.put("province", user == null ? "" : user.getProvince());
        map.put("stu_id", user == null ? "" : user.getId() + "");
        // An item_type of 0 or less is sent as 4: 0 becomes 4, and 2 stays 2.
        map.put("item_type", item_type > 0 ? String.valueOf(item_type) : "4");
        HttpClient.request(ApiUrls.MAJOR_DETAIL, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                activityDetailPlayer.setVisibility(View.VISIBLE);
                dissWaitingDialog();
            }

            @Override
            public void onResponse(String response) {
                dissWaitingDialog();
                activityDetailPlayer.setVisibility(View.VISIBLE);
                Logger.log(response.toString());
                // Only a nonzero CODE is handled here. A zero CODE leaves the screen unchanged and
                // shows no message.
                ApiModel model = JsonUtils.fromJson(response.toString(),
                        ApiModel.class);
                if (model.getCODE() != 0) {
                    volunteerInfo = JsonUtils.fromJson(model.getData().toString(), VolunteerInfo.class);
                    if (volunteerInfo != null) {
                        showBaseInfo(volunteerInfo);
                        List<EasyPro> similar_list = volunteerInfo.getSimilar_list();
                        // adapter was constructed with this list, so the list is refilled in place
                        // rather than replaced.
                        list.clear();
                        list.addAll(similar_list);
                        adapter.notifyDataSetChanged();
                        // Scrolls lv_auto back to the top, so the header showing the new major is
                        // in view.
                        lv_auto.setSelection(0);
                        // Old score rows are removed first, so a major with no scores shows only
                        // empty_list.
                        mAdapter.clear();
                        if (volunteerInfo.getMajor_scores().size() != 0) {
                            majirList.clear();
                            majirList = volunteerInfo.getMajor_scores();
                            mAdapter.addAll(majirList);
                        }
                        empty_list.setVisibility(volunteerInfo.getMajor_scores().size() == 0 ? View.VISIBLE : View.GONE);
                        // Runs after the texts are set; it loads the cover image and decides
                        // whether the play button shows.
                        startPlayOne(volunteerInfo);
                    }
                }
            }
        }, map);
    }

    final void startPlayOne(VolunteerInfo info) {
        ImageLoader.display(info.getFront_img(), iv_video_bg);
        // A null or empty video url hides the play button and leaves url at its previous value.
        if (TextUtils.isEmpty(info.getVideo_url())) {
            iv_play.setVisibility(View.GONE);
        } else {
            iv_play.setVisibility(View.VISIBLE);
            url = info.getVideo_url();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape a back press switches to portrait, and in portrait it finishes.
        // super.onBackPressed runs afterwards in both cases.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
        super.onBackPressed();
    }


    /**
     * Video url of the last loaded major that had one; only startPlayOne sets it.
     */
    private String url;

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 通过反射获取屏幕真实高度和宽度（含虚拟按键）
     */
    public int[] getHasVirtualKey(Activity activity) {
        // displays is replaced on each call. If the reflective call fails, both entries stay 0.
        displays = new int[2];
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        Class c;
        try {
            // Display.getRealMetrics is looked up by reflection. Its metrics include areas such as
            // the navigation bar, which getMetrics leaves out.
            c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            int height = dm.heightPixels;
            displays[0] = height;
            int width = dm.widthPixels;
            displays[1] = width;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return displays;
    }

    /**
     * 显示专业基本信息
     */
    final void showBaseInfo(VolunteerInfo detailsBean) {
        // volunteerId follows the shown major. After a similar major is tapped, favorite and
        // reload requests use its id instead of the intent's.
        volunteerId = String.valueOf(detailsBean.getId());
        // Major type 1 shows the undergraduate level; any other value shows the junior-college
        // level.
        if (detailsBean.getMajor_type() == 1) {
            tv_kemu.setText("所属层次：本科");
        } else {
            tv_kemu.setText("所属层次：专科");
        }
        // Collection state 1 means the major is already a favorite, so the button offers cancel in
        // white text. Any other value offers favorite in yellow.
        if (detailsBean.getCollection_state() == 1) {
            tv_collect.setText("取消收藏");
            tv_collect.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            tv_collect.setText("收藏");
            tv_collect.setTextColor(ContextCompat.getColor(context, R.color.yellow_color));
        }
        // Match state 0 invites the test in red, and 1 or 2 show a result. Any other value leaves
        // the previous text and icon.
        switch (detailsBean.getMatch_state()) {
            case 0:
                tv_is_match.setText("点我测试");
                iv_is_match.setImageResource(R.mipmap.pre_edu_to_test);
                tv_is_match.setTextColor(this.getResources().getColor(R.color.red));
                break;
            case 1:
                tv_is_match.setText("非常合适");
                iv_is_match.setImageResource(R.mipmap.pre_edu_suitable);
                tv_is_match.setTextColor(this.getResources().getColor(R.color.blue));
                break;
            case 2:
                tv_is_match.setText("无明显特征");
                iv_is_match.setImageResource(R.mipmap.pre_edu_general);
                tv_is_match.setTextColor(this.getResources().getColor(R.color.light_gray));
                break;
        }

        // The separate full-name row shows only for names longer than 8 characters. A 9-character
        // name shows it, and an 8-character name does not.
        if (detailsBean.getMajor_name().length() > 8) {
            tvProfessNameView.setVisibility(View.VISIBLE);
            tvProfessNameView.setText("专业名称：" + detailsBean.getMajor_name());
        } else {
            tvProfessNameView.setVisibility(View.GONE);
        }
        tv_parent.setText("专业大类：" + detailsBean.getSubject_name());
        StringBuffer sb = new StringBuffer();
        sb.append("招生计划：");
        // A plan of 0 or less shows a note that the count was not published, instead of a number.
        if (detailsBean.getRecruit_num() > 0) {
            sb.append(detailsBean.getRecruit_num() + " 人");
        } else {
            sb.append("有招生，具体人数考试院未公布");
        }
        tvRecruitNumView.setText(sb.toString());
        String collegeName = detailsBean.getSchool_name();
        // Names longer than 10 characters are cut to their first 8 plus two dots, so a
        // 12-character name becomes 10 characters. Names of 9 or 10 characters stay whole.
        if (collegeName.length() > 10) {
            collegeName = collegeName.substring(0, 8) + "..";
        }
        tv_header_bar.setText("【" + collegeName + "】\n" + detailsBean.getMajor_name());
        // A null or empty remark, or the placeholder text, shows majorEmptyView and hides the
        // summary.
        boolean isMissing = TextUtils.isEmpty(detailsBean.getRemark()) || detailsBean.getRemark().equals("暂无数据");
        majorEmptyView.setVisibility(isMissing ? View.VISIBLE : View.GONE);
        tv_summary.setVisibility(isMissing?View.GONE:View.VISIBLE);
        tv_summary.setText(detailsBean.getRemark());
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.iv_play, R.id.tv_is_match, R.id.tv_collect})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            // 播放全屏
            case R.id.iv_play:
                // The player screen receives the whole volunteerInfo and a source tag.
                // volunteerInfo is null until the first successful response.
                Intent intent = new Intent();
                intent.putExtra("bean", volunteerInfo);
                intent.putExtra("from_where", "pre_education");
                intent.setClass(this, JustFullScreenVideoPlayActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_is_match:
                //点击测试或者查看结果
                if (UserManager.getUser() == null) {
                    LoginActivity.start(context, null);
                } else if (volunteerInfo != null) {
                    // State 0 opens the test entry. States 1 and 2 open the result page with the
                    // level type and the stored nature code as the answer string.
                    switch (volunteerInfo.getMatch_state()) {
                        case 0:
                            PersonalityTestEnterActivity.start(context, null);
                            break;
                        case 1:
                        case 2:
                            Intent mIntent = new Intent();
                            mIntent.putExtra("kemu_type", "" + volunteerInfo.getMajor_type());
                            mIntent.putExtra("answer_string", volunteerInfo.getNature_code());
                            PersonalityTestResultActivity.start(context, mIntent);
                            break;
                    }
                }
                break;
            case R.id.tv_collect:
                //添加或取消收藏
                if (UserManager.getUser() == null) {
                    LoginActivity.start(context, null);
                } else {
                    // Nothing happens before the details have loaded.
                    if (volunteerInfo != null) {
                        if (volunteerInfo.getCollection_state() == 1) {
                            cancelCollectVolunteer();
                        } else {
                            collectVolunteer();
                        }
                    }
                }
                break;
        }

    }

    /**
     * Adds the shown major to favorites. Only a nonzero CODE counts as success, and it switches
     * the button and volunteerInfo to the favorite state; a zero CODE shows the server message.
     */
    private void collectVolunteer() {
        User user = UserManager.getUser();
        if (user == null) {
            LoginActivity.start(context, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("item_id", volunteerId);
        map.put("stu_id", user.getId() + "");
        // An item_type of 0 is sent as 4; any other value is sent as it is.
        map.put("item_type", item_type == 0 ? "4" : String.valueOf(item_type));
        HttpClient.request(ApiUrls.COLLECT, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show(getString(R.string.net_error_or_service_exception));
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel model = JsonUtils.fromJson(response.toString(),
                        ApiModel.class);
                if (model.getCODE() == 0) {
                    ToastUtils.show(model.getMsg());
                } else {
                    tv_collect.setText("取消收藏");
                    tv_collect.setTextColor(ContextCompat.getColor(context, R.color.white));
                    // Keeping volunteerInfo in step lets the next tap on tv_collect choose cancel.
                    volunteerInfo.setCollection_state(1);
                }
            }
        }, map);
    }

    /**
     * Does the reverse of collectVolunteer against CANCEL_COLLECT. A nonzero CODE resets the
     * button to the plain favorite state and sets the collection state to 0.
     */
    private void cancelCollectVolunteer() {
        User user = UserManager.getUser();
        if (user == null) {
            LoginActivity.start(context, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("item_id", volunteerId);
        map.put("stu_id", user.getId() + "");
        map.put("item_type", item_type > 0 ? String.valueOf(item_type) : "4");
        HttpClient.request(ApiUrls.CANCEL_COLLECT, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show(getString(R.string.net_error_or_service_exception));
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel model = JsonUtils.fromJson(response.toString(),
                        ApiModel.class);
                if (model.getCODE() == 0) {
                    ToastUtils.show(model.getMsg());
                } else {
                    tv_collect.setText("收藏");
                    tv_collect.setTextColor(ContextCompat.getColor(context, R.color.yellow_color));
                    volunteerInfo.setCollection_state(0);
                }
            }
        }, map);
    }

    /**
     * After a login the current major is reloaded, so the collection and match states reflect the
     * user.
     */
    public void onEventMainThread(LoginEven even) {
        User user = UserManager.getUser();
        requestData(volunteerId, user);
    }

    /**
     * 重新请求数据
     */
    public void onEventMainThread(PersonalityTestEven even) {
        // Reloads after a personality test, so the match state and its button update.
        User user = UserManager.getUser();
        requestData(volunteerId, user);
    }

    /**
     * Details of the shown major, or null until the first successful load. click and the favorite
     * callbacks read and update it.
     */
    VolunteerInfo volunteerInfo =null;
}
