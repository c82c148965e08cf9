/*
 * Bottom sheet that offers a camera photo or a gallery pick and then downscales and
 * JPEG-compresses the result. A tap first checks permissions; takePhoto() or selectPhoto() then
 * stores a new target path in imgPath and starts the outside activity. The host must pass its
 * activity result to attachToActivityForResult on this same instance, which reads imgPath, runs
 * getimage and compressImage, and gives the file, URI and bitmap to the listener. When permissions
 * are missing, the tap only requests them and launches nothing.
 */
package com.melvozo.student.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.PicTrueHelper;
import com.melvozo.student.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 功能描述：拍照选择相册dialog
 */

public class SelectPhotoDialog {
    /**
     * Request codes given to startActivityForResult and matched in attachToActivityForResult to
     * tell camera results from gallery results.
     */
    public static final int REQ_TAKE_PHOTO = 10001;//拍照
    public static final int REQ_SELECT_PHOTO = 10002;//手机相册
    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Activity context;
    private View tvCancel;
    private Dialog dialog;
    private TextView tvMobileAlbum;
    private TextView tvPhotograph;
    /**
     * Target JPEG path set by takePhoto or selectPhoto and read again when the result arrives, so
     * it carries state from the launch to the result.
     */
    private String imgPath;
    private OnClickListener onGenderListener;
    private PhotoDismissListener mPhotoDismissListener;
    /**
     * Starts at 0 and becomes 1 after either source is tapped; nothing resets it, so later
     * dismissals also report 1.
     */
    private int type;

    public SelectPhotoDialog(Activity context) {
        this.context = context;
    }

    /**
     * Builds the folder from the app-specific external files dir followed by
     * "Android/data/<package>/", with a trailing separator so a file name can be appended.
     */
    private String getExternalStoragePath() {
        String path = context.getExternalFilesDir(null).getPath()
                + File.separator
                + "Android/data/"
                + context.getPackageName()
                + File.separator;
        return path;
    }

    private void setClick() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        tvMobileAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With permissions missing, the tap only requests them with code 200 and does not
                // open the gallery.
                if (!CommonUtil.hasPermissions(context, perms)) {
                    ActivityCompat.requestPermissions(context, perms, 200);
                } else {
                    selectPhoto();
                }
                // Set before hide() so the dismiss listener, which runs during dismissal, receives
                // 1.
                type = 1;
                hide();
            }
        });
        tvPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] mPerms = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (!CommonUtil.hasPermissions(context, mPerms)) {
                    ActivityCompat.requestPermissions(context, mPerms, 200);
                } else {
                    takePhoto();
                }
                type = 1;
                hide();
            }
        });
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) throws Exception {
        // Cancelled or failed results are ignored, and the listener is not called.
        if (resultCode == Activity.RESULT_OK) {
            File file;
            Uri uri;
            Bitmap bitmap;
            switch (requestCode) {
                case REQ_TAKE_PHOTO:
                    // The capture activity wrote its output to imgPath, so the same path is
                    // decoded and passed on.
                    file = new File(imgPath);
                    uri = Uri.fromFile(file);
                    bitmap = getimage(imgPath);
                    if (onGenderListener != null) {
                        onGenderListener.onPhoto(file, uri, bitmap);
                    }
                    break;
                case REQ_SELECT_PHOTO:
                    if (null != data) {
                        uri = data.getData();
                        // The picked content URI is resolved to a file path for direct decoding;
                        // the original photo is left in place, and the compressed copy goes to
                        // imgPath.
                        String photoPath = PicTrueHelper.getPath(context, uri);
                        File photoFile = new File(photoPath);
                        File newFile = new File(imgPath);
                        // The parent folder must exist because getimage, through compressImage,
                        // writes the compressed JPEG to imgPath.
                        if (!newFile.getParentFile().exists()) {
                            newFile.getParentFile().mkdirs();
                        }
                        uri = Uri.fromFile(newFile);
                        bitmap = getimage(photoFile.getPath());
                        if (onGenderListener != null) {
                            onGenderListener.onPhoto(newFile, uri, bitmap);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("NewApi")
    public SelectPhotoDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_take_photo_view, null);
        tvPhotograph = (TextView) view.findViewById(R.id.tv_take_photo);
        tvMobileAlbum = (TextView) view.findViewById(R.id.tv_pic_from_phone);
        tvCancel = view.findViewById(R.id.tv_cancel);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.share_animation);
        dialogWindow.setContentView(view);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setClick();
        // Runs on every dismissal, including back press, outside touch and the hide() calls in the
        // click handlers.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mPhotoDismissListener != null) {
                    mPhotoDismissListener.onDismiss(type);
                }
            }
        });
        return this;
    }

    public Bitmap compressImage(Bitmap image) {
        // Any earlier file at imgPath is deleted before the new bytes are written there.
        File file = new File(imgPath);
        if (file.exists()) {
            file.delete();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // The size check divides bytes by 1024 and compares against 20 * 1024 KB; for example,
        // 22,000,000 bytes is 21484 KB, which is above 20480, so the image is re-encoded at
        // quality 90, then 80, and so on.
        int options = 90;
        //循环判断如果压缩后图片是否大于20M,大于继续压缩
        while (baos.toByteArray().length / 1024 > 20 * 1024) {
            //重置baos即让下一次的写入覆盖之前的内容
            baos.reset();
            //这里压缩options%，把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;//每次都减少10
        }
        //把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        //把ByteArrayInputStream数据生成图片
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        //oom溢出占用内存计算
        Log.e("e", bitmap.getRowBytes() * bitmap.getHeight() + "     = 1===============================================================");
        // The logged figures are the decoded bitmap's memory size computed three ways; the last
        // two calls exist only from the API levels checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Log.e("e", bitmap.getAllocationByteCount() + "     = 2===============================================================");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            Log.e("e", bitmap.getByteCount() + "     = 3===============================================================");
        }
        try {
            File files = new File(imgPath);
            FileOutputStream os = new FileOutputStream(imgPath);
            try {
                baos.writeTo(os);
            } finally {
                os.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Names the file after the current time in milliseconds, giving a path like
     * ".../Android/data/<package>/<millis>.jpg"; two calls in the same millisecond give the same
     * path.
     */
    public String generateImgePath() {
        //原始路径 + 当前时间毫秒数
        return getExternalStoragePath() + System.currentTimeMillis() + ".jpg";
    }

    //指定图片大小，按照比例压缩。
    public Bitmap getimage(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
        // scale can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        //返回还是null
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        int scale = 1;//为1的时候不压缩
        int maxW = 1920;
        int maxH = 1080;
        // The scale is the truncated ratio to the limit, e.g. 4000x3000 gives 4000/1920 = 2.08, so
        // 2, and 3000x4000 gives 4000/1080 = 3.7, so 3. Square images are scaled by width.
        if (w >= h && w > maxW) {
            float q = (float) w / (float) maxW;
            scale = (int) (q);
        } else if (w < h && h > maxH) {
            float q = (float) h / (float) maxH;
            scale = (int) (q);
        }
        // Keeps inSampleSize at 1 or more. BitmapFactory rounds it down to a power of two, so a
        // computed 3 decodes at half size.
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        // The second decode reads the pixels at the chosen sample size, and compressImage then
        // re-encodes the result and writes it to imgPath.
        bitmap = BitmapFactory.decodeFile(filePath, options);
        //再进行质量压缩
        return compressImage(bitmap);//压缩好比例大小后再进行质量压缩
    }

    public void hide() {
        dialog.dismiss();
    }

    /**
     * A new imgPath is chosen even though the gallery image stays where it is, because the result
     * step writes the compressed copy to this path.
     */
    public void selectPhoto() {
        //相册选择
        imgPath = generateImgePath();
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        context.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    public SelectPhotoDialog setGenderListener(OnClickListener listener) {
        onGenderListener = listener;
        return this;
    }

    public void setPhotoDismissListener(PhotoDismissListener photoDismissListener) {
        mPhotoDismissListener = photoDismissListener;
    }

    public void show() {
        dialog.show();
    }

    public void takePhoto() {
        // Parent folders are created first so the capture activity can write to the new path.
        imgPath = generateImgePath();
        File outputImage = new File(imgPath);
        if (!outputImage.getParentFile().exists()) {
            outputImage.getParentFile().mkdirs();
        }
        Uri imageUri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(outputImage);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, outputImage.getAbsolutePath());
            imageUri = context.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        context.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    //拍照或选图完成后返回图片
    public interface OnClickListener {
        void onPhoto(File imgPath, Uri imgUri, Bitmap bitmap);
    }

    //关闭监听
    public interface PhotoDismissListener {
        void onDismiss(int type);
    }
}
