/*
 * Activity the ShareSDK WeChat handler uses for WeChat callbacks: a request for an app message
 * relaunches this app, and a show-message request with an app-extend payload displays its extInfo
 * in a toast.
 */
package com.melvozo.student.wxapi;

import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends WechatHandlerActivity {

	/**
	 * 处理微信发出的向第三方应用请求app message，启动本应用
	 * 
	 * @param msg 微信请求数据对象
	 */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // Uses the launcher intent of this same package, so the app opens at its normal entry
        // activity and the message content is not read.
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
    }

	/**
	 * 处理微信向第三方应用发起的消息
	 * <p>
	 * 将消息中的扩展信息展示出来。
	 *
	 * @param msg 微信请求数据对象
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Any other message, a missing media object or any other media type is ignored without
		// feedback.
		if (null != msg && null != msg.mediaObject && (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			String packageName = obj.extInfo;
            Toast.makeText(this, packageName, Toast.LENGTH_SHORT).show();
		}
	}
}
