/* Stand-in for ShareSDK's Platform (share/sign-in service, not served; see README).
 * Shares by handing the text and link to the platform's client app (ACTION_SEND to its package);
 * without the client it answers onError with the SDK's ClientNotExistException. Sign-in
 * (showUser) answers onComplete with a user id derived from the platform and the device
 * (ANDROID_ID), so one device is one account of each platform. */
package cn.sharesdk.framework;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;

    private final PlatformDb db = new PlatformDb();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;
    private boolean sso = true;

    public abstract String getName();

    /** Package of the platform's client app, or null when it shares without one. */
    protected abstract String getClientPackage();

    /** The exception the SDK raises when the client is missing; callers tell it by its simple name. */
    protected abstract Throwable clientMissing();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return !TextUtils.isEmpty(db.getToken());
    }

    public boolean isClientValid() {
        String pkg = getClientPackage();
        if (pkg == null) return true;
        try {
            application().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is stored but nothing in this stub reads it. In ShareSDK, disabling SSO makes
     * sign-in go through its web page instead of the client app.
     */
    public void SSOSetting(boolean disable) {
        this.sso = !disable;
    }

    /**
     * removeCookie is ignored here, whereas ShareSDK also clears its web sign-in cookies when it
     * is true.
     */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public void showUser(String account) {
        String device = Settings.Secure.getString(application().getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = getName().toLowerCase() + "-" + UUID.nameUUIDFromBytes((getName() + ":" + device).getBytes(StandardCharsets.UTF_8));
        db.put("userID", id);
        db.put("token", id);
        final HashMap<String, Object> res = new HashMap<>();
        res.put("userID", id);
        handler.post(() -> {
            if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, res);
        });
    }

    public void share(ShareParams params) {
        if (!isClientValid()) {
            final Throwable error = clientMissing();
            handler.post(() -> {
                if (listener != null) listener.onError(this, ACTION_SHARE, error);
            });
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(params.getTitle())) text.append(params.getTitle()).append('\n');
        if (!TextUtils.isEmpty(params.getText())) text.append(params.getText()).append('\n');
        String link = !TextUtils.isEmpty(params.getUrl()) ? params.getUrl() : params.getTitleUrl();
        if (!TextUtils.isEmpty(link)) text.append(link);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        if (getClientPackage() != null) send.setPackage(getClientPackage());
        send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application().startActivity(send);
        final HashMap<String, Object> res = new HashMap<>();
        res.put("platform", getName());
        handler.post(() -> {
            if (listener != null) listener.onComplete(this, ACTION_SHARE, res);
        });
    }

    static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What to share; platforms read the fields they support. */
    public static class ShareParams {
        private final HashMap<String, Object> map = new HashMap<>();

        public ShareParams() {
        }

        public ShareParams(HashMap<String, Object> values) {
            if (values != null) map.putAll(values);
        }

        public void setShareType(int type) { map.put("shareType", type); }
        public int getShareType() { Object o = map.get("shareType"); return o instanceof Integer ? (Integer) o : 0; }
        public void setTitle(String s) { map.put("title", s); }
        public String getTitle() { return (String) map.get("title"); }
        public void setText(String s) { map.put("text", s); }
        public String getText() { return (String) map.get("text"); }
        public void setTitleUrl(String s) { map.put("titleUrl", s); }
        public String getTitleUrl() { return (String) map.get("titleUrl"); }
        public void setUrl(String s) { map.put("url", s); }
        public String getUrl() { return (String) map.get("url"); }
        public void setImageUrl(String s) { map.put("imageUrl", s); }
        public String getImageUrl() { return (String) map.get("imageUrl"); }
        public void setSite(String s) { map.put("site", s); }
        public void setSiteUrl(String s) { map.put("siteUrl", s); }
        public void setWxUserName(String s) { map.put("wxUserName", s); }
        public String getWxUserName() { return (String) map.get("wxUserName"); }
        public void setWxPath(String s) { map.put("wxPath", s); }
        public String getWxPath() { return (String) map.get("wxPath"); }
        public void setOpenCustomEven(boolean b) { map.put("openCustomEven", b); }
    }
}
