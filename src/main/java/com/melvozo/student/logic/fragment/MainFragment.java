/*
 * Builds the home screen. On creation it binds views, registers for EventBus login events and sets
 * up the college grid. When the stored social flag is true it also sets up the topic list and the
 * horizontal club row, then fires several independent HTTP requests. refreshData, triggered on
 * create, on pull-to-refresh and on each login event, reloads the banner, headline ticker,
 * optional social lists and college list; each callback fills its view when the response CODE is 1
 * and otherwise shows the server message. The social flag read in onAttach decides both which
 * adapters exist and which requests run. Callbacks may arrive after onDestroyView nulls the bound
 * fields, which is why several check the view or activity first.
 */
package com.melvozo.student.logic.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.AdHelper;
import com.melvozo.student.common.listener.DataClickListener;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.imageview.ContrastImageView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.activity.rong.LiveSquareActivity;
import com.melvozo.student.logic.activity.social.ClubDetailActivity;
import com.melvozo.student.logic.activity.social.QiuxueTopLineActivity;
import com.melvozo.student.logic.activity.social.SocialMainActivity;
import com.melvozo.student.logic.activity.social.TopicDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SearchActivity;
import com.melvozo.student.logic.adapter.BannerAdapter;
import com.melvozo.student.logic.adapter.FunctionViewPagerAdapter;
import com.melvozo.student.logic.even.LoginEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Club;
import com.melvozo.student.logic.model.FunctionItem;
import com.melvozo.student.logic.model.HomeAd;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.helper.AppInfo;
import com.melvozo.student.tools.util.VpSwipeRefreshLayout;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 功能:首页fragment
 */
public class MainFragment extends BaseUnmengFragment {
    @Bind(R.id.headbar_left_text)
    TextView headbarLeftText;
    @Bind(R.id.tv_big_title)
    TextView tvBigTitle;
    @Bind(R.id.main_viewflow_indic)
    CircleFlowIndicator mainViewflowIndic;
    @Bind(R.id.main_viewflow)
    ViewFlow mainViewflow;
    @Bind(R.id.main_topic)
    RecyclerView mainTopic;
    @Bind(R.id.main_club)
    RecyclerView mainClub;
    @Bind(R.id.main_college)
    GridView mainCollege;
    @Bind(R.id.main_refresh)
    VpSwipeRefreshLayout refreshLayout;
    TextView msgCountView;
    /**
     * Cached logged-in user, null when none is found. refreshData, onResume and getAdInfo fill it
     * only when it is null, while getSchoolListIndex and freshLocation re-read it every time.
     */
    private User curUser = null;
    @Bind(R.id.layout_viewager_content)
    FrameLayout frameLayout;
    @Bind(R.id.marquee_view)
    ViewFlipper viewFlipper;
    @Bind(R.id.image1)
    ImageView image1;
    /**
     * True shows the social section, creates topicAdapter and clubAdapter, and enables the
     * hot-topic and club requests; false when the preference key is absent.
     */
    private boolean scoial_off;
    @Bind(R.id.social_off)
    LinearLayout social_off_linear;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView in the fragment lifecycle, so the flag is set before
        // the layout decisions that depend on it.
        scoial_off = (boolean) PrefsUtil.get("social_off", false);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding must come before every use of the @Bind fields below, starting with mainCollege.
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView; while registered, each LoginEven reaches
        // onEventMainThread and reloads the data.
        EventBus.getDefault().register(this);
        // Kept in collegeAdapter so getSchoolListIndex can refill it. Each cell shows a school's
        // logo and name. A tap opens SchoolDetailActivity with the id as a string extra, but only
        // when AdHelper.checkLogin accepts the current activity.
        mainCollege.setAdapter(collegeAdapter = new QuickAdapter<School>(getActivity(),
                R.layout.fragment_main_college_item) {
            @Override
            protected void convert(QuickViewHolder viewHolder, final School school, int index) {
                ImageLoader.display(school.getLogoRealPath(),
                        (RoundedImageView) viewHolder.getView(R.id.image));
                viewHolder.setText(R.id.text, school.getSchool_name());
                viewHolder.getConvertView().setOnClickListener(new DataClickListener<School>(school) {
                    @Override
                    public void onClick(View v, School dataSource) {
                        if (AdHelper.checkLogin(getActivity())) {
                            Intent intent = new Intent(getActivity(), SchoolDetailActivity.class);
                            intent.putExtra("school_id", String.valueOf(dataSource.getId()));
                            startActivity(intent);
                        }
                    }
                });
            }
        });

        // 如果开关为false，不显示
        social_off_linear.setVisibility(scoial_off ? View.VISIBLE : View.GONE);

        // topicAdapter and clubAdapter are created only in this branch. With the flag false they
        // stay null, and refreshData skips the requests that would use them.
        if (scoial_off) {
            mainTopic.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Topic rows open TopicDetailActivity with the whole Club passed as the "Club" extra;
            // the comment_num text shows getHbb_num.
            mainTopic.setAdapter(topicAdapter = new BaseQuickAdapter<Club, BaseViewHolder>(
                    R.layout.fragment_main_topic_item) {
                @Override
                protected void convert(BaseViewHolder holder, final Club club, int index) {
                    ImageLoader.display(club.getPicRealPath(),
                            (ContrastImageView) holder.getView(R.id.image));
                    holder.setText(R.id.text, club.getName());
                    holder.setText(R.id.comment_num, String.valueOf(club.getHbb_num()));
                    holder.getConvertView().setOnClickListener(new DataClickListener<Club>(club) {
                        @Override
                        public void onClick(View v, Club dataSource) {
                            if (AdHelper.checkLogin(getActivity())) {
                                Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                                intent.putExtra("Club", dataSource);
                                startActivity(intent);
                            }
                        }
                    });
                }
            });

            mainClub.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // About two and a half cards span the screen, minus 30 px, since COMPLEX_UNIT_PX
            // returns 30 unchanged. For a 1080 px wide screen: 1080 / 2.5 = 432, minus 30 gives
            // 402 px per card.
            final int clubWidth = (int) (dm.widthPixels / 2.5)
                    - (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 30f, dm));
            mainClub.setAdapter(clubAdapter = new BaseQuickAdapter<Club, BaseViewHolder>(
                    R.layout.fragment_main_club_item) {
                @Override
                protected void convert(BaseViewHolder holder, final Club club, int index) {
                    // Replaces the item layout's own width with clubWidth on every bind, including
                    // for recycled cards.
                    LinearLayout clubRl = (LinearLayout) holder.getView(R.id.club_rl);
                    ViewGroup.LayoutParams lp = clubRl.getLayoutParams();
                    lp.width = clubWidth;
                    clubRl.setLayoutParams(lp);

                    ImageLoader.display(club.getPicRealPath(),
                            (RoundedImageView) holder.getView(R.id.image));
                    holder.setText(R.id.text, club.getName());
                    holder.setText(R.id.user_num, String.valueOf(club.getUser_num()));
                    holder.getConvertView().setOnClickListener(new DataClickListener<Club>(club) {
                        @Override
                        public void onClick(View v, Club dataSource) {
                            if (AdHelper.checkLogin(getActivity())) {
                                Intent intent = new Intent(getActivity(), ClubDetailActivity.class);
                                intent.putExtra("Club", dataSource);
                                startActivity(intent);
                            }
                        }
                    });
                }
            });
        }

        // Created before getIndexFunction runs, because that request's callbacks hand their items
        // straight to this adapter, which draws into frameLayout.
        viewPagerAdapter = new FunctionViewPagerAdapter(getActivity(), frameLayout);

        // Pull-to-refresh reloads the same set as refreshData. The spinner is stopped only in
        // getSchoolListIndex's callbacks, so that request's outcome ends the indicator.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // The live ad and function icons load once per view creation. refreshData covers the
        // content that pull-to-refresh and login events reload as well.
        App.getInstance().registerMsgCountView(msgCountView);
        getLiveAd();
        getIndexFunction();
        refreshData();
        return view;
    }

    /**
     * 获取直播广告
     */
    private void getLiveAd() {
        // Posts with no parameters, and failures are ignored. On CODE 1 the data string is loaded
        // into image1 as a picture, but only while an activity is attached, since the callback may
        // land after the fragment has left it.
        HttpClient.post(ApiUrls.LIVE_AD, null, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    String pic = apiModel.getData();
                    if (getActivity() != null) {
                        ImageLoader.load(getActivity(), pic, image1);
                    }
                }
            }
        });
    }

    /**
     * 首页头条
     */
    private void getTopLine() {
        // With no logged-in user, province and student_id are sent as empty strings.
        final User user = UserManager.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("type", "studying_headlines");
        params.put("province", user == null ? "" : user.getProvince());
        params.put("student_id", user == null ? "" : String.valueOf(user.getId()));
        HttpClient.post(ApiUrls.AD_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {

                    List<HomeAd> homeNewsList = JsonUtils.fromJsonList(apiModel.getData()
                                    .toString(),
                            HomeAd.class);
                    // Each headline page holds two titles, so the page count rounds up: 5 items
                    // give ceil(2.5) = 3 pages, and the last page has only a first title.
                    int count = (int) Math.ceil((double) homeNewsList.size() / 2);
                    if (viewFlipper != null) {
                        // Removes pages from an earlier refresh so repeated refreshes do not pile
                        // up duplicates.
                        viewFlipper.removeAllViews();
                    }
                    for (int i = 0; i < count; i++) {
                        // byPosition returns null past the end of the list, and toplineView then
                        // leaves that text line as inflated.
                        HomeAd homeAd1 = byPosition(homeNewsList, i * 2);
                        HomeAd homeAd2 = byPosition(homeNewsList, i * 2 + 1);
                        toplineView(homeAd1, homeAd2);
                    }

                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }

        });
    }

    /**
     * Returns null instead of throwing when position is at or past the list size; negative
     * positions are not checked.
     */
    final HomeAd byPosition(List<HomeAd> homeNewsList, int position) {
        return position < homeNewsList.size() ? homeNewsList.get(position) : null;
    }

    /**
     * Inflates one two-line page and appends it to viewFlipper. It does nothing when the activity
     * or the flipper is gone.
     */
    final void toplineView(HomeAd homeAd1, HomeAd homeAd2) {

        FragmentActivity activity = getActivity();
        if (activity != null && viewFlipper != null) {
            View inflate = View.inflate(activity, R.layout.fragment_main_topline_item, null);
            TextView text1 = (TextView) inflate.findViewById(R.id.text1);
            TextView text2 = (TextView) inflate.findViewById(R.id.text2);
            if (homeAd1 != null) {
                text1.setText(homeAd1.getTitle());
            }
            if (homeAd2 != null) {
                text2.setText(homeAd2.getTitle());
            }
            viewFlipper.addView(inflate);
        }

    }

    /**
     * 刷新数据
     */
    final void refreshData() {
        // Fills the cached user only when it is absent; getAdInfo repeats the check, and
        // getSchoolListIndex re-reads the user regardless.
        if (curUser == null) {
            curUser = UserManager.getUser();
        }
        getAdInfo();
        getTopLine();
        // These two requests fill topicAdapter and clubAdapter, which exist only when the flag was
        // true in onCreateView.
        if (scoial_off) {
            getHotTopic();
            getRecommendClub();
        }
        getSchoolListIndex();
    }

    @Override
    public void onResume() {
        if (curUser == null) {
            curUser = UserManager.getUser();
        }
        // Posting through tvBigTitle runs freshLocation on the main thread about 100 ms later. By
        // then the view may already be destroyed, a case freshLocation's null checks cover.
        tvBigTitle.postDelayed(new Runnable() {
            public void run() {
                freshLocation();
            }
        }, 100);
        super.onResume();
    }

    @OnClick({ R.id.headbar_right_msg, R.id.headbar_right_search, R.id.main_topic_all,
            R.id.main_club_all, R.id.top_line_rl, R.id.image1, R.id.linearLayout3 })
    public void onViewClicked(View view) {
        // Dispatches by the clicked id. Most targets first pass AdHelper.checkLogin, but
        // top_line_rl opens the headline list without that check. Both "all" links open the same
        // SocialMainActivity.
        switch (view.getId()) {
        case R.id.headbar_right_msg:
            break;
        case R.id.headbar_right_search:
            if (AdHelper.checkLogin(getActivity())) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }

            break;
        case R.id.main_topic_all:
            if (AdHelper.checkLogin(getActivity())) {
                startActivity(new Intent(getActivity(), SocialMainActivity.class));
            }

            break;
        case R.id.main_club_all:
            if (AdHelper.checkLogin(getActivity())) {
                startActivity(new Intent(getActivity(), SocialMainActivity.class));
            }

            break;
        case R.id.top_line_rl:
            startActivity(new Intent(getActivity(), QiuxueTopLineActivity.class));
            break;
        case R.id.image1:
            if (AdHelper.checkLogin(getActivity())) {
                startActivity(new Intent(getActivity(), LiveSquareActivity.class));
            }
            break;
        }
    }

    /**
     * Built in onCreateView; getIndexFunction's callbacks use it, so it must exist before that
     * request is sent.
     */
    FunctionViewPagerAdapter viewPagerAdapter = null;

    // 获取首页功能图标集合
    private void getIndexFunction() {
        Map<String, String> params = new HashMap<>();
        params.put("androidVersion", String.valueOf(AppInfo.getAndroidVersion(getActivity())));
        HttpClient.post(ApiUrls.INDEX_FUNCTION, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                // On network failure, falls back to the icon list cached by the last success. The
                // adapter is left as it is when the cache is null or empty.
                List<FunctionItem> tesJsons = UserManager.getCache(FunctionItem.class);
                if (tesJsons != null && tesJsons.size() > 0) {
                    viewPagerAdapter.setData(tesJsons);
                }
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    List<FunctionItem> functionItems = JsonUtils.fromJsonList(apiModel.getData(),
                            FunctionItem.class);
                    viewPagerAdapter.setData(functionItems);
                    //缓存功能图标数据
                    UserManager.clearCache(FunctionItem.class);
                    UserManager.saveList(functionItems);
                } else {
                    List<FunctionItem> tesJsons = UserManager.getCache(FunctionItem.class);
                    if (tesJsons != null && tesJsons.size() > 0) {
                        viewPagerAdapter.setData(tesJsons);
                    }
                }

            }

        });
    }

    /**
     * Filled in onCreateView; clubAdapter and topicAdapter stay null unless the social flag is on.
     */
    QuickAdapter<School> collegeAdapter = null;
    BaseQuickAdapter<Club, BaseViewHolder> clubAdapter = null;
    BaseQuickAdapter<Club, BaseViewHolder> topicAdapter = null;

    /**
     * 获取推荐兴趣部
     */
    private void getRecommendClub() {
        Map<String, String> params = new HashMap<>();
        // Asks for the first page of ten clubs for the cached user, with an empty student_id when
        // there is none.
        params.put("page", "1");
        params.put("rows", "10");
        params.put("t_type", "1");
        params.put("student_id", curUser == null ? "" : String.valueOf(curUser.getId()));
        HttpClient.post(ApiUrls.SOCIAL_BASE + "club", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // clear followed by addData replaces the row instead of appending to the
                    // previous refresh's items.
                    clubAdapter.clear();
                    clubAdapter.addData(
                            JsonUtils.fromJsonList(apiModel.getData(), Club.class));
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    /**
     * 获取热门话题
     */
    private void getHotTopic() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        // Asks for up to twenty hot topics, of which at most three are shown.
        params.put("rows", "20");
        params.put("t_type", "1");
        params.put("is_hot", "1");
        HttpClient.post(ApiUrls.SOCIAL_BASE + "topic", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    topicAdapter.clear();
                    List<Club> club = JsonUtils.fromJsonList(apiModel.getData(), Club.class);
                    //随机取3个
                    Random r = new Random();
                    // Three or fewer topics are shown as they are. Otherwise three distinct
                    // entries are drawn, and each pick is removed before the next draw so indices
                    // stay in range and no topic repeats. With 5 topics, a comes from 0–4, b from
                    // 0–3 of the remaining four, and c from 0–2 of the remaining three.
                    if (club.size() <= 3) {
                        topicAdapter.addData(club);
                    } else {
                        int a = r.nextInt(club.size());
                        topicAdapter.addData(club.get(a));
                        club.remove(a);
                        int b = r.nextInt(club.size());
                        topicAdapter.addData(club.get(b));
                        club.remove(b);
                        int c = r.nextInt(club.size());
                        topicAdapter.addData(club.get(c));
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    /**
     * 获取首页院校列表
     */
    private void getSchoolListIndex() {
        // Unlike refreshData, this always re-reads the user, so the province reflects the latest
        // login.
        curUser = UserManager.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", curUser != null ? curUser.getId() + "" : "");
        // Without a user the request uses the fixed province code shown here, not an empty string.
        params.put("province", curUser != null ? curUser.getProvince() : "420000");
        // This request alone uses GET, with params passed last, and it is the one that ends the
        // pull-to-refresh spinner.
        HttpClient.get(ApiUrls.SCHOOL_LIST_INDEX, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                // The spinner is stopped and the failure toast shown only while the layout is
                // still bound.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    ToastUtils.show("网络连接失败");
                }

            }

            @Override
            public void onResponse(String response) {
                // The grid is emptied before the CODE check, so a non-1 response leaves it empty
                // and shows the server message.
                collegeAdapter.clear();
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    collegeAdapter.clear();
                    collegeAdapter.addAll(
                            JsonUtils.fromJsonList(apiModel.getData().toString(), School.class));
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }

                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }

                if (scrollView != null) {
                    // Posts the scroll back to the top 10 ms later, after this callback has
                    // refilled the grid and stopped the spinner.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0, 0);
                        }
                    }, 10);
                }
            }
        }, params);
    }

    /**
     * 获取首页广告
     */
    private void getAdInfo() {
        if (curUser == null) {
            curUser = UserManager.getUser();
        }
        Map<String, String> params = new HashMap<>();
        params.put("province", curUser == null ? "" : curUser.getProvince());
        HttpClient.post(ApiUrls.HOME_BANNER, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    List<HomeAd> adList = JsonUtils.fromJsonList(apiModel.getData().toString(),
                            HomeAd.class);
                    // Sets up the banner only when there is at least one ad, the flow view is
                    // bound and the fragment is attached. An empty list keeps the previous banner.
                    if (adList != null && adList.size() > 0 && mainViewflow != null && !isDetached()) {
                        mainViewflow.setNestedpParent((ViewGroup) mainViewflow.getParent());
                        mainViewflow.setAdapter(
                                new BannerAdapter(getActivity(), adList, 1).setInfiniteLoop(true));
                        // The side buffer and the indicator count both equal the number of ads.
                        mainViewflow.setmSideBuffer(adList.size());
                        mainViewflowIndic.setCount(adList.size());
                        mainViewflow.setFlowIndicator(mainViewflowIndic);
                        // 4500 ms between automatic slides.
                        mainViewflow.setTimeSpan(4500);
                        // Starts deep inside the looping range at a multiple of the ad count,
                        // leaving room to swipe backwards: 4 ads give position 4000.
                        mainViewflow.setSelection(adList.size() * 1000);
                        mainViewflow.startAutoFlowTimer();
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    /**
     * 刷新标题
     */
    final void freshLocation() {
        // Defaults used when there is no user or the field is empty: the fixed platform title and
        // a nationwide label.
        String name = "高招公共信息服务平台";
        String site = "全国";
        curUser = UserManager.getUser();

        if (curUser != null && !TextUtils.isEmpty(curUser.getApp_showname())) {
            name = curUser.getApp_showname();
        }
        if (curUser != null && !TextUtils.isEmpty(curUser.getProvince_name())) {
            site = curUser.getProvince_name();
            // Keeps at most the first three characters of the province name; a five-character name
            // shows only its first three.
            if (site.length() > 3) {
                site = site.substring(0, 3);
            }
        }
        // Skips the update when either header view has been unbound, which can happen when the
        // delayed post from onResume runs after onDestroyView.
        if (tvBigTitle != null && headbarLeftText != null) {
            tvBigTitle.setText(name);
            headbarLeftText.setText(site);
        }
    }

    /**
     * 接受app事件,登录更新
     */
    public void onEventMainThread(LoginEven even) {
        // EventBus calls this on the main thread for each login event, reloading the content with
        // the new user.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @Bind fields, so callbacks still in flight must check them.
        // Unregistering stops login events from reaching a fragment that has no views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


}
