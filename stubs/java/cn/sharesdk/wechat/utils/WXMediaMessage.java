/* Stand-in for ShareSDK's WXMediaMessage (share/sign-in service, not served; see README). */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    /** Content of the message; one of the media object types. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
