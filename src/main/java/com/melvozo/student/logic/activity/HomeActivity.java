/*
 * Runs the app's main screen. Four tab fragments share one container; a tab switch hides every
 * created fragment, then adds or shows the chosen one, and ends the analytics page of the old tab
 * before starting one for the new. At startup it registers for event-bus events, logs a stored
 * user back in in the background, follows a launch bundle to a detail screen or dialog, and after
 * a short delay checks the network and asks the server for a newer version. An update can bind a
 * download service, open a forced-download dialog, or fetch the APK on a worker thread whose
 * handler message brings up an install prompt. Static helpers build a device id from the phone id,
 * the MAC or ANDROID_ID, and check permissions.
 */
package com.melvozo.student.logic.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.umeng.analytics.MobclickAgent;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.config.ServerConfig;
import com.melvozo.student.common.page.PageNames;
import com.melvozo.student.common.help.AdHelper;
import com.melvozo.student.common.help.RedPacketHelper;
import com.melvozo.student.common.help.StatHelper;
import com.melvozo.student.common.help.TokenHelper;
import com.melvozo.student.common.ui.button.MultiClickUtil;
import com.melvozo.student.common.ui.dialog.ConfirmDialog;
import com.melvozo.student.common.ui.dialog.DialogDownloadApp;
import com.melvozo.student.common.ui.dialog.DialogThreeBtn;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.rong.ChatRoomActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.BrainpowerSelectActivity;
import com.melvozo.student.logic.activity.user.AboutWeActivity;
import com.melvozo.student.logic.activity.web.GaoKaoSprintActivity;
import com.melvozo.student.logic.activity.web.NoticeDetailActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.even.LiveMsg;
import com.melvozo.student.logic.even.RefreshNumEven;
import com.melvozo.student.logic.even.RongConnectEven;
import com.melvozo.student.logic.even.TzCountEven;
import com.melvozo.student.logic.fragment.MainFragment;
import com.melvozo.student.logic.fragment.MineFragment;
import com.melvozo.student.logic.fragment.MsgFragment;
import com.melvozo.student.logic.fragment.social.LearningPartnerFragment2;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppVersionInfo;
import com.melvozo.student.logic.model.ChatRoom;
import com.melvozo.student.logic.model.ScoreInfo;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.logic.service.DownloadApkService;
import com.melvozo.student.logic.service.ICallbackResult;
import com.melvozo.student.tools.core.text.StringUtils;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.AccountManager;
import com.melvozo.student.tools.helper.AppInfo;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.LoginSessionHelper;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity {
    /**
     * The binder fills these from the layout. Every tab fragment is added into R.id.content, the
     * id of this container.
     */
    @Bind(R.id.content)
    FrameLayout                 content;//=========fragment框架
    /**
     * Each tab has an icon and a label. clearSelection unselects all eight, then setTabSelection
     * selects the pair for the chosen tab, so at most one pair is selected at a time.
     */
    @Bind(R.id.main_frame_tab_main_image)
    ImageView                   mainFrameTabMainImage;          // tab主页
    @Bind(R.id.tv_main)
    TextView                    tvMain;          // tab主页
    @Bind(R.id.main_frame_tab_msg_image)
    ImageView                   mainFrameTabMsgImage;          // tab讨论
    @Bind(R.id.tv_msg)
    TextView                   tvMsg;          // tab讨论
    @Bind(R.id.main_frame_tab_find_image)
    ImageView                   mainFrameTabFindImage;        // tab发现
    @Bind(R.id.tv_find)
    TextView                   tvFind;        // tab发现
    @Bind(R.id.main_frame_tab_mine_image)
    ImageView                   mainFrameTabMineImage;          // tab我
    @Bind(R.id.tv_mine)
    TextView                   tvMine;          // tab我

    /**
     * Fragments are created the first time their tab is selected and kept after that. A null field
     * therefore means that tab has never been opened, and both hideFragments and setTabSelection
     * rely on this.
     */
    private FragmentManager     fragmentManager;
    private MainFragment       mainFragment;//=================首页
    private MsgFragment         msgFragment;//=================消息
    private LearningPartnerFragment2  learningPartnerFragment2;//=================学伴
    private MineFragment        mineFragment;//=================我
    //融云IM
    public static RongIMClient mRongIMClient;

    /**
     * Both come from the server config. The background download writes to saveFileName, and
     * installApk reads the same path.
     */
    static final String          savePath = ServerConfig.SAVE_PATH;
    static final String          saveFileName = ServerConfig.SAVE_FILE_NAME;
    /**
     * Message code the download thread sends to mHandler once it has copied the whole response
     * into the file.
     */
    final private int            SUCCESS_DOWN_LOAD = 12;
    /**
     * Holds the forced-update prompt so onDestroy can dismiss it if it is still showing.
     */
    DialogTwoBtn dialog;
    /**
     * Set when the user accepts an optional update. The service callback checks it before
     * unbinding conn.
     */
    Intent intentDownload;



    public HomeActivity() {

    }

    /**
     * -1 means no tab has been shown yet, so the first setTabSelection starts an analytics page
     * without ending one.
     */
    private int  curFragmentIndex = -1;//===========当前fragment下标

    @Override
    public int getLayoutId() {
        return R.layout.frame_all_2;
    }

    @Override
    public void initData() {
        // Registering lets the onEventMainThread methods below receive RongConnectEven and LiveMsg
        // posts.
        EventBus.getDefault().register(this);
        // Both dialogs need context, so they are built here. confirmDialog is used by
        // networkRunnable and confirmDialog1 by notificationRunnable.
        confirmDialog = new ConfirmDialog(context);
        confirmDialog1 = new ConfirmDialog(context);
        String  flag = getIntent().getStringExtra("from_where");
        fragmentManager = getSupportFragmentManager();
        getDeviceInfo( this);
        setTabSelection(0);//===========默认进入首页
        // A launch with from_where set to j_push_notice opens the message tab (index 1), and any
        // other value, including none, stays on the home tab. Tab 0 was selected just above, so
        // choosing 1 hides the home fragment, adds the message fragment, and moves the analytics
        // page from home to messages.
        if ("j_push_notice".equals(flag)) {
            setTabSelection(1);
        }else{
            setTabSelection(0);
        }
        // A stored phone number together with a stored user leads to a background re-login and a
        // saved session. Otherwise the local user rows whose telphone matches the stored phone
        // value are deleted.
        String phone = (String) PrefsUtil.get("sp_pre_login_user_telphone", "");
        User user = UserManager.getUser();
        if (user != null && !StringUtils.isEmpty(phone)) {
            backLogin(user);
            LoginSessionHelper.saveSession(user, context);
        }else{
            UserManager.delete(User.class, "telphone", new String[]{phone});
        }
        if (getIntent().getBooleanExtra("isHint", false)) {
        }
        // Runs the network check 200 ms from now. networkRunnable then either requests the version
        // info or shows the no-network dialog.
        handler.postDelayed(networkRunnable, 200);
        // The launch bundle is routed by msg_type. 2 opens the about screen with a title and
        // content, 3 opens a notice detail by type and id, 4 opens GaoKaoSprintActivity with a
        // title, url type and url, and 1 shows a three-button dialog. Any other value, or no
        // bundle at all, does nothing.
        Bundle bundle = getIntent().getBundleExtra("launchBundle");
        if (bundle != null) {
            if (bundle.getInt("msg_type") == 2) {
                Intent intent = new Intent();
                intent.putExtra("msg_type", bundle.getInt("msg_type"));
                intent.putExtra("title", bundle.getString("title"));
                intent.putExtra("msg_content", bundle.getString("msg_content"));
                AboutWeActivity.start(context, intent);
            }else if(bundle.getInt("msg_type") == 3){
                Intent intent = new Intent();
                intent.putExtra("type",bundle.getInt("type"));
                intent.putExtra("id",bundle.getInt("id"));
                NoticeDetailActivity.start(context, intent);
            }else if(bundle.getInt("msg_type") == 4){
                Intent intent = new Intent();
                intent.putExtra("title",bundle.getString("title"));
                // Here the bundle's type is passed on under the key url_type, whereas for msg_type
                // 3 it keeps the key type.
                intent.putExtra("url_type",bundle.getInt("type"));
                intent.putExtra("url",bundle.getString("url"));
                GaoKaoSprintActivity.start(context, intent);
            }else if(bundle.getInt("msg_type") == 1){
                final DialogThreeBtn btn = new DialogThreeBtn(context, R.style.MyDialogStyleTop);
                // show runs before the setters, so the title, message and right-button listener
                // are applied to a dialog that is already on screen. The right button only
                // dismisses it.
                btn.show();
                btn.setMsgTitle(bundle.getString("title"));
                btn.setShortMessage(bundle.getString("msg_describe"));
                btn.setRight_Ocl(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        btn.dismiss();
                    }
                });
            }
        }
    }

    ConfirmDialog confirmDialog = null;
    ConfirmDialog confirmDialog1 = null;
    private Runnable networkRunnable;

    {
        confirmDialog = null;
        confirmDialog1 = null;
        // Built in the instance initializer, which runs before initData. The runnable reads
        // confirmDialog only when it runs, and by then initData has replaced the null set on the
        // line above.
        networkRunnable = new Runnable() {
            @Override
            public void run() {
                // Reads the active network each time it runs. If a network is available and
                // connected it requests the version; otherwise it sets up the shared confirm
                // dialog so that confirm opens wireless settings.
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                    getVersion();
                } else {
                    confirmDialog.setCancel("取消");
                    confirmDialog.setConfirm("去设置");
                    confirmDialog.setHint("没有连接网络");
                    confirmDialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent wirelessSettingsIntent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(wirelessSettingsIntent);
                        }
                    });
                    confirmDialog.show();
                }
            }
        };
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        // Full-screen hint dialog; tapping its dialog_view closes it.
        final Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen);
        dialog.setContentView(R.layout.dialog_znxx_hint);
        dialog.findViewById(R.id.dialog_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //为了通知权限
    Runnable notificationRunnable = new Runnable() {
        @Override
        public void run() {
            // getVersion posts this one second after a response, so by then the activity may be
            // finishing; the guard skips the check in that case. If notifications are turned off,
            // confirmDialog1 is shown, and its confirm button opens system settings.
            if (context != null && !isFinishing()) {
                boolean notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
                if (!notificationsEnabled) {
                    confirmDialog1.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent settingsIntent = new Intent();
                            settingsIntent.setAction(Settings.ACTION_SETTINGS);
                            startActivity(settingsIntent);
                        }
                    });
                    confirmDialog1.show();
                }
            }
        }
    };

    /**
     * One handler serves the four tabs and the write button, reached through the binder's
     * debouncing listeners.
     */
    @OnClick({R.id.main_frame_tab_find, R.id.main_frame_tab_main, R.id.main_frame_tab_msg, R.id.main_frame_tab_mine, R.id.main_write_hbb})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.main_frame_tab_main://==========================首页
                setTabSelection(0);
                StatHelper.track(context,"pop_up_home_ad");
                break;
            case R.id.main_frame_tab_msg://==========================消息
                // The message tab opens only when checkLogin passes: RefreshNumEven is posted,
                // then tab 1 is selected. If the check fails, the current tab stays.
                if (AdHelper.checkLogin(context)) {
                    EventBus.getDefault().post(new RefreshNumEven());
                    setTabSelection(1);
                }
                break;
            case R.id.main_frame_tab_find://=================发现
                setTabSelection(2);
                break;
            case R.id.main_frame_tab_mine://====================我
                setTabSelection(3);
                break;
            case R.id.main_write_hbb:
                // The two if statements have no braces, so the red-packet dialog for the current
                // user opens only when isFastClick returns true and checkLogin passes.
                if (MultiClickUtil.isFastClick())
                    if (AdHelper.checkLogin(context))
                        RedPacketHelper.show(this, UserManager.getUser(), 1);
                break;
        }
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0表示首页，1表示消息，2表示学伴，3表示我。
     */
    private void setTabSelection(int index) {
        // 每次选中之前先清楚掉上次的选中状态
        clearSelection();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // Example: going from tab 0 to tab 2 for the first time hides mainFragment, creates the
        // partner fragment with argument 2, and adds it. Going back to 0 later hides both and only
        // shows mainFragment again, so each fragment keeps its state between switches.
        switch (index) {
            case 0://=========================首页
                mainFrameTabMainImage.setSelected(true);
                tvMain.setSelected(true);
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                    transaction.add(R.id.content, mainFragment);
                } else {
                    transaction.show(mainFragment);
                }
                break;
            case 1://=========================讨论
                mainFrameTabMsgImage.setSelected(true);
                tvMsg.setSelected(true);
                if (msgFragment == null) {
                    msgFragment = new MsgFragment();
                    transaction.add(R.id.content, msgFragment);
                } else {
                    transaction.show(msgFragment);
                }
                break;
            case 2://=========================学伴
                mainFrameTabFindImage.setSelected(true);
                tvFind.setSelected(true);
                if (learningPartnerFragment2 == null) {
                    learningPartnerFragment2 = LearningPartnerFragment2.newLearningFrgInstance(2);
                    transaction.add(R.id.content, learningPartnerFragment2);
                } else {
                    transaction.show(learningPartnerFragment2);
                }
                break;
            case 3://=========================我
                mainFrameTabMineImage.setSelected(true);
                tvMine.setSelected(true);
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance(3);
                    transaction.add(R.id.content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // commit schedules the transaction, so the hide and show take effect after this method
        // returns.
        transaction.commit();
        // Ends the analytics page of the tab being left. Then, if the index changed, it starts the
        // new tab's page and records the index. Selecting the current tab again therefore ends its
        // page without starting a new one.
        if (curFragmentIndex != -1) {
            System.out.println(PageNames.getCurName(curFragmentIndex) + "__end");
            MobclickAgent.onPageEnd(PageNames.getCurName(curFragmentIndex));
            MobclickAgent.onResume(this);
        }
        // 记录上一次的fragment下标
        if (curFragmentIndex != index) {
            MobclickAgent.onPageStart(PageNames.getCurName(index));// 开启新的统计
            MobclickAgent.onResume(this);
            System.out.println(PageNames.getCurName(index) + "__start");
            curFragmentIndex = index;
        }
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that have been created are hidden. A null field was never added to the
        // container, so there is nothing to hide.
        if (mainFragment != null) {
            transaction.hide(mainFragment);//=============首页
        }
        if (msgFragment != null) {
            transaction.hide(msgFragment);//=============消息
        }
        if (learningPartnerFragment2 != null) {
            transaction.hide(learningPartnerFragment2);//=============学伴
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);//==================我
        }
    }

    /**
     * 清楚掉所有的选中状态。
     */
    private void clearSelection() {
        // Resets the icon and label of all four tabs so that setTabSelection can then select a
        // single pair.
        mainFrameTabMainImage.setSelected(false);
        mainFrameTabMsgImage.setSelected(false);
        mainFrameTabFindImage.setSelected(false);
        mainFrameTabMineImage.setSelected(false);

        tvMain.setSelected(false);
        tvMsg.setSelected(false);
        tvFind.setSelected(false);
        tvMine.setSelected(false);
    }


    /**
     * The event bus calls this on the main thread when the IM connection event is posted; it only
     * logs.
     */
    public void onEventMainThread(RongConnectEven even) {
        Logger.log("融云服务器连接成功=======");
    }

    /**
     * Live-start reminder. It asks the server to join the chat room named in the event on behalf
     * of the current user. On CODE 1 it shows a dialog whose confirm button opens the live room
     * for status 3 or a replay web page for status 6, and does nothing for any other status. Any
     * other code shows the server message as a toast.
     */
    public void onEventMainThread(LiveMsg liveMsg) {
        if (liveMsg != null) {
            if (!isFinishing()) {
                final Map<String, String> param = new HashMap<>();
                param.put("id", liveMsg.getChatRoomId());
                param.put("type", "1");
                // getUser() is dereferenced with no null check, so this path expects a logged-in
                // user.
                param.put("relateId", String.valueOf(UserManager.getUser().getId()));
                HttpClient.send(ApiUrls.LIVE_ROOM_JOIN, param, new HttpClient.ResponseCallback() {
                    @Override
                    public void onResponse(String  result) {
                        ApiModel apiModel = JsonUtils.fromJson(result, ApiModel.class);
                        if (apiModel.getCODE() == 1) {
                            ChatRoom chatRoom = JsonUtils.fromJson(apiModel.getData(), ChatRoom.class);
                            if (chatRoom != null) {
                                final ConfirmDialog confirmDialog = new ConfirmDialog(context);
                                confirmDialog.setHint("直播开始提醒\n\n您订阅的直播马上就要开讲了，搬好小板凳入座吧～");
                                confirmDialog.setConfirm("马上查看");
                                confirmDialog.setCancel("待会再说");
                                confirmDialog.setConfirmListener(new ItemClickListener<ChatRoom>(chatRoom) {
                                    @Override
                                    public void onClick(View view, ChatRoom chatRoom) {
                                        if (chatRoom.getStatus() == 3) {
                                            Intent intent = new Intent(context, ChatRoomActivity.class);
                                            intent.putExtra("ChatRoom", chatRoom);
                                            context.startActivity(intent);
                                        }else if(chatRoom.getStatus() == 6){
                                            User user = UserManager.getUser();
                                            WebObject param = new WebObject();
                                            param.setTitle("回看：" + chatRoom.getName());
                                            // The replay URL carries the group id, the student id,
                                            // and the current time in milliseconds as r, which
                                            // makes each request URL different.
                                            param.setUrl(ServerConfig.BASE_URL + "web/anyChat/history?group_id="+chatRoom.getId() + "&student_id=" + user.getId()+"&r="+System.currentTimeMillis());
                                            param.setAuthorization(TokenHelper.getAuthorization());
                                            Intent intent = new Intent(context, WebViewActivity.class);
                                            intent.putExtra(WebObject.TAG, param);
                                            context.startActivity(intent);
                                        }
                                    }
                                });
                                confirmDialog.show();
                            }
                        } else {
                            ToastUtils.show(apiModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                    }
                });
            }
        }
    }

    /**
     * Refreshes the message count each time the screen comes back, and only when a user is logged
     * in.
     */
    @Override
    public void onResume() {
        super.onResume();
        User user = UserManager.getUser();
        //=============消息数
        if(user != null)
            getMsgCount(user);
    }

    /**
     * 得到最新的消息数
     */
    private void getMsgCount(User user) {
        // CODE 0 leaves the stored count as it is. Any other code stores the total under
        // push_msg_count and posts TzCountEven for listeners.
        Map<String, String > param = new HashMap<>();
        param.put("student_id", user == null ? "" : user.getId()+"");
        HttpClient.request(ApiUrls.MSG_COUNT , new HttpClient.ResponseCallback() {
            @Override
            public void onResponse( String result) {
                Logger.log(result.toString());
                ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                if(apiModel.getCODE()==0){
                }else{
                    PrefsUtil.put("push_msg_count",apiModel.getTotal());
                    EventBus.getDefault().post(new TzCountEven());
                }
            }
            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.log(call.toString());
            }
        },param);
    }



    /**
     * @param user
     * 自动登录
     */
    public void backLogin(final User user) {
        // Auto-login by account id. CODE 0 deletes the local user row that has this phone. Any
        // other code builds a user from the response, copies in the stored password and phone, and
        // saves it.
        if (user != null) {
            Logger.log("++++++++++后台自动登录");
            Map<String, String> params = new HashMap<>();
            params.put("account_id",String.valueOf(user.getAccount_id()));
            HttpClient.request(ApiUrls.AUTO_LOGIN, new HttpClient.ResponseCallback() {
                @Override
                public void onResponse( String result) {
                    Logger.log(result.toString());
                    ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                    if(apiModel.getCODE() == 0){
                        UserManager.delete(User.class, "telphone", new String[]{user.getTelphone()});
                    }else{
                        User user1 = JsonUtils.fromJson(apiModel.getData().toString(), User.class);
                        user1.setPassword(user.getPassword());
                        user1.setTelphone(user.getTelphone());
                        User current = UserManager.getUser();
                        // Saves only if the user stored now still has the same account id, so a
                        // response that arrives after a logout or an account change is dropped.
                        if (current == null || current.getAccount_id() != user.getAccount_id()) return;
                        UserManager.saveUser(user1);
                        // The account refresh is posted to the handler instead of being called
                        // here, so it runs from the handler's queue after this callback returns.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AccountManager.getInstance(HomeActivity.this).refresh();
                            }
                        }, 0);
                    }
                }
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    Logger.log(call.toString());
                }
            }, params);
        }
    }



    /**
     * 监听后退键
     */
    long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back must be pressed twice to exit. The first press, or one more than 2000 ms after the
        // last hint, shows a toast and records exitTime; a second press within 2000 ms calls
        // App.exit. Example: presses at t=0 and t=1500 ms exit, while presses at t=0 and t=2500 ms
        // each only show the toast.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                if(getApplicationContext()!=null){
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                }
            } else {
                /**
                 * 是否退出
                 */
                App.exit();
            }
            // Every back key-down is consumed here, so the activity's default back handling never
            // runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Sends the client type and the installed version code. A response first schedules the
     * notification check, then looks at its code.
     */
    final void getVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("client_type", String.valueOf(App.getInstance().getClientType()));
        params.put("version_code", AppInfo.getPackageInfo(context).versionCode + "");
        HttpClient.request(ApiUrls.APP_VERSION, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                Logger.log(result.toString());
                ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                // On API levels above KITKAT, the notification check is scheduled one second
                // later, whatever CODE the server returns.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    handler.postDelayed(notificationRunnable, 1000);
                }
                if(apiModel.getCODE() == 0){//没有
                }else{
                    // With update data present, the type of update is chosen in order:
                    // is_back_download 1 downloads in the background; otherwise is_force_update 1
                    // shows the forced prompt; otherwise the optional prompt is shown.
                    if(apiModel.getData() != null){
                        final AppVersionInfo appVerInfo = JsonUtils.fromJson(apiModel.getData().toString(), AppVersionInfo.class);
                        if (appVerInfo != null) {
                            if (appVerInfo.getIs_back_download() == 1) {
                                backDownload(appVerInfo);
                            } else {
                                //下载安装
                                if (appVerInfo.getIs_force_update() == 1) {
                                    showForceUpdateDialog(appVerInfo);//==========不让点击其它区域、监听手机物理键
                                } else {
                                    showUpdateDialog(appVerInfo);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpCall call, IOException e) {
            }
        }, params);
    }


    /**
     * 弹出升级提示框
     */
    public void showUpdateDialog(final AppVersionInfo appVerInfo) {
        // Optional update prompt; a tap outside closes it.
        final DialogTwoBtn btn = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
        btn.show();
        btn.setCanceledOnTouchOutside(true);

        // The tips are split on # into lines under a version line. Example: version name 2.1 with
        // tips a#b gives the text 版本号：2.1, then a, then b, each on its own line.
        String array[] = appVerInfo.getTips().split("#");
        String updateContent = "版本号：" + appVerInfo.getVersion_name() + "\n";
        for (int i = 0; i < array.length; i++) {
            String val = array[i];
            updateContent += (val + "\n");
        }
        btn.tv_msg_title.setText(R.string.update_version);
        btn.message.setText(updateContent);
        btn.message.setGravity(Gravity.LEFT);
        TextView right_btn = (TextView) btn.findViewById(R.id.right_btn);
        right_btn.setText(R.string.exp_now);
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn.dismiss();

                // Accepting stores the APK url under sp_apk_url, then binds DownloadApkService
                // through the application context, so the binding is not tied to this activity.
                // conn starts the download once the service connects.
                intentDownload = new Intent(context.getApplicationContext(), DownloadApkService.class);
                PrefsUtil.put("sp_apk_url", appVerInfo.getUpdate_url());
                context.getApplicationContext().bindService(intentDownload, conn, Service.BIND_AUTO_CREATE);
            }
        });
        TextView left_btn = (TextView) btn.findViewById(R.id.left_btn);
        left_btn.setText(R.string.exp_after);
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn.dismiss();
            }
        });
    }

    /*
      强制升级
     */
    public void showForceUpdateDialog(final AppVersionInfo appVerInfo) {
        // Forced update prompt. It is kept in the dialog field so onDestroy can dismiss it,
        // ignores taps outside, and uses keylistener so back finishes the activity. Update leads
        // to the forced-download dialog, and the other button finishes the activity.
        dialog = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
        dialog.setCanceledOnTouchOutside(false);
        // Also stops a tap outside the activity's own window from finishing it.
        setFinishOnTouchOutside(false);
        dialog.setOnKeyListener(keylistener);
        dialog.show();
        String array[] = appVerInfo.getTips().split("#");
        String updateContent = "版本号：" + appVerInfo.getVersion_name() + "\n";
        for (int i = 0; i < array.length; i++) {
            String val = array[i];
            updateContent += (val + "\n");
        }
        dialog.tv_msg_title.setText(R.string.update_version);
        dialog.message.setText(updateContent);
        dialog.message.setGravity(Gravity.LEFT);
        TextView right_btn = (TextView) dialog.findViewById(R.id.right_btn);
        right_btn.setText(R.string.update_now);
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showForceDownloadDialog(appVerInfo);
            }
        });
        TextView left_btn = (TextView) dialog.findViewById(R.id.left_btn);
        left_btn.setText(R.string.exit_app);
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }
    /**
     * Back on a dialog that uses this listener finishes the activity instead of only closing the
     * dialog. Only the first press (repeat count 0) does this, and it consumes the key; all other
     * keys return false and are handled as usual.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                finish();
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Behaves the same as keylistener; it is set on the forced-download dialog.
     */
    DialogInterface.OnKeyListener noKeylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                finish();
                return true;
            } else {
                return false;
            }
        }
    };
    @Override
    protected void onDestroy() {
        // Closes the forced-update prompt if it is still showing before the activity is destroyed.
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private Thread downLoadThread;
    AppVersionInfo appVerInfo;
    String apkUrl;
    /**
     * Stores the version info and URL in fields, where the worker runnable and mHandler read them,
     * then starts a new thread for each call.
     */
    public void backDownload(final AppVersionInfo appVerInfo){
        this.appVerInfo = appVerInfo;
        apkUrl = appVerInfo.getUpdate_url();
        downLoadThread = new Thread(mdownApkRunnableGO);
        downLoadThread.start();
    }

    /*
   后台下载完成后的安装提示
   */
    public void showBackUpdateInstallAppDialog(final AppVersionInfo appVerInfo) {
        // mHandler shows this prompt once the background download has finished. It ignores outside
        // taps, and back finishes the activity through keylistener.
        final DialogTwoBtn btn = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
        btn.show();
        btn.setCanceledOnTouchOutside(false);
        setFinishOnTouchOutside(false);
        btn.setOnKeyListener(keylistener);
        String array[] = appVerInfo.getTips().split("#");
        String updateContent = "版本号：" + appVerInfo.getVersion_name() + "\n";
        for (int i = 0; i < array.length; i++) {
            String val = array[i];
            updateContent += (val + "\n");
        }
        Logger.log(updateContent);
        btn.tv_msg_title.setText(R.string.update_version);
        btn.message.setText(updateContent);
        btn.message.setGravity(Gravity.LEFT);
        TextView right_btn = (TextView) btn.findViewById(R.id.right_btn);
        right_btn.setText(R.string.install_now);
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // installApk does nothing if the file is missing, and the prompt is not dismissed
                // here.
                installApk();
            }
        });
        TextView left_btn = (TextView) btn.findViewById(R.id.left_btn);
        // For a forced update the left button exits the app; for an optional one it only closes
        // the prompt.
        if (appVerInfo.getIs_force_update() == 1) {
            left_btn.setText(R.string.exit_app);
            left_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn.dismiss();
                    finish();
                }
            });
        } else {
            left_btn.setText(R.string.exp_after);
            left_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn.dismiss();
                }
            });
        }
    }

    /*
        强制升级下载
         */
    public void showForceDownloadDialog(final AppVersionInfo appVerInfo) {
        // The download dialog receives the update URL, and like the forced prompt it ignores
        // outside taps and finishes the activity on back.
        final DialogDownloadApp dialogDownLoadApp = new DialogDownloadApp(context, R.style.MyDialogStyleTop2, appVerInfo.getUpdate_url());
        dialogDownLoadApp.setCanceledOnTouchOutside(false);
        setFinishOnTouchOutside(false);
        dialogDownLoadApp.setOnKeyListener(noKeylistener);
        dialogDownLoadApp.show();
    }


    final void installApk() {
        // Opens the package installer on the downloaded APK if the file exists.
        // FLAG_ACTIVITY_NEW_TASK starts the installer in its own task.
        File apkFile = new File(saveFileName);
        if (apkFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.parse("file://" + apkFile.toString());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // a file URI may not leave the app from Android 7: the installer reads it through the FileProvider
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
                // The content URI's authority is the package name plus .fileprovider, and this
                // flag lets the installer read that URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    /**
     * Opens the home screen, or returns to it. CLEAR_TOP closes any activities above an existing
     * instance, and extras from the caller's intent, such as from_where or launchBundle, are
     * copied across.
     */
    public static void start(android.content.Context context, android.content.Intent intent) {
        Intent mIntent = new Intent(context, HomeActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (intent != null) {
            mIntent.putExtras(intent);
        }
        context.startActivity(mIntent);
    }

    /**
     * 后台下载apk
     */
    private Runnable mdownApkRunnableGO = new Runnable() {
        // Runs on the thread started by backDownload. It reads apkUrl and, once the file is
        // written, messages mHandler, which shows the install prompt.
        public void run() {
            try {
                Logger.log(apkUrl);
                URL url = new URL(apkUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setUseCaches(true);
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("GET");
                InputStream is = null;
                FileOutputStream fos = null;
                // getContentLength returns -1 when the server sends no length, and that value
                // feeds the size check and the progress below.
                long length = conn.getContentLength();
                int bufLen = 0;
                try {
                    File filepath = new File(savePath);
                    if (!filepath.exists()) {
                        filepath.mkdir();
                    }
                    File file = new File(saveFileName);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // A file that already exists but is shorter than the reported length is
                    // deleted and created again empty. The FileOutputStream opened below also
                    // truncates the file.
                    if (file != null && file.length() < length) {
                        file.delete();
                        file.createNewFile();
                    }
                    int code = conn.getResponseCode();
                    // Only HTTP 200 writes the file and sends the success message; any other code
                    // ends without a message.
                    if (code == HttpURLConnection.HTTP_OK) {
                        is = conn.getInputStream();
                        fos = new FileOutputStream(file);
                        byte[] buf = new byte[1024];
                        while ((bufLen = is.read(buf)) != -1) {
                            // progress is the file's current size as a percentage of the reported
                            // length. Example: 512 of 2048 bytes gives 25.
                            progress = (int) (((float) file.length() / length) * 100);
                            Logger.log(progress + "");
                            fos.write(buf, 0, bufLen);
                        }
                        Logger.log("安装");
                        mHandler.sendEmptyMessage(SUCCESS_DOWN_LOAD);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
            } catch (Exception e) {
            }
        }
    };
    /**
     * Last percentage set by the download loop, the only place that writes it.
     */
    int progress;
    /**
     * Created with the activity on the main thread, so handleMessage runs there and can show
     * dialogs. SUCCESS_DOWN_LOAD opens the install prompt using the stored appVerInfo.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS_DOWN_LOAD:
                    showBackUpdateInstallAppDialog(appVerInfo);
                    break;
            }
        }
    };

    /**
     * Set when the download service connects; isBinded is true while that connection is live.
     */
    DownloadApkService.DownloadBinder binder;
    boolean isBinded = false;
    /**
     * 回到本身Activity
     */
    ICallbackResult callback = new ICallbackResult() {
        @Override
        public void OnBackResult(Object result) {
            // The service reports back through this callback. The result finish unbinds conn from
            // the application context, the same context that was used to bind it.
            if ("finish".equals(result)) {
                //finish
                if (intentDownload != null && conn != null)
                    context.getApplicationContext().unbindService(conn);
            }
        }
    };

    /**
     * 回到界面
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBinded = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Registers the callback before start, so the service has somewhere to send its finish
            // result.
            binder = (DownloadApkService.DownloadBinder) service;
            Logger.log("服务启动!!!");
            binder = (DownloadApkService.DownloadBinder) service;

            isBinded = true;
            // Registering before start gives the service its callback before the download begins.
            binder.addCallback(callback);
            binder.start();
        }
    };


    /**
     * Builds JSON holding the MAC and a device id chosen in order: the telephony device id if
     * READ_PHONE_STATE is granted, else the MAC, else ANDROID_ID. Returns null if any step throws.
     */
    public static String getDeviceInfo( Context context) {
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;
            if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                device_id = tm.getDeviceId();
            }
            String mac = getMac(context);

            json.put("mac", mac);

            // TextUtils.isEmpty treats null and the empty string alike, so a missing phone id
            // falls through to the MAC and then to ANDROID_ID.
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

            }

            json.put("device_id", device_id);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Below API level M it reads the Wi-Fi manager directly. From M on, it tries the network
     * interfaces first and uses Wi-Fi only if they give nothing. A null context returns the empty
     * string.
     */
    public static String getMac(Context context) {
        String macSerial = "";

        if (context != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                macSerial = getMacBySystemInterface(context);
            } else {
                macSerial = getMacByJavaAPI();

                if (TextUtils.isEmpty(macSerial)) {
                    macSerial = getMacBySystemInterface(context);
                }
            }
        }
        return macSerial;
    }

    /**
     * Takes the first interface named wlan0 or eth0 and formats its hardware address as
     * colon-separated hex, dropping the trailing colon and lowercasing. Example: the bytes 0A 1B
     * 2C give 0a:1b:2c.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static String getMacByJavaAPI() {
        String macSerial = null;
        try {
            Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces();

            while (e.hasMoreElements()) {
                NetworkInterface networkInterface = e.nextElement();

                if ("wlan0".equals(networkInterface.getName())
                        || "eth0".equals(networkInterface.getName())) {
                    byte[] addr = networkInterface.getHardwareAddress();

                    // A matching interface without an address returns null straight away, without
                    // trying the other name. An exception anywhere also leaves null.
                    if (addr == null || addr.length == 0) {
                        return null;
                    }

                    StringBuilder buf = new StringBuilder();
                    for (byte b : addr) {
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    macSerial = buf.toString();

                    break;
                }
            }
        } catch (Throwable e) {
        }

        if (macSerial != null) {
            macSerial = macSerial.toLowerCase(Locale.getDefault());
        }

        return macSerial;
    }

    /**
     * Reads the MAC from the current Wi-Fi connection info, but only with ACCESS_WIFI_STATE.
     * Without that permission, or on any error, it returns the empty string.
     */
    private static String getMacBySystemInterface(Context context) {
        String macSerial = "";

        if (context != null) {
            try {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

                if (checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                    WifiInfo info = wifi.getConnectionInfo();
                    macSerial = info.getMacAddress();
                }
            } catch (Throwable e) {
            }
        }

        return macSerial;
    }

    /**
     * From API level M it calls Context.checkSelfPermission by reflection. Below M it asks the
     * package manager whether this package holds the permission. A null context gives false.
     */
    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;

        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    Class<?> clazz = Class.forName("android.content.Context");
                    Method method = clazz.getMethod("checkSelfPermission", String.class);
                    // Any reflection failure, such as a missing method or a bad cast, ends in the
                    // catch and counts as not granted.
                    int rest = (Integer) method.invoke(context, permission);

                    if (rest == PackageManager.PERMISSION_GRANTED) {
                        result = true;
                    } else {
                        result = false;
                    }
                } catch (Throwable e) {
                    result = false;
                }
            } else {
                PackageManager pm = context.getPackageManager();

                if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                }
            }
        }
        return result;
    }

    //查询分数，有分数时进入选择界面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10001 starts a score lookup for the current user, whatever resultCode came
        // back. CODE 0 shows the server message as a toast; any other code parses a ScoreInfo.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 10001){
            Map<String,String> params = new HashMap<>();
            params.put("stu_id", String.valueOf(UserManager.getUser().getId()));
            HttpClient.request(ApiUrls.BRAINPOWER_SCORE, new HttpClient.ResponseCallback() {
                @Override
                public void onResponse(final String result) {
                    Logger.log(result.toString());
                    ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                    if(apiModel.getCODE() == 0){
                        QToast.makeText(context, apiModel.getMsg()).show();
                    }else{
                        ScoreInfo scoreInfo = JsonUtils.fromJson(apiModel.getData().toString(),ScoreInfo.class);
                        // getScore returns a string that parseInt turns into a number and compares
                        // with 0. Example: "85" opens the selection screen with the ScoreInfo
                        // attached, while "0" does not.
                        if(scoreInfo != null && Integer.parseInt(scoreInfo.getScore()) > 0){
                            Intent intent = new Intent(HomeActivity.this.context, BrainpowerSelectActivity.class);
                            intent.putExtra(ScoreInfo.TAG,scoreInfo);
                            HomeActivity.this.context.startActivity(intent);
                        }
                    }
                }
                @Override
                public void onFailure(HttpCall call, IOException e) {
                }
            }, params);
        }
    }
}
