/*
 * Shows one news article. It fetches the article's details by the id passed in the intent, loads
 * the article page into a web view and, once the page has finished loading, pulls the first page
 * of comments into the list below it. The user can page through more comments, like or unlike a
 * comment, collect or uncollect the article, share it and post a comment. Each of these actions is
 * a request through HttpClient whose callback updates the views and the in-memory models. All of
 * them take the article id from bkDetails, so they act on this article only after the detail
 * response has arrived. Every action that needs an account looks up the user lazily and opens the
 * login screen when there is none.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.task.CallbackTask;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.config.ServerConfig;
import com.melvozo.student.common.help.BackgroundTaskRunner;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.common.help.WebViewHelper;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.common.ui.webview.WebViews;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.logic.model.BkSummaryModel;
import com.melvozo.student.logic.model.BkoinglunListModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BknewsSummaryActivity extends BaseActivity {
    private static final String LOG_TAG = "WebViewContentHeight";
    @Bind(R.id.frame_layout)
    FrameLayout frame_layout;
    @Bind(R.id.ll_send)
    LinearLayout ll_send;
    @Bind(R.id.ll_collect)
    LinearLayout ll_collect;
    @Bind(R.id.iv_collect)
    ImageView iv_collect;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.webView)
    WebViews webView;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.lv_review)
    NoScrollListview mListView;
    @Bind(R.id.null_data)
    LinearLayout null_data;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.tv_genduo)
    TextView tv_genduo;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_more)
    RelativeLayout tv_more;
    @Bind(R.id.data_num)
    LinearLayout data_num;//评论的模块

    InputMethodManager imm = null;
    QuickAdapter<BkoinglunListModel> mAdapter = null;
    /**
     * Holds the article's details. It is replaced by the parsed detail response, and the collect
     * handlers then flip its collect flag locally.
     */
    BkSummaryModel bkDetails = new BkSummaryModel();
    List<BkoinglunListModel> mLists = null;
    /**
     * Cache key derived from the news-detail API in initData. The collect handlers save the
     * updated detail response under this key.
     */
    String api_method; //调用的接口名
    /**
     * Scratch value shared by the two like handlers. Each writes the comment's new like count here
     * before showing it and storing it back on the item.
     */
    int num;

    private String newsId;
    private User user;
    /**
     * One-based number of the comment page last requested. getCommentlist resets it, advances it
     * or rolls it back.
     */
    private int indexPage = 1;
    private int sizDp = 0;
    private int webviewContentWidth =0;
    Animation animation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bknews_summary;
    }

    /**
     * Runs setup in a set order: the user and the cache key first, then the intent id, the comment
     * box and the list adapter. The detail request comes last because it needs newsId already set.
     */
    @Override
    public void initData() {
        if(user==null){
            user= UserManager.getUser();
        }
        api_method = LoadingHelper.getInstance().getCacheKey(ApiUrls.NEWS_DETAIL);

        newsId=getIntent().getStringExtra("id");

        animation = AnimationUtils.loadAnimation(this,R.anim.nn);

        editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setGravity(Gravity.TOP);
        editText.setSingleLine(false);
        editText.setHorizontallyScrolling(false);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        // Starting unfocusable keeps the comment box from taking focus on its own when the screen
        // opens. The first tap makes it focusable, gives it focus and forces the soft keyboard up.
        editText.setFocusable(false);
        editText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        });

        // Each comment row shows the author's photo, name, text, a relative post time and the like
        // count. The thumb icon shows whether this student has already liked the comment.
        mAdapter = new QuickAdapter<BkoinglunListModel>(context, R.layout.comment_item_view) {
            @Override
            protected void convert(QuickViewHolder holder, final BkoinglunListModel model, int position) {
                ImageLoader.display(model.getPhoto_url(), (ImageView) holder.getView(R.id.user_header));
                ((TextView) holder.getView(R.id.tv_username)).setText(model.getStu_name());
                ((TextView) holder.getView(R.id.tv_detail)).setText(model.getContent());
                ((TextView) holder.getView(R.id.tv_comment_time)).setText(DateUtlis.getPastTime(String.valueOf(model.getCreate_time())));
                if (model.getIspraise()==0) {//没点赞
                    ((ImageView) holder.getView(R.id.iv_dianz)).setImageResource(R.mipmap.zan2x);
                    ((TextView) holder.getView(R.id.tv_zan_num)).setText(String.valueOf(model.getPraise()));
                } else {
                    ((ImageView) holder.getView(R.id.iv_dianz)).setImageResource(R.mipmap.zan1x);
                    ((TextView) holder.getView(R.id.tv_zan_num)).setText(String.valueOf(model.getPraise()));
                }
                // The click reads the model's like flag when the tap happens, not when the row was
                // bound. After a like succeeds and sets the flag to 1, the next tap on the same
                // row sends the cancel request instead.
                holder.getView(R.id.iv_dianz).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.getIspraise()==0) {
                            showSpraise(model.getId(),(ImageView) holder.getView(R.id.iv_dianz), (TextView) holder.getView(R.id.tv_zan_num),(TextView) holder.getView(R.id.tv_dianz), model);
                        } else {
                            CencelSpraise(model.getId(),(ImageView) holder.getView(R.id.iv_dianz), (TextView) holder.getView(R.id.tv_zan_num),(TextView) holder.getView(R.id.tv_dianz), model);
                        }
                    }
                });
            }
        };
        mListView.setAdapter(mAdapter);

        getArtDetails();
    }
    /**
     * 获取系统文章内容
     */
    private void getArtDetails() {
        Map<String,String> map=new HashMap<String, String>();
        map.put("news_id",newsId);
        // Without a logged-in user, the student id is sent as an empty string instead of being
        // left out.
        map.put("stu_id",user==null?"":String.valueOf(user.getId()));
        HttpClient.get(ApiUrls.NEWS_DETAIL, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络异常！");
            }
            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // Only CODE 1 counts as success. Any other code shows the server's message and
                // leaves the page empty.
                if(apiModel.getCODE()==1){
                    bkDetails = JsonUtils.parseObject(apiModel.getData().toString(), BkSummaryModel.class);
                    // The page address is built from the id in the response, not from newsId.
                    webView.loadUrl(ServerConfig.BASE_URL + "web//b_news/detail?id="+String.valueOf(bkDetails.getId()));

                    new WebViewHelper(context, webView);
                    // When loading progress reaches 100, the comment header and the more button
                    // become visible and page 1 of comments is requested. As a result, the first
                    // comment request waits for the article body to load.
                    webView.setWebChromeClient(new WebChromeClient(){
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            if (newProgress == 100) {
                                data_num.setVisibility(View.VISIBLE);
                                tv_genduo.setVisibility(View.VISIBLE);
                                getCommentlist(true);
                            }
                        }
                    });
                    // Title and collect icon come from the newly parsed bkDetails, so this call
                    // must follow the parse above.
                    showCollectInfo();
                }else{
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }
    /**
     * 取消评论点赞
     */
    final void CencelSpraise(final int ID, final ImageView iconView, final TextView num, final TextView tv_dianz, final BkoinglunListModel item) {
        // The user is looked up again here, so logging in after the screen opened is picked up on
        // the next tap. If there is still no user, the login screen opens and nothing is sent.
        if(user==null){
            user= UserManager.getUser();
        }
        if(user==null){
            LoginActivity.start(context,null);
        }else{
            Map<String,String> map=new HashMap<String, String>();
            map.put("base_news_id",String.valueOf(bkDetails.getId()));
            map.put("stu_id",String.valueOf(user.getId()));
            map.put("comment_id",String.valueOf(ID));
            HttpClient.post(ApiUrls.COMMENT_PRAISE_CANCEL, map, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {

                }
                @Override
                public void onResponse(String response) {
                    ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                    if (apiModel.getCODE()==1){
                        iconView.setImageResource(R.mipmap.zan2x);
                        num.setVisibility(View.VISIBLE);
                        BknewsSummaryActivity.this.num = item.getPraise() - 1;
                        num.setText(String.valueOf(BknewsSummaryActivity.this.num));
                        item.setPraise(BknewsSummaryActivity.this.num);
                        item.setIspraise(0);//没点赞
                    }else {
                        ToastUtils.show(apiModel.getMsg());
                    }
                }
            });
        }
    }
    /**
     * 点赞
     */
    final void showSpraise(final int ID, final ImageView iconView, final TextView num, final TextView tv_dianz, final BkoinglunListModel item) {
        if(user==null){
            user= UserManager.getUser();
        }
        if(user==null){
            LoginActivity.start(context,null);
        }else{
            Map<String,String> map=new HashMap<String, String>();
            map.put("base_news_id",String.valueOf(bkDetails.getId()));
            map.put("stu_id",String.valueOf(user.getId()));
            map.put("comment_id",String.valueOf(ID));
            HttpClient.post(ApiUrls.COMMENT_PRAISE, map, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {

                }
                @Override
                public void onResponse(String response) {
                    ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                    if (apiModel.getCODE()==1){
                        iconView.setImageResource(R.mipmap.zan1x);
                        num.setVisibility(View.VISIBLE);
                        BknewsSummaryActivity.this.num = item.getPraise() + 1;
                        num.setText(String.valueOf(BknewsSummaryActivity.this.num));
                        item.setPraise(BknewsSummaryActivity.this.num);
                        item.setIspraise(1);//点赞了
                        // The floating like label plays its animation, and a Handler hides it
                        // again 800 ms later.
                        tv_dianz.setVisibility(View.VISIBLE);
                        tv_dianz.startAnimation(animation);
                        Handler handler=new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_dianz.setVisibility(View.GONE);
                            }
                        },800);
                    }else {
                        QToast.toast(context,"亲，您已经点过赞了！");
                    }
                }
            });
        }
    }
    /**
     * Copies the title and the collect state of bkDetails into the header. Flag 1 shows the
     * collected icon; any other value shows the uncollected one.
     */
    final void showCollectInfo() {
        tv_title.setText(bkDetails.getTitle());
        if (bkDetails.getIs_collectioned()==1) {//已收藏
            iv_collect.setImageResource(R.mipmap.yishoucang2x);
        } else {//未收藏
            iv_collect.setImageResource(R.mipmap.weishoucang2x);
        }
    }
    /**
     * Loads one page of ten comments. Passing true reloads from page 1 and replaces the list;
     * passing false asks for the next page and appends it. If a next-page request fails or does
     * not succeed, indexPage steps back so a retry asks for the same page. For example, from page
     * 1 a failed load of page 2 leaves indexPage at 1.
     */
    final void getCommentlist(final boolean pulltorefresh) {
        if (pulltorefresh) {
            indexPage = 1;
        } else {
            ++indexPage;
        }
        Map<String,String> map=new HashMap<String, String>();
        map.put("student_id",user==null?"":String.valueOf(user.getId()));
        map.put("base_news_id",String.valueOf(bkDetails.getId()));
        map.put("page",String.valueOf(indexPage));
        map.put("rows","10");
        HttpClient.get(ApiUrls.COMMENT_LIST, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                if (!pulltorefresh) {
                    --indexPage;
                }
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // Success also requires non-empty data. Otherwise the else branch runs, which
                // rolls back the page and shows the server's message.
                if(apiModel.getCODE()==1 && !TextUtils.isEmpty(apiModel.getData())){
                    if (pulltorefresh) {
                        mAdapter.clear();
                        // a reload pages afresh: "more" shows again until the last page
                        tv_genduo.setVisibility(View.VISIBLE);
                        tv_more.setVisibility(View.GONE);
                    }
                    mLists = JsonUtils.parseArray(apiModel.getData().toString(), BkoinglunListModel.class);
                    mAdapter.addAll(mLists);
                    tv_num.setText("最新评论 (共"+apiModel.getTotal()+"条评论)");
                    // An empty page installs null_data as the list's empty view and hides the more
                    // button.
                    if (mLists.size()==0){
                        mListView.setEmptyView(null_data);
                        tv_genduo.setVisibility(View.GONE);
                    }
                    if (mLists.size()>0){
                        // Once the rows held equal the server's total, the last page is in. With
                        // 23 comments, pages of 10, 10 and 3 bring the count to 23 on the third
                        // call, which hides the more button and shows tv_more.
                        if (mAdapter.getData().size()== apiModel.getTotal()){
                            tv_genduo.setVisibility(View.GONE);
                            tv_more.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    if (!pulltorefresh) {
                        --indexPage;
                    }
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }
    /**
     * Routes taps on the header buttons, the more button, collect and send by view id. Ids without
     * a case do nothing.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_container,R.id.tv_genduo,R.id.ll_collect,R.id.ll_send,R.id.imageView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container://返回
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                finish();
                break;
            case R.id.headbar_right_container://分享
                beginShare();
                break;
            case R.id.tv_genduo://更多
                getCommentlist(false);
                break;
            case R.id.ll_collect://收藏

                // The choice is made from the locally held flag, which each collect handler
                // updates on success, so repeated taps alternate between collect and uncollect.
                if (bkDetails.getIs_collectioned() == 1) {//已收藏
                    getYetCollect();
                } else {//未收藏
                    getCollect();
                }

                break;
            case R.id.ll_send://发送评论
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                sendComment(editText.getText().toString().trim());
                break;
            default:
                break;
        }
    }
    /**
     * 分享
     */
    private void beginShare() {
        AppShareParam appshare = new AppShareParam();
        appshare.setTitle(bkDetails.getTitle());
        appshare.setText(TextUtils.isEmpty(bkDetails.getSummary())?"择校通，帮你挑大学":bkDetails.getSummary());
        appshare.setInstallUrl("http://www.edu-portal.example/web/sysnews/"+String.valueOf(bkDetails.getId())+"/detail");
        appshare.setTitleUrl("http://www.edu-portal.example/web/sysnews/"+String.valueOf(bkDetails.getId())+"/detail");
        appshare.setImageUrl(bkDetails.getImageRealPath());
        appshare.setSiteUrl("http://www.edu-portal.example/app/student/download.html");
        appshare.setSource("article_share");
        ShareHelper.share(context, appshare);
    }
    /**
     * 取消收藏
     */
    private void getYetCollect() {
        if(user==null){
            user= UserManager.getUser();
        }
        if(user==null){
            LoginActivity.start(context,null);
        }else{
            Map<String,String> map=new HashMap<String, String>();
            map.put("base_news_id",String.valueOf(bkDetails.getId()));
            map.put("stu_id",String.valueOf(user.getId()));
            HttpClient.post(ApiUrls.COLLECT_CANCEL, map, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {

                }
                @Override
                public void onResponse(String response) {
                    ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                    // As in the other handlers, only CODE 1 counts as success.
                    if(apiModel.getCODE()!=1){
                        ToastUtils.show(apiModel.getMsg());
                    }else {
                        bkDetails.setIs_collectioned(0);//未收藏
                        iv_collect.setImageResource(R.mipmap.weishoucang2x);
                        apiModel.setData(JSON.toJSONString(bkDetails));
                        final String key = JSON.toJSONString(apiModel);
                        BackgroundTaskRunner.getInstance().execute(new CallbackTask<String>(key) {
                            @Override
                            public void run(String value) {
                                LoadingHelper.getInstance().save(api_method, value);
                            }
                        });
                    }
                }
            });
        }
    }
    /**
     * 收藏
     */
    private void getCollect() {
        if(user==null){
            user=UserManager.getUser();
        }
        if(user==null){
            LoginActivity.start(context,null);
        }else{
            Map<String,String> map=new HashMap<String, String>();
            map.put("base_news_id",String.valueOf(bkDetails.getId()));
            map.put("stu_id",String.valueOf(user.getId()));
            HttpClient.post(ApiUrls.COLLECT, map, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    QToast.toast(context,"网络异常！");
                }
                @Override
                public void onResponse(String response) {
                    ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                    // As in uncollect, only CODE 1 is a success and marks the article as
                    // collected.
                    if(apiModel.getCODE()!=1){
                        ToastUtils.show(apiModel.getMsg());
                    }else {
                        iv_collect.setImageResource(R.mipmap.yishoucang2x);
                        bkDetails.setIs_collectioned(1);//已收藏
                        apiModel.setData(JSON.toJSONString(bkDetails));
                        final String key = JSON.toJSONString(apiModel);
                        BackgroundTaskRunner.getInstance().execute(new CallbackTask<String>(key) {
                            @Override
                            public void run(String value) {
                                LoadingHelper.getInstance().save(api_method, value);
                            }
                        });
                    }
                }
            });
        }
    }
    /**
     * 评论
     */
    private void sendComment(String comment) {
        if(user==null){
            user= UserManager.getUser();
        }
        if(user==null){
            LoginActivity.start(context,null);
        }else{
            Map<String,String> map=new HashMap<String, String>();
            map.put("base_news_id", String.valueOf(bkDetails.getId()));
            map.put("stu_id", String.valueOf(user.getId()));
            map.put("content", comment);
            HttpClient.post(ApiUrls.COMMENT_SEND, map, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    QToast.toast(context,"网络异常");

                }
                @Override
                public void onResponse(String response) {
                    ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                    if(apiModel.getCODE()==1){
                        QToast.toast(context,"评论成功");
                        editText.setText("");
                        getCommentlist(true);
                    }else {
                        ToastUtils.show(apiModel.getMsg());
                    }
                }
            });
        }
    }
}
