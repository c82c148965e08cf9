/* Stand-in for ShareSDK's CustomPlatform (share/sign-in service, not served; see README):
 * an app-defined platform that needs no client app. */
package cn.sharesdk.framework;

public abstract class CustomPlatform extends Platform {
    @Override
    protected String getClientPackage() {
        return null;
    }

    @Override
    protected Throwable clientMissing() {
        return new Throwable("no client");
    }
}
