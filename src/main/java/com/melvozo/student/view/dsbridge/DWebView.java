package com.melvozo.student.view.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a DSBridge-style bridge. Objects added with addJavascriptObject expose their
 * {@link JavascriptInterface} methods to the page, which calls
 * {@code window._dsbridge.call("namespace.method", JSON.stringify({data: arg, _dscbstub: cb}))}.
 * A method taking (Object) answers at once; one taking (Object, CompletionHandler) answers through
 * the handler, which calls the page's callback function cb.
 */
public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, BRIDGE_NAME);
    }

    /**
     * Adds an object whose JavascriptInterface methods the page may call, under namespace (null or
     * "" for none).
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    private String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            String namespace = "";
            int dot = methodName.lastIndexOf('.');
            if (dot >= 0) {
                namespace = methodName.substring(0, dot);
                methodName = methodName.substring(dot + 1);
            }
            Object jsb = javaScriptNamespaceInterfaces.get(namespace);
            if (jsb == null) {
                return ret.toString();
            }
            Object arg = null;
            String callback = null;
            if (!TextUtils.isEmpty(argStr)) {
                JSONObject args = new JSONObject(argStr);
                if (args.has("_dscbstub")) {
                    callback = args.getString("_dscbstub");
                }
                if (args.has("data")) {
                    arg = args.get("data");
                }
            }
            Method method = null;
            boolean async = false;
            try {
                method = jsb.getClass().getMethod(methodName, Object.class, CompletionHandler.class);
                async = true;
            } catch (NoSuchMethodException e) {
                try {
                    method = jsb.getClass().getMethod(methodName, Object.class);
                } catch (NoSuchMethodException ignored) {
                }
            }
            if (method == null || method.getAnnotation(JavascriptInterface.class) == null) {
                return ret.toString();
            }
            method.setAccessible(true);
            if (async) {
                method.invoke(jsb, arg, new PageCallback(callback));
                ret.put("code", 0);
            } else {
                Object value = method.invoke(jsb, arg);
                ret.put("code", 0);
                ret.put("data", value);
            }
        } catch (JSONException | ReflectiveOperationException e) {
            try {
                ret.put("code", -1);
            } catch (JSONException ignored) {
            }
        }
        return ret.toString();
    }

    /** Answers the page's callback function, on the main thread as WebView requires. */
    private class PageCallback implements CompletionHandler<Object> {
        private final String callback;

        PageCallback(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }

        private void send(Object value, boolean complete) {
            if (callback == null) {
                return;
            }
            JSONObject data = new JSONObject();
            try {
                data.put("code", 0);
                data.put("data", value);
            } catch (JSONException ignored) {
            }
            final String script = "try{" + callback + "(" + data + ");"
                    + (complete ? "delete window." + callback + ";" : "") + "}catch(e){};";
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }
}
