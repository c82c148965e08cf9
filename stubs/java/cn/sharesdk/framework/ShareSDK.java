/* Stand-in for ShareSDK's ShareSDK entry (share/sign-in service, not served; see README):
 * the platforms this app registers, one instance each. */
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShareSDK {
    private static Map<String, Platform> platforms;
    private static final Map<String, Integer> EVENTS = new LinkedHashMap<>();

    private static synchronized Map<String, Platform> platforms() {
        if (platforms == null) {
            platforms = new LinkedHashMap<>();
            for (Platform p : new Platform[]{new Wechat(), new WechatMoments(), new QQ()}) {
                platforms.put(p.getName(), p);
            }
        }
        return platforms;
    }

    public static Platform[] getPlatformList() {
        return platforms().values().toArray(new Platform[0]);
    }

    public static Platform getPlatform(String name) {
        return platforms().get(name);
    }

    /** Counts the share events by platform, as the SDK's statistics do. */
    public static synchronized void logDemoEvent(int event, Platform platform) {
        String key = event + ":" + (platform == null ? "" : platform.getName());
        EVENTS.merge(key, 1, Integer::sum);
    }
}
