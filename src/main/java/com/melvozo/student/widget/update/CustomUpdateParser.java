/*
 * Turns the update check's JSON answer into XUpdate's UpdateEntity, or into an entity with no
 * update when the answer is not a success. The two constructors differ only in whether a failed
 * answer's message may be shown. On success the data object is read twice: once through Gson into
 * AppVersionInfo for the version fields, and once directly for the download URL fallback and the
 * package size.
 */
package com.melvozo.student.widget.update;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.student.bean.AppVersionInfo;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * Reads the update check's answer, a ResultModel whose data is an AppVersionInfo, into XUpdate's
 * UpdateEntity. A failed answer (code other than "1") counts as "no update"; from the settings
 * screen (a context given, showError true) its message is also shown.
 */
public class CustomUpdateParser implements IUpdateParser {
    private final Context context;
    private final boolean showError;

    /**
     * With no context and showError false, a failed answer is never shown to the user.
     */
    public CustomUpdateParser() {
        this(null, false);
    }

    public CustomUpdateParser(Context context, boolean showError) {
        this.context = context;
        this.showError = showError;
    }

    @Override
    public UpdateEntity parseJson(String json) {
        JsonObject result = JsonParser.parseString(json).getAsJsonObject();
        // A missing or JSON-null "code" becomes an empty string, which then fails the "1" check. A
        // numeric 1 also reads as "1" through getAsString.
        String code = result.has("code") && !result.get("code").isJsonNull() ? result.get("code").getAsString() : "";
        if (!"1".equals(code) || !result.has("data") || !result.get("data").isJsonObject()) {
            // The message is shown only when all of these hold: showError is true, a context was
            // given, and the answer carries a non-null "message".
            if (showError && context != null && result.has("message") && !result.get("message").isJsonNull()) {
                ToastUtils.showShortText(context, result.get("message").getAsString());
            }
            return new UpdateEntity().setHasUpdate(false);
        }
        JsonObject data = result.getAsJsonObject("data");
        AppVersionInfo info = new Gson().fromJson(data, AppVersionInfo.class);
        // channelDownUrl is preferred. The top-level "downloadUrl" is used only when it is null or
        // empty, so an empty channelDownUrl with downloadUrl "x.apk" yields "x.apk".
        String downloadUrl = info.channelDownUrl;
        if ((downloadUrl == null || downloadUrl.isEmpty()) && data.has("downloadUrl")) {
            downloadUrl = data.get("downloadUrl").getAsString();
        }
        // Ignorable is always the opposite of forced. A missing "apkSize" gives size 0, which
        // makes the dialog hide its size row.
        return new UpdateEntity()
                .setHasUpdate(info.hasUpdate)
                .setForce(info.hasForceUpdate)
                .setIsIgnorable(!info.hasForceUpdate)
                .setVersionCode(info.versionCode)
                .setVersionName(info.versionName)
                .setUpdateContent(info.updateContent)
                .setDownloadUrl(downloadUrl)
                .setSize(data.has("apkSize") ? data.get("apkSize").getAsLong() : 0);
    }
}
