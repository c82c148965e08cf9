/*
 * Shows a QR code for a fixed download address and can fetch share parameters. initData sets the
 * title, decodes the app icon into mBitmap and calls onGenerate, which encodes the QR code on a
 * worker thread and posts the result to the ImageView on the UI thread. beginShare asks the server
 * for share parameters and falls back to the first cached entry. onActivityResult decodes a picked
 * image at reduced size into mBitmap, the bitmap the next onGenerate call passes to the encoder.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.tools.image.qrcode.BitmapUtil;
import com.melvozo.student.tools.image.qrcode.QrCodeUtil;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 我的二维码
 */
public class MyQrCodeActivity extends BaseActivity {
    @Bind(R.id.code_pic)
    ImageView codePic;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    /**
     * Passed to createQrCode alongside the URL; it holds the app icon until onActivityResult
     * replaces it.
     */
    Bitmap mBitmap;
    /**
     * Written on the worker thread in onGenerate and read by the runnable posted to the UI thread.
     */
    Bitmap mQrcode;
    /**
     * Filled by beginShare from the server response or the first cached entry, and left null when
     * neither has data.
     */
    AppShareParam shareParam;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initData() {
        headbar_title.setText(R.string.qrcode_share);
        mDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/QrCode";
        // The icon is decoded before onGenerate starts, because the worker thread reads mBitmap.
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_app);
        onGenerate();
    }

    public void beginShare() {
        // The request carries no parameters, and the callback only logs a failure, leaving
        // shareParam as it was.
        HttpClient.request(ApiUrls.APP_SHARE_PARAMS, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.log(call.toString());
            }

            @Override
            public void onResponse(String rtnData) {
                Logger.log(rtnData.toString());
                ApiModel apiModel = JsonUtils.fromJson(rtnData.toString(), ApiModel.class);

                if (apiModel.getData() != null) {
                    // The data object is turned back into a string and parsed again as
                    // AppShareParam.
                    shareParam = JsonUtils.fromJson(apiModel.getData().toString(), AppShareParam.class);
                } else {
                    // fall back to the locally stored share parameters
                    List<AppShareParam> cahcheList = UserManager.getCachedList(AppShareParam.class);
                    // The value is reset first, so an empty or missing cache leaves null rather
                    // than a value from an earlier call.
                    shareParam = null;
                    if (null != cahcheList && cahcheList.size() > 0) {
                        shareParam = cahcheList.get(0);
                    }
                }
            }
        }, null);

    }

    /**
     * Only the header back container is handled, and it closes the activity.
     */
    @OnClick({R.id.headbar_left_btn_container})
    public void modeSwitch(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    String url = "http://www.schoolapp.example/app/student/download.html";

    /**
     * 二维码start
     *
     */
    public void onGenerate() {
        // Encoding a 600 by 600 code can be slow, so it runs off the UI thread.
        new Thread(new Runnable() {
            public void run() {
                mQrcode = QrCodeUtil.createQrCode(url, 600, 600, mBitmap);
                // When the encoder returns null nothing is posted, and the ImageView keeps its
                // previous content.
                if (null != mQrcode) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            codePic.setImageBitmap(mQrcode);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK is treated as an image pick whose Uri is in
        // data.
        if (resultCode == RESULT_OK) {

            try {
                Uri originalUri = data.getData();
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // In the first pass, inJustDecodeBounds fills only outWidth and outHeight without
                // allocating pixels. That pass consumes the stream, so a second stream is opened
                // for the real decode.
                opts.inJustDecodeBounds = true;
                InputStream boundsIn = getContentResolver().openInputStream(originalUri);
                try {
                    BitmapFactory.decodeStream(boundsIn, null, opts);
                } finally {
                    if (boundsIn != null) {
                        boundsIn.close();
                    }
                }
                // BitmapUtil picks the sample size from the measured bounds and a 150 by 150
                // request. Android decodes at 1/inSampleSize per side, so a value of 4 turns a
                // 1200 by 1200 image into 300 by 300.
                opts.inSampleSize = BitmapUtil.calculateInSampleSize(opts, 150,
                        150);
                opts.inJustDecodeBounds = false;
                InputStream imageIn = getContentResolver().openInputStream(originalUri);
                Bitmap bmp;
                try {
                    bmp = BitmapFactory.decodeStream(imageIn, null, opts);
                } finally {
                    if (imageIn != null) {
                        imageIn.close();
                    }
                }
                // decodeStream returns null for data it cannot decode, and that value is stored
                // here as it is.
                mBitmap = bmp;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    private String mDirPath;

    /**
     * The caller's intent is used only as a source of extras, which are copied onto a new intent
     * aimed at this activity.
     */
    public static void start(Context context, Intent mIntent) {
        Intent intent = new Intent(context, MyQrCodeActivity.class);
        if (mIntent != null) {
            intent.putExtras(mIntent);
        }
        context.startActivity(intent);
    }
}
