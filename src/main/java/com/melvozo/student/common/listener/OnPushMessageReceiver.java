/*
 * Handles push notifications from the Rong push client. A clicked chat-room notice triggers an
 * HTTP request for the room, and ChatroomInfoCallback opens ChatRoomActivity from the reply. A
 * clicked private notice looks up the teacher through AccountManager and opens ChatPrivateActivity
 * straight away if the teacher is found. TeacherInfoCallback repeats the lookup and the open when
 * its refresh is called. Arrived notices and other conversation types are reported back as not
 * handled.
 */
package com.melvozo.student.common.listener;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.logic.activity.rong.ChatRoomActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ChatRoom;
import com.melvozo.student.tools.helper.JsonUtils;
import java.io.IOException;
import android.content.Context;
import android.content.Intent;

import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.model.ChatPrivateAttr;
import com.melvozo.student.logic.activity.rong.ChatPrivateActivity;
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.AccountManager;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.imlib.model.Conversation;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.util.HashMap;
import java.util.Map;

public class OnPushMessageReceiver extends PushMessageReceiver {
	@Override
	public boolean onNotificationMessageArrived(Context context, PushNotificationMessage notification) {
		return false;
	}

	/**
	 * 点击通知：聊天室消息请求相关信息，私聊消息打开与老师的私聊页面。
	 */
	@Override
	public boolean onNotificationMessageClicked(final Context context, PushNotificationMessage notification) {
		RongPushClient.ConversationType conversationType = notification.getConversationType();
		String targetId = notification.getTargetId();

		if (RongPushClient.ConversationType.CHATROOM.equals(conversationType)) {
			requestRelatedInfo(context, targetId);
		} else if (RongPushClient.ConversationType.PRIVATE.equals(conversationType)) {
			// openPrivateChat ignores a null teacher, so if the lookup finds nothing, no chat
			// opens here. The callback's refresh repeats the lookup later.
			Teacher teacher = AccountManager.getTeacher(targetId, new TeacherInfoCallback(this, context, targetId));
			openPrivateChat(context, teacher);
		} else {
			// Conversation types other than chat room and private are left unhandled.
			return false;
		}
		return true;
	}

	/**
	 * 打开与老师的私聊页面
	 *
	 * @param teacher teacher
	 */
	private void openPrivateChat(Context context, Teacher teacher) {
		// A null teacher opens nothing.
		if (teacher != null) {
			ChatPrivateAttr attr = new ChatPrivateAttr();
			attr.setUserId(teacher.getName());
			attr.setUserName(String.valueOf(teacher.getAccount_id()));
			attr.setMuted(teacher.getHave_question() == 1);
			attr.setNickname(String.valueOf(teacher.getSchool_id()));
			attr.setAvatarUrl(teacher.getSchool_name());
			Intent intent = new Intent(context, ChatPrivateActivity.class);
			intent.putExtra("ChatPrivateAttr", attr);
			// The receiver's context is not an activity, and Android requires
			// FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * 请求聊天室相关信息。
	 *
	 * @param context  context
	 * @param targetId 聊天室ID
	 */
	private void requestRelatedInfo(Context context, String targetId) {
		// The current user's id is sent as relateId, next to the chat-room id from the notice.
		User user = UserManager.getUser();
		Map<String, String> params = new HashMap<>();
		params.put("id", targetId);
		params.put("type", "2");
		params.put("relateId", String.valueOf(user.getId()));
		// The reply arrives asynchronously in ChatroomInfoCallback, which keeps this receiver and
		// its context.
		HttpClient.request(ApiUrls.CHATROOM_INFO, params, new ChatroomInfoCallback(this, context));
	}

	/** The teacher list has been loaded: open the chat if the teacher is now known. */
	static class TeacherInfoCallback implements RefreshListener {
		/**
		 * The owner reference lets this nested class call the receiver's private openPrivateChat.
		 */
		private final OnPushMessageReceiver owner;
		private final Context context;
		private final String targetId;

		TeacherInfoCallback(OnPushMessageReceiver owner, Context context, String targetId) {
			this.owner = owner;
			this.context = context;
			this.targetId = targetId;
		}

		@Override
		public void refresh() {
			// No callback is passed this time, so if the teacher is still missing, nothing opens.
			owner.openPrivateChat(context, AccountManager.getTeacher(targetId, null));
		}
	}

	/** The chat room of the notice: it opens in a new task. */
	static class ChatroomInfoCallback implements HttpClient.ResponseCallback {
		private final OnPushMessageReceiver owner;
		private final Context context;

		ChatroomInfoCallback(OnPushMessageReceiver owner, Context context) {
			this.owner = owner;
			this.context = context;
		}

		@Override
		public void onFailure(HttpCall call, IOException e) {
		}

		@Override
		public void onResponse(String result) {
			// The reply is parsed first as an ApiModel envelope. Only CODE 1 continues, and its
			// data field is parsed again as a ChatRoom.
			ApiModel apiModel = JsonUtils.fromJson(result, ApiModel.class);
			if (apiModel.getCODE() == 1) {
				ChatRoom chatRoom = JsonUtils.fromJson(apiModel.getData(), ChatRoom.class);
				// A data field that parses to null opens nothing.
				if (chatRoom != null) {
					Intent intent = new Intent(context, ChatRoomActivity.class);
					intent.putExtra("ChatRoom", chatRoom);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}
		}
	}
}
