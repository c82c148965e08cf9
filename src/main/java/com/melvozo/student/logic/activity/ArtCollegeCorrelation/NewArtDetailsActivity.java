/*
 * Shows an art news article in a WebView, with a paged comment list, per-comment likes, collect
 * and uncollect, sharing and comment posting. initData requires a logged-in user, reads the
 * article id and type from the intent, prepares the comment editor and adapter, then calls
 * getArtDetails. On success that loads the page, and once the WebView reports full progress,
 * comment page 1 is fetched. Later actions read the user and artDetails fields set by those steps;
 * clicks before the detail arrives see the empty ArtDetails created at construction. A collect
 * change also rewrites the cached detail response under api_method.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.BackgroundTaskRunner;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.common.task.CallbackTask;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.logic.model.ArtDetails;
import com.melvozo.student.logic.model.CommentList;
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

/**
 * View fields are filled by the generated ViewBinder; onClick receives the clicks from the bound
 * buttons.
 */
public class NewArtDetailsActivity extends BaseActivity {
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
    com.melvozo.student.common.ui.webview.WebViews webView;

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
    LinearLayout data_num;
    private static final String LOG_TAG = "WebViewContentHeight";
    InputMethodManager imm = null;
    QuickAdapter<CommentList> mAdapter = null;
    /**
     * Replaced by the parsed server detail on success; its id, title and collect flag drive every
     * later request and the share data.
     */
    ArtDetails artDetails = new ArtDetails();
    List<CommentList> mLists = null;
    private User user;
    /**
     * Current comment page, starting at 1; getCommentlist resets or advances it, and rolls it back
     * on a failed load.
     */
    private int indexPage = 1;
    private int sizDp = 0;
    private int webviewContentWidth = 0;
    private String newsId;
    private String news_type;
    Animation animation;
    String api_method;

    private final Activity activity = this;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_details;
    }

    @Override
    public void initData() {
        // A user may already be set, so UserManager is consulted only when the field is empty.
        if (user == null) {
            user = UserManager.getUser();
        }
        // Without a user the screen hands off to login and stops here, since every request below
        // reads user.getId().
        if (user == null) {
            LoginActivity.start(context, null);
            finish();
            return;
        }
        // 获取键值
        api_method = LoadingHelper.getInstance().getCacheKey(ApiUrls.ART_DETAIL);
        newsId = getIntent().getStringExtra("id");
        news_type = getIntent().getStringExtra("news_type");
        // For news_type "6", sharing and collecting are hidden; all other types keep both.
        if ("6".equals(news_type)) {
            headbar_right_container.setVisibility(View.GONE);
            ll_collect.setVisibility(View.GONE);
        }
        animation = AnimationUtils.loadAnimation(this, R.anim.nn);
        editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setGravity(Gravity.TOP);
        editText.setSingleLine(false);
        editText.setHorizontallyScrolling(false);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The editor starts unfocusable so it neither grabs focus nor opens the keyboard when the
        // screen opens; the click listener below turns focus on.
        editText.setFocusable(false);

        // On tap the editor becomes focusable, takes focus and forces the soft keyboard open.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        });

        // Returning false lets the WebView still handle the touch after it takes focus from the
        // editor.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                webView.requestFocus();
                return false;
            }
        });
        // Each comment row shows avatar, name, text, relative time and like state; the like icon's
        // listener reads the row's item at click time.
        mAdapter = new QuickAdapter<CommentList>(context, R.layout.comment_item_view) {
            @Override
            protected void convert(final QuickViewHolder holder, final CommentList item, int position) {
                ImageLoader.display(item.getPhoto_url(), (ImageView) holder.getView(R.id.user_header));
                ((TextView) holder.getView(R.id.tv_username)).setText(item.getStu_name());
                ((TextView) holder.getView(R.id.tv_detail)).setText(item.getContent());
                ((TextView) holder.getView(R.id.tv_comment_time)).setText(DateUtlis.getPastTime(String.valueOf(item.getCreate_time())));
                // Both branches show the same praise count; only the icon differs, with ispraise 0
                // meaning not liked by this user.
                if (item.getIspraise() == 0) {
                    ((ImageView) holder.getView(R.id.iv_dianz)).setImageResource(R.mipmap.zan2x);
                    ((TextView) holder.getView(R.id.tv_zan_num)).setText(String.valueOf(item.getPraise()));
                } else {
                    ((ImageView) holder.getView(R.id.iv_dianz)).setImageResource(R.mipmap.zan1x);
                    ((TextView) holder.getView(R.id.tv_zan_num)).setText(String.valueOf(item.getPraise()));
                }
                //点赞
                holder.getView(R.id.iv_dianz).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item's current ispraise picks like or unlike, so after a successful
                        // toggle the next tap on the same row goes the other way.
                        if (item.getIspraise() == 0) {
                            showSpraise(item.getId(), (ImageView) holder.getView(R.id.iv_dianz),
                                    (TextView) holder.getView(R.id.tv_zan_num), (TextView) holder.getView(R.id.tv_dianz), item);
                        } else {
                            CencelSpraise(item.getId(), (ImageView) holder.getView(R.id.iv_dianz),
                                    (TextView) holder.getView(R.id.tv_zan_num), (TextView) holder.getView(R.id.tv_dianz), item);
                        }
                    }
                });
            }
        };
        mListView.setAdapter(mAdapter);
        getArtDetails();
    }

    /**
     * Scratch count shared by both like callbacks; each writes it and reads it back within the
     * same response.
     */
    int num;

    /**
     * Removes this user's like from a comment; on code 1 the icon, visible count and the
     * CommentList item are updated, so a later redraw shows the same state. Example: praise 6
     * becomes 5 and ispraise becomes 0.
     */
    final void CencelSpraise(int comment_id, final ImageView v1, final TextView v2, final TextView v3, final CommentList comment) {
        Map<String, String> params = new HashMap<>();
        params.put("art_news_id", String.valueOf(artDetails.getId()));
        params.put("stu_id", String.valueOf(user.getId()));
        params.put("comment_id", String.valueOf(comment_id));
        HttpClient.post(ApiUrls.CANCEL_PRAISE_COMMENT, params,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        final ApiModel api = JsonUtils.parseObject(response.toString(), ApiModel.class);
                        switch (api.getCODE()) {
                            case 1:
                                v1.setImageResource(R.mipmap.zan2x);
                                v2.setVisibility(View.VISIBLE);
                                num = comment.getPraise() - 1;
                                v2.setText(String.valueOf(num));
                                comment.setPraise(num);
                                comment.setIspraise(0);
                                break;
                            default:
                                // Any other code shows the server's message and leaves the row
                                // unchanged.
                                ToastUtils.show(api.getMsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Adds this user's like to a comment; on code 1 the count goes up (5 becomes 6), ispraise
     * becomes 1, and the v3 label plays the animation loaded in initData.
     */
    final void showSpraise(int comment_id, final ImageView v1, final TextView v2, final TextView v3, final CommentList comment) {
        Map<String, String> params = new HashMap<>();
        params.put("art_news_id", String.valueOf(artDetails.getId()));
        params.put("stu_id", String.valueOf(user.getId()));
        params.put("comment_id", String.valueOf(comment_id));
        HttpClient.post(ApiUrls.PRAISE_COMMENT, params,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        final ApiModel api = JsonUtils.parseObject(response.toString(), ApiModel.class);
                        switch (api.getCODE()) {
                            case 1:
                                v1.setImageResource(R.mipmap.zan1x);
                                v2.setVisibility(View.VISIBLE);
                                num = comment.getPraise() + 1;
                                v2.setText(String.valueOf(num));
                                comment.setPraise(num);
                                comment.setIspraise(1);
                                v3.setVisibility(View.VISIBLE);
                                v3.startAnimation(animation);
                                // The animated label is hidden again 800 ms after it appears.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        v3.setVisibility(View.GONE);
                                    }
                                }, 800);
                                break;
                            default:
                                // Any non-success code is reported with a fixed "already liked"
                                // message rather than the server's text.
                                QToast.toast(context, "亲，您已经点过赞了！");
                                break;
                        }
                    }
                });
    }

    /**
     * Loads the article by id with JavaScript on, and once the page finishes, asks the page to
     * report its body scroll height back through the HTMLOUT bridge.
     */
    private void showView(String id) {
        // 启用javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setSaveEnabled(true);
        // 注册供JS调用的Java对象
        webView.addJavascriptInterface(new JavaScriptInterface(), "HTMLOUT");
        // 设定网页加载完后执行的操作
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 网页加载后延时1200ms执行
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Runs in the page: it reads document.body.scrollHeight and passes it to
                        // getContentHeight below.
                        webView.loadUrl("javascript:window.HTMLOUT.getContentHeight"
                                + "(document.body.scrollHeight);");
                    }
                }, 1200);
            }
        });
        webView.loadUrl("https://www.campus-guide.example/web/art/detail?id=" + id);
    }

    // JS调用Java代码要用到的类
    final class JavaScriptInterface {
        /**
         * Methods on this bridge are callable from page JavaScript only when annotated with
         * JavascriptInterface.
         */
        public JavaScriptInterface() {
        }

        @JavascriptInterface
        // 这对应JS中的window.HTMLOUT.getContentHeight方法
        public void getContentHeight(String height) {
            // The height arrives as a string, for example "2400", and is parsed to 2400; a
            // non-numeric string makes parseInt throw.
            if (height != null) {
                webviewContentWidth = Integer.parseInt(height);
                // The parsed height is written into frame_layout's existing layout params object.
                ViewGroup.LayoutParams layoutParams1 = frame_layout.getLayoutParams();
                layoutParams1.height = webviewContentWidth;
            }
        }
    }

    /**
     * Requests the article by newsId for this student; on code 1 it stores the parsed detail,
     * loads the page by the returned id, watches load progress and fills the title and collect
     * icon.
     */
    private void getArtDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("art_id", newsId);
        params.put("stu_id", String.valueOf(user.getId()));
        HttpClient.request(ApiUrls.ART_DETAIL,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                        ToastUtils.show("网络异常！");
                    }

                    @Override
                    public void onResponse(String response) {
                        ApiModel api = JsonUtils.parseObject(response.toString(), ApiModel.class);
                        switch (api.getCODE()) {
                            case 1:
                                // From here on, the id used by likes, collect, share and comments
                                // is the one from this response.
                                artDetails = JsonUtils.parseObject(api.getData().toString(), ArtDetails.class);
                                webView.loadUrl("https://www.campus-guide.example/web/art/detail?id="
                                        + String.valueOf(artDetails.getId()));
                                //监听进度
                                webView.setWebChromeClient(new WebChromeClient() {
                                    @Override
                                    public void onProgressChanged(WebView view, int newProgress) {
                                        // Comments are requested only once the page reports 100
                                        // percent, and always as a refresh from page 1.
                                        if (newProgress == 100) {
                                            data_num.setVisibility(View.VISIBLE);
                                            tv_genduo.setVisibility(View.VISIBLE);
                                            getCommentlist(true);
                                        }
                                    }
                                });
                                showCollectInfo();
                                break;
                            default:
                                // A non-success code shows the server message and leaves the page
                                // and comments unloaded.
                                ToastUtils.show(api.getMsg());
                                break;
                        }
                    }
                }, params);
    }

    /**
     * Sets the title and picks the collect icon from the detail's flag, where 1 means already
     * collected and any other value means not collected.
     */
    final void showCollectInfo() {
        tv_title.setText(artDetails.getTitle());
        if (artDetails.getIs_collectioned() == 1) {
            iv_collect.setImageResource(R.mipmap.yishoucang2x);
        } else {
            iv_collect.setImageResource(R.mipmap.weishoucang2x);
        }
    }

    /**
     * Loads 10 comments per page; a refresh resets to page 1 and replaces the list, otherwise the
     * next page is fetched and appended.
     */
    final void getCommentlist(final boolean isRefresh) {
        if (isRefresh) {
            indexPage = 1;
        } else {
            indexPage++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("student_id", String.valueOf(user.getId()));
        params.put("art_news_id", String.valueOf(artDetails.getId()));
        params.put("page", String.valueOf(indexPage));
        params.put("rows", String.valueOf(10));
        HttpClient.request(ApiUrls.ART_COMMENT_LIST,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                        // A failed next-page load steps the page back, so the next tap asks for
                        // the same page again; for example 2 becomes 3, fails, and returns to 2.
                        if (!isRefresh) {
                            indexPage--;
                        }
                        ToastUtils.show("网络异常！");
                    }

                    @Override
                    public void onResponse(String response) {
                        final ApiModel api = JsonUtils.parseObject(response.toString(), ApiModel.class);
                        switch (api.getCODE()) {
                            case 1:
                                // Empty data shows the message and returns before clearing, so the
                                // list keeps what it had.
                                if (TextUtils.isEmpty(api.getData())) {
                                    ToastUtils.show(api.getMsg());
                                    return;
                                }
                                // Clearing happens only after a successful refresh response, so a
                                // failed refresh keeps the old comments visible.
                                if (isRefresh) {
                                    mAdapter.clear();
                                }
                                mLists = JsonUtils.parseList(api.getData().toString(), CommentList.class);
                                mAdapter.addAll(mLists);
                                tv_num.setText("最新评论 (共" + api.getTotal() + "条评论)");
                                // An empty page shows the null_data empty view and hides the
                                // load-more button.
                                if (mLists.size() == 0) {
                                    mListView.setEmptyView(null_data);
                                    tv_genduo.setVisibility(View.GONE);
                                }
                                if (mLists.size() > 0) {
                                    // When the adapter holds every comment the server counts,
                                    // load-more is swapped for tv_more. Example: total 23, after
                                    // pages of 10, 10 and 3 the adapter holds 23, so load-more is
                                    // hidden.
                                    if (mAdapter.getData().size() == api.getTotal()) {
                                        tv_genduo.setVisibility(View.GONE);
                                        tv_more.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_genduo.setVisibility(View.VISIBLE);
                                        tv_more.setVisibility(View.GONE);
                                    }
                                }
                                break;
                            default:
                                ToastUtils.show(api.getMsg());
                                break;
                        }
                    }
                }, params);
    }

    /**
     * Receives the clicks the ViewBinder forwards and branches on the view id.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_container, R.id.tv_genduo, R.id.ll_send, R.id.ll_collect, R.id.imageView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                // The keyboard is closed before finishing so it doesn't stay open over the
                // previous screen.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                finish();
                break;
            case R.id.headbar_right_container:    // 分享
                beginShare();
                break;
            case R.id.tv_genduo:
                getCommentlist(false);
                break;
            case R.id.ll_collect:
                // Chooses uncollect or collect from the current flag; the flag changes only when
                // the server answers with success.
                if (artDetails.getIs_collectioned() == 1) {
                    getYetCollect();
                } else {
                    getCollect();
                }
                break;
            case R.id.ll_send:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Sends the trimmed editor text; after success the editor is cleared and the
                // comment list reloads from page 1.
                sendComment(editText.getText().toString().trim());
                break;
        }
    }

    /**
     * Builds share data from the loaded detail, using the summary when present and a fixed slogan
     * text otherwise.
     */
    private void beginShare() {
        AppShareParam param = new AppShareParam();
        param.setTitle(artDetails.getTitle());
        param.setText(TextUtils.isEmpty(artDetails.getSummary()) ? "知途，帮你挑大学" : artDetails.getSummary());
        param.setInstallUrl("http://www.campus-guide.example/web/art/news/share/" + String.valueOf(artDetails.getId()));
        param.setTitleUrl("http://www.campus-guide.example/web/art/news/share/" + String.valueOf(artDetails.getId()));
        param.setImageUrl(artDetails.getImg_url());
        param.setSiteUrl("http://www.campus-guide.example/app/student/download.html");
        ShareHelper.share(context, param);
    }

    //取消收藏
    private void getYetCollect() {
        // Removes the article from the user's collection; on success the flag, the icon and the
        // cached copy are all updated.
        Map<String, String> params = new HashMap<>();
        params.put("art_news_id", String.valueOf(artDetails.getId()));
        params.put("stu_id", String.valueOf(user.getId()));
        HttpClient.request(ApiUrls.CANCEL_COLLECT_ART,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        ApiModel api = JsonUtils.parseObject(response.toString(), ApiModel.class);
                        switch (api.getCODE()) {
                            case 1:
                                // Code 1 is treated as success here. The local state
                                // flips before the cached copy is rewritten.
                                artDetails.setIs_collectioned(0);
                                iv_collect.setImageResource(R.mipmap.weishoucang2x);
                                // The response's data is replaced with the updated detail, and the
                                // whole response is saved under the api_method key read in
                                // initData, so the cached copy carries the new flag.
                                api.setData(JSON.toJSONString(artDetails));
                                // The serialized response is handed to a CallbackTask through
                                // BackgroundTaskRunner, and its run saves the string it receives
                                // under api_method.
                                BackgroundTaskRunner.getInstance().execute(new CallbackTask<String>(JSON.toJSONString(api)) {
                                    @Override
                                    public void run(String getID) {
                                        LoadingHelper.getInstance().save(api_method, getID);
                                    }
                                });
                                break;
                            default:
                                ToastUtils.show(api.getMsg());
                                break;
                        }
                    }
                }, params);
    }

    // 收藏
    private void getCollect() {
        // The user is read again from UserManager just before the request, replacing the field set
        // in initData.
        user = UserManager.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("art_news_id", String.valueOf(artDetails.getId()));
        params.put("stu_id", String.valueOf(user.getId()));
        HttpClient.request(ApiUrls.COLLECT_ART,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                        // Unlike uncollect, a network failure here shows a network error toast.
                        QToast.toast(context, "网络异常！");
                    }

                    @Override
                    public void onResponse(String response) {
                        ApiModel api = JsonUtils.parseObject(response.toString(), ApiModel.class);
                        switch (api.getCODE()) {
                            case 1:
                                iv_collect.setImageResource(R.mipmap.yishoucang2x);
                                // This mirrors getYetCollect: only code 1 is success, and the flag
                                // is set to 1 before the cached detail response is rewritten.
                                artDetails.setIs_collectioned(1);
                                // The same cache rewrite as in getYetCollect, now carrying flag 1.
                                api.setData(JSON.toJSONString(artDetails));
                                BackgroundTaskRunner.getInstance().execute(new CallbackTask<String>(JSON.toJSONString(api)) {
                                    @Override
                                    public void run(String getID) {
                                        LoadingHelper.getInstance().save(api_method, getID);
                                    }
                                });
                                break;
                            default:
                                ToastUtils.show(api.getMsg());
                                break;
                        }
                    }
                }, params);
    }

    /**
     * Posts a comment for this article; a success toast, clearing the editor and a page-1 refresh
     * follow only on code 1.
     */
    private void sendComment(String content) {
        // The user is read again from UserManager just before the request, replacing the field set
        // in initData.
        user = UserManager.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("art_news_id", String.valueOf(artDetails.getId()));
        params.put("stu_id", String.valueOf(user.getId()));
        params.put("content", content);
        HttpClient.request(ApiUrls.SEND_ART_COMMENT,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                        QToast.toast(context, "网络异常");
                    }

                    @Override
                    public void onResponse(String response) {
                        ApiModel api = JsonUtils.parseObject(response.toString(), ApiModel.class);
                        switch (api.getCODE()) {
                            case 1:
                                QToast.toast(context, "评论成功");
                                editText.setText("");
                                // The refresh replaces the list from page 1, so a new comment
                                // appears in the server's order.
                                getCommentlist(true);
                                break;
                            default:
                                ToastUtils.show(api.getMsg());
                                break;
                        }
                    }
                }, params);
    }
}
