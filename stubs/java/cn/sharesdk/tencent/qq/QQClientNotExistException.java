/* Stand-in for ShareSDK's QQClientNotExistException (share/sign-in service, not served; see README). */
package cn.sharesdk.tencent.qq;

public class QQClientNotExistException extends Throwable {
    public QQClientNotExistException() {
        super("QQ client is not installed");
    }
}
