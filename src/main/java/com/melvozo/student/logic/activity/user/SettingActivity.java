/*
 * Shows the logged-in user's profile and lets them edit it: nickname, subject, exam region and
 * school, and avatar. It can also reset message counters and log out. Each edit posts a form to a
 * server endpoint through HttpClient. When the returned ApiModel code means success, it updates
 * the shared User field, saves it with UserManager and refreshes the matching label. An avatar
 * change runs through three activity results (album or camera, then crop) and ends with a file
 * upload. A region change is sent to AreaActivity, and the result comes back as a HighSchoolEven
 * on the EventBus, guarded by App.pendingAction.
 */
package com.melvozo.student.logic.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.ui.button.MultiClickUtil;
import com.melvozo.student.common.ui.dialog.ActionSheet;
import com.melvozo.student.common.ui.dialog.DialogChooseKemu;
import com.melvozo.student.common.ui.dialog.EditTextDialog;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.WelcomeActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.even.AreaEven;
import com.melvozo.student.logic.even.HighSchoolEven;
import com.melvozo.student.logic.even.LocationEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.CityModel;
import com.melvozo.student.logic.model.HighSchool;
import com.melvozo.student.logic.model.HttpJson;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.UserType;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.CacheCleaner;
import com.melvozo.student.tools.helper.FileUtil;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 基本资料
 */
public class SettingActivity extends BaseActivity implements
        ActionSheet.MenuItemClickListener {
    static final int COUNTS = 2;
    static final long DURATION = 1000L;

    @Bind(R.id.headbar_title)
    TextView headbar_title;

    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;

    @Bind(R.id.user_header_img)
    CircleImageView userHeaderImg;

    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_nickname)
    TextView nickNameView;

    @Bind(R.id.ly_km)
    LinearLayout lyKm;
    @Bind(R.id.txt_right_km)
    TextView txtRightKm;
    @Bind(R.id.txt_right_dq)
    TextView txtRightDq;

    @Bind(R.id.ly_dq)
    LinearLayout lyDq;
    @Bind(R.id.txt_right_gknf)
    TextView gaoKaoYears;

    @Bind(R.id.tv_change_area_arrow)
    ImageView tv_change_area_arrow;

    @Bind(R.id.ly_phone)
    LinearLayout ly_phone;

    /**
     * Subject labels loaded from R.array.kemu_array in initView. saveSubject reads them at index
     * subject minus 1, so subject 1 gives index 0 and subject 2 gives index 1.
     */
    String[] kemuArr;

    /**
     * The in-memory user that every handler edits. It is read from UserManager in initView, read
     * again at the start of saveArea, and read again after a failed area save, so unsaved edits
     * are thrown away.
     */
    User user;

    long[] mHits = new long[2];

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        // Registration lets the onEventMainThread methods below receive HighSchoolEven and
        // AreaEven events.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        headbar_title.setText(R.string.title_setting);

        // If no user is stored, the labels keep their layout defaults and tempFilename stays null.
        // In that case the camera and crop paths have no file name to work with.
        user = UserManager.getUser();
        if (user != null) {
            // This is the fixed file name used for the camera output and for the saved cropped
            // avatar. For a phone value of 123 it is "123_avator.png".
            tempFilename = user.getTelphone() + "_avator.png";
            showUserData();
            // The area arrow is shown only for users whose type code matches UserType.test.
            if (user.getType() == UserType.test.getCode()) {
                tv_change_area_arrow.setVisibility(View.VISIBLE);
            }
        }

        ly_phone.setEnabled(true);

        kemuArr = getResources().getStringArray(R.array.kemu_array);

    }

    /**
     * A single entry point for all nine rows wired in the view binder. The case is chosen by view
     * id. The region and subject rows respond only when the user's type is 3.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.ly_username, R.id.ly_dq,
            R.id.ly_km, R.id.ly_exit, R.id.ly_phone, R.id.ly_sex, R.id.ly_avator, R.id.ll_nickname})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                onFinish();
                break;
            case R.id.ly_dq: // 地区
                // Clears the shared area selection and sets pendingAction before opening
                // AreaActivity. onEventMainThread(HighSchoolEven) saves the region only while
                // pendingAction still reads "area_user_update".
                if (user.getType() == 3) {
                    App.areaData.clear();

                    Intent intent = new Intent();
                    App.prepareState();
                    App.pendingAction = "area_user_update";
                    intent.setClass(context, AreaActivity.class);
                    intent.putExtra("from_where", "setting");
                    intent.putExtra("query_floor", 1);
                    intent.putExtra("query_more", true);

                    // Request code 0 has no case in onActivityResult. The region choice comes back
                    // through the EventBus instead.
                    startActivityForResult(intent, 0);
                }

                break;
            case R.id.ly_km:
                if (user.getType() == 3) {
                    showKMDialog();
                }
                break;
            case R.id.ly_exit:
                exitLogin();
                break;

            case R.id.ly_phone:
                // The clear request is sent only when MultiClickUtil.isDblclick() returns true for
                // this tap.
                if (MultiClickUtil.isDblclick())
                    isClearWC();
                break;
            case R.id.ly_avator:
                // Switches the activity theme to ActionSheetStyleIOS7 just before the sheet is
                // created.
                setTheme(R.style.ActionSheetStyleIOS7);
                showActionSheet();
                break;
            case R.id.ll_nickname:
                updateNickName();
                break;
        }
    }

    /**
     * 按手机号请求服务端，成功后清零本地的消息计数
     */
    private void isClearWC() {
        // Identifies the account by phone number. A failed request is ignored without any message.
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", user.getTelphone());

        HttpClient.post(ApiUrls.CHECK_CLEAR_WC, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                ApiModel m = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // Only code 1 counts as success. The server message is shown either way.
                if (m.getCODE() == 1) {
                    QToast.toast(context, m.getMsg());
                    ly_phone.setEnabled(false);
                    //弹出消息清空提示
                    PrefsUtil.put(String.valueOf(user.getAccount_id()), 0);
                    // Sets two preference keys, derived from the account id, to 0. introduceDialog
                    // resets the same two keys.
                    PrefsUtil.put(String.valueOf(user.getAccount_id() + 1), 0);

                    // The phone row stays disabled for 5000 ms after a successful clear, so it
                    // cannot send another clear request during that time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ly_phone.setEnabled(true);
                        }
                    }, 5000);

                } else {
                    QToast.toast(context, m.getMsg());
                }
            }
        });
    }

    /**
     * 提醒
     */
    private void introduceDialog(String msg) {
        // Builds a one-button notice showing msg. Tapping the button dismisses the notice and
        // resets the same two message counters as isClearWC. A tap outside the notice also closes
        // it, but the counters are not reset.
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.art_znxxgz_dialog_bg);
        final TextView tv_summary = (TextView) dialog.findViewById(R.id.tv_summary);
        tv_summary.setText(msg);
        final TextView iknow = (TextView) dialog.findViewById(R.id.iknow1);
        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                //弹出消息清空提示
                PrefsUtil.put(String.valueOf(user.getAccount_id()), 0);
                PrefsUtil.put(String.valueOf(user.getAccount_id() + 1), 0);
            }

        });

        WindowManager.LayoutParams parms = dialog.getWindow().getAttributes();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.getWindow().setAttributes(parms);
        dialog.show();
    }

    /**
     * 更新昵称
     */
    private void updateNickName() {

        // The dialog is created once and reused. Each call replaces both listeners with new ones
        // bound to the current dialog.
        if (editTextDialog == null) {
            editTextDialog = new EditTextDialog(context);
        }

        editTextDialog.show();
        editTextDialog.setMsgTitle("修改昵称");
        editTextDialog.setShowHint("请输入您的昵称", "取消", "保存");
        editTextDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String nickName = editTextDialog.getEditText();
                // An empty entry shows a toast and leaves the dialog open. Only a non-empty
                // nickname is sent, and the dialog closes right after the request is started,
                // before any reply arrives.
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.show("请填写您的昵称");
                } else {
                    updateNickName(nickName);
                    editTextDialog.dismiss();
                }
            }
        });
    }

    EditTextDialog editTextDialog = null;

    /**
     * Posts the user id and the new nickname. Unlike the other posts, this one passes the callback
     * before the parameter map. On code 1 it updates the label, the user object and the stored
     * copy. Any other code shows the server message.
     */
    final void updateNickName(final String nickName) {
        Map<String, String> p = new HashMap<>();
        p.put("id", String.valueOf(user.getId()));
        p.put("nick_name", nickName);

        HttpClient.post(ApiUrls.UPDATE_NICK_NAME, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                QToast.toast(context, R.string.failed_to_edit);
            }

            @Override
            public void onResponse(String response) {
                ApiModel m = JsonUtils.fromJson(response, ApiModel.class);
                if (m.getCODE() == 1) {
                    ToastUtils.show("修改成功");
                    nickNameView.setText(nickName);
                    user.setNick_name(nickName);
                    UserManager.saveUser(user);
                } else {
                    ToastUtils.show(m.getMsg());
                }
            }
        }, p);
    }


    //退出登录,发送广播通知末尾时间修改
    private void exitLogin() {
        // endTimeRecord reads the user through UserManager, so it is called before the stored user
        // entries are removed.
        endTimeRecord();

        UserManager.remove(User.class);
        UserManager.remove(HttpJson.class);

        // Resets the per-session preference values to empty strings or 0 before the cache is
        // cleared and the chat client is logged out.
        PrefsUtil.put("goods_code", "");
        PrefsUtil.put("play_position", 0);
        PrefsUtil.put("push_msg_count", 0);
        PrefsUtil.put("chat_msg_count", 0);
        PrefsUtil.put("key_advertisement_time", "");

        CacheCleaner.clear(context);

        LoadingHelper.getInstance().dismiss();

        RongIM.getInstance().logout();

        Intent intent = new Intent();
        intent.setClass(context, WelcomeActivity.class);
        startActivity(intent);
        // WelcomeActivity is started first, and then App.logout() is called.
        App.logout();
    }

    /**
     * 做出页面末尾时间记录，通知更新
     */
    private void endTimeRecord() {
        // The broadcast is skipped when no user is stored. The account id is sent as a String
        // extra.
        User user = UserManager.getUser();
        if (user != null) {
            Intent intent = new Intent("com.melvozo.stu_end_time_record");
            intent.putExtra("account_id", String.valueOf(user.getAccount_id()));//账户id

            sendBroadcast(intent);
        }
    }

    /**
     * 选择科目
     */
    private void showKMDialog() {
        // Opens the subject picker. Any change to the radio group saves the new subject at once,
        // and the dialog closes 200 ms later.
        final DialogChooseKemu kemu = new DialogChooseKemu(context,
                R.style.MyDialogStyleTop2);
        kemu.setCanceledOnTouchOutside(true);
        kemu.show();

        // Pre-checks the radio button for the current subject before the listener is attached, so
        // this pre-selection does not trigger a save. If the subject matches neither label, sub
        // keeps its previous value, which starts at 1.
        if ("文科".equals(user.getSubject())) {// 1 文科 2 理科
            sub = 1;
            kemu.rbWenke.setChecked(true);
        } else if ("理科".equals(user.getSubject())) {
            sub = 2;
            kemu.rbLike.setChecked(true);
        }

        kemu.rgTypeWl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rb_wenke:
                        sub = 1;
                        break;
                    case R.id.rb_like:
                        sub = 2;
                        break;
                    default:
                        break;
                }

                // An id that matches neither button leaves sub unchanged, and saveSubject is still
                // called with that value.
                saveSubject(sub);

                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        kemu.dismiss();
                    }
                }, 200);
            }
        });

    }

    /**
     * The subject code last chosen in the picker: 1 or 2, with 1 as the default.
     */
    int sub = 1; // 1 文科 2 理科

    /**
     * Sends id and sub. The label text comes from kemuArr, so subject must be 1 or 2 to stay in
     * bounds.
     */
    public void saveSubject(final int subject) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", "" + user.getId());
        map.put("sub", "" + subject);

        HttpClient.post(ApiUrls.UPDATE_SUBJECT, new HttpClient.ResponseCallback() {

            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.log(call.toString());
                QToast.toast(context, R.string.failed_to_edit);
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel m = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // Here only code 0 counts as failure. Any other code, including ones other than 1,
                // is treated as success.
                if (m.getCODE() == 0) {
                    QToast.toast(context, R.string.failed_to_edit);
                } else {
                    // For example, subject 2 sets both the label and the user's subject to
                    // kemuArr[1].
                    txtRightKm.setText(kemuArr[subject - 1]);
                    user.setSubject(kemuArr[subject - 1]);
                    UserManager.saveUser(user);
                    QToast.toast(context, R.string.success_to_edit);
                }

            }
        }, map);
    }

    /**
     * 选择高中、地区
     */
    public void onEventMainThread(HighSchoolEven event) {

        // Logs the pending action. The region is saved only if it is "area_user_update", which is
        // the value set when the region row was tapped.
        App.prepareState();

        String action = App.pendingAction;

        Logger.log(action);

        App.prepareState();
        if ("area_user_update".equals(App.pendingAction)) {
            saveArea();
        }
    }

    public void onEventMainThread(AreaEven event) {
    }

    /**
     * 保存高考地区
     */
    public void saveArea() {
        // Starts again from the stored user, so changes left from an earlier failed attempt are
        // not carried over.
        user = UserManager.getUser();

        if (user != null) {

            Map<String, String> map = new HashMap<String, String>();

            App.prepareState();
            // Turns the shared App.areaData into a CityModel by converting it to JSON and back.
            // Each of the province, city, area and school parts may be missing.
            CityModel model = JsonUtils.fromJson(JsonUtils.toJson(App.areaData), CityModel.class);

            City province = model.getProvince();
            City city = model.getCity();
            City area = model.getArea();
            HighSchool highSchool = model.getHighSchool();

            // Only the parts that were present overwrite the user's values. Missing parts keep
            // what the stored user already had, and those old values are still sent.
            if (province != null) {
                user.setProvince(province.getArea_code());

                user.setProvince_name(province.getArea_name());
            }

            if (city != null) {
                user.setCity(city.getArea_code());
                user.setCity_name(city.getArea_name());
            }

            if (area != null) {
                user.setArea(area.getArea_code());
                user.setArea_name(area.getArea_name());
            }

            if (highSchool != null) {
                user.setHighschool_id(highSchool.getId());
                user.setHighschool_name(highSchool.getSchool_name());
            }

            map.put("id", String.valueOf(user.getId()));

            map.put("province", user.getProvince());
            map.put("city", user.getCity());
            map.put("area", user.getArea());
            map.put("highschoolId", String.valueOf(user.getHighschool_id()));

            Logger.log("更新用户:" + user.getTelphone() + " ");

            Logger.log(JsonUtils.toJson(map));

            HttpClient.post(ApiUrls.UPDATE_AREA, new HttpClient.ResponseCallback() {

                @Override
                public void onFailure(HttpCall call, IOException e) {
                    Logger.log(call.toString());
                    QToast.toast(context, R.string.failed_to_edit);
                    // saveArea reloads the user from UserManager on its next run.
                    user = UserManager.getUser();
                }

                @Override
                public void onResponse(String response) {
                    Logger.log(response.toString());
                    ApiModel m = JsonUtils.fromJson(response.toString(),
                            ApiModel.class);
                    // Code 0 means failure. The user's in-memory edits are dropped by reloading
                    // the user from UserManager.
                    if (m.getCODE() == 0) {
                        QToast.toast(context, R.string.failed_to_edit);
                        user = UserManager.getUser();
                    } else {

                        if (txtRightDq == null)
                            txtRightDq = (TextView) findViewById(R.id.txt_right_dq);

                        // Joins the names as province, space, city, space, area, newline, school,
                        // with each empty part replaced by "". For example, "P", an empty city,
                        // "A" and "S" give "P  A\nS".
                        String area = (TextUtils.isEmpty(user.getProvince_name()) ? "" : user.getProvince_name()) + " "
                                + (TextUtils.isEmpty(user.getCity_name()) ? "" : user.getCity_name()) + " "
                                + (TextUtils.isEmpty(user.getArea_name()) ? "" : user.getArea_name()) + "\n"
                                + (TextUtils.isEmpty(user.getHighschool_name()) ? "" : user.getHighschool_name());

                        txtRightDq.setText(area);

                        if (txtRightDq != null)
                            txtRightDq.setText(area);

                        // After the user is saved, pendingAction is cleared so a later
                        // HighSchoolEven does not save again, and a LocationEven is posted.
                        UserManager.saveUser(user);

                        App.prepareState();
                        App.pendingAction = "";
                        EventBus.getDefault().post(new LocationEven());

                    }
                }
            }, map);
        }
    }

    /**
     * Fills every label from user, which must be non-null. Empty text fields show "未填".
     */
    public void showUserData() {
        ImageLoader.display(user.getPicRealPath(), userHeaderImg);
        tvUsername.setText(TextUtils.isEmpty(user.getName()) ? "未填" : user.getName());
        tvSex.setText(TextUtils.isEmpty(user.getSex()) ? "未填" : user.getSex());
        nickNameView.setText(TextUtils.isEmpty(user.getNick_name()) ? "未填" : user.getNick_name());
        tvPhone.setText(user.getTelphone());

        txtRightKm.setText(TextUtils.isEmpty(user.getSubject()) ? "未填" : user.getSubject());

        // A year of 0 or 999 is shown as "未填". Any other year is shown as its number.
        gaoKaoYears.setText(user.getYears() == 0 || user.getYears() == 999 ? "未填"
                : String.valueOf(user.getYears()));

        // "未填" is shown only when all four region and school names are null, empty or the text
        // "null". Otherwise the names are joined in the same layout that saveArea uses.
        if (isNull(user.getProvince_name()) && isNull(user.getCity_name())
                && isNull(user.getArea_name())
                && isNull(user.getHighschool_name())) {
            txtRightDq.setText("未填");
        } else {
            String area = "";
            area += (TextUtils.isEmpty(user.getProvince_name()) ? "" : user
                    .getProvince_name()) + " ";
            area += (TextUtils.isEmpty(user.getCity_name()) ? "" : user.getCity_name())
                    + " ";
            area += (TextUtils.isEmpty(user.getArea_name()) ? "" : user.getArea_name())
                    + "\n";
            area += (TextUtils.isEmpty(user.getHighschool_name()) ? "" : user
                    .getHighschool_name());
            txtRightDq.setText(area);
        }
    }

    /**
     * 检查值是否为 null 或者 长度为0 或者 为"null"
     */
    private boolean isNull(String value) {
        // Returns true for null, for the empty string, and for the literal text "null".
        return value == null || value.length() == 0 || "null".equals(value);
    }

    /**
     * 头像保存路径
     */
    String filePath;
    /**
     * 存储拍下的图片名称
     */
    private String tempFilename;
    /**
     * Holds the cropped bitmap after it has been decoded. showImage displays it again once the
     * upload succeeds.
     */
    private Bitmap tmpBitmap;

    /**
     * The cancel title is set before the items are added. Item positions 0 and 1 are the album and
     * camera choices that onItemClick handles.
     */
    public void showActionSheet() {
        ActionSheet menuView = new ActionSheet(SettingActivity.this);
        menuView.setCancelButtonTitle("取消");// before add items
        menuView.addItems("本地照片", "拍照");


        menuView.setItemClickListener(SettingActivity.this);
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    @Override
    public void onItemClick(int itemPosition) {
        // Both choices need mounted external storage. Without it, a toast is shown and no activity
        // is started.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            QToast.toast(context, R.string.external_storage_less);
            return;
        }
        switch (itemPosition) {
            case 0:
                // The album pick returns with request code 8. The camera returns with code 9 after
                // it has written its picture to tempFilename in the external storage directory.
                Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
                openAlbumIntent.setType("image/*");
                startActivityForResult(openAlbumIntent, 8);

                break;
            case 1:
                Intent openCameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), tempFilename)));
                startActivityForResult(openCameraIntent, 9);
                break;
            default:
                break;
        }

    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Asks a crop activity for a square 300 by 300 JPEG. Because return-data is false, the
        // image is written to uritempFile instead of being returned in the result. The result
        // arrives with request code 11.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);

        uritempFile = Uri.parse("file:///"
                + Environment.getExternalStorageDirectory().getPath()
                + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 11);
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private void saveCorpBitmap() {
        try {
            // Reads the crop output from the fixed small.jpg location, shows it at once, and keeps
            // it in tmpBitmap. It then saves a copy under tempFilename, and filePath records that
            // copy for upload.
            InputStream cropIn = getContentResolver().openInputStream(uritempFile);
            Bitmap bitmap = BitmapFactory.decodeStream(cropIn);
            cropIn.close();
            if (userHeaderImg != null)
                userHeaderImg.setImageBitmap(bitmap);
            tmpBitmap = bitmap;
            // If the crop output cannot be opened, nothing is uploaded.
            filePath = FileUtil.saveBitmap(context, bitmap, tempFilename);
        } catch (IOException e) {
            e.printStackTrace();
            QToast.toast(context, R.string.have_not_find_photo);
            return;
        }
        upload();
    }

    /**
     * 裁剪后图片的输出地址
     */
    private Uri uritempFile = null;
    private boolean canModify = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 根据上面发送过去的请求码来区别
        switch (requestCode) {
            case 8: // 本地相册选取
                // Cropping starts only when the pick succeeded and returned data. The picked
                // item's Uri is passed to startPhotoZoom as it is.
                if (resultCode == RESULT_OK && data != null) {
                    startPhotoZoom(data.getData());

                }
                break;
            case 9: // 拍照修改头像
                // Cropping starts from the file the camera was told to write. This runs only when
                // the camera returns RESULT_OK.
                if (resultCode != RESULT_OK) {
                    break;
                }
                if (tempFilename != null) {
                    startPhotoZoom(Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), tempFilename)));
                } else {
                    QToast.toast(context, R.string.have_not_find_photo);
                }

                break;
            case 11: // 裁剪修改头像
                // A successful crop leads to saveCorpBitmap and then upload. A cancelled crop
                // leaves the avatar unchanged.
                if (resultCode == RESULT_OK) {
                    saveCorpBitmap();
                }

                break;
        }
    }

    /**
     * 显示图片
     */
    final void showImage() {
        // Called only after a successful upload. It shows the bitmap decoded in saveCorpBitmap.
        userHeaderImg.setImageBitmap(tmpBitmap);
    }

    public void upload() {
        // The waiting dialog appears first. Each early return, for an empty filePath or a missing
        // file, closes it again.
        showWaitingDialog();
        if (TextUtils.isEmpty(filePath)) {
            dissWaitingDialog();
            return;
        }

        File file = new File(filePath);
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                // The file is opened here only to log the byte count that available() reports.
                // Errors at this step are printed and the upload still goes ahead.
                int len = fis.available();

                Logger.log("data 文件大小" + len);
                fis.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            dissWaitingDialog();
            return;
        }

        // If no user is held, it is read from UserManager. The account id from that user is sent
        // as the id form field, with the file under the name user_avator.
        if (user == null)
            user = UserManager.getUser();

        try {
            HttpClient.post(ApiUrls.UPLOAD_AVATAR,
                    new HttpClient.ResponseCallback() {

                        @Override
                        public void onFailure(HttpCall call, IOException e) {
                            dissWaitingDialog();
                            QToast.toast(context, "上传失败");
                            Logger.log("上传失败" + call.toString());
                        }

                        @Override
                        public void onResponse(String response) {
                            dissWaitingDialog();
                            // The cached cropped file is deleted whenever a response arrives,
                            // whether it reports success or failure.
                            FileUtil.delete(filePath); // 删除缓存的裁剪后的文件
                            Logger.log("" + response.toString());
                            ApiModel m = JsonUtils.fromJson(response.toString(),
                                    ApiModel.class);
                            // Code 0 means failure. Otherwise the response data becomes the new
                            // avatar URL, and that URL is saved and pushed into the chat client's
                            // user-info cache.
                            if (m.getCODE() == 0) {
                                QToast.toast(context, "上传失败");

                            } else {
                                showImage();

                                QToast.toast(context, "上传成功");
                                user.setPicRealPath(m.getData()
                                        .toString());
                                UserManager.saveUser(user);
                                Intent intent = getIntent();
                                intent.putExtra("user", user);
                                RongIM.getInstance().refreshUserInfoCache(
                                        new UserInfo(user.getTelphone(), user
                                                .getName(), Uri.parse(user
                                                .getPicRealPath())));
                                // Result code 10, with the updated user added to this activity's
                                // intent, tells the caller that the avatar changed.
                                setResult(10, intent); // 通知头像已上传成功
                            }
                        }

                    },
                    file, "user_avator", new HttpClient.FormParam("id", String
                            .valueOf(user.getAccount_id())));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
