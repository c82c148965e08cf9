/*
 * Shows one social post, identified by the "hbb_id" extra, with a header that holds the post and a
 * list of its first five comments, and lets the user write, like and post comments. initData wires
 * the views and then fires getHBBDetail and getComment, whose callbacks fill shared fields:
 * hbbInfo, isMy and COLLECTION_HINT feed the overflow menu, which is rebuilt on every tap so it
 * reads their latest values. Topic and friend picks made in other screens come back through
 * onActivityResult into topicList and attentionList. writeComment turns those picks into id
 * strings, and a successful post clears the picks, reports points via shareCount and reloads the
 * comments.
 */
package com.melvozo.student.logic.activity.social;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.AttentionHelper;
import com.melvozo.student.common.help.ContentTextHelper;
import com.melvozo.student.common.help.HelperHeadHolder;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.ui.dialog.DialogConfirm;
import com.melvozo.student.common.ui.dialog.HintDialog;
import com.melvozo.student.common.ui.dialog.ListDialog;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.logic.model.Attention;
import com.melvozo.student.logic.model.Club;
import com.melvozo.student.logic.model.Comment;
import com.melvozo.student.logic.model.HBBInfo;
import com.melvozo.student.logic.model.K_VString;
import com.melvozo.student.logic.model.ShareResult;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HBBDetailActivity extends BaseActivity {
    /**
     * Keys of the overflow-menu entries; OnSelect switches on these keys, so the shown labels can
     * change without touching the dispatch.
     */
    private static final String SHARE = "share", DELETE = "delete", COLLECTION = "collection";
    private static final String CANCEL = "cancel";
    /**
     * Request codes passed to the picker screens and matched again in onActivityResult to tell a
     * followed-user pick from a topic pick.
     */
    private static final int REQUEST_FOLLOW = 0xa101, REQUEST_TOPIC = 0xb102;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.input)
    ClearEditText input;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.gridview)
    CustomGridView faceGridView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hbbdetail;
    }

    /**
     * Label of the collect menu entry; set from the loaded post's state and flipped after each
     * successful collect or cancel, so the next menu shows the opposite action.
     */
    String COLLECTION_HINT = "收藏";

    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    InputMethodManager imm = null;
    HelperHeadHolder.HBBDetailNew headHolder = null;
    BaseQuickAdapter<Comment, BaseViewHolder> adapter = null;
    QuickAdapter<String> faceAdapter = null;
    String hbb_id = null;
    User user = null;
    HBBInfo hbbInfo = null;
    List<Attention> attentionList = new ArrayList<>();
    List<Club> topicList = new ArrayList<>();

    @Override
    public void initData() {
        // Without a post id nothing can be loaded, so the screen closes and returns before any
        // view or request is set up.
        hbb_id = getIntent().getStringExtra("hbb_id");
        if (TextUtils.isEmpty(hbb_id)) {
            finish();
            return;
        } else
            headbarTitle.setText("黑板报详情");
        // The hint dialog is created here because writeComment uses it to refuse more than ten
        // topics.
        dialogHint = new HintDialog(context);
        user = UserManager.getUser();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        headHolder = new HelperHeadHolder.HBBDetailNew(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each comment row shows avatar, time, content with faces, nick name and like state. The
        // avatar opens that student's personal center, and the like area toggles the like for that
        // comment.
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.view_hbbdetail_comment_item) {
            @Override
            protected void convert(BaseViewHolder helper, final Comment item, int position) {
                ImageLoader.display(item.getPicRealPath(), (RoundedImageView) helper.getView(R.id.user_img));
                helper.setText(R.id.content_time, AttentionHelper.formatTime(item.getComment_time()));
                ContentTextHelper.setContent(HBBDetailActivity.this.context, (TextView) helper.getView(R.id.content), item.getContent());
                helper.setText(R.id.user_name, item.getNick_name());
                helper.setImageResource(R.id.fabulous_img, fabulousRes(item.getIs_good() == 1));
                helper.setText(R.id.fabulous_num, String.valueOf(item.getGood_num()));
                helper.setOnClickListener(R.id.user_img, new ItemClickListener<String>(String.valueOf(item.getStudent_id())) {
                    @Override
                    public void onClick(View view, String s) {
                        Intent intent = new Intent(HBBDetailActivity.this.context, PersonalCenterActivity.class);
                        intent.putExtra("student_id", s);
                        startActivity(intent);
                    }
                });
                helper.setOnClickListener(R.id.fabulous_layout, new ItemClickListener<Comment>(item) {
                    @Override
                    public void onClick(View v, final Comment comment) {
                        final ImageView imageView = (ImageView) v.findViewById(R.id.fabulous_img);
                        final TextView textView = (TextView) v.findViewById(R.id.fabulous_num);
                        // The item's own state decides whether this tap likes or unlikes. On
                        // success the model and the row's icon and count are updated in place,
                        // with no list reload; on failure only a toast shows.
                        if (comment.getIs_good() == 1)
                            AttentionHelper.unlike(HBBDetailActivity.this.context, 2, String.valueOf(comment.getId()), new HttpClient.ResponseCallback() {
                                @Override
                                public void onFailure(HttpCall call, IOException e) {
                                    ToastUtils.show("网络异常，请稍后重试");
                                }

                                @Override
                                public void onResponse(String json) {
                                    ApiModel model = JsonUtils.fromJson(json, ApiModel.class);
                                    if (model.getCODE() == 1) {
                                        comment.setIs_good(0);
                                        comment.setGood_num(comment.getGood_num() - 1);
                                        textView.setText(String.valueOf(comment.getGood_num()));
                                        imageView.setImageResource(fabulousRes(false));
                                    } else
                                        ToastUtils.show(model.getMsg());
                                }
                            });
                        else
                            AttentionHelper.like(HBBDetailActivity.this.context, 2, String.valueOf(comment.getId()), new HttpClient.ResponseCallback() {
                                @Override
                                public void onFailure(HttpCall call, IOException e) {
                                    ToastUtils.show("网络异常，请稍后重试");
                                }

                                @Override
                                public void onResponse(String json) {
                                    ApiModel model = JsonUtils.fromJson(json, ApiModel.class);
                                    if (model.getCODE() == 1) {
                                        comment.setIs_good(1);
                                        comment.setGood_num(comment.getGood_num() + 1);
                                        textView.setText(String.valueOf(comment.getGood_num()));
                                        imageView.setImageResource(fabulousRes(true));
                                    } else
                                        ToastUtils.show(model.getMsg());
                                }
                            });
                    }
                });
            }
        });
        // The face grid lists every face name from ContentTextHelper, and a tap inserts the chosen
        // face into the input box; faces with no bitmap leave the cell image unset.
        faceGridView.setAdapter(faceAdapter = new QuickAdapter<String>(context, R.layout.view_face_item, ContentTextHelper.getFaces(context)) {
            @Override
            protected void convert(QuickViewHolder helper, String item, int position) {
                Bitmap map = ContentTextHelper.getFaceBitmap(context, item);
                if (map != null)
                    helper.setImageBitmap(R.id.face_img, map);
            }
        });
        faceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContentTextHelper.insertFace(context, input, faceAdapter.getItem(position));
            }
        });
        // Tapping the input and showing the face grid are mutually exclusive: this brings up the
        // keyboard and hides the grid, while the faces button does the reverse.
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                faceGridView.setVisibility(View.GONE);
            }
        });
        // Tapping the comment count in the header jumps to writing: the input is made focusable
        // and focused first, because the keyboard is only shown for a focused view.
        headHolder.getCommentNum().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setFocusable(true);
                input.setFocusableInTouchMode(true);
                input.requestFocus();
                imm.showSoftInput(input, InputMethodManager.SHOW_FORCED);
                faceGridView.setVisibility(View.GONE);
            }
        });
        // The post header goes into the comment adapter as its header view, so post and comments
        // scroll together in one RecyclerView.
        adapter.addHeaderView(headHolder.getRootView());
        // The keyboard's send action posts the comment; returning true consumes the action, and
        // any other action falls through to the default handling.
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    writeComment();
                    return true;
                }
                return false;
            }
        });
        // Detail and comments load in parallel; neither depends on the other's result.
        getHBBDetail();
        getComment();
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.faces_choice, R.id.topic_choice, R.id.follow_choice, R.id.meun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The menu offers delete to the post's author and collect or cancel-collect to
            // everyone else. isMy stays false until the detail has loaded, so an early tap shows
            // the non-author menu.
            case R.id.meun:
                List<K_VString> list = null;
                if (isMy) {
                    list = Arrays.asList(new K_VString(SHARE, "分享"), new K_VString(DELETE, "删除"), new K_VString(CANCEL, "取消"));
                } else {
                    list = Arrays.asList(new K_VString(SHARE, "分享"), new K_VString(COLLECTION, COLLECTION_HINT), new K_VString(CANCEL, "取消"));
                }
                listDialog = new ListDialog<K_VString>(context, new QuickAdapter<K_VString>(context, R.layout.view_listdialog_item, list) {
                    @Override
                    protected void convert(QuickViewHolder helper, K_VString item, int position) {
                        helper.setText(R.id.text, item.getValue());
                    }
                }, new ListDialog.OnItemListener() {

                    @Override
                    public boolean OnSelect(View view, final Object item) {
                        switch (((K_VString) item).getKey()) {
                            case SHARE: // 分享
                                if (hbbInfo != null) {
                                    // The share image is the first entry of the comma-separated
                                    // image list, or a fixed fallback picture when the post has no
                                    // images.
                                    String sharePicUrl = TextUtils.isEmpty(hbbInfo.getImg()) ? "https://gss3.bdstatic.com/-Po3dSag_xI4khGkpoWK1HF6hhy/baike/w%3D268%3Bg%3D0/sign=c2a24bb36009c93d07f209f1a7069fe1/0b46f21fbe096b63fd915fed0b338744eaf8ac86.jpg" : hbbInfo.getImg().split(",")[0];
                                    AppShareParam param = new AppShareParam();
                                    param.setTitle("【" + hbbInfo.getStudent_name() + "】的黑板报");
                                    param.setInstallUrl(hbbInfo.getShare_url());
                                    param.setTitleUrl(hbbInfo.getShare_url());
                                    param.setImageUrl(sharePicUrl);
                                    String text = hbbInfo.getContent();
                                    // Content longer than 11 characters is cut to its first 10
                                    // plus "..."; for example a 20-character text becomes 10
                                    // characters and the dots, while an 11-character text is kept
                                    // whole.
                                    if (text.length() > 11)
                                        text = text.substring(0, 10) + "...";
                                    param.setText(text);
                                    param.setSiteUrl("http://www.studentapp.example/app/student/download.html");
                                    param.setSource("social_article_share");
                                    ShareHelper.share(context, param);
                                }
                                break;
                            case DELETE:
                                showDialogView();
                                break;
                            case COLLECTION:
                                collection();
                                break;
                            case CANCEL:
                                listDialog.dismiss();
                                break;
                        }
                        return true;
                    }
                });
                listDialog.showNoBar();
                break;
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.faces_choice:
                // The keyboard is hidden before the face grid is shown, so the two never cover the
                // screen at the same time.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                //隐藏软键盘
                faceGridView.setVisibility(View.VISIBLE);
                break;
            case R.id.topic_choice:
                startActivityForResult(ChoiceTopicActivity.class, REQUEST_TOPIC);
                break;
            case R.id.follow_choice:
                startActivityForResult(ChoiceFollowActivity.class, REQUEST_FOLLOW);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the pickers only count when they came back OK with data; a cancelled pick
        // changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_FOLLOW:
                    Attention attention = data.getParcelableExtra("Attention");
                    // A user already picked is refused with a toast; otherwise "@nick" is appended
                    // at the end of the text and the user is remembered for the friend_id list.
                    if (AttentionHelper.contains(attentionList, attention))
                        ToastUtils.show("请不要重复选择");
                    else {
                        input.getText().append("@" + attention.getNick_name());
                        attentionList.add(attention);
                    }
                    break;
                case REQUEST_TOPIC:
                    Club club = data.getParcelableExtra("Club");
                    // A topic already picked is refused; otherwise "#name" is inserted at the very
                    // start of the text and the topic is remembered for the topic_id list.
                    if (AttentionHelper.contains(topicList, club))
                        ToastUtils.show("请不要重复选择");
                    else {
                        input.getText().insert(0, "#" + club.getName());
                        topicList.add(club);
                    }
                    break;
            }
        }
    }

    /**
     * Wraps one id as a dot-prefixed, semicolon-ended token; for id 12 the result is ".12;", and
     * several tokens are simply concatenated.
     */
    private String keyword(String id) {
        StringBuffer buffer = new StringBuffer();
        return buffer.append(".").append(id).append(";").toString();
    }

    /**
     * Validates the text, builds the request with the id lists of any picked topics and mentions,
     * and on success clears the input and picks, reports points and reloads the comments.
     */
    final void writeComment() {
        String content = input.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("评论内容不能为空");
            return;
        } else if (topicList.size() > 10) {
            dialogHint.setHint("选择话题不能超过10个").show();
            return;
        }
        User user = UserManager.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("social_article_id", hbb_id);
        map.put("student_id", String.valueOf(user.getId()));
        map.put("content", content);
        // Only picks whose "#name" is still in the text are sent, so a tag the user erased is
        // dropped; topics 3 and 7 both present give ".3;.7;". If every tag was erased, topic_id is
        // sent as an empty string.
        if (topicList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (Club club : topicList) {
                if (content.indexOf("#" + club.getName()) > -1) {
                    buffer.append(keyword(String.valueOf(club.getId())));
                }
            }
            map.put("topic_id", buffer.toString());
        }
        // Mentions work the same way: each picked user whose "@nick" still appears adds ".id;" for
        // that student to friend_id.
        if (attentionList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (Attention attention : attentionList) {
                if (content.indexOf("@" + attention.getNick_name()) > -1) {
                    buffer.append(keyword(String.valueOf(attention.getStudent_id())));
                }
            }
            map.put("friend_id", buffer.toString());
        }
        HttpClient.request(ApiUrls.HBB_COMMENT_ADD, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String json) {
                ApiModel model = JsonUtils.fromJson(json, ApiModel.class);
                // The order is input cleared, points reported, picks cleared, keyboard hidden,
                // then comments reloaded so the new comment shows in the first page.
                if (model.getCODE() == 1) {
                    input.setText("");
                    shareCount();
                    attentionList.clear();
                    topicList.clear();
                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                    getComment();
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    /**
     * 评论成功后上报，获得积分时弹出提示
     */
    public void shareCount() {
        Map<String, String> map = new HashMap<>();
        // Reads the field user loaded in initData, so this must run after initData; it is called
        // only from a successful comment post.
        map.put("account_id", String.valueOf(user.getAccount_id()));
        map.put("type", "comment_social_article");
        HttpClient.call(ApiUrls.SHARE_COUNT, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String json) {
                ApiModel model = JsonUtils.fromJson(json, ApiModel.class);
                if (model.getCODE() == 1) {
                    // The data payload is parsed again as a ShareResult, and the points dialog
                    // appears only when it says points were granted; a success without points
                    // shows nothing.
                    ShareResult result = JsonUtils.fromJson(model.getData().toString(), ShareResult.class);
                    if (result != null && result.isResult())
                        showDialogs(result);
                    return;
                } else
                    ToastUtils.show(model.getMsg());
            }
        }, map);

    }

    /**
     * Builds the points popup with a transparent window background; the "iknow" button or a touch
     * outside closes it.
     */
    final void showDialogs(ShareResult result) {

        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);

        dialog.setContentView(R.layout.view_integral_hint);

        TextView view = (TextView) dialog.findViewById(R.id.hint_text);

        TextView iknow = (TextView) dialog.findViewById(R.id.iknow);
        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.setText(makeKeyword(context, String.valueOf(result.getAddIntegral())));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

    }

    /**
     * Sets the colour and size spans on the number only, which sits just before the two trailing
     * characters. With more = "5" the text has 12 characters and the span covers index 9 to 10,
     * the "5".
     */
    public static SpannableString makeKeyword(Context context, String more) {
        String str = "评论成功！您已获得" + more + "积分";
        SpannableString ss = new SpannableString(str);
        int len = ss.length();
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.f9ae38)), len - 2 - more.length(), len - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(38), len - 2 - more.length(), len - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Deletes the post as the current student; on success it sets result code 0 for the caller and
     * closes the screen, and on a server error only a toast shows.
     */
    final void deleteHBB() {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", String.valueOf(user.getId()));
        map.put("id", hbb_id);
        HttpClient.request(ApiUrls.HBB_DELETE, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String json) {
                ApiModel model = JsonUtils.fromJson(json, ApiModel.class);
                if (model.getCODE() == 1) {
                    QToast.toast(context, "删除成功！");
                    setResult(0);
                    finish();
                } else
                    ToastUtils.show(model.getMsg());
            }
        });
    }

    private HintDialog dialogHint = null;

    /**
     * The confirm dialog's button labels are set to the reverse of their method names. The button
     * set through setConfirm is labelled cancel and only dismisses. The one set through setCancel
     * is labelled continue-delete and runs deleteHBB.
     */
    final void showDialogView() {
        final DialogConfirm confirm = new DialogConfirm(context);
        confirm.show();
        confirm.setConfirm("取消");
        SpannableString s = new SpannableString("确定删除吗?");
        // The span range 0 to 6 spans the whole six-character question, so all of it is large and
        // bold.
        s.setSpan(new AbsoluteSizeSpan(48), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirm.getHintView().setTextColor(ContextCompat.getColor(context, android.R.color.black));
        confirm.setHint(s);
        confirm.setCancel("继续删除");
        confirm.setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm.dismiss();
            }
        });
        confirm.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteHBB();
            }
        });
    }

    ListDialog listDialog = null;
    boolean isMy = false;

    /**
     * Loads the post. The callback decides isMy by comparing the author's id with the current
     * user's id, binds the header, and sets the collect label from the post's collected flag. A
     * success with no post data means the post is gone, so the screen closes.
     */
    private void getHBBDetail() {
        if (user == null)
            user = UserManager.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("id", hbb_id);
        map.put("student_id", String.valueOf(user.getId()));
        // The waiting dialog is dismissed in both callbacks, so it never stays up after the
        // request ends.
        showWaitingDialog();
        HttpClient.request(ApiUrls.HBB_DETAIL, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
            }

            @Override
            public void onResponse(String json) {
                dissWaitingDialog();
                ApiModel model = JsonUtils.fromJson(json, ApiModel.class);
                if (model.getCODE() == 1) {
                    hbbInfo = JsonUtils.fromJson(model.getData(), HBBInfo.class);
                    if (hbbInfo != null) {
                        isMy = hbbInfo.getStudent_id() == user.getId();
                        headHolder.bindData(context, hbbInfo);
                        COLLECTION_HINT = hbbInfo.getStudent_has_article() == 1 ? "取消收藏" : "收藏";
                    } else {
                        ToastUtils.show("当前黑板报已被删除");
                        finish();
                    }
                } else
                    ToastUtils.show(model.getMsg());
            }
        });
    }

    /**
     * Always requests page 1 with 5 rows, so after a new comment the list shows the latest first
     * page rather than appending.
     */
    final void getComment() {
        if (user == null)
            user = UserManager.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("social_article_id", hbb_id);
        map.put("student_id", String.valueOf(user.getId()));
        map.put("page", "1");
        map.put("rows", "5");
        HttpClient.requestPage(ApiUrls.HBB_COMMENT_LIST, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String json) {
                ApiModel model = JsonUtils.fromJson(json, ApiModel.class);
                if (model.getCODE() == 1) {
                    // With comments, the list is replaced and the header shows the total; its text
                    // puts the number right after the first character, hence offset 1 and the
                    // number's length for the colour span.
                    if (model.getTotal() > 0) {
                        adapter.clear();
                        adapter.addData(JsonUtils.fromJsonList(model.getData(), Comment.class));
                        String num = String.valueOf(model.getTotal());
                        StringBuffer hintContent = new StringBuffer();
                        hintContent.append("共").append(num).append("个小纸条");
                        headHolder.getCommentHint().setText(SpanHelper.colorSpan(context, R.color.orange_new, hintContent.toString(), 1, num.length()));
                        headHolder.getCommentHint().setVisibility(View.VISIBLE);
                        // Only when there are more than five comments does the total hint open the
                        // full comment list; with five or fewer it is shown but not clickable.
                        if (model.getTotal() > 5) {
                            headHolder.getCommentHint().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, HBBCommentActivity.class);
                                    intent.putExtra("hbb_id", hbb_id);
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        headHolder.getCommentHint().setVisibility(View.GONE);
                    }
                    // The header's empty view is shown exactly when the total is zero, opposite to
                    // the comment hint.
                    headHolder.getEmptyView().setVisibility(model.getTotal() > 0 ? View.GONE : View.VISIBLE);
                    // A footer leading to the full comment list is added when the total exceeds
                    // the rows loaded, for example 8 comments with 5 shown. The footer-layout
                    // check keeps reloads after each new comment from adding a second footer.
                    if (model.getTotal() > adapter.getData().size()) {
                        if (adapter.getFooterLayout() == null) {
                            View view = View.inflate(context, R.layout.view_hbbdetail_foot, null);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, HBBCommentActivity.class);
                                    intent.putExtra("hbb_id", hbb_id);
                                    startActivity(intent);
                                }
                            });
                            adapter.addFooterView(view);
                        }
                    }
                } else
                    ToastUtils.show(model.getMsg());
            }
        });
    }

    /**
     * Toggles the collected state from the loaded post's flag. After success the local flag and
     * COLLECTION_HINT are flipped, so the next menu and the next call pick the other request
     * without reloading the detail.
     */
    final void collection() {
        if (user == null)
            user = UserManager.getUser();
        // 详情尚未加载成功时无法判断收藏状态
        if (hbbInfo == null)
            return;
        if (hbbInfo.getStudent_has_article() == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("social_article_id", hbb_id);
            map.put("student_id", String.valueOf(user.getId()));
            HttpClient.request(ApiUrls.HBB_COLLECT_CANCEL, map, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {

                }

                @Override
                public void onResponse(String json) {
                    ApiModel model = JsonUtils.fromJson(json, ApiModel.class);
                    if (model.getCODE() == 1) {
                        ToastUtils.show("取消收藏");
                        hbbInfo.setStudent_has_article(0);
                        COLLECTION_HINT = "收藏";
                    } else
                        ToastUtils.show(model.getMsg());
                }
            });
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("social_article_id", hbb_id);
            map.put("student_id", String.valueOf(user.getId()));
            HttpClient.request(ApiUrls.HBB_COLLECT, map, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {

                }

                @Override
                public void onResponse(String json) {
                    ApiModel model = JsonUtils.fromJson(json, ApiModel.class);
                    if (model.getCODE() == 1) {
                        ToastUtils.show("收藏成功");
                        hbbInfo.setStudent_has_article(1);
                        COLLECTION_HINT = "取消收藏";
                    } else
                        ToastUtils.show(model.getMsg());
                }
            });
        }
    }

    /**
     * Gives the liked or not-liked icon; the row binding and both like callbacks use it, so icon
     * choice stays in one place.
     */
    final int fabulousRes(boolean good) {
        return good ? R.mipmap.huiseyizan : R.mipmap.huisezan;
    }
}
