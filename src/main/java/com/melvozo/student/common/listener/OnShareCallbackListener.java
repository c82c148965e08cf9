/*
 * Share outcome callbacks; each one receives the activity and the share parameter that started the
 * share.
 */
package com.melvozo.student.common.listener;

import android.app.Activity;

import com.melvozo.student.share.AppShareParam;

public interface OnShareCallbackListener {
	public void onCancel(Activity context, AppShareParam param);

	public void onComplete(Activity context, AppShareParam param);

	public void onError(Activity context, AppShareParam param);
}
