/*
 * Lets the user share an invitation page through a chosen ShareSDK platform. A tap routed through
 * click picks the platform, and share then requests share settings from the server. When the reply
 * carries data, share fills a fixed title, text, image and a link holding the current user's id,
 * then starts the platform share with this activity as listener. A request failure and the
 * platform's complete, error and cancel callbacks each build a Message whose arg1 is 1 for
 * success, 2 for failure or 3 for cancel, and hand it to UIHandler with this activity as callback.
 * handleMessage turns that code into a toast and records the share on success.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.ShareSDKR;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.melvozo.student.tools.util.http.HttpCall;
import com.mob.tools.utils.UIHandler;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;

public class ShareActivity extends BaseActivity implements Handler.Callback, PlatformActionListener {

    @Bind(R.id.headbar_title)
    TextView headerbar_title;

    @Bind(R.id.iv_share_sina)
    ImageView iv_share_sina;

    @Bind(R.id.iv_share_wechat)
    ImageView iv_share_wechat;

    @Bind(R.id.iv_share_wechat_favorite)
    ImageView iv_share_wechat_favorite;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initData() {
        initView();
    }

    private void initView() {
        headerbar_title.setText(R.string.app);
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.iv_share_wechat, R.id.iv_share_wechat_favorite, R.id.iv_share_sina})
    public void click(View view) {
        // Dispatches on the tapped view's id: the header's left container closes the activity, and
        // each of the three icons starts a share with its own platform, while any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container: {
                finish();
                break;
            }
            case R.id.iv_share_wechat: {
                shareToWeChat();
                break;
            }
            case R.id.iv_share_wechat_favorite: {
                shareToWeChatFavorite();
                break;
            }
            case R.id.iv_share_sina: {
                shareToSina();
                break;
            }
        }
    }

    private void shareToWeChatFavorite() {
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        share(plat);
    }

    private void shareToWeChat() {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        share(plat);
    }

    private void shareToSina() {
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        share(plat);
    }

    /**
     * 分享应用
     */
    public void share(final Platform platform) {
        // The map stays empty, so no query parameters are added to the request here.
        HashMap<String, String> queryMap = new HashMap<>();
        String url = ApiUrls.APP_SHARE;
        HttpClient.send(url, new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException ex) {
                        Logger.error(call.toString());
                        // A network failure reuses code 2, and because an IOException's simple
                        // name matches none of the client-missing names, handleMessage shows the
                        // generic failure text.
                        Message msg = new Message();
                        msg.arg1 = 2;
                        msg.obj = ex;
                        UIHandler.sendMessage(msg, ShareActivity.this);
                    }

                    @Override
                    public void onResponse(String responseData) {

                        ApiModel model = JsonUtils.fromJson(responseData.toString(), ApiModel.class);
                        // When the reply has no data field, nothing is shared and no toast
                        // appears.
                        if (model.getData() != null) {
                            AppShareParam param = JsonUtils.fromJson(model.getData().toString(), AppShareParam.class);
                            Platform.ShareParams sp = new Platform.ShareParams();
                            sp.setShareType(4);

                            // The link ends with the current user's id from UserManager, so an id
                            // of 42 gives a link ending in stu_id=42, and the same link serves as
                            // site, title and content URL.
                            String shareUrl = "http://www.edu-portal.example/web/student/activateList?stu_id=" + UserManager.getInstance().getId();
                            sp.setTitle("朋友，能不能免单就靠你了");
                            sp.setText("考验咱们感情的时候到了！爱不爱我都要来帮助我，免单就看你了。");
                            sp.setSite("示例应用");
                            sp.setSiteUrl(shareUrl);
                            sp.setTitleUrl(shareUrl);
                            sp.setUrl(shareUrl);
                            sp.setImageUrl("http://www.edu-portal.example/images/free_pay_share.jpg");

                            // The listener must be set before share so that this activity's
                            // onComplete, onError or onCancel receives the outcome.
                            platform.setPlatformActionListener(ShareActivity.this);
                            platform.share(sp);

                        }

                    }
                }, queryMap

        );
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> stringObjectHashMap) {
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The stack trace is printed, then code 2 carries the throwable in obj so handleMessage
        // can choose its text by the exception's class name.
        throwable.printStackTrace();
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // Code 3 leads handleMessage to show the canceled text.
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * Opens this activity from any context, copying every extra of the given intent when one is
     * passed; a null intent starts it with no extras.
     */
    public static void start(Context from, Intent intent) {
        Intent to = new Intent(from, ShareActivity.class);
        if (intent != null) {
            to.putExtras(intent);
        }
        from.startActivity(to);
    }

    @Override
    public boolean handleMessage(Message msg) {
        int stringRes = -1;
        switch (msg.arg1) {
            case 1: {
                // 成功
                stringRes = ShareSDKR.getStringRes(context, "ssdk_oks_share_completed");
                // A toast appears only for a positive resource id, so a lookup that returns zero
                // or less shows nothing.
                if (stringRes > 0) {
                    QToast.makeText(context, context.getString(stringRes)).show();
                }

                // The share is recorded on every success, even when no toast string was found.
                ShareHelper.recordShare(context, "app_share");
                break;
            }
            case 2: {
                // 失败
                String expName = msg.obj.getClass().getSimpleName();
                if ("WechatClientNotExistException".equals(expName)
                        || "WechatTimelineNotSupportedException".equals(expName)
                        || "WechatFavoriteNotSupportedException".equals(expName)) {
                    stringRes = ShareSDKR.getStringRes(context, "ssdk_wechat_client_inavailable");
                    if (stringRes > 0) {
                        QToast.makeText(context, context.getString(stringRes)).show();
                    }
                } else if ("QQClientNotExistException".equals(expName)) {
                    stringRes = ShareSDKR.getStringRes(context, "ssdk_qq_client_inavailable");
                    if (stringRes > 0) {
                        QToast.makeText(context, context.getString(stringRes)).show();
                    }
                } else {
                    stringRes = ShareSDKR.getStringRes(context, "ssdk_oks_share_failed");
                    if (stringRes > 0) {
                        QToast.makeText(context, context.getString(stringRes)).show();
                    }
                }
                break;
            }
            case 3: {
                // 取消
                stringRes = ShareSDKR.getStringRes(context, "ssdk_oks_share_canceled");
                if (stringRes > 0) {
                    QToast.makeText(context, context.getString(stringRes)).show();
                }
                break;
            }
        }

        // Returns false for every code, so the message is reported as not handled by this
        // callback.
        return false;
    }
}
