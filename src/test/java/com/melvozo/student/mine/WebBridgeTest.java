/*
 * Checks the $App JavaScript bridge from two hosts: MessageWebActivity started directly by intent,
 * and HomeToolFragment added to a bare FragmentActivity. On the message page it loads the given
 * url, calls onPageFinished by hand to see the user pushed into the page, and shares twice through
 * the share sheet, first with no WeChat package and then with one installed. It then asks the page
 * to go back. In the fragment it checks the fixed home url, an event shown in the header, and the
 * sheet a share opens; sheetGrid and findGrid locate that sheet's grid.
 */
package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.tool.HomeToolFragment;
import com.melvozo.student.main.tool.HomeToolJsApi;
import com.melvozo.student.web.MessageWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J032: MessageWebActivity (started by its manifest entry), HomeToolFragment and HomeToolJsApi. */
public class WebBridgeTest extends MineTestBase {

    @Test
    public void messagePageGetsTheUserAndSharesThroughTheApp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageWebActivity.class);
        // ensureServer also returns the stub server's base address, which becomes the prefix of
        // the page's url here.
        intent.putExtra("url", TestSupport.ensureServer() + "h5/message?title=消息");
        intent.putExtra("title", "消息中心");
        MessageWebActivity page = start(MessageWebActivity.class, intent);
        assertEquals("消息中心", text(page.getWindow().getDecorView(), R.id.tv_heading));
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("$App"));

        // The page has loaded: it gets the user and its own address through the bridge.
        shadowOf(web).getWebViewClient().onPageFinished(web, intent.getStringExtra("url"));
        // Only the start of the script is checked, because its arguments carry user data that the
        // test does not fix.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:appUserContent("));

        // $App.qxbQXHShare: WeChat is not installed.
        page.qxbQXHShare("pages/index", "gh_123", "https://m.example/a", "分享标题", "https://m.example/a.png");
        GridView grid = sheetGrid(page);
        // Three share targets are expected with WeChat first; the adapter builds its view at
        // position 0 so it can be clicked without a layout pass.
        assertEquals(3, grid.getAdapter().getCount());
        View wechat = grid.getAdapter().getView(0, null, grid);
        assertEquals("微信", text(wechat, R.id.text1));
        wechat.performClick();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("未安装微信")));

        // With WeChat installed the text and link go to it.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Registering a PackageInfo with the shadow package manager makes the app see WeChat as
        // installed from this point on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        Thread.sleep(1100); // the sheet ignores a second open within a second
        // This call passes a sixth string, the content, so qxbQXHShare accepts both five and six
        // arguments.
        page.qxbQXHShare("pages/index", "gh_123", "https://m.example/a", "分享标题", "https://m.example/a.png", "内容");
        GridView grid2 = sheetGrid(page);
        grid2.getAdapter().getView(0, null, grid2).performClick();
        // The intent is taken from the application's queue of started activities, not the page's.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("分享标题"));
        assertTrue(waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));

        page.qxbQXHBack();
        assertTrue(page.isFinishing());
    }

    @Test
    public void toolFragmentLoadsTheToolHomeWithItsBridges() throws Exception {
        // A plain FragmentActivity is enough to host the fragment; commitNow runs the add at once,
        // so the fragment has its view when it is read below.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeToolFragment fragment = new HomeToolFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestSupport.pass(50);
        WebView web = fragment.getView().findViewById(R.id.webView);
        assertEquals("https://m.student-app.example/home", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("$App"));
        // nativeSetTitle gets an empty JSON object; the test only requires that the call does not
        // throw.
        new HomeToolJsApi(fragment).nativeSetTitle("{}");

        // The event carries a bundle with province and studyStage plus the tag
        // login_success_get_userinfo, and both values are expected in the fragment's header.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.melvozo.common.widget.MessageEvent(bundle("浙江", "高二"), "login_success_get_userinfo"));
        TestSupport.pass(50);
        assertEquals("浙江", text(fragment.getView(), R.id.tvArea));
        assertEquals("高二", text(fragment.getView(), R.id.tvGrade));

        Thread.sleep(1100); // the sheet ignores a second open within a second, across screens
        fragment.qxbQXHShare("pages/tool", "gh_456", "https://m.example/t", "工具", "https://m.example/t.png");
        // The sheet is searched for among host's fragments, since the fragment opens it in its
        // host activity.
        assertEquals(3, sheetGrid(host).getAdapter().getCount());
    }

    /**
     * Builds the event payload with the two keys the header values are expected from.
     */
    private static android.os.Bundle bundle(String province, String stage) {
        android.os.Bundle b = new android.os.Bundle();
        b.putString("province", province);
        b.putString("studyStage", stage);
        return b;
    }

    private static GridView sheetGrid(FragmentActivity a) {
        // findGrid is called again after the wait, because it returns a grid only once a dialog
        // has a view and the grid has an adapter.
        assertTrue(waitFor(() -> findGrid(a) != null));
        return findGrid(a);
    }

    private static GridView findGrid(FragmentActivity a) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Dialog fragments without a view yet are skipped, so a sheet that is still being
            // built is found on a later poll.
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null) {
                View g = f.getView().findViewById(R.id.gridView);
                if (g instanceof GridView && ((GridView) g).getAdapter() != null) return (GridView) g;
            }
        }
        // null makes sheetGrid's wait keep polling.
        return null;
    }
}
