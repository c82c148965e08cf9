/*
 * Shows the device's video files from VideoHelper in a grid and returns the tapped FileInfo to the
 * caller. Each time a cell is bound, its image view is tagged with its FileInfo and a new thread
 * runs LoadImageRunnable. That thread builds a thumbnail, stores the bitmap and view on the
 * FileInfo, and posts a LOAD_DATA message to a main-thread handler. The handler sets the bitmap
 * only if the view's tag still points at that FileInfo. A recycled cell that now shows a different
 * file therefore does not get a stale thumbnail.
 */
package com.melvozo.student.logic.activity.social;

import android.app.Activity;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.help.VideoHelper;
import com.melvozo.student.common.model.FileInfo;
import com.melvozo.student.common.ui.imageview.ContrastImageView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;

/**
 * 微社区 - 选择视频
 */
public class ChoiceVideoActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.gridView)
    GridView gridView;
    /**
     * The file list is read once, when the adapter is built in initData.
     */
    private QuickAdapter<FileInfo> adapter = null;

    private static final int LOAD_DATA = 1001;

    /**
     * Bound to the main looper so that setImageBitmap runs on the UI thread, even though the
     * thumbnails are built on worker threads.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_DATA:
                    FileInfo fileInfo = (FileInfo) msg.obj;
                    // The null checks skip files whose thumbnail could not be made. The tag is
                    // compared by identity, not with equals, so only the exact FileInfo the cell
                    // was last bound to may set its image.
                    if (fileInfo.getThumbnailView() != null && fileInfo.getBitmap() != null
                            && fileInfo.getThumbnailView().getTag(R.id.pic_img) == fileInfo) {
                        fileInfo.getThumbnailView().setImageBitmap(fileInfo.getBitmap());
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_video;
    }

    @Override
    public void initData() {
        headbarTitle.setText("视频");
        gridView.setAdapter(adapter = new QuickAdapter<FileInfo>(context, R.layout.activity_choice_video_item, VideoHelper.getVideoFiles(context)) {
            @Override
            protected void convert(QuickViewHolder holder, final FileInfo info, int position) {
                // The tag is set before the thread starts, so the handler's ownership check can
                // rely on it when the message arrives.
                holder.getView(R.id.pic_img).setTag(R.id.pic_img, info);
                // A new thread starts on every bind, so scrolling back to a file builds its
                // thumbnail again.
                Thread thread = new Thread(new LoadImageRunnable((ContrastImageView) holder.getView(R.id.pic_img), info));
                thread.start();
                holder.getConvertView().setOnClickListener(new ItemClickListener<FileInfo>(info) {
                    @Override
                    public void onClick(View view, final FileInfo info) {
                        // 文件不能超过10M
                        if (info.getLastModified() > 10 * 1024 * 1024) {
                            ToastUtils.show("选择文件过大，只支持10M以内文件上传");
                        } else {
                            // 返回值，微社区参数
                            Intent intent = new Intent();
                            // The result carries the chosen FileInfo under the key "FileInfo", and
                            // RESULT_OK marks a choice as made.
                            intent.putExtra("FileInfo", info);
                            // 返回结果
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs off the UI thread and writes its results into the shared FileInfo, which the handler
     * then reads on the main thread.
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
            // 缩略图
            fileInfo.setBitmap(ThumbnailUtils.createVideoThumbnail(fileInfo.getFileName(), MediaStore.Video.Thumbnails.MINI_KIND));
            fileInfo.setThumbnailView(imageView);
            // The FileInfo travels as the message object, so the handler reads both the bitmap and
            // the target view from it.
            handler.sendMessage(handler.obtainMessage(LOAD_DATA, fileInfo));
        }
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container})
    public void onViewClicked(View view) {
        // Only the back container has a case; a tap on the right container falls through without
        // effect.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }
}
