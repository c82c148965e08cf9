/*
 * Shows the message screen: a pull-to-refresh list of chat conversations read from the RongIM
 * client, under a header with system-notice, school-notice and social rows whose preview text and
 * badges come from HTTP calls. initData builds the adapter, header and listeners, then calls
 * refreshData, which starts the requests and reloads the conversation list. The request callbacks
 * write straight into headHolder views and stop the refresh spinner. Tapping a conversation opens
 * one of three chat screens depending on the teacher's type, and a long press offers pin or unpin
 * and delete. onResume and onActivityResult reload data when the user comes back from other
 * screens.
 */
package com.melvozo.student.logic.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.listener.ItemLongClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.HelperHeadHolder;
import com.melvozo.student.common.listener.RefreshListener;
import com.melvozo.student.common.model.ChatPrivateAttr;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ConversationArtActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.rong.ChatPrivateActivity;
import com.melvozo.student.logic.activity.web.NoticeActivity;
import com.melvozo.student.logic.even.MsgRead;
import com.melvozo.student.logic.even.TzCountEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Notice;
import com.melvozo.student.logic.model.SocialMessage;
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.AccountManager;
import com.melvozo.student.tools.helper.DateFormatter;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天列表
 */
public class MessageActivity extends BaseActivity {
    /**
     * Request code for the social message list; onActivityResult reacts only to this code and
     * refetches the social badge.
     */
    private static final int REQUEST_SOCIAL = 1001;
    @Bind(R.id.headbar_title)
    TextView headbarTitle;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Header rows built in initData; every network callback below dereferences it, so refreshData
     * must not run before initData has created it.
     */
    HelperHeadHolder.Message headHolder = null;

    /**
     * Assigned inline in the setAdapter call in initData; refreshConversation checks it for null,
     * but onResume and showTopOrDel use it directly.
     */
    BaseQuickAdapter<Conversation,BaseViewHolder> adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initData() {
        headbarTitle.setText("消息");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(adapter=new BaseQuickAdapter<Conversation, BaseViewHolder>(R.layout.layout_msg_item) {
            @Override
            protected void convert(BaseViewHolder helper, final Conversation item,int pos) {
                // The placeholder is stored on the Conversation object itself, so the TextMessage
                // branch below renders it and later binds of the same item find it already set.
                if(item.getLatestMessage()==null){
                    item.setLatestMessage(new TextMessage("暂无消息"));
                }
                // The lookup passes no listener; when getTeacher returns null, the avatar path,
                // name and school name all fall back to an empty string.
                Teacher teacher = AccountManager.getTeacher(item.getTargetId(), null);

                ImageLoader.loadAvatar(teacher == null ? "" : teacher.getPicRealPath(), (RoundedImageView) helper.getView(R.id.avatar));
                helper.setText(R.id.name, teacher == null ? "" : teacher.getName());
                helper.setText(R.id.tv_school_name,teacher == null ? "" : teacher.getSchool_name());
                // getSentTime is taken as epoch milliseconds by Date(long); the pattern gives the
                // full date plus 24-hour time with seconds.
                helper.setText(R.id.time, DateFormatter.format(new Date(item.getSentTime()),"yyyy-MM-dd HH:mm:ss"));

                // Both branches set a background, so a recycled row never keeps the pinned look of
                // the item it showed before.
                helper.getConvertView().setBackgroundResource(item.isTop() ? R.drawable.def_item_bg_3 : R.drawable.def_item_bg_2);

                MessageContent lastestMsg = item.getLatestMessage();
                // Chooses the preview by message type: voice shows its duration with " s" (12
                // becomes "12 s") and shows vm_flag; text shows its content; image shows a label
                // and loads the thumbnail into vm_flag. Any other type leaves both views untouched
                // in this bind.
                if (lastestMsg instanceof VoiceMessage) {
                    helper.setText(R.id.text, ((VoiceMessage) lastestMsg).getDuration() + " s");
                    helper.setVisibility(R.id.vm_flag,View.VISIBLE);
                } else if (lastestMsg instanceof TextMessage) {
                    // The text is read by serialising the message to JSON and taking its "content"
                    // field; getLatestMessage returns the same object held in lastestMsg.
                    String content = JSONObject.parseObject(JsonUtils.toJson(item.getLatestMessage())).getString("content");
                    helper.setText(R.id.text, content);
                    helper.setVisibility(R.id.vm_flag,View.GONE);
                } else if (lastestMsg instanceof ImageMessage) {
                    ImageMessage imgMsg = (ImageMessage) lastestMsg;
                    helper.setText(R.id.text, "[图片]");
                    helper.setVisibility(R.id.vm_flag, View.VISIBLE);
                    ImageLoader.load(imgMsg.getThumUri().toString(), (ImageView) helper.getView(R.id.vm_flag));
                }

                // Badge rule: a count of 3 sets "3" and calls setGone with true; zero or a
                // negative count calls setGone with false and leaves the old text in place.
                int unreadCount = item.getUnreadMessageCount();
                if (unreadCount>0){
                    helper.setText(R.id.msg_count, String.valueOf(unreadCount));
                    helper.setGone(R.id.msg_count,true);
                }else {
                    helper.setGone(R.id.msg_count,false);
                }

                // The click listener carries the bound Conversation and hands it back as item, so
                // each row opens the chat for its own conversation.
                helper.getConvertView().setOnClickListener(new ItemClickListener<Conversation>(item) {
                    @Override
                    public void onClick(View v, Conversation item) {
                        try {
                            // The RongIM instance and item must both be non-null; otherwise a
                            // generic failure toast shows. Any exception thrown below, such as no
                            // activity matching the intent, ends in the same toast.
                            if (RongIM.getInstance() != null && item != null) {
                                // Unlike the bind-time lookup, this call passes a RefreshListener
                                // whose refresh reloads the conversation list.
                                Teacher teacher = AccountManager.getTeacher(item.getTargetId(), new RefreshListener() {
                                    @Override
                                    public void refresh() {
                                        refreshConversation();
                                    }
                                });
                                // Route by teacher: type 1 opens ChatPrivateActivity; type 2 with
                                // subject_type "abroadstaff" fires a view intent; every other
                                // case, such as type 2 with another subject, opens
                                // ConversationArtActivity.
                                if (teacher != null) {
                                    // 个人
                                    if (teacher.getType() == 1) {
                                        // 个人走定制聊天
                                        ChatPrivateAttr info = new ChatPrivateAttr();
                                        info.setUserId(teacher.getName());
                                        info.setUserName(String.valueOf(teacher.getAccount_id()));
                                        info.setMuted(teacher.getHave_question() == 1);
                                        info.setNickname(String.valueOf(teacher.getSchool_id()));
                                        info.setAvatarUrl(teacher.getSchool_name());

                                        Intent intent = new Intent(context, ChatPrivateActivity.class);
                                        intent.putExtra("ChatPrivateAttr", info);
                                        // Request code 10002 is not handled in onActivityResult,
                                        // so whatever ChatPrivateActivity returns is ignored here.
                                        startActivityForResult(intent,10002);

                                    } else if (teacher.getType() == 2 && "abroadstaff".equals(teacher.getSubject_type())) {
                                        // 留学管家
                                        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon();
                                        builder.appendPath("conversation");
                                        builder.appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase());
                                        builder.appendQueryParameter("targetId", "" + teacher.getAccount_id());
                                        builder.appendQueryParameter("title", teacher.getName());
                                        builder.appendQueryParameter("group_name", teacher.getSchool_name());
                                        builder.appendQueryParameter("phone", teacher.getPhone());

                                        // The implicit ACTION_VIEW intent resolves to whichever
                                        // activity declares a matching filter for this URI; if
                                        // none exists, the catch below shows the failure toast.
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, builder.build()));

                                    } else {
                                        // 机构走系统聊天
                                        Intent intent = new Intent(context, ConversationArtActivity.class);
                                        intent.putExtra("name", teacher.getName());
                                        intent.putExtra("account_id", String.valueOf(teacher.getAccount_id()));
                                        startActivity(intent);
                                    }
                                } else QToast.toast(context, R.string.failed_to_init_chat_with_this_teacher);
                            } else QToast.toast(context, R.string.failed_to_init_chat);
                        } catch (Exception e) {
                            QToast.toast(context, R.string.failed_to_init_chat);
                        }
                    }
                });
                // The long-press listener carries the item in the same way and passes it to
                // showTopOrDel.
                helper.getConvertView().setOnLongClickListener(new ItemLongClickListener<Conversation>(item) {
                    @Override
                    public void onClick(View v, Conversation item) {
                        showTopOrDel(item);
                    }
                });
            }
        });
        // The header is created after the adapter, because addHeaderView below needs the adapter
        // to exist.
        headHolder = new HelperHeadHolder.Message(context);
        headHolder.getSystemRl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The system row opens NoticeActivity with type 1 and the school row with type 2;
                // the "type" extra is all that tells the two apart.
                Intent intentSystem = new Intent();
                intentSystem.putExtra("type",1);
                NoticeActivity.start(context,intentSystem);
            }
        });

        headHolder.getPushRl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentSchool = new Intent();
                intentSchool.putExtra("type",2);
                NoticeActivity.start(context,intentSchool);
                // 如果显示了提醒，点击后则清除提醒
                if(headHolder.getPushMsgCount().isShown()){
                    // isShown is true only when the badge and all its ancestors are visible, so
                    // the read request is sent only while the badge is on screen.
                    readXuexiaoTz();
                }
            }
        });

        headHolder.getSocialRl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns through onActivityResult with REQUEST_SOCIAL, which refetches the social
                // badge and preview.
                startActivityForResult(SocialMessageListActivity.class,REQUEST_SOCIAL);
            }
        });
        // Index 0 keeps the three notice rows above every conversation row.
        adapter.addHeaderView(headHolder.getRootView(),0);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // The first load runs last, once headHolder exists for the callbacks to write into.
        refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code and data are not examined, so the social badge is refetched however the
        // list screen was closed, as long as a user is logged in.
        if(requestCode==REQUEST_SOCIAL){
            User user = UserManager.getUser();
            if(null!=user){
                getSocialNotice(user);
            }
        }
    }

    @OnClick(R.id.headbar_left_btn_container)
    public void onViewClicked() {
        finish();
    }
    /**
     * 刷新数据
     */
    public void refreshData() {
        // System notices load for everyone; the conversation list, school count (posting its
        // event), latest school notice and social notice need a logged-in user. The requests are
        // asynchronous, so their callbacks may finish in any order.
        getXitongNotice();
        User user = UserManager.getUser();
        if(null!=user){
            refreshConversation();
            getXuexiaoNotice(true,user);
            getLastXuexiaoNotice();
            getSocialNotice(user);
        }
    }

    /**
     * 刷新会话列表
     */
    final void refreshConversation(){
        // The list is cleared first, so when the client or its instance is missing, or it returns
        // no conversations, the screen shows no conversation rows.
        if(null!=adapter){
            adapter.clear();
            if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                List<Conversation> list = RongIM.getInstance().getRongIMClient().getConversationList();
                if(null!=list && list.size()>0){
                    adapter.addData(list);
                }
            }
        }
    }

    /**
     * 获取社交消息
     */
    private void getSocialNotice(User user){
        // Only the student id is sent; callers pass a non-null user.
        Map<String ,String> params = new HashMap<String, String>();
        params.put("student_id",String.valueOf(user.getId()));
        HttpClient.request(ApiUrls.SOCIAL_NOTICE, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // On failure only the spinner stops; the badge and preview text keep their
                // previous values.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                refreshLayout.setRefreshing(false);
                final ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                // Here only CODE 1 counts as success, while the other requests accept any non-zero
                // CODE. The badge is capped: a total of 150 shows "99", 7 shows "7", and 0 hides
                // it.
                if (apiModel.getCODE() == 1){
                    if (apiModel.getTotal() > 0) {
                        headHolder.getSocialMsgCount().setVisibility(View.VISIBLE);
                        headHolder.getSocialMsgCount().setText(apiModel.getTotal() > 99 ? "99" : String.valueOf(apiModel.getTotal()));
                    } else {
                        headHolder.getSocialMsgCount().setVisibility(View.GONE);
                    }
                    String data = apiModel.getData();
                    // A data string starting with "{" or "[" is parsed as a SocialMessage, and a
                    // null result shows the placeholder; any other string, for example "hello", is
                    // shown as the preview text as it stands.
                    if (data.startsWith("{") || data.startsWith("[")) {
                        SocialMessage message = JsonUtils.parseObject(apiModel.getData(), SocialMessage.class);
                        if (message != null) {
                            headHolder.getSocialText().setText(message.getMsg_content());
                        } else {
                            headHolder.getSocialText().setText("暂无消息");
                        }
                    }else {
                        headHolder.getSocialText().setText(data);
                    }
                }
            }
        });
    }

    /**
     * 消息会话置顶或删除
     */
    final void showTopOrDel(final Conversation info){
        // The first label reflects the current pin state; index 0 toggles pinning and index 1
        // opens the delete confirmation.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String[] strings = new String[]{info.isTop() ? "取消置顶" : "置顶","删除"};
        builder.setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

                switch (i){
                    case 0:
                        // 置顶或取消
                        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                            // Passing !isTop flips the pin state. The list is then reloaded
                            // straight from the client so the rows show the new pinned background.
                            RongIM.getInstance().getRongIMClient().setConversationToTop(info.getConversationType(),info.getTargetId(),!info.isTop());
                            List<Conversation> list = RongIM.getInstance().getRongIMClient().getConversationList();
                            adapter.clear();
                            adapter.addData(list);
                        }
                        break;
                    case 1:
                        // 删除
                        showDelDialog(info);
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Asks for confirmation before deleting a conversation. The message, button labels and
     * listeners are set on the DialogTwoBtn after show(), and the cancel button only dismisses it.
     */
    public void showDelDialog(final Conversation conversation){
        String message = getString(R.string.sure_del_conversation);
        final DialogTwoBtn dialog = new DialogTwoBtn(context,R.style.MyDialogStyleTop2);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.message.setText(message);
        TextView tv = (TextView)dialog.findViewById(R.id.right_btn);
        tv.setText("删除");
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Only PRIVATE and SYSTEM conversations are removed; for any other type the dialog
                // closes and nothing else happens. A successful removal reruns the whole
                // refreshData, not just the conversation list.
                if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)){
                    RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>(){
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            QToast.toast(context, "删除成功");
                            refreshData();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            QToast.toast(context, "删除失败");
                        }
                    });
                }else if(conversation.getConversationType().equals(Conversation.ConversationType.SYSTEM)){
                    RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.SYSTEM, conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>(){
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            QToast.toast(context, "删除成功");
                            refreshData();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            QToast.toast(context, "删除失败");
                        }
                    });
                }
            }
        });
        TextView cancelBtn = (TextView)dialog.findViewById(R.id.left_btn);
        cancelBtn.setText(R.string.cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取系统最新消息
     */
    public void getXitongNotice() {
        // The params map is empty, and execute takes URL, callback, params in that order, unlike
        // request in getSocialNotice. A failure is only logged.
        HashMap<String, String> params = new HashMap<String, String>();
        HttpClient.execute(ApiUrls.SYSTEM_NOTICE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.log(call.toString());
            }
            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // Any non-zero CODE counts as success. The system badge is always hidden here, and
                // the first notice's title is passed to JsonUtils.ellipsize with 20 and "..."
                // before being shown; an empty or null list shows the placeholder.
                if (apiModel.getCODE() != 0) {
                    List<Notice> list = JsonUtils.parseArray(apiModel.getData().toString(), Notice.class);
                    headHolder.getSystemMsgCount().setVisibility(View.GONE);
                    if (list != null && list.size() > 0) {
                        headHolder.getSystemText().setText(JsonUtils.ellipsize(list.get(0).getTitle(), 20, "..."));
                    } else {
                        headHolder.getSystemText().setText("暂无消息");
                    }
                }
            }
        }, params);
    }

    /**
     * 获取学校最新通知
     */
    private void getLastXuexiaoNotice() {
        // Page 1 with n set to 1 asks for a single newest entry, and only the school_name of the
        // first notice is shown. With no user, student_id is sent as an empty string.
        Map<String, String> params = new HashMap<String, String>();
        User user = UserManager.getUser();
        params.put("page", "1");
        params.put("student_id", user == null ? "" : "" + user.getId());
        params.put("n", "1");
        HttpClient.execute(ApiUrls.SCHOOL_NOTICE_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                refreshLayout.setRefreshing(false);
            }
            @Override
            public void onResponse(String response) {
                refreshLayout.setRefreshing(false);
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if (apiModel.getCODE() != 0) {
                    List<Notice> list = JsonUtils.parseArray(apiModel.getData().toString(), Notice.class);

                    if (list != null && list.size() > 0) {
                        Notice notice = list.get(0);
                        headHolder.getPushText().setText(notice.getSchool_name());
                    } else {
                        headHolder.getPushText().setText("暂无消息");
                    }
                }
            }
        }, params);
    }

    /**
     * 获取学校最新通知的条数
     */
    public void getXuexiaoNotice(final boolean isPost,User user) {
        // isPost decides whether TzCountEven is posted after the total is stored; refreshData
        // passes true. Unlike the social badge, this badge shows the exact total with no 99 cap.
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", user==null?"":""+user.getId());
        HttpClient.execute(ApiUrls.SCHOOL_NOTICE_COUNT, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.log(call.toString());

            }
            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if (apiModel.getCODE() != 0) {
                    // The count is written before the event is posted, so a subscriber that reads
                    // "push_msg_count" sees the new value.
                    PrefsUtil.putInt("push_msg_count", apiModel.getTotal());
                    if(isPost){
                        EventBus.getDefault().post(new TzCountEven());
                    }
                    if (apiModel.getTotal() > 0) {
                        headHolder.getPushMsgCount().setVisibility(View.VISIBLE);
                        headHolder.getPushMsgCount().setText(String.valueOf(apiModel.getTotal()));
                    } else {
                        headHolder.getPushMsgCount().setVisibility(View.GONE);
                    }
                }
            }
        }, params);
    }
    /**
     * 阅读学校通知
     */
    public void readXuexiaoTz() {
        // Marks school notices as read on the server and, on a non-zero CODE, posts MsgRead(2).
        // The push badge is not hidden here; it changes only when getXuexiaoNotice runs again.
        User user = UserManager.getUser();
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", user==null?"": user.getId()+"");
        Logger.log(JsonUtils.toJson(params));
        HttpClient.execute(ApiUrls.READ_SCHOOL_NOTICE, new HttpClient.ResponseCallback() {

            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.log(call.toString());
            }
            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if (apiModel.getCODE() != 0) {
                    // 发布通讯消息
                    EventBus.getDefault().post(new MsgRead(2));
                }
            }
        }, params);
    }
    @Override
    protected void onResume() {
        // Reloads conversations on every return to the screen; unlike refreshConversation, an
        // empty or null list leaves the rows that are already shown in place.
        super.onResume();
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            List<Conversation> list = RongIM.getInstance().getRongIMClient().getConversationList();
            if (list != null && list.size() > 0) {
                adapter.clear();
                adapter.addData(list);
            }
        }
    }
}
