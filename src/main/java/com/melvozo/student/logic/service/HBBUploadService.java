/*
 * Copies a batch of images and uploads them with one video file, both taken from the UploadHBB
 * parcel in the start intent. onStartCommand starts a worker thread that re-encodes each existing
 * image as JPEG into a folder on external storage, collects the copies in fileList, and then posts
 * UPLOAD_PIC. A non-empty remark is used as the video path and posts UPLOAD_VIDEO at once. The
 * handler runs each upload, and each upload callback removes its matching message; a monitor stops
 * the service once neither message is queued.
 */
package com.melvozo.student.logic.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.model.UploadHBB;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.BitmapUtils;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HBBUploadService extends Service {

    /**
     * Message codes for the handler; the monitor also uses them with hasMessages to decide when to
     * stop.
     */
    private static final int UPLOAD_PIC = 1001;//表明正在上传图片
    private static final int UPLOAD_VIDEO = 1002;//表明正在上传视频

    /**
     * The worker thread and both uploads read it for file paths and for the article_id form value,
     * so it must be set before either is triggered.
     */
    UploadHBB upload = null;

    //整个过程中需要用到的图片的文件集合
    List<File> fileList = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        upload = intent.getParcelableExtra("UploadHBB");
        // Images are compressed off the main thread by the worker, which posts UPLOAD_PIC only
        // after the loop ends; a null or empty list skips the image upload.
        if (upload.getImageUrls() != null && upload.getImageUrls().size() > 0) {
            new Thread(runnable).start();
        }
        // The remark carries the video file path; it needs no preparation, so its upload is queued
        // straight away.
        if (!TextUtils.isEmpty(upload.getRemark())) {
            handler.sendEmptyMessage(UPLOAD_VIDEO);
        }
        //监视一下两个是否都开始了
        handler.postDelayed(monitor, 5000);
        return super.onStartCommand(intent, flags, startId);
    }

    //监控图片和视频都开始了之后可以关闭服务
    private Runnable monitor = new Runnable() {
        @Override
        public void run() {
            // Example: if no message is pending at the 5000 ms check, the service stops; if one is
            // still queued, the check repeats every 2000 ms.
            if (handler.hasMessages(UPLOAD_PIC) || handler.hasMessages(UPLOAD_VIDEO)) {
                handler.postDelayed(this, 2000);
            } else {
                stopSelf();
                handler.removeCallbacks(this);
            }
        }
    };

    /**
     * Built with the looper of the thread that constructs the service, so handleMessage and the
     * toasts posted to it run on that thread.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_PIC:
                    uploadPic();
                    break;
                case UPLOAD_VIDEO:
                    uploadVideo();
                    break;
            }
        }
    };

    /**
     * Sends every file in fileList as part qxb_hbb_pic, with the upload's title as article_id. A
     * reply whose CODE is 0 counts as failure and leaves the copies on disk, and any other code
     * deletes them. Every outcome clears UPLOAD_PIC so the monitor can stop the service.
     */
    final void uploadPic() {
        try {
            HttpClient.upload(ApiUrls.uploadPicUrl, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException exception) {
                    QToast.toast(getApplication(), "上传失败");
                    handler.removeMessages(UPLOAD_PIC);
                }

                @Override
                public void onResponse(String response) {
                    ApiModel api = JsonUtils.fromJson(response.toString(), ApiModel.class);
                    if (api.getCODE() == 0) {
                        QToast.toast(HBBUploadService.this, "上传失败");
                    } else {
                        for (File file : fileList) {//将压缩后的图片文件都删除
                            file.delete();
                        }
                    }
                    handler.removeMessages(UPLOAD_PIC);
                }
            }, fileList, "qxb_hbb_pic", new HttpClient.FormParam("article_id", upload.getTitle()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    final void uploadVideo() {
        try {
            // If the video file is missing, no request is made and no toast is shown.
            File video = new File(upload.getRemark());
            if (video.exists()) {
                HttpClient.upload(ApiUrls.uploadVideoUrl, new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException exception) {
                        handler.removeMessages(UPLOAD_VIDEO);
                    }

                    @Override
                    public void onResponse(String response) {
                        ApiModel api = JsonUtils.fromJson(response.toString(), ApiModel.class);
                        if (api.getCODE() == 0) {
                            QToast.toast(HBBUploadService.this, "上传失败");
                        }
                        handler.removeMessages(UPLOAD_VIDEO);
                    }
                }, video, "qxb_hbb_video", new HttpClient.FormParam("article_id", upload.getTitle()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills fileList on its own thread; uploadPic reads the list later on the handler thread, and
     * sending UPLOAD_PIC is what orders the two.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each copy keeps its source file name in this folder, so /x/a.png becomes
            // qiuxuebao/a.png holding JPEG data; two sources with the same name write one copy and
            // add it twice.
            String path = Environment.getExternalStorageDirectory() + "/qiuxuebao";
            File appDir = new File(path);
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            FileOutputStream fos = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                for (String urlString : upload.getImageUrls()) {
                    File tmpFile = new File(urlString);
                    //判断文件是否存在
                    if (tmpFile.exists()) {
                        // 如果存在则压缩保存后加入上传的文件集合
                        Bitmap bitmap = BitmapUtils.loadBitmap(urlString);
                        File myCaptureFile = new File(path + "/" + tmpFile.getName());
                        fos = new FileOutputStream(myCaptureFile);
                        // The output file is opened before the decode result is checked, so an
                        // image that cannot be decoded still leaves an empty file, which is not
                        // added to the list.
                        if (bitmap != null) {
                            // 压缩参数是100
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fileList.add(myCaptureFile);
                        }
                        try {
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Nulling fos after each close means the finally block only closes a
                        // stream that an exception left open.
                        fos = null;
                    }
                }
                handler.sendEmptyMessage(UPLOAD_PIC);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                // The toast goes through the handler because this code runs on the worker thread;
                // UPLOAD_PIC is never sent in this case.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        QToast.toast(HBBUploadService.this, "上传失败");
                    }
                });
            } finally {
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
}
