/*
 * Shows the device's images in a grid where up to nine can be picked. It starts from the list
 * passed in as "photo_already_choice" and returns the choice as "photo_choice_result".
 * alreadyPhoto holds the shared selection: convert reads it to draw each cell's checkmark, and
 * item clicks add or remove file names and update the header counter. Thumbnails are loaded on
 * worker threads by LoadImageRunnable and handed to handler, which sets them on the main thread
 * only if the cell's tag still names the same file, since grid cells are reused.
 */
package com.melvozo.student.logic.activity.social;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.help.MediaFileHelper;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.model.FileInfo;
import com.melvozo.student.common.ui.imageview.ContrastImageView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.util.ArrayList;

/**
 * 选择相册
 */

public class ChoicePhotoActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.headbar_right_text)
    TextView headbarRightText;
    @Bind(R.id.gridView)
    GridView gridView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_photo;
    }

    /**
     * Holds the selected file names. If the intent has no list, an empty one is used, so later
     * size and contains calls never see null.
     */
    ArrayList<String> alreadyPhoto = null;

    @Override
    public void initData() {
        headbarTitle.setText("相册");
        alreadyPhoto = getIntent().getStringArrayListExtra("photo_already_choice");
        if (alreadyPhoto == null) {
            alreadyPhoto = new ArrayList<>();
        }
        headbarRightText.setText(setCountHint(alreadyPhoto.size()));
        headbarRightText.setVisibility(View.VISIBLE);
        // The image list is read once, when initData runs, and passed to the adapter stored in the
        // field.
        gridView.setAdapter(adapter = new QuickAdapter<FileInfo>(context, R.layout.activity_choice_photo_item, MediaFileHelper.getImages(context)) {
            @Override
            protected void convert(QuickViewHolder holder, FileInfo info, int position) {
                final String pic = info.getFileName();
                ContrastImageView imageView = (ContrastImageView) holder.getView(R.id.pic_img);
                // The tag under the pic_img key records which file this reused cell shows now; the
                // handler checks it before setting a bitmap.
                imageView.setTag(R.id.pic_img, pic);
                LoadImageRunnable runnable = new LoadImageRunnable(imageView, info);
                new Thread(runnable).start();
                ImageView pic_select = (ImageView) holder.getView(R.id.pic_select);
                // The checkmark is redrawn from alreadyPhoto on every bind, so a reused cell does
                // not keep the previous file's state.
                boolean isalready = alreadyPhoto.contains(pic);
                pic_select.setImageResource(setReach(isalready));
                pic_select.setSelected(isalready);
                holder.getConvertView().setOnClickListener(new ItemClickListener<String>(pic) {
                    @Override
                    public void onClick(View view, String picture) {
                        ImageView pic_select = (ImageView) view.findViewById(R.id.pic_select);
                        // The tap flips the checkmark's selected flag. With nine already chosen,
                        // selecting a tenth shows a toast and returns before the view or the list
                        // changes. The contains checks keep names from being added twice.
                        boolean isSelect = !pic_select.isSelected();
                        if (isSelect) {
                            if (!alreadyPhoto.contains(picture)) {
                                if (alreadyPhoto.size() >= 9) {
                                    ToastUtils.show("最多可选择9张图");
                                    return;
                                }
                                alreadyPhoto.add(picture);
                            }
                        } else {
                            if (alreadyPhoto.contains(picture)) {
                                alreadyPhoto.remove(picture);
                            }
                        }
                        pic_select.setSelected(isSelect);
                        pic_select.setImageResource(setReach(isSelect));
                        headbarRightText.setText(setCountHint(alreadyPhoto.size()));
                    }
                });
            }
        });
    }

    /**
     * Formats the header counter; for example, 3 gives "(3/9)提交".
     */
    final String setCountHint(int currentCount) {
        String conut = "(" + currentCount + "/9)";
        StringBuilder builder = new StringBuilder();
        builder.append(conut).append("提交");
        return builder.toString();
    }

    /**
     * Turns a selection flag into the checked or unchecked icon resource.
     */
    final int setReach(boolean isSelect) {
        return isSelect ? R.mipmap.checked_selected : R.mipmap.checked_unselected;
    }

    private QuickAdapter<FileInfo> adapter = null;

    private static final int LOAD_DATA = 1001;
    /**
     * The handler is bound to the main looper, so setImageBitmap runs on the UI thread even though
     * thumbnails are loaded elsewhere.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_DATA:
                    FileInfo info = (FileInfo) msg.obj;
                    // The bitmap is applied only when both it and the target view are present,
                    // because getThumbnail may return null, and only while the view still shows this file.
                    if (info.getThumbnailView() != null && info.getBitmap() != null
                            && info.getFileName().equals(info.getThumbnailView().getTag(R.id.pic_img))) {
                        info.getThumbnailView().setImageBitmap(info.getBitmap());
                    }
                    break;
            }
        }
    };

    /**
     * Runs on its own thread for each bound cell. It writes the thumbnail and the target view into
     * the FileInfo it shares with the adapter, then posts that FileInfo to handler.
     */
    class LoadImageRunnable implements Runnable {
        private ContrastImageView imageView;
        private FileInfo fileInfo;

        public LoadImageRunnable(ContrastImageView imageView, FileInfo fileInfo) {
            this.imageView = imageView;
            this.fileInfo = fileInfo;
        }

        @Override
        public void run() {
            // getThumbnail blocks while it queries the content resolver, which is why this runs
            // off the main thread; the result may be null.
            Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), fileInfo.getFileSize(), MediaStore.Images.Thumbnails.MINI_KIND, null);
            fileInfo.setBitmap(bitmap);
            fileInfo.setThumbnailView(imageView);
            Message msg = handler.obtainMessage(LOAD_DATA, fileInfo);
            handler.sendMessage(msg);
        }
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_btn_container:
                // The result is set only when at least one photo is chosen. Otherwise the screen
                // closes without calling setResult, and the caller gets Android's default
                // RESULT_CANCELED.
                if(alreadyPhoto.size()>0){
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("photo_choice_result",alreadyPhoto);
                    setResult(RESULT_OK,intent);
                }
                finish();
                break;
        }
    }
}
