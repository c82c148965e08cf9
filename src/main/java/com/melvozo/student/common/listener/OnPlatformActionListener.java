/*
 * Adapts the share SDK's platform callbacks into the app's own OnShareCallbackListener, passing on
 * the stored activity and share parameter, and then shows a short toast whose string resource is
 * looked up by name. The forwarding listener is optional, so each callback checks it for null
 * first. A non-positive resource id is treated as not found, and no toast appears.
 */
package com.melvozo.student.common.listener;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.utils.ResHelper;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.student.share.AppShareParam;

import java.util.HashMap;

public class OnPlatformActionListener implements PlatformActionListener {
	private final Activity context;
	private final AppShareParam param;
	private final OnShareCallbackListener listener;

	public OnPlatformActionListener(Activity context, AppShareParam param,
			OnShareCallbackListener listener) {
		this.context = context;
		this.param = param;
		this.listener = listener;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		if (listener != null) {
			listener.onCancel(context, param);
		}
		int id = ResHelper.getStringRes(context, "ssdk_oks_share_canceled");
		if (id > 0) {
			ToastUtils.showShortResId(context, id);
		}
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		if (listener != null) {
			listener.onComplete(context, param);
		}
		// The completion toast appears only when the platform name is neither "Wechat" nor
		// "WechatFavorite", while the listener above is notified for every platform.
		if(!"WechatFavorite".equals(platform.getName())&&!"Wechat".equals(platform.getName())){
			if ("WechatFavorite".equals(platform.getName())) {
				ToastUtils.showShortText(context,"收藏成功");
			}else {
				int id = ResHelper.getStringRes(context, "ssdk_oks_share_completed");
				if (id > 0) {
					ToastUtils.showShortResId(context, id);
				}
			}
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		if (listener != null) {
			listener.onError(context, param);
		}
		int id = ResHelper.getStringRes(context, "ssdk_oks_share_failed");
		if (id > 0) {
			ToastUtils.showShortResId(context, id);
		}
	}

}
