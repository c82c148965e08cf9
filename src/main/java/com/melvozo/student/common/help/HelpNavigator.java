/*
 * Static entry points, some under several names: fillEdit and setText go through fillField, which
 * writes a value into a field and puts the cursor at its end. show and openHelp go through open,
 * which starts the AdHelper.WEB screen with a WebObject titled 帮助 that points at HELP_URL.
 */
package com.melvozo.student.common.help;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.melvozo.student.common.config.ServerConfig;
import com.melvozo.student.logic.model.WebObject;

/**
 * Form helpers of the student archive screens: filling a field with a known value (the cursor at
 * its end), and opening the help page that explains the archive.
 */
public class HelpNavigator {
    static final String HELP_URL = ServerConfig.WEB_HOST + "h5/archive_help";

    public static void fillField(Context context, EditText edit, String value) {
        // A null field, a null or empty value, or the literal text "null" writes nothing, so the
        // field keeps what it held.
        if (edit == null || TextUtils.isEmpty(value) || "null".equals(value)) return;
        edit.setText(value);
        edit.setSelection(edit.getText().length());
    }

    public static void fillEdit(Context context, EditText edit, String value) {
        fillField(context, edit, value);
    }

    public static void setText(Context context, EditText edit, String value) {
        fillField(context, edit, value);
    }

    public static void open(Context context) {
        WebObject web = new WebObject("帮助", HELP_URL);
        Intent intent = new Intent().setClassName(context, AdHelper.WEB).putExtra(WebObject.TAG, web);
        // A context that is not an Activity, such as the application, has no task to start into,
        // so it needs FLAG_ACTIVITY_NEW_TASK. An Activity starts the page in its own task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void show(Context context) {
        open(context);
    }

    public static void openHelp(Context context) {
        open(context);
    }
}
