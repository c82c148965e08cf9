/* Stand-in for ShareSDK's WXAppExtendObject (share/sign-in service, not served; see README). */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
