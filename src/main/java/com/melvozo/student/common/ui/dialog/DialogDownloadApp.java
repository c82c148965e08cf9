package com.melvozo.student.common.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Offers the new version of the app: the confirm button opens the download address; the dialog
 * cannot be left otherwise (the caller blocks the back key).
 */
public class DialogDownloadApp extends DialogTwoBtn {
    private final String url;

    public DialogDownloadApp(final Context context, int theme, String url) {
        super(context, theme);
        this.url = url;
        setTitleText("发现新版本");
        setMessage("请下载安装新版本后使用");
        setTipsVisible(false);
        setLeftBtnVisible(false);
        setRight_btn("立即下载");
        setRight_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DialogDownloadApp.this.url == null) return;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DialogDownloadApp.this.url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
