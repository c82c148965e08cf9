/* Stand-in for ShareSDK's QQ platform (share/sign-in service, not served; see README). */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mobileqq";
    }

    @Override
    protected Throwable clientMissing() {
        return new QQClientNotExistException();
    }

    @Override
    public String toString() {
        return NAME;
    }
}
