/* Stand-in for ShareSDK's WechatClientNotExistException (share/sign-in service, not served; see README). */
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Throwable {
    public WechatClientNotExistException() {
        super("WeChat client is not installed");
    }
}
