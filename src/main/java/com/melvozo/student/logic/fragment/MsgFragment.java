/*
 * Shows the student's message screen: a list of RongIM conversations under a header with system,
 * school and social notice entries. onCreateView builds the adapter, whose convert fills each row
 * from the conversation and from a Teacher looked up by target id. It then wires the header clicks
 * and pull-to-refresh and calls refreshData. refreshData asks the server for the notices and
 * reloads the conversations from the RongIM client. The HTTP callbacks write into headHolder and
 * stop the refresh spinner, so headHolder and adapter must exist before any request is sent.
 * Long-pressing a row opens a pin/delete menu that reloads the list afterwards.
 */
package com.melvozo.student.logic.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.listener.ItemLongClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.AdHelper;
import com.melvozo.student.common.help.HelperHeadHolder;
import com.melvozo.student.common.listener.RefreshListener;
import com.melvozo.student.common.model.ChatPrivateAttr;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ConversationArtActivity;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.activity.rong.ChatPrivateActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.consult.SolveQuestionActivity;
import com.melvozo.student.logic.activity.user.SocialMessageListActivity;
import com.melvozo.student.logic.activity.web.NoticeActivity;
import com.melvozo.student.logic.even.MsgRead;
import com.melvozo.student.logic.even.TzCountEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Notice;
import com.melvozo.student.logic.model.SocialMessage;
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.AccountManager;
import com.melvozo.student.tools.helper.DateFormatter;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.Logger;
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
 * Fragment whose views, adapter and header are all created in onCreateView; the request and dialog
 * methods below write into adapter, headHolder or refreshLayout, so they assume that method has
 * already run.
 */
public class MsgFragment extends BaseUnmengFragment {
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Header row holding the three notice entries with their badge and latest-text views; the
     * network callbacks update it directly.
     */
    HelperHeadHolder.Message headHolder = null;
    /**
     * Adapter over RongIM conversations; the header view is added to it at index 0, so the
     * conversation rows follow it.
     */
    BaseQuickAdapter<Conversation, BaseViewHolder> adapter = null;

    /**
     * User read once in onCreateView; the consult icon's visibility and its click check both use
     * this snapshot, not a fresh read.
     */
    User curUser = null;

    /**
     * Builds the list, adapter and header, wires every click and refresh listener, and starts the
     * first load with refreshData as the last step before returning the view.
     */
    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<Conversation, BaseViewHolder>(R.layout.layout_msg_item) {

            @Override
            protected void convert(BaseViewHolder holder, Conversation item, int position) {
                // A conversation with no latest message gets a placeholder text message written
                // into the item itself, so the TextMessage branch below renders it like any other
                // text.
                if (item.getLatestMessage() == null) {
                    item.setLatestMessage(new TextMessage("暂无消息"));
                }
                // Row name, school and avatar come from a Teacher matched on the conversation's
                // target id; when none is found, all three are set from empty strings.
                Teacher teacher = AccountManager.getTeacher(item.getTargetId(), null);
                ImageLoader.display(teacher == null ? "" : teacher.getPicRealPath(), (RoundedImageView) holder.getView(R.id.avatar));
                holder.setText(R.id.name, teacher == null ? "" : teacher.getName());
                holder.setText(R.id.tv_school_name, teacher == null ? "" : teacher.getSchool_name());
                // getSentTime is in epoch milliseconds; it is shown as year-month-day followed by
                // 24-hour time with seconds.
                holder.setText(R.id.time, DateFormatter.format(new Date(item.getSentTime()), "yyyy-MM-dd HH:mm:ss"));//最后消息时间
                // Pinned conversations get a different background from unpinned ones; it is set on
                // every bind, so a recycled row never keeps the previous item's background.
                holder.getConvertView().setBackgroundResource(item.isTop() ?//置顶背景
                        R.drawable.def_item_bg_3 : R.drawable.def_item_bg_2);
                //信息内容
                MessageContent msg = item.getLatestMessage();
                // Voice messages show their duration with a unit suffix, e.g. a duration of 12
                // gives "12 s", and make the vm_flag view visible.
                if (msg instanceof VoiceMessage) {
                    final VoiceMessage voiceMessage = (VoiceMessage) msg;
                    holder.setText(R.id.text, voiceMessage.getDuration() + " s");
                    holder.setVisibility(R.id.vm_flag, View.VISIBLE);
                } else if (msg instanceof TextMessage) {
                    // The text message is serialized to JSON and its content field read back,
                    // which also covers the placeholder set at the top of convert.
                    JSONObject object = JSONObject.parseObject(JsonUtils.toJson(item.getLatestMessage()));
                    holder.setText(R.id.text, object.getString("content"));
                    holder.setVisibility(R.id.vm_flag, View.GONE);
                } else if (msg instanceof ImageMessage) {
                    // Images show a fixed label and load the thumbnail URI into the vm_flag view,
                    // which is made visible first.
                    ImageMessage imageMessage = (ImageMessage) msg;
                    holder.setText(R.id.text, "[图片]");
                    holder.setVisibility(R.id.vm_flag, View.VISIBLE);
                    ImageLoader.display(imageMessage.getThumUri().toString(), (ImageView) holder.getView(R.id.vm_flag));
                }
                //未读信息数量
                int unreadNum = item.getUnreadMessageCount();
                // The count text is written only when there are unread messages; e.g. 3 unread
                // sets "3", while 0 takes the other branch.
                if (unreadNum > 0) {
                    holder.setText(R.id.msg_count, String.valueOf(unreadNum));
                    holder.setGone(R.id.msg_count, true);
                } else {
                    holder.setGone(R.id.msg_count, false);
                }
                //点击\长按
                holder.getConvertView().setOnClickListener(new ItemClickListener<Conversation>(item) {
                    @Override
                    public void onClick(View v, Conversation item) {
                        try {
                            // If RongIM has no instance or the item is null, no chat opens and the
                            // generic failure toast is shown; any exception thrown while routing
                            // ends in the same toast through the catch below.
                            if (RongIM.getInstance() != null && item != null) {
                                // Unlike convert, this lookup passes a listener whose refresh()
                                // rebuilds the whole list through refreshConversation.
                                Teacher teacher = AccountManager.getTeacher(item.getTargetId(), new RefreshListener() {
                                    @Override
                                    public void refresh() {
                                        refreshConversation();
                                    }
                                });
                                if (teacher != null) {
                                    // Type 1 goes to ChatPrivateActivity through
                                    // startActivityForResult with request code 10002, so its
                                    // result comes back to this fragment rather than the activity.
                                    if (teacher.getType() == 1) {
                                        //与老师聊天
                                        ChatPrivateAttr attr = new ChatPrivateAttr();
                                        attr.setUserId(teacher.getName());
                                        attr.setUserName(String.valueOf(teacher.getAccount_id()));
                                        attr.setMuted(teacher.getHave_question() == 1);
                                        attr.setNickname(String.valueOf(teacher.getSchool_id()));
                                        attr.setAvatarUrl(teacher.getSchool_name());
                                        attr.setUnreadCount(teacher.getSchool_type());
                                        Intent intent = new Intent(getActivity(), ChatPrivateActivity.class);
                                        intent.putExtra("ChatPrivateAttr", attr);
                                        startActivityForResult(intent, 10002);
                                    } else {
                                        // Type 2 with subject type abroadstaff is routed through
                                        // an implicit VIEW intent; any other type besides 1 falls
                                        // through to the art tutor screen.
                                        if (teacher.getType() == 2 && "abroadstaff".equals(teacher.getSubject_type())) {
                                            //与教务聊天
                                            Uri uri;
                                            Uri.Builder builder = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon();
                                            builder.appendPath("conversation");
                                            builder.appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase());
                                            builder.appendQueryParameter("targetId", teacher.getAccount_id() + "");
                                            builder.appendQueryParameter("title", teacher.getName());
                                            builder.appendQueryParameter("group_name", teacher.getSchool_name());
                                            builder.appendQueryParameter("phone", teacher.getPhone());
                                            uri = builder.build();
                                            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                        } else {
                                            //与艺术导师聊天
                                            Intent intent = new Intent(getActivity(), ConversationArtActivity.class);
                                            // The art tutor screen receives the teacher's name and
                                            // the account id converted to a string.
                                            intent.putExtra("name", teacher.getName());
                                            intent.putExtra("account_id", String.valueOf(teacher.getAccount_id()));
                                            startActivity(intent);
                                        }
                                    }
                                } else {
                                    // No teacher matched the target id, so no chat is opened and
                                    // only the toast is shown.
                                    QToast.toast(getActivity(), R.string.failed_to_init_chat_with_this_teacher);
                                }
                            } else {
                                QToast.toast(getActivity(), R.string.failed_to_init_chat);
                            }
                        } catch (Exception e) {
                            QToast.toast(getActivity(), R.string.failed_to_init_chat);
                        }
                    }
                });
                // A long press opens the pin/delete menu for this row's conversation.
                holder.getConvertView().setOnLongClickListener(new ItemLongClickListener<Conversation>(item) {
                    @Override
                    public void onClick(View v, Conversation item) {
                        showTopOrDel(item);
                    }
                });
            }
        });
        // The header is created after the adapter so that it can be attached with addHeaderView
        // further down.
        headHolder = new HelperHeadHolder.Message(getActivity());
        headHolder.getSystemRl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // System notices open NoticeActivity with type 1; the school notice entry below
                // uses type 2 for the same activity.
                Intent intent = new Intent();
                //系统通知
                intent.putExtra("type", 1);
                NoticeActivity.start(getActivity(), intent);
            }
        });
        headHolder.getPushRl().setOnClickListener(new View.OnClickListener() {//学校通知
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                // After the school notice list opens, the mark-read request is sent only while the
                // unread badge is on screen, so a click with no badge makes no call.
                NoticeActivity.start(getActivity(), intent);
                //判断学校通知红点显示
                if (headHolder.getPushMsgCount().isShown())
                    readXuexiaoTz();
            }
        });
        headHolder.getSocialRl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Social messages open their own list screen; the social badge is left as it is
                // here.
                Intent intent = new Intent(getActivity(), SocialMessageListActivity.class);
                getActivity().startActivity(intent);
            }
        });
        adapter.addHeaderView(headHolder.getRootView(), 0);
        // Pull-to-refresh reruns the full load; the spinner is turned off by the HTTP callbacks,
        // not here.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        curUser = UserManager.getCurrentUser();
        ImageView sxzC = headHolder.getSxzC();
        // The consult icon is shown only for a logged-in user whose area code is non-empty.
        if (curUser != null && !TextUtils.isEmpty(curUser.getArea_code())) {
            sxzC.setVisibility(View.VISIBLE);
        } else {
            sxzC.setVisibility(View.GONE);
        }
        sxzC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click needs AdHelper.checkAccess to pass and the cached user's area code to be
                // non-empty before SolveQuestionActivity opens.
                if (AdHelper.checkAccess(getActivity())) {
                    if (!TextUtils.isEmpty(curUser.getArea_code())) {
                        SolveQuestionActivity.start(getActivity(), null);
                    }
                }
            }
        });
        // The first load starts only now, after the adapter, header and spinner exist, because the
        // response callbacks write into them.
        refreshData();
        return view;
    }

    /**
     * 刷新适配
     */
    final void refreshConversation() {
        // Rows are cleared before the list is read, so a null or empty RongIM conversation list
        // leaves no rows at all.
        if (adapter != null) {
            adapter.clear();
            if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                // The list comes straight from the RongIM client; null and empty results are both
                // treated as having no conversations.
                List<Conversation> list = RongIM.getInstance().getRongIMClient().getConversationList();
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // System notices are requested for everyone, while the other loads need a current user, so
        // with nobody logged in only the system entry is updated. getXuexiaoNotice is passed true
        // so that its count is also broadcast.
        getXitongNotice();
        User user = UserManager.getCurrentUser();
        if (user != null) {
            refreshConversation();
            getXuexiaoNotice(true, user);
            getLastXuexiaoNotice();
            getSocialNotice(user);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the conversations on every resume, e.g. after returning from a chat. Unlike
        // refreshConversation, it keeps the current rows when the new list is null or empty.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            List<Conversation> list = RongIM.getInstance().getRongIMClient().getConversationList();
            if (list != null && list.size() > 0) {
                adapter.clear();
                adapter.addData(list);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * 获取社交消息数据
     */
    private void getSocialNotice(User user) {
        // Sends the student id and updates the social entry from the reply; this is the only
        // request here made with HttpClient.request, which takes the parameter map before the
        // callback.
        Map<String, String> p = new HashMap<String, String>();
        p.put("student_id", String.valueOf(user.getId()));
        HttpClient.request(ApiUrls.SOCIAL_NOTICE, p, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {

            }

            @Override
            public void onResponse(String httpCall) {
                // The spinner is stopped before the CODE check, so it stops even when the server
                // reports a failure code.
                refreshLayout.setRefreshing(false);
                ApiModel apiModel = JsonUtils.parseObject(httpCall, ApiModel.class);
                // For this endpoint only CODE 1 is handled, while the other response handlers
                // accept any non-zero CODE.
                if (apiModel.getCODE() == 1) {
                    //消息总数
                    if (apiModel.getTotal() > 0) {
                        headHolder.getSocialMsgCount().setVisibility(View.VISIBLE);
                        // The badge is capped at two digits: a total of 150 shows "99", while a
                        // total of 7 shows "7".
                        headHolder.getSocialMsgCount().setText(apiModel.getTotal() > 99 ? "99" : String.valueOf(apiModel.getTotal()));
                    } else {
                        headHolder.getSocialMsgCount().setVisibility(View.GONE);
                    }
                    // 最后一条消息
                    String data = apiModel.getData();
                    // data holds either JSON for the latest SocialMessage or a plain string. JSON
                    // is detected by its first character being a brace or bracket, and a plain
                    // string is shown as it is.
                    if (data.startsWith("{") || data.startsWith("[")) {
                        SocialMessage msg = JsonUtils.parseObject(apiModel.getData(), SocialMessage.class);
                        // A null parse result falls back to the no-message text instead of leaving
                        // the old line.
                        if (msg != null) {
                            headHolder.getSocialText().setText(msg.getMsg_content());
                        } else {
                            headHolder.getSocialText().setText("暂无消息");
                        }
                    } else {
                        headHolder.getSocialText().setText(data);
                    }
                }

            }

        });
    }

    /**
     * 把学校通知状态变为已读
     */
    public void readXuexiaoTz() {
        // Reads the current user at call time rather than curUser, so it reflects any login change
        // since the view was built.
        User user = UserManager.getCurrentUser();
        Map<String, String> p = new HashMap<>();
        p.put("student_id", user == null ? "" : user.getId() + "");
        Logger.debug(JsonUtils.toJson(p));
        // enqueue takes the callback before the parameter map, the reverse order of
        // HttpClient.request.
        HttpClient.enqueue(ApiUrls.READ_SCHOOL_NOTICE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                Logger.debug(httpCall.toString());
            }

            @Override
            public void onResponse(String data) {
                Logger.debug(data.toString());
                ApiModel resp = JsonUtils.parseObject(data.toString(), ApiModel.class);
                // Any non-zero CODE counts as success and posts MsgRead(2) on the RongIM EventBus
                // for whoever subscribes to it.
                if (resp.getCODE() != 0) {
                    EventBus.getDefault().post(new MsgRead(2));
                }
            }
        }, p);
    }

    /**
     * 获取最新的一条学校通知
     */
    private void getLastXuexiaoNotice() {
        // Requests page 1 with n set to 1, and only the first element of the returned list is
        // used.
        Map<String, String> p = new HashMap<>();
        User user = UserManager.getCurrentUser();
        p.put("page", "1");
        p.put("student_id", user == null ? "" : user.getId() + "");
        p.put("n", "1");
        HttpClient.enqueue(ApiUrls.SCHOOL_NOTICE_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                // Failure also stops the spinner, so a failed load does not leave it running.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String data) {
                refreshLayout.setRefreshing(false);
                ApiModel resp = JsonUtils.parseObject(data.toString(), ApiModel.class);
                if (resp.getCODE() != 0) {
                    List<Notice> mNoticeList = JsonUtils.parseArray(resp.getData().toString(),
                            Notice.class); //mNoticeList 就是返回的数据了
                    if (mNoticeList != null && mNoticeList.size() > 0) {
                        Notice noticeDetail = mNoticeList.get(0);
                        // The header's school line shows the notice's school name, not its title.
                        headHolder.getPushText().setText(noticeDetail.getSchool_name());
                    } else {
                        headHolder.getPushText().setText("暂无消息");
                    }
                }
            }
        }, p);
    }

    /**
     * 获取学校通知
     */
    public void getXuexiaoNotice(final boolean isPost, User user) {
        // isPost decides whether the new count is also broadcast as a TzCountEven; refreshData
        // passes true.
        Map<String, String> mapTc = new HashMap<>();
        mapTc.put("student_id", user == null ? "" : user.getId() + "");
        HttpClient.enqueue(ApiUrls.SCHOOL_NOTICE_UNREAD, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                refreshLayout.setRefreshing(false);
                Logger.debug(httpCall.toString());
            }

            @Override
            public void onResponse(String data) {
                refreshLayout.setRefreshing(false);
                Logger.debug(data.toString());
                ApiModel apiModel = JsonUtils.parseObject(data.toString(), ApiModel.class);
                if (apiModel.getCODE() != 0) {
                    // The unread total is saved under push_msg_count before the event is posted,
                    // so the stored value is already current when TzCountEven goes out.
                    PrefsUtil.save("push_msg_count", apiModel.getTotal());
                    if (isPost) {
                        EventBus.getDefault().post(new TzCountEven());
                    }
                    // Unlike the social badge, this count is shown uncapped: a total of 150 shows
                    // "150".
                    if (apiModel.getTotal() > 0) {
                        headHolder.getPushMsgCount().setVisibility(View.VISIBLE);
                        headHolder.getPushMsgCount().setText(String.valueOf(apiModel.getTotal()));
                    } else {
                        headHolder.getPushMsgCount().setVisibility(View.GONE);
                    }
                }
            }
        }, mapTc);
    }

    /**
     * 置顶或删除会话弹窗
     */
    final void showTopOrDel(final Conversation item) {
        // The first item's label follows the current pin state, so index 0 always toggles pinning
        // and index 1 always starts deletion.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(new String[]{item.isTop() ? "取消置顶" : "置顶", "删除"}, new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 0://置顶
                                // Pinning passes the negated current state, then the list is
                                // reloaded so the new order and background appear.
                                RongIM.getInstance().getRongIMClient().setConversationToTop(Conversation.ConversationType.PRIVATE, item.getTargetId(), !item.isTop());
                                if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                                    List<Conversation> list = RongIM.getInstance().getRongIMClient().getConversationList();
                                    adapter.clear();
                                    adapter.addData(list);
                                }
                                break;
                            case 1://删除
                                // Deletion asks for confirmation in a second dialog rather than
                                // removing the conversation at once.
                                showDelDialog(item);
                                break;
                        }

                    }
                });
        builder.show();
    }

    /**
     * 删除对话
     */
    public void showDelDialog(final Conversation item) {
        // Builds the confirm dialog; its message and both buttons are filled in after show().
        String title = getString(R.string.sure_del_conversation);
        final DialogTwoBtn btn = new DialogTwoBtn(getActivity(), R.style.MyDialogStyleTop2);
        btn.setCanceledOnTouchOutside(true);
        btn.show();
        btn.message.setText(title);
        TextView rightBtn = (TextView) btn.findViewById(R.id.right_btn);
        rightBtn.setText("删除");
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn.dismiss();
                // Only PRIVATE and SYSTEM conversations are handled; for any other type the dialog
                // closes and nothing is removed.
                if (item.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                    RongIM.getInstance().getRongIMClient().removeConversation(
                            Conversation.ConversationType.PRIVATE, item.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean bool) {
                                    QToast.toast(getActivity(), "删除成功");
                                    // On success the whole screen reloads, including every notice
                                    // request, not just the conversation list.
                                    refreshData();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    QToast.toast(getActivity(), "删除失败");
                                }
                            });
                } else if (item.getConversationType().equals(Conversation.ConversationType.SYSTEM)) {
                    RongIM.getInstance().getRongIMClient().removeConversation(
                            Conversation.ConversationType.SYSTEM, item.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean bool) {
                                    QToast.toast(getActivity(), "删除成功");
                                    refreshData();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    QToast.toast(getActivity(), "删除失败");
                                }
                            });
                }
            }
        });
        TextView leftBtn = (TextView) btn.findViewById(R.id.left_btn);
        leftBtn.setText(R.string.cancel);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and leaves the conversation as it was.
                btn.dismiss();
            }
        });
    }

    /**
     * 获取系统消息
     */
    public void getXitongNotice() {
        // The map stays empty, so the request is the same whoever is logged in.
        HashMap<String, String> mapTc = new HashMap<>();
        HttpClient.enqueue(ApiUrls.SYSTEM_NOTICE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                Logger.debug(httpCall.toString());
            }

            @Override
            public void onResponse(String data) {
                Logger.debug(data.toString());
                ApiModel resp = JsonUtils.parseObject(data.toString(), ApiModel.class);
                if (resp.getCODE() != 0) {
                    List<Notice> mNoticeList = JsonUtils.parseArray(resp.getData().toString(),
                            Notice.class);
                    // The system badge is hidden on every reply with a non-zero CODE, whatever the
                    // list holds.
                    headHolder.getSystemMsgCount().setVisibility(View.GONE);
                    //mNoticeList 就是返回的数据了
                    if (mNoticeList != null && mNoticeList.size() > 0) {
                        Notice noticeDetail = mNoticeList.get(0);
                        // The newest notice's title is passed to JsonUtils.ellipsize with a limit
                        // of 20 and a "..." suffix before it is shown.
                        headHolder.getSystemText().setText(JsonUtils.ellipsize(noticeDetail.getTitle(), 20, "..."));
                    } else {
                        headHolder.getSystemText().setText("暂无消息");
                    }
                }
            }
        }, mapTc);
    }

}
