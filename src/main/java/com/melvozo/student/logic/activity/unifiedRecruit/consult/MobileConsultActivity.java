/*
 * Runs a mobile consultation screen with a top ad image, up to three hot colleges and a paged,
 * pull-to-refresh list of teachers whose rows open a private chat. initData sets up both adapters
 * and all listeners, then starts three independent requests: ad, hot colleges and the first
 * teacher page. Their callbacks fill the adapters and switch the MultipleStatusView between
 * loading, content and no-network. The teacher list carries a header view, so its click positions
 * are one higher than the adapter index. pageIndex is the state shared between pull-to-refresh and
 * auto-load.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.consult;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.model.ChatPrivateAttr;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.ListScrollView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.organization.ZxzxActivity;
import com.melvozo.student.logic.activity.rong.ChatPrivateActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.HomeAd;
import com.melvozo.student.logic.model.HotCollege;
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import org.apmem.tools.layouts.FlowLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileConsultActivity extends BaseActivity {


    @Bind(R.id.headbar_title)
    TextView titleView;
    @Bind(R.id.headbar_right_text)
    TextView rightView;
    @Bind(R.id.mob_consult_refreshlayout)
    AutoSwipeRefreshLayout refreshLayout;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.mob_consult_img)
    ImageView topImageView;
    @Bind(R.id.mob_consult_hotcollege_listview)
    ListScrollView hotcollegeListView;
    @Bind(R.id.mob_consult_teacher_listview)
    AutoLoadListView teacherListView;
    @Bind(R.id.mob_consult_showall)
    TextView showAllView;

    /**
     * Tag style strings read from the tag_array resource in initData and handed to FlowTagHelper
     * for each college's tags; null until initData runs.
     */
    String[] drawbleArr = null;
    /**
     * One-based page number for the teacher list, reset to 1 on refresh and raised by one before
     * each load-next request.
     */
    private int pageIndex = 1;

    QuickAdapter<HotCollege> collegeAdapter = null;
    QuickAdapter<Teacher> teacherAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile_consult;
    }

    @Override
    protected void prepare() {
        // The header must be attached before initData calls setAdapter, because older ListView
        // versions reject addHeaderView after an adapter is set.
        teacherListView = (AutoLoadListView) findViewById(R.id.mob_consult_teacher_listview);
        teacherListView.addHeaderView(View.inflate(context, R.layout.activity_mobile_consult_headview, null));
    }

    @Override
    public void initData() {
        titleView.setText("手机咨询会");
        rightView.setText("搜索");
        rightView.setVisibility(View.VISIBLE);
        drawbleArr = getResources().getStringArray(R.array.tag_array);
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loading stays visible until a teacher-list response calls showContent, or until a
        // failure switches to the no-network view.
        msv.showLoading(true);

        collegeAdapter = new QuickAdapter<HotCollege>(context, R.layout.activity_hot_college_item) {
            @Override
            protected void convert(QuickViewHolder holder, HotCollege data, int position) {
                ImageView itemImg = (ImageView) holder.getView(R.id.hot_college_item_img);
                ImageLoader.display(data.getLogo(), itemImg);
                TextView tv = (TextView) holder.getView(R.id.hot_college_schoolname);
                tv.setText(data.getSchool_name());

                FlowLayout layout = (FlowLayout) holder.getView(R.id.hot_college_tag);
                FlowTagHelper.setTags(context, getLayoutInflater(), layout, data.getTag(), drawbleArr);

                // Hides the divider under the last row only; with three colleges, position 2
                // equals getCount() - 1, so its line is gone.
                holder.getView(R.id.hot_college_line).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

            }
        };

        hotcollegeListView.setAdapter(collegeAdapter);
        hotcollegeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, SchoolDetailActivity.class);
                // The college id is sent as a String extra, whatever numeric type getSchool_id
                // returns.
                intent.putExtra("school_id",
                        String.valueOf(collegeAdapter.getItem(position).getSchool_id()));
                startActivity(intent);
            }
        });

        teacherAdapter = new QuickAdapter<Teacher>(context, R.layout.activity_mobile_consult_item_teacher) {
            @Override
            protected void convert(QuickViewHolder holder, Teacher data, int position) {
                CircleImageView itemImg = (CircleImageView) holder.getView(R.id.mob_consult_item_img);
                ImageLoader.display(data.getPicRealPath(), itemImg);
                TextView itemName = (TextView) holder.getView(R.id.mob_consult_item_teachername);
                itemName.setText(data.getName());
                TextView schoolName = (TextView) holder.getView(R.id.mob_consult_item_schoolname);
                schoolName.setText(data.getSchool_name());
            }
        };

        teacherListView.setAdapter(teacherAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 and clears the old rows only once the new
                // page arrives.
                refreshLayout.setRefreshing(true);
                getTeacherList(true);
            }
        });
        teacherListView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Auto-load clears the pull spinner so it is not shown while the list footer
                // handles the next page.
                refreshLayout.setRefreshing(false);
                getTeacherList(false);
            }

            @Override
            public void onFooterClick() {

            }
        });

        teacherListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view added in prepare()
                if (position != 0) {
                    // Shifts past the header, so a tap at list position 1 reads adapter item 0.
                    Teacher teacher = teacherAdapter.getItem(position - 1);
                    ChatPrivateAttr chatPrivateAttr = new ChatPrivateAttr();
                    chatPrivateAttr.setName(teacher.getName());
                    chatPrivateAttr.setTargetId(String.valueOf(teacher.getAccount_id()));
                    // Only a have_question value of exactly 1 counts as true; any other value
                    // opens the chat without a question.
                    chatPrivateAttr.setHaveQuestion(teacher.getHave_question() == 1);
                    chatPrivateAttr.setSchoolId(String.valueOf(teacher.getSchool_id()));
                    chatPrivateAttr.setSchoolName(teacher.getSchool_name());


                    Intent intent = new Intent(context, ChatPrivateActivity.class);
                    intent.putExtra("ChatPrivateAttr", chatPrivateAttr);

                    // Opens the chat with request code 10002 so a result can be matched to it.
                    startActivityForResult(intent, 10002);
                }

            }
        });
        // The three requests run independently, so their callbacks may arrive in any order; each
        // touches its own views, apart from the shared status view.
        getAdInfo();
        getHotCollege();
        getTeacherList(true);


    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container, R.id.mob_consult_benke, R.id.mob_consult_zhuanke, R.id.mob_consult_showall})
    public void onClick(View view) {
        Intent intent;
        // Handles the back and search buttons in the header bar, the two college-type entries and
        // the show-all link.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_btn_container:
                startActivity(ZxzxActivity.class);
                break;
            case R.id.mob_consult_benke:
                intent = new Intent(context, MettingCollegeActivity.class);
                // The same college screen opens for both entries; only the school_type extra
                // differs, "1" here and "2" for the zhuanke entry.
                intent.putExtra("school_type", "1");
                startActivity(intent);
                break;
            case R.id.mob_consult_zhuanke:
                intent = new Intent(context, MettingCollegeActivity.class);
                intent.putExtra("school_type", "2");
                startActivity(intent);
                break;
            case R.id.mob_consult_showall:
                startActivity(HotCollegeActivity.class);
                break;
        }
    }


    private void getAdInfo() {

        User user = UserManager.getUser();
        Map<String, String> map = new HashMap<>();
        // With no logged-in user, student_id and province are sent as empty strings rather than
        // left out.
        map.put("student_id", null == user ? "" : (String.valueOf(user.getId())));
        map.put("province", null == user ? "" : (user.getProvince()));
        map.put("type", "app_metting_ad");

        HttpClient.request(ApiUrls.adInfo, new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall httpCall, IOException e) {
                    }

                    @Override
                    public void onResponse(String data) {
                        ApiModel apiModel = JsonUtils.parse(data.toString(), ApiModel.class);
                        // A CODE of 1 is the success case; any other code shows the server's
                        // message as a toast.
                        if (apiModel.getCODE() == 1) {
                            List<HomeAd> homeAds = JsonUtils.parseList(apiModel.getData().toString(), HomeAd.class);
                            if (homeAds != null && homeAds.size() > 0) {
                                // Only the first ad is shown; the rest of the list is ignored.
                                HomeAd homeAd = homeAds.get(0);
                                ImageLoader.display(homeAd.getImageRealPath(), topImageView);
                            }
                        } else {
                            ToastUtils.show(apiModel.getMsg());
                        }
                    }
                }
                , map);
    }

    private void getHotCollege() {
        Map<String, String> map = new HashMap<>();
        // Asks for page 1 with three rows, so the card holds at most three colleges.
        map.put("rows", "3");
        map.put("page", "1");
        map.put("search_type", "2");

        HttpClient.request(ApiUrls.hotCollege, new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall httpCall, IOException e) {
                        // A hot-college failure switches the whole screen to no-network, even if
                        // the teacher list loaded.
                        msv.showNoNetwork(true);
                        ToastUtils.show("加载数据失败");
                    }

                    @Override
                    public void onResponse(String data) {
                        ApiModel apiModel = JsonUtils.parse(data, ApiModel.class);
                        if (apiModel.getCODE() == 1) {
                            List<HotCollege> models = JsonUtils.parseList(apiModel.getData().toString(), HotCollege.class);
                            collegeAdapter.addAll(models);
                            // Show-all appears only when the server reports more colleges than the
                            // three loaded; a total of 5 shows it, a total of 3 hides it.
                            showAllView.setVisibility(apiModel.getTotal() > 3 ? View.VISIBLE : View.GONE);
                        } else {
                            ToastUtils.show(apiModel.getMsg());
                        }
                    }
                }
                , map);
    }

    final void getTeacherList(final boolean isRefresh) {
        // pageIndex changes before the request is sent, so the callback sees the page already
        // chosen.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageIndex));
        map.put("rows", "10");

        // Logs the request parameters as JSON, for example {"page":"2","rows":"10"}.
        Logger.log(JsonUtils.toJson(map));

        HttpClient.request(ApiUrls.teacherList, new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall httpCall, IOException e) {
                        msv.showNoNetwork(true);
                        refreshLayout.setRefreshing(false);
                        ToastUtils.show(getString(R.string.net_error_or_service_exception));
                    }

                    @Override
                    public void onResponse(String data) {
                        // The spinner stops as soon as any response arrives, before parsing and
                        // before the CODE check.
                        refreshLayout.setRefreshing(false);
                        ApiModel apiModel = JsonUtils.parse(data, ApiModel.class);
                        if (apiModel.getCODE() == 1) {
                            if (isRefresh) {
                                // Old rows are cleared only after a successful refresh, so a
                                // failed refresh leaves the previous list visible.
                                teacherAdapter.clear();
                            }
                            List<Teacher> datas = JsonUtils.parseList(apiModel.getData().toString(), Teacher.class);
                            teacherAdapter.addAll(datas);
                            // Loading stops when a page comes back empty or the adapter holds the
                            // reported total. With a total of 23 and 10 rows per page, page 3 adds
                            // 3 rows, the count reaches 23 and the footer switches to TheEnd.
                            if (datas.size() == 0 || teacherAdapter.getData().size() >=
                                    apiModel.getTotal()) {
                                teacherListView.setState(LoadingFooter.State.TheEnd);
                            } else {
                                // Idle lets AutoLoadListView call onLoadNext again when the user
                                // scrolls to the end.
                                teacherListView.setState(LoadingFooter.State.Idle);
                            }
                        } else {
                            ToastUtils.show(apiModel.getMsg());
                        }
                        // Content is shown after both success and a non-1 CODE, so a server error
                        // message does not leave the screen stuck on loading.
                        msv.showContent();
                    }
                }
                , map);
    }
}
