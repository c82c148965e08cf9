package com.melvozo.student.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client for pages that upload files: a file input asks the host (ActivityCallBack) to
 * start the picker intent; the host hands the picker's result back through getUploadMessage().
 */
public class FileChooserWebChromeClient extends WebChromeClient {

    public interface ActivityCallBack {
        void FileChooserBack(Intent intent);
    }

    private final ActivityCallBack mCallBack;
    private final UploadMessage mUploadMessage = new UploadMessage();

    private FileChooserWebChromeClient(ActivityCallBack callBack) {
        this.mCallBack = callBack;
    }

    public static FileChooserWebChromeClient createBuild(ActivityCallBack callBack) {
        return new FileChooserWebChromeClient(callBack);
    }

    public UploadMessage getUploadMessage() {
        return mUploadMessage;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // A chooser still open is answered with nothing before the new one starts.
        mUploadMessage.deliver(null);
        mUploadMessage.pending = filePathCallback;
        Intent intent = fileChooserParams != null ? fileChooserParams.createIntent() : null;
        if (intent == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
        }
        mCallBack.FileChooserBack(Intent.createChooser(intent, "选择文件"));
        return true;
    }

    /** The pending upload of the page, answered once with the picked files. */
    public static class UploadMessage {
        private ValueCallback<Uri[]> pending;

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Uri[] result = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getClipData() != null) {
                    result = new Uri[data.getClipData().getItemCount()];
                    for (int i = 0; i < result.length; i++) {
                        result[i] = data.getClipData().getItemAt(i).getUri();
                    }
                } else if (data.getData() != null) {
                    result = new Uri[]{data.getData()};
                }
            }
            deliver(result);
        }

        private void deliver(Uri[] result) {
            if (pending != null) {
                pending.onReceiveValue(result);
                pending = null;
            }
        }
    }
}
