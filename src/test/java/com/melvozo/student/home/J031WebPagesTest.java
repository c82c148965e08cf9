/*
 * Tests of the two web-page activities. bridgeSetsTitleAndReturnsBack calls the object registered
 * as "_dsbridge" the way a page script would. Allowed methods answer code 0 and act: one sets the
 * heading, another finishes the screen. A method outside the allowed set answers code -1 and has
 * no effect. tokenPagesGetTheSessionToken checks that the is_token extra adds the logged-in user's
 * token to the loaded URL. detailsPageLoadsItsUrl checks the older container's URL, heading and
 * back button.
 */
package com.melvozo.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.view.dsbridge.DWebView;
import com.melvozo.student.web.DetailsWebActivity;
import com.melvozo.student.web.NewDetailsWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J031: the H5 containers load the page they are given; the page's bridge sets the title and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class J031WebPagesTest extends HomeTestBase {
    /**
     * Root URL of the local test server; each page URL below is built on it.
     */
    private String base;

    @Before
    public void setUp() {
        base = TestSupport.ensureServer();
        HomeTestSupport.freshDevice("home-j031");
    }

    /** What the page's script does: window._dsbridge.call(method, JSON.stringify({data: arg})). */
    private static String callFromPage(DWebView webView, String method, String argJson) throws Exception {
        // The shadow returns the object the activity registered under "_dsbridge"; reflection is
        // used because only its runtime class is known here.
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // getMethod finds only public methods, but the declaring class itself may not be public,
        // so access is opened before invoking.
        call.setAccessible(true);
        // The bridge answers with a JSON string, which the tests search for "code" values.
        return (String) call.invoke(bridge, method, argJson);
    }

    @Test
    public void bridgeSetsTitleAndReturnsBack() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewDetailsWebActivity.class)
                .putExtra("url", base + "h5/xuanxiao?title=智能选校").putExtra("title", " ");
        NewDetailsWebActivity activity = Robolectric.buildActivity(NewDetailsWebActivity.class, intent).setup().get();
        DWebView webView = activity.findViewById(R.id.webView);
        // Without is_token the URL is loaded exactly as given, query included.
        assertEquals(base + "h5/xuanxiao?title=智能选校", shadowOf(webView).getLastLoadedUrl());

        String answer = callFromPage(webView, "nativeSetTitle", "{\"data\":\"智能选校结果\"}");
        assertTrue(answer.contains("\"code\":0"));
        // A 50 ms pause before the heading is read gives the bridge's title change time to reach
        // the view.
        TestSupport.pass(50);
        assertEquals("智能选校结果", ((TextView) activity.findViewById(R.id.tv_heading)).getText().toString());

        // A method the page has no right to call is refused.
        assertTrue(callFromPage(webView, "finish", "{\"data\":null}").contains("\"code\":-1"));
        // The refused call leaves the screen open.
        assertFalse(activity.isFinishing());

        // The argument carries a "_dscbstub" value next to data; only the finishing effect is
        // checked, not the answer.
        callFromPage(webView, "nativeReturnBack", "{\"data\":null,\"_dscbstub\":\"cb1\"}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tokenPagesGetTheSessionToken() {
        String token = HomeTestSupport.login().token;
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewDetailsWebActivity.class)
                .putExtra("url", base + "h5/gkzy").putExtra("is_token", true);
        NewDetailsWebActivity activity = Robolectric.buildActivity(NewDetailsWebActivity.class, intent).setup().get();
        // With is_token set, "?token=" plus the session token is appended; a token abc would give
        // base + "h5/gkzy?token=abc".
        assertEquals(base + "h5/gkzy?token=" + token, shadowOf((DWebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void detailsPageLoadsItsUrl() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DetailsWebActivity.class)
                .putExtra("url", base + "h5/article/1013").putExtra("title", "2027高考时间公布");
        DetailsWebActivity activity = Robolectric.buildActivity(DetailsWebActivity.class, intent).setup().get();
        // This container uses a plain WebView with id web_view, unlike the DWebView with id
        // webView above.
        assertEquals(base + "h5/article/1013", shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("2027高考时间公布", ((TextView) activity.findViewById(R.id.tv_heading)).getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
