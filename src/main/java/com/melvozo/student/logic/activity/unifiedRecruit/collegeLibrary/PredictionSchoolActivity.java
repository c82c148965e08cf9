/*
 * Shows a paged, pull-to-refresh list of schools a student can pre-register for, with a banner
 * image in the list header and a share action in the header bar. Each resume starts a list refresh
 * and reloads the banner. getSignUpList keeps the page number in pageIndex, clears the adapter
 * when page 1 arrives and appends otherwise, then sets the footer to stop or keep paging. A row's
 * button leads to showDjDialog, which checks login and confirms, then to djSchool, which posts the
 * sign-up and marks the school registered. The HomeAd taken from the launching intent only feeds
 * the share action.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.logic.model.HomeAd;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import org.apmem.tools.layouts.FlowLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PredictionSchoolActivity extends BaseActivity {


    @Bind(R.id.headbar_title)
    TextView titleView;
    @Bind(R.id.prediction_refresh)
    AutoSwipeRefreshLayout refreshLayout;
    @Bind(R.id.prediction_listview)
    AutoLoadListView listView;

    @Bind(R.id.prediction_header_img)
    ImageView headerImageView;

    /**
     * Created lazily on the first showDjDialog and reused; its right-button listener is replaced
     * on every show so it acts on the latest school.
     */
    DialogTwoBtn dialog = null;

    @Bind(R.id.headbar_right_container)
    LinearLayout rightLayout;

    /**
     * Holds every page loaded so far; its size is compared with the server total to decide when
     * paging ends.
     */
    QuickAdapter<School> adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prediction_school;
    }

    @Override
    protected void prepare() {
        // listView is looked up directly here, and the header is added before initData calls
        // setAdapter.
        listView = (AutoLoadListView) findViewById(R.id.prediction_listview);
        listView.addHeaderView(View.inflate(context, R.layout.activity_prediction_school_header, null));
    }

    /**
     * Tag label array read in initData and passed with each school's own tags to FlowTagHelper to
     * build the tag chips of a row.
     */
    String[] tags = null;

    @Override
    public void initData() {
        titleView.setText("预报名");

        rightLayout.setVisibility(View.VISIBLE);

        tags = getResources().getStringArray(R.array.tag_array);

        // Null when the intent carries no HomeAd extra, in which case the share button does
        // nothing.
        homeAd = getIntent().getParcelableExtra(HomeAd.TAG);

        adapter = new QuickAdapter<School>(context, R.layout.layout_predictionschool_item) {
            @Override
            protected void convert(QuickViewHolder holder, School item, int position) {

                ImageLoader.display(item.getLogoRealPath(), (CircleImageView) holder.getView(R.id.school_list_portrait));

                ((TextView) holder.getView(R.id.school_name)).setText(item.getSchool_name());
                //流标签布局
                FlowTagHelper.setTags(context, getLayoutInflater(), (FlowLayout) holder.getView(R.id.school_list_tag), item.getTag(), tags);

                // The label depends on is_reg(); djSchool flips that flag and calls
                // notifyDataSetChanged so the row redraws with the other label.
                Button button = (Button) holder.getView(R.id.btn_school_gz);
                button.setText(item.is_reg() ? "已报名" : "预报名");
                // Listeners are set anew on every convert call, so a recycled row always acts on
                // the school it currently shows.
                button.setOnClickListener(new OnClickListener(item) {
                    @Override
                    void onClick(View view, School item) {

                        if (item.is_reg()) {
                            QToast.toast(context, "您已预报名过本学校，无需重新提交");
                        } else {
                            showDjDialog(item);
                        }
                    }
                });

                holder.getConvertView().setOnClickListener(new OnClickListener(item) {
                    @Override
                    void onClick(View view, School item) {
                        Intent intent = new Intent(context, SchoolDetailActivity.class);
                        // The school id goes to the detail screen as a string extra.
                        intent.putExtra("school_id", String.valueOf(item.getId()));
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(adapter);

        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // While loading the next page the swipe indicator is hidden, leaving the footer as
                // the only progress sign; getSignUpList(false) advances pageIndex before the
                // request.
                refreshLayout.setRefreshing(false);
                getSignUpList(false);
            }

            @Override
            public void onFooterClick() {

            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                getSignUpList(true);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login or a detail screen reloads both the list
        // and the banner.
        refreshLayout.autoRefresh();

        loadBanner();
    }

    /**
     * Page number of the latest request: reset to 1 by a refresh, incremented before each
     * next-page request.
     */
    int pageIndex = 1;
    private HomeAd homeAd = null;

    final void getSignUpList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        Map<String, String> params = new HashMap<>();
        User user = UserManager.getUser();
        // Anonymous users are sent as student id "0".
        params.put("student_id", user == null ? "0" : String.valueOf(user.getId()));

        params.put("page", String.valueOf(pageIndex));
        HttpClient.post(ApiUrls.PREDICTION_SCHOOL_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                // The spinner is hidden before parsing, so it stops even when CODE is not 1.
                refreshLayout.setRefreshing(false);
                ApiModel model = JsonUtils.fromJson(response, ApiModel.class);
                if (model.getCODE() == 1) {

                    // Reads pageIndex when the response arrives; a first-page response replaces
                    // the list instead of appending to it.
                    if (pageIndex == 1) {
                        adapter.clear();
                    }
                    List<School> list = JsonUtils.fromJsonList(String.valueOf(model.getData()), School.class);
                    adapter.addAll(list);
                    // stop paging once a page comes back empty or all items are loaded
                    if (list.size() == 0 || adapter.getData().size() >= model.getTotal()) {
                        // Example: with a total of 25 and ten schools per page, the second page
                        // leaves 20 < 25 and the footer stays Idle; the third brings 25 >= 25 and
                        // the footer shows TheEnd.
                        listView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listView.setState(LoadingFooter.State.Idle);
                    }
                }
            }
        }, params);
    }

    /**
     * Posts with no parameters; the image is loaded only when CODE is 1 and data is non-empty,
     * falls back to the app icon on a load error, and a network failure leaves the header as it
     * was.
     */
    private void loadBanner() {
        HttpClient.post(ApiUrls.PREDICTION_BANNER, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                ApiModel model = JsonUtils.fromJson(response, ApiModel.class);
                if (model.getCODE() == 1 && !TextUtils.isEmpty(model.getData())) {
                    Glide.with(context).load(model.getData().toString()).asBitmap().centerCrop().error(R.drawable.icon_app).into(headerImageView);
                }
            }
        }, new HashMap<String, String>());
    }

    /**
     * Click listener that hands the clicked school along with the view.
     */
    abstract class OnClickListener implements View.OnClickListener {
        /**
         * Fixed at construction, so the click reports the school the listener was made for.
         */
        private School item;

        public OnClickListener(School item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            onClick(v, item);
        }

        abstract void onClick(View v, School item);
    }

    /**
     * Without a logged-in user this opens login and returns with no dialog, which is what lets
     * djSchool read the user id directly.
     */
    final void showDjDialog(final School item) {
        if (UserManager.getUser() == null) {
            LoginActivity.start(context, new Intent());
            return;

        }
        if (dialog == null) {
            dialog = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
        }
        // The dialog is shown first and then its buttons, message and listeners are set.
        dialog.show();
        dialog.setLeft_btn("不,谢谢");
        dialog.setRight_btn("我要报名");
        dialog.setTipsVisible(false);
        dialog.setMessage("报名后老师会主动与你联系,提供细心、周到的服务与指导");
        dialog.setLeft_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog stays open after this tap; djSchool dismisses it once a response arrives.
        dialog.setRight_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                djSchool(item);
            }
        });
    }

    final void djSchool(final School item) {
        Map<String, String> params = new HashMap<>();
        params.put("school_id", "" + item.getId());
        // Relies on the login check made in showDjDialog before this is called.
        params.put("student_id", "" + UserManager.getUser().getId());
        HttpClient.post(ApiUrls.PREDICTION_SIGN_UP, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.d(call.toString());
                QToast.toast(context, R.string.failed_to_loading);
            }

            @Override
            public void onResponse(String response) {
                Logger.d(response.toString());
                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // CODE 0 shows the server message; any other code counts as success and updates
                // the row.
                if (model.getCODE() == 0) {
                    QToast.toast(context, model.getMsg());
                } else {
                    item.setIs_reg(true);
                    adapter.notifyDataSetChanged();
                    QToast.toast(context, getString(R.string.dj_success));
                }
                // Runs for both response outcomes, but a network failure reaches onFailure and
                // leaves the dialog open.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, params);
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_container})
    public void onClick(View v) {
        // The left container closes the screen; the right one shares, but only when a HomeAd came
        // with the intent.
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_container:
                if (this.homeAd != null) {
                    // The HomeAd link serves as both install URL and title URL, and its image path
                    // becomes the share image.
                    AppShareParam share = new AppShareParam();
                    share.setTitle(homeAd.getTitle());
                    share.setText("择校通，帮你挑大学");
                    share.setInstallUrl(homeAd.getLink_url());
                    share.setTitleUrl(homeAd.getLink_url());
                    share.setImageUrl(homeAd.getImageRealPath());
                    share.setSiteUrl("http://www.campus-app.example/app/student/download.html");
                    ShareHelper.share(context, share);
                }
                break;
        }
    }
}
