/*
 * Composes and posts a board entry: text with inserted face codes, local photos or one video, a
 * club, topics and @-mentions of followed users. initData wires the views and applies an optional
 * preset club or topic from the launching intent. onViewClicked routes taps to pickers started
 * with startActivityForResult, and onActivityResult folds each result into the shared state (club,
 * topicList, attentionList, video and the image adapter). save() validates that state, posts the
 * text and ids through HttpClient, and on success hands the media to HBBUploadService and calls
 * shareCount, whose points dialog finally closes the screen.
 */
package com.melvozo.student.logic.activity.social;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.AttentionHelper;
import com.melvozo.student.common.help.ContentTextHelper;
import com.melvozo.student.common.help.MediaFileHelper;
import com.melvozo.student.common.model.FileInfo;
import com.melvozo.student.common.model.UploadHBB;
import com.melvozo.student.common.ui.dialog.ActionSheet;
import com.melvozo.student.common.ui.dialog.DialogConfirm;
import com.melvozo.student.common.ui.dialog.HintDialog;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.Attention;
import com.melvozo.student.logic.model.Club;
import com.melvozo.student.logic.model.ShareResult;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.service.HBBUploadService;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpCallback;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.BaseAdapterHelper;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 写黑板报
 */
public class WriteHBBActivity extends BaseActivity {
    /**
     * Request codes given to startActivityForResult and matched again in onActivityResult; each
     * must stay distinct, since a result is routed by this value alone.
     */
    private static final int REQUEST_TOPIC = 0xB102;// 选择话题
    private static final int REQUEST_PHOTO = 0xB103;// 选择照片
    private static final int REQUEST_SOICAL = 0xB104;// 选择圈子
    private static final int REQUEST_CAMERO = 0xB105;// 照相
    private static final int REQUEST_FOLLOW = 0xA101;// 选择关注
    private static final int REQUEST_VIDEO = 0xB106;// 选择视频

    @Bind(R.id.edit_text) EditText editText;// 编辑框
    @Bind(R.id.images_hint) TextView imagesHint;
    @Bind(R.id.images_recyclerview) RecyclerView imagesRecyclerview;// 待发布图片列表
    @Bind(R.id.image_add) LinearLayout imageAdd;// +图标
    @Bind(R.id.soical_topic) FlowLayout topicFlowLayout;// 已经选择的话题
    @Bind(R.id.gridview) CustomGridView faceGridView;// 表情模块
    @Bind(R.id.soical_choice) TextView soicalView;// 显示已选择圈子名称
    @Bind(R.id.headbar_right_text) TextView headbarRightText;// 保存按钮
    @Bind(R.id.headbar_title) TextView headbarTitle;// 标题
    @Bind(R.id.num_hint) TextView numHint;// 提示信息
    @Bind(R.id.video_start) RelativeLayout videoRel;
    @Bind(R.id.video_img) ImageView videoImg;

    InputMethodManager imm = null;// 输入法管理器
    /**
     * Stays null until a club arrives as an intent extra or from the club picker; save() stops
     * with a hint while it is null.
     */
    private Club club = null;// 选择圈子返回数据对象
    /**
     * Can grow past ten through the topic picker; save() then refuses to post, and updateTopicView
     * shows only the last three entries.
     */
    List<Club> topicList = new ArrayList<>();// 话题列表，可能多个
    /**
     * Filled by the follow picker; save() sends only those whose "@" mention is still present in
     * the text.
     */
    private List<Attention> attentionList = new ArrayList<>();// 已选择@的关注
    /**
     * Non-null means a video is attached; the image buttons refuse while it is set, and the video
     * button refuses while any image is listed.
     */
    FileInfo video = null;// 已选择的视频
    /**
     * Cached in initData and read by shareCount for account_id; save() reads a fresh copy from
     * UserManager instead.
     */
    private User user = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_soical;
    }

    /**
     * Turns the header's right text into the post button, creates the hint dialog, builds the
     * horizontal image list and the face grid, and applies any "Club" or "Topic" extra so the
     * screen can open preset.
     */
    @Override
    public void initData() {
        // 界面UI变更
        headbarRightText.setVisibility(View.VISIBLE);
        headbarRightText.setTextColor(ContextCompat.getColor(context, R.color.hui_se));
        headbarRightText.setText("写完了");
        headbarTitle.setText("写黑板报");
        // 一些初始化
        hintDialog = new HintDialog(this);
        user = UserManager.getUser();
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);// 软键盘
        // 编辑框输入监听
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 图片列表
        imagesRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Each row shows one local image path as a file URI; the delete icon is registered with
        // addOnClickListener for the adapter's child-click handling.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.activity_send_soical_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item, int position) {
                ImageView imageView = helper.getView(R.id.image);
                imageView.setImageURI(Uri.fromFile(new File(item)));
                helper.addOnClickListener(R.id.del);
            }
        };
        // The adapter is also stored in the field, because save(), onViewClicked and
        // onActivityResult read its data to count and upload images.
        imagesRecyclerview.setAdapter(this.adapter = adapter);
        // 表情列表
        faceGridView.setAdapter(faceAdapter = new QuickAdapter<String>(context, R.layout.view_face_item, ContentTextHelper.getFaces(context)) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setImageUrl(R.id.face_image, item);
            }
        });
        // A tapped face is looked up by grid position and inserted at the cursor as its id wrapped
        // by keyword(), so id "12" becomes ".12;" drawn at 60px.
        faceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = faceAdapter.getItem(position);
                SpannableString spannableString = new SpannableString(keyword(item));// 给表情ID加后缀
                // Exclusive at both ends, so text typed right after a face does
                // not take the 60px size.
                spannableString.setSpan(new AbsoluteSizeSpan(60), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.getText().insert(editText.getSelectionEnd(), spannableString);
            }
        });
        // Tapping the text box hides the face grid again, undoing what the faces_choice button
        // showed.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faceGridView.setVisibility(View.GONE);
            }
        });
        // 处理跳转参数
        Intent intent = getIntent();
        club = intent.getParcelableExtra("Club");
        // Opened from a club, the club label is made non-clickable, so the club picker is not
        // reached from it and the preset club stays.
        if (club != null) {// 从圈子中点击进入
            soicalView.setText(club.getName());
            soicalView.setClickable(false);
        }
        Club topic = intent.getParcelableExtra("Topic");
        // A preset topic becomes the first entry of topicList and its chip is drawn at once.
        if (topic != null) {// 从点击话题后点击进入
            topicList.add(topic);
            updateTopicView();
        }
    }

    /**
     * Wraps an id as "." + id + ";", so 7 becomes ".7;"; used for face codes in the text and for
     * joining topic and friend ids, where ids 3 and 7 give ".3;.7;".
     */
    private String keyword(String id) {
        return "." + id + ";";
    }

    /**
     * Checks run in order and the first failing one shows its message and stops: nothing to post
     * at all (empty text, no image and no video), no club, or more than ten topics. Images alone
     * or a video alone pass with empty text; only then is the keyboard hidden and the request
     * built.
     */
    private void save() {
        String content = editText.getText().toString();
        if (TextUtils.isEmpty(content) && adapter.getItemCount() == 0 && video == null) {
            ToastUtils.show("黑板报内容不能为空");
        } else if (club == null) {
            hintDialog.setHint("你还没有选圈子，选个圈子为它争光吧！").show();
        } else if (topicList.size() > 10) {
            hintDialog.setHint("选择话题不能超过10个").show();
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            User user = UserManager.getUser();
            Map<String, String> params = new HashMap<>();
            params.put("content", content);
            params.put("club_id", String.valueOf(club.getId()));
            params.put("student_id", String.valueOf(user.getId()));
            // topic_id is left out when no topic is chosen; otherwise it holds every topic id in
            // list order, each wrapped by keyword().
            if (topicList.size() > 0) {
                StringBuffer buffer = new StringBuffer();
                for (Club temp : topicList) {
                    buffer.append(keyword(String.valueOf(temp.getId())));
                }
                params.put("topic_id", buffer.toString());
            }
            // A friend id is sent only if "@" plus getNick_name() still appears in the text, so a
            // mention the user deleted is dropped.
            if (attentionList.size() > 0) {
                StringBuffer buffer = new StringBuffer();
                for (Attention item : attentionList) {
                    int index = content.indexOf("@" + item.getNick_name());
                    if (index > -1) {
                        buffer.append(keyword(String.valueOf(item.getStudent_id())));
                    }
                }
                // If mentions were picked but every "@" text was deleted, friend_id is still sent,
                // as an empty string.
                params.put("friend_id", buffer.toString());
            }
            showWaitingDialog();
            HttpClient.send(ApiUrls.WRITE_HBB, params, new HttpCallback<String>() {
                @Override
                protected void onMsgSuccess(String msg, String result) {
                    ToastUtils.show(msg);
                    if ("1".equals(result)) {
                        // Counts the post locally: hot and postBoardCount each rise by one and the
                        // user is saved back through UserManager before media upload and sharing
                        // start.
                        user.setHot(user.getHot() + 1);// 增加热度
                        user.setPostBoardCount(user.getPostBoardCount() + 1);
                        UserManager.setUser(user);
                        // 照片、视频交给后台服务上传到刚发布的黑板报
                        UploadHBB upload = new UploadHBB();
                        // The image paths go out as a new ArrayList built from the adapter data;
                        // the remark carries the video's file name, or null when no video is
                        // attached.
                        upload.setImageUrls(new ArrayList<>(adapter.getData()));
                        upload.setRemark(video == null ? null : video.getFileName());
                        // Media is handed to HBBUploadService, a started service separate from
                        // this activity; the POST above carried only text and ids.
                        startService(new Intent(context, HBBUploadService.class).putExtra("UploadHBB", upload));
                        // 调用分享接口
                        shareCount();
                    }
                }

                @Override
                protected void onMsgFail(String result, String errorCode, String msg) {
                    // Every failure reply shows this same fixed message, whatever errorCode or msg
                    // contain.
                    ToastUtils.show("该圈子已删除或不存在，请重试");
                }
            });
        }
    }

    /**
     * 分享api调用
     */
    public void shareCount() {
        // Reports the post to the share endpoint as type "write_social_article" for the cached
        // user's account; sendForResult takes the callback before the params map, unlike send().
        Map<String, String> map = new HashMap<>();
        map.put("account_id", String.valueOf(user.getAccount_id()));
        map.put("type", "write_social_article");
        HttpClient.sendForResult(ApiUrls.SHARE_COUNT, new HttpCallback<ShareResult>() {
            @Override
            protected void onMsgSuccess(String msg, ShareResult result) {
                ToastUtils.show(msg);// 分享成功
                showDialogs(result);// 显示对话框
            }
        }, map);
    }

    /**
     * 显示对话框
     */
    final void showDialogs(ShareResult result) {
        // Closing through the "iknow" view both dismisses the dialog and finishes the activity;
        // touching outside cancels only the dialog and leaves the screen open.
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.view_integral_hint);
        TextView hintText = (TextView) dialog.findViewById(R.id.hint_text);
        TextView iknow = (TextView) dialog.findViewById(R.id.iknow);
        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // The points awarded by the share call, from getAddIntegral(), are styled by makeKeyword.
        hintText.setText(makeKeyword(context, String.valueOf(result.getAddIntegral())));
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * 设置关键字颜色
     */
    public static SpannableString makeKeyword(Context context, String v) {
        // Builds the message around v and styles just v: end is the text length minus the
        // two-character suffix, so the span runs from end - v.length() to end. For v = "5" the
        // text has 12 chars, end is 10 and the span covers index 9, the "5", in color and at 38px.
        String total = "发表成功！您已获得" + v + "积分";
        SpannableString spannableString = new SpannableString(total);
        int end = total.length() - 2;
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.f9ae38)), end - v.length(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(38), end - v.length(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Every bound button lands here and is routed by id. The early returns keep photos and a video
     * from being attached together; image_add and image_choice both open the same action sheet.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container, R.id.faces_choice, R.id.soical_choice,//
            R.id.topic_choice, R.id.video_start, R.id.image_add, R.id.image_choice, R.id.video_choice, R.id.follow_choice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                onBackPressed();
                break;
            case R.id.headbar_right_btn_container:
                save();
                break;
            case R.id.faces_choice:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                faceGridView.setVisibility(View.VISIBLE);
                break;
            case R.id.topic_choice:
                startActivityForResult(ChoiceTopicActivity.class, REQUEST_TOPIC);
                break;
            case R.id.follow_choice://选择关注
                startActivityForResult(ChoiceFollowActivity.class, REQUEST_FOLLOW);
                break;
            case R.id.soical_choice:
                startActivityForResult(ChoiceSoicalActivity.class, REQUEST_SOICAL);
                break;
            case R.id.video_start:
                delVideo();
                break;
            case R.id.image_add:
                if (video != null) {
                    ToastUtils.show("照片和视频不能同时选择");
                    return;
                }
                showActionSheet();
                break;
            case R.id.image_choice:
                if (video != null) {
                    ToastUtils.show("照片和视频不能同时选择");
                    return;
                }
                showActionSheet();
                break;
            case R.id.video_choice:
                if (adapter.getData().size() > 0) {
                    ToastUtils.show("照片和视频不能同时选择");
                    return;
                }
                // Uses the system chooser over any video type; the returned Uri is turned into a
                // FileInfo in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                startActivityForResult(Intent.createChooser(intent, null), REQUEST_VIDEO);
                break;
            default:
        }
    }

    /**
     * Redraws the topic chips from scratch, showing only the last three of topicList; with five
     * topics, indices 2 to 4 appear. Deleting a chip removes that Club from the full list and
     * redraws, so an older hidden topic can come back into view.
     */
    final void updateTopicView() {
        int totalSize = topicList.size();
        // subList is a view backed by topicList, not a copy; it is only read by this loop, and
        // removals happen later from chip clicks.
        List<Club> result = totalSize > 3 ? topicList.subList(totalSize - 3, totalSize) : topicList;
        topicFlowLayout.removeAllViews();
        for (final Club betaTopic : result) {
            LinearLayout linearLayout = (LinearLayout) View.inflate(context, R.layout.view_topic_item_delete, null);
            TextView textView = (TextView) linearLayout.findViewById(R.id.text);
            textView.setText("#" + betaTopic.getName());
            linearLayout.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // remove(Object) drops the first element equal to this Club under Club.equals.
                    topicList.remove(betaTopic);
                    updateTopicView();
                }
            });
            topicFlowLayout.addView(linearLayout, topicFlowLayout.getChildCount(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Kept outside the switch below, which needs data non-null, so a camera result counts even
        // when no data Intent comes back.
        if (requestCode == REQUEST_CAMERO && resultCode == RESULT_OK) {// 拍照返回
            // This path must match the file handed to the camera in showActionSheet. Each capture
            // gets its own file name.
            String filePath = Environment.getExternalStorageDirectory() + "/" + tempFilename;
            // Each capture is appended; the list becomes visible once it has an entry, and the add
            // icon hides from nine entries on.
            adapter.addData(filePath);
            imagesRecyclerview.setVisibility(adapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
            imageAdd.setVisibility(adapter.getData().size() < 9 ? View.VISIBLE : View.GONE);
        }

        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_TOPIC:// 选择话题
                    Club club = data.getParcelableExtra("Club");
                    // Two checks reject a repeat topic, AttentionHelper.isDuplicate first and then
                    // List.contains under Club.equals, each with its own toast.
                    if (AttentionHelper.isDuplicate(topicList, club)) {
                        ToastUtils.show("请不要重复选择");
                        return;
                    }
                    if (topicList.contains(club)) {
                        ToastUtils.show("已选择当前话题");
                        return;
                    }
                    topicList.add(club);
                    updateTopicView();
                    break;
                case REQUEST_PHOTO:// 选择照片回调
                    // Replaces the adapter's data with the picker's list instead of appending to
                    // it, then applies the same visibility rules as the camera branch.
                    ArrayList<String> list = data.getStringArrayListExtra("photo_choice_result");
                    adapter.setNewData(list);
                    imagesRecyclerview.setVisibility(adapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
                    imageAdd.setVisibility(adapter.getData().size() < 9 ? View.VISIBLE : View.GONE);
                    break;
                case REQUEST_SOICAL:// 选择圈子
                    // Replaces any earlier club with the one just picked and shows its name.
                    this.club = data.getParcelableExtra("Club");
                    soicalView.setText(this.club.getName());
                    break;
                case REQUEST_VIDEO:
                    // The picked Uri is resolved to a FileInfo whose getFileName() is then used as
                    // a path, for the thumbnail here and for the upload remark in save().
                    this.video = MediaFileHelper.getFileInfo(context, data.getData());
                    // A getLastModified() value above 10485760 (10*1024*1024) shows the size
                    // toast, clears video and returns before the thumbnail is set.
                    if (video.getLastModified() > 10 * 1024 * 1024) {
                        ToastUtils.show("选择文件过大，只支持10M以内文件上传");
                        video = null;
                        return;
                    }
                    // Shows a small MICRO_KIND thumbnail and makes the preview frame visible;
                    // tapping that frame asks whether to remove the video.
                    videoImg.setImageBitmap(ThumbnailUtils.createVideoThumbnail(video.getFileName(), MediaStore.Video.Thumbnails.MICRO_KIND));
                    videoRel.setVisibility(View.VISIBLE);
                    break;
                case REQUEST_FOLLOW:
                    Attention attention = data.getParcelableExtra("Attention");
                    if (AttentionHelper.isDuplicate(attentionList, attention)) {
                        ToastUtils.show("请不要重复选择");
                        return;
                    }
                    // The mention, "@" + nick + a space, is appended at the very end of the text
                    // rather than at the cursor; save() later searches for "@" + nick without the
                    // space.
                    String keyword = "@" + attention.getNick_name() + " ";
                    int index = editText.getText().length();
                    editText.getText().insert(index, keyword);
                    attentionList.add(attention);
                    break;
            }
        }
    }

    public void showActionSheet() {
        // The activity theme is switched to ActionSheetStyleIOS7 before the sheet is constructed.
        setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet actionSheet = new ActionSheet(this);
        actionSheet.setCancelButtonTitle("取消");
        actionSheet.addItems("本地照片", "拍照");
        actionSheet.setItemClickListener(new ActionSheet.ActionSheetItemClickListener() {
            @Override
            public void onClick(int itemPosition) {
                // Position 0 opens the in-app photo picker and position 1 starts the camera; any
                // other position does nothing.
                if (itemPosition == 0) {// 本地
                    Intent intent = new Intent(context, ChoicePhotoActivity.class);
                    startActivityForResult(intent, REQUEST_PHOTO);
                } else if (itemPosition == 1) {// 拍照
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Each capture gets a fresh timestamped name, kept in tempFilename so
                    // onActivityResult can rebuild the path of the file the camera wrote into
                    // external storage.
                    tempFilename = "qxb_hbb_" + System.currentTimeMillis() + ".png";
                    Uri photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempFilename));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(intent, REQUEST_CAMERO);
                }
            }
        });
        actionSheet.setCancelableOnTouchMenuOutside(true);
        actionSheet.showMenu();
    }

    /**
     * Asks before removing; only the confirm button hides the preview and clears video, which lets
     * photos be picked again.
     */
    private void delVideo() {
        final DialogConfirm confirm = new DialogConfirm(context);
        confirm.show();
        confirm.setConfirm("删除");
        confirm.setHint("确认删除视频？");
        confirm.setCancel("取消");
        confirm.setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm.dismiss();
                videoRel.setVisibility(View.GONE);
                video = null;
            }
        });
    }

    /**
     * Back is overridden without calling super, so it never closes the screen directly; the
     * activity finishes only when the user confirms in the dialog, and nothing typed is saved.
     */
    @Override
    public void onBackPressed() {
        final DialogConfirm confirm = new DialogConfirm(context);
        confirm.show();
        confirm.setConfirm("退出");
        SpannableString hint = new SpannableString("现在退出吗?\n值日生会把黑板报擦掉的哟~");
        // Indices 0 to 6 cover the first line, "现在退出吗?", which is drawn bold at 48px; the second
        // line keeps the dialog's default style.
        hint.setSpan(new AbsoluteSizeSpan(48), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirm.getHintView().setTextColor(ContextCompat.getColor(context, android.R.color.black));
        confirm.setHint(hint);
        confirm.setCancel("继续写完");
        confirm.setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm.dismiss();
                finish();
            }
        });
    }

    /**
     * Set in initData and read by save(), onViewClicked and onActivityResult for the pending image
     * paths.
     */
    BaseQuickAdapter<String, BaseViewHolder> adapter = null;
    /**
     * Overwritten with a timestamped name before each camera capture; the camera result rebuilds
     * the file path from it.
     */
    String tempFilename = "qxb_hbb.png";
    /**
     * Kept so the face grid's click listener can fetch the tapped face id by position.
     */
    QuickAdapter<String> faceAdapter = null;
    /**
     * Created in initData and used by save() to show the club and topic-count hints.
     */
    HintDialog hintDialog = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
