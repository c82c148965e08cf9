/*
 * Edits a student profile and saves it to the server, with an optional cropped photo. initData
 * loads the current user and pre-fills the form from a profile object passed in the intent,
 * locking choices that are already stored. A photo goes through a system picker and then a crop
 * activity; the result is scaled and written to tempFile. On save, judge checks the required
 * fields in a fixed order and posts the form. Only after the server reports success does a
 * background thread upload tempFile, and the screen then finishes with RESULT_OK.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.HelpNavigator;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.ui.dialog.ListDialog;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.StudBasic;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.BitmapUtils;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Describe 档案编辑
 */
public class DocBasicActivity extends BaseActivity {

    /**
     * Filled in by the generated view binder, so these fields cannot be private and are null until
     * binding has run.
     */
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.image1)
    ImageView image1;
    @Bind(R.id.edit1)
    EditText edit1;
    @Bind(R.id.edit2)
    EditText edit2;
    @Bind(R.id.edit3)
    EditText edit3;
    @Bind(R.id.edit4)
    EditText edit4;
    @Bind(R.id.edit5)
    EditText edit5;
    @Bind(R.id.edit6)
    EditText edit6;
    @Bind(R.id.edit7)
    EditText edit7;
    @Bind(R.id.edit8)
    EditText edit8;
    @Bind(R.id.edit9)
    EditText edit9;
    @Bind(R.id.text3)
    TextView text3;
    @Bind(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @Bind(R.id.radioGroup2)
    RadioGroup radioGroup2;
    @Bind(R.id.radioGroup3)
    RadioGroup radioGroup3;
    /**
     * Loaded in initData and later dereferenced by bind, judge and uploadImage, so it must be set
     * before any of them runs.
     */
    private User user = null;
    /**
     * One-element JSON array built from the user's own province code and name, in the same shape
     * as the two constants below.
     */
    private String userProvince;
    /**
     * Sent as target_area when radioButton32 is checked; bind maps a stored area whose first code
     * equals this list's first code back to radioButton32.
     */
    private final String presetProvinceList = "[{\"province_name\": \"北京\",\"province\": \"110000\"},{\"province_name\": \"上海\",\"province\": \"310000\"},{\"province_name\": \"广东\",\"province\": \"440000\"}]";
    /**
     * Single-entry array sent as target_area when radioButton33 is checked.
     */
    private final String INDIFFERENT = "[{\"province_name\": \"无所谓 \",\"province\": \"000000\"}]";
    /**
     * Request codes let onActivityResult tell the picker result from the crop result.
     */
    private static final int REQUEST_PHOTO = 1001;
    private static final int REQUEST_CUT = 1003;
    /**
     * Set when a cropped photo is written successfully and reset to null if writing fails;
     * uploadImage reads it and deletes the file after a successful upload.
     */
    File tempFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doc_basic;
    }

    @Override
    public void initData() {
        headbarTitle.setText("档案编辑");
        // The user is loaded before bind runs because bind compares the stored target area against
        // user.getProvince().
        user = UserManager.getUser();
        // Example: province code P and name N give [{"province":"P","province_name": "N"}].
        userProvince = "[{\"province\":\"" + user.getProvince() + "\",\"province_name\": \"" + user.getProvince_name() + "\"}]";
        bind();
    }

    private void bind() {
        // When the extra is absent, the form stays empty and every radio group stays editable, so
        // judge falls back to its default values.
        StudBasic studBasic = (StudBasic) getIntent().getParcelableExtra("StudBasic");
        if (studBasic != null) {
            ImageLoader.display(studBasic.getPhotoRealPath(), image1);
            // The first six fields go through HelpNavigator.fillEdit, while the three target
            // fields below are set directly with setText.
            HelpNavigator.fillEdit(context, edit1, studBasic.getName());
            HelpNavigator.fillEdit(context, edit2, studBasic.getQq());
            HelpNavigator.fillEdit(context, edit3, studBasic.getFather_job());
            HelpNavigator.fillEdit(context, edit4, studBasic.getMother_job());
            HelpNavigator.fillEdit(context, edit5, studBasic.getYears());
            HelpNavigator.fillEdit(context, edit6, studBasic.getNation());
            edit7.setText(studBasic.getTarget_college());
            edit8.setText(studBasic.getTarget_majors());
            edit9.setText(studBasic.getTarget_abroad());
            // Sex 1 checks radioButton11 and any other positive value checks radioButton12. A
            // value of zero or below leaves the group unchecked and editable; a stored value is
            // locked by disabling every child.
            if (studBasic.getSex() > 0) {
                radioGroup1.check(studBasic.getSex() == 1 ? R.id.radioButton11 : R.id.radioButton12);
                for (int i = 0; i < radioGroup1.getChildCount(); i++) {
                    radioGroup1.getChildAt(i).setEnabled(false);
                }
            }

            // Same rule for subject: 1 checks radioButton21, other positive values check
            // radioButton22, and a stored choice is locked.
            if (studBasic.getSubject() > 0) {
                radioGroup2.check(studBasic.getSubject() == 1 ? R.id.radioButton21 : R.id.radioButton22);
                for (int i = 0; i < radioGroup2.getChildCount(); i++) {
                    radioGroup2.getChildAt(i).setEnabled(false);
                }
            }

            // The stored target area is a JSON array of province objects; only its first entry
            // decides which button is checked.
            JSONArray jsonArray = JSON.parseArray(studBasic.getTarget_area());
            if (jsonArray != null) {
                int id = 0;
                // The user's own province is tested first, so a stored preset list whose first
                // code also equals the user's province selects radioButton31, not radioButton32.
                // Any other code, including the single-entry value, selects radioButton33.
                String str = jsonArray.getJSONObject(0).getString("province");
                if (user.getProvince().equals(str)) {
                    id = R.id.radioButton31;
                } else if ("110000".equals(str)) {
                    id = R.id.radioButton32;
                } else {
                    id = R.id.radioButton33;
                }
                radioGroup3.check(id);
                for (int i = 0; i < radioGroup3.getChildCount(); i++) {
                    radioGroup3.getChildAt(i).setEnabled(false);
                }
            }


        }
    }

    /**
     * A single handler for all clickable views, registered for these ids by the binder, which
     * dispatches on view id.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.image1, R.id.text1, R.id.text2, R.id.text3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.image1: //头像
                // First step of the photo flow: pick an image, then crop() runs on REQUEST_PHOTO,
                // then the bitmap is saved on REQUEST_CUT.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PHOTO);
                break;
            case R.id.text1:
                HelpNavigator.show(context);
                break;
            case R.id.text2: //保存
                judge();
                break;
            case R.id.text3:
                // Shows the fixed list of study-abroad choices; the selected item's text replaces
                // edit9, which is sent as target_abroad.
                ListDialog listDialog = new ListDialog<String>(context, new QuickAdapter<String>(context,
                        R.layout.view_listdialog_item, Arrays.asList("无意向", "美国", "法国", "澳大利亚"
                        , "英国", "日本", "韩国", "加拿大", "其它")) {
                    @Override
                    protected void convert(QuickViewHolder helper, String item, int position) {
                        helper.setText(R.id.text, item);
                    }
                }, new ListDialog.OnItemListener() {
                    @Override
                    public boolean OnSelect(View view, Object object) {
                        edit9.setText(object.toString());
                        return true;
                    }
                });
                listDialog.showNoBar();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes, but super is still
        // called.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PHOTO) {
                if (data != null) {
                    crop(data.getData());
                }
            } else if (requestCode == REQUEST_CUT) {
                if (data != null) {
                    // The crop activity returns the bitmap inline in the "data" extra because
                    // crop() sets return-data to true.
                    Bitmap bitmap = data.getParcelableExtra("data");
                    image1.setImageBitmap(bitmap);
                    FileOutputStream b = null;
                    // The directory under external storage is created first so that the
                    // FileOutputStream below can create temp_photo.jpg.
                    File dir = new File(Environment.getExternalStorageDirectory() + "/qiuxuebao");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 1;
                        // The scaled bitmap is written as a quality-100 JPEG to the same path each
                        // time, replacing any earlier photo.
                        bitmap = BitmapUtils.scaleBitmap(bitmap);
                        tempFile = new File(Environment.getExternalStorageDirectory() + "/qiuxuebao/temp_photo.jpg");
                        b = new FileOutputStream(tempFile);
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);
                        }
                    } catch (FileNotFoundException e) {
                        // Clearing tempFile makes uploadImage skip the upload when the file could
                        // not be opened.
                        tempFile = null;
                        e.printStackTrace();
                    } finally {
                        // The stream is flushed and closed whether or not writing succeeded; a
                        // failure here also clears tempFile.
                        try {
                            if (b != null) {
                                b.flush();
                                b.close();
                            }
                        } catch (IOException e) {
                            tempFile = null;
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Runs uploadImage off the main thread; judge starts it only after the profile save succeeds.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            uploadImage();
        }
    };

    /**
     * Sends tempFile under form field "student_file_pic" together with the user's stu_id. A
     * response CODE of 0 shows a failure toast; any other code deletes the temporary file.
     */
    final void uploadImage() {
        if (tempFile != null) {
            try {
                HttpClient.upload(ApiUrls.UPLOAD_STUDENT_PIC, new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall request, IOException e) {
                        QToast.toast(getApplication(), "上传失败");
                    }

                    @Override
                    public void onResponse(String responses) {
                        ApiModel model = JsonUtils.parse(responses.toString(), ApiModel.class);
                        if (model.getCODE() == 0) {
                            QToast.toast(context, "上传失败");
                        } else if (tempFile != null) {
                            tempFile.delete();
                        }
                    }
                }, tempFile, "student_file_pic", new HttpClient.FormParam("stu_id", String.valueOf(user.getId())));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    private void crop(Uri uri) {
        // The crop frame is 2:3 and the output is 140x180 pixels, returned inline rather than
        // written to a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 2); // 裁剪框比例
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 140); // 输出图片大小
        intent.putExtra("outputY", 180);
        intent.putExtra("outputFormat", "JPEG"); // 图片格式
        intent.putExtra("noFaceDetection", true); // 取消人脸识别
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CUT); // 启动裁剪
    }


    /**
     * Collects every form value, validates the required ones, and posts the profile; the photo
     * upload waits until this post succeeds.
     */
    private void judge() {
        String name = edit1.getText().toString();
        // Any state other than radioButton11, including nothing checked, sends "2"; subject below
        // follows the same rule with radioButton21.
        String sex = "1";
        if (radioGroup1.getCheckedRadioButtonId() == R.id.radioButton11) {
            sex = "1";
        } else {
            sex = "2";
        }
        String qq = edit2.getText().toString();
        String father_job = edit3.getText().toString();
        String mother_job = edit4.getText().toString();
        String subject = "1";
        if (radioGroup2.getCheckedRadioButtonId() == R.id.radioButton21) {
            subject = "1";
        } else {
            subject = "2";
        }
        String years = edit5.getText().toString();
        String nation = edit6.getText().toString();
        // Stays an empty string when no button in radioGroup3 is checked.
        String target_area = "";
        switch (radioGroup3.getCheckedRadioButtonId()) {
            case R.id.radioButton31:
                target_area = userProvince;
                break;
            case R.id.radioButton32:
                target_area = presetProvinceList;
                break;
            case R.id.radioButton33:
                target_area = INDIFFERENT;
                break;
        }
        String target_college = edit7.getText().toString();
        String target_majors = edit8.getText().toString();
        String target_abroad = edit9.getText().toString();

        // The first empty field, in this order, shows its prompt and stops the save; college,
        // majors and abroad fields are optional.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入您的姓名");
        } else if (TextUtils.isEmpty(qq)) {
            ToastUtils.show("请输入您的QQ号");
        } else if (TextUtils.isEmpty(father_job)) {
            ToastUtils.show("请输入您父亲所从事的工作");
        } else if (TextUtils.isEmpty(mother_job)) {
            ToastUtils.show("请输入您母亲所从事的工作");
        } else if (TextUtils.isEmpty(years)) {
            ToastUtils.show("请输入您参加高考的年份");
        } else if (TextUtils.isEmpty(nation)) {
            ToastUtils.show("请输入您的民族");
        } else {
            // Location fields come from the stored user, and order_id comes from the launching
            // intent.
            Map<String, String> map = new HashMap<>();
            map.put("stu_id", String.valueOf(user.getId()));
            map.put("stu_province", user.getProvince());
            map.put("stu_city", user.getCity());
            map.put("stu_area", user.getArea());
            map.put("name", name);
            map.put("sex", sex);
            map.put("subject", subject);
            map.put("years", years);
            map.put("nation", nation);
            map.put("target_area", target_area);
            map.put("qq", qq);
            map.put("mother_job", mother_job);
            map.put("father_job", father_job);
            map.put("target_college", target_college);
            map.put("target_majors", target_majors);
            map.put("target_abroad", target_abroad);
            map.put("order_id", getIntent().getStringExtra("order_id"));

            // The waiting dialog is shown before posting and dismissed in both callbacks.
            showWaitingDialog();
            HttpClient.post(ApiUrls.SAVE_DOC_BASIC, map, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall request, IOException e) {
                    dissWaitingDialog();
                    ToastUtils.show("保存失败");
                }

                @Override
                public void onResponse(final String responses) {
                    ApiModel model = JsonUtils.parse(responses, ApiModel.class);
                    dissWaitingDialog();
                    // CODE 1 means success: the photo upload thread starts, then after a 500 ms
                    // pause the screen finishes with RESULT_OK. Any other code shows the server's
                    // message and keeps the form open.
                    if (model.getCODE() == 1) {
                        new Thread(runnable).start();
                        LoadingHelper.getInstance().dismiss();
                        ToastUtils.show("保存成功");
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.show(model.getMsg());
                    }
                }
            });
        }
    }
}
