package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.logic.activity.user.XshareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J073: 邀请好友 opens the share sheet with the platforms to share the free-order invitation to. */
@RunWith(RobolectricTestRunner.class)
public class J073InviteShareTest extends LegacyAccountTestBase {

    @Test
    public void inviteOpensTheShareSheet() throws Exception {
        loginSeedUser();
        XshareActivity a = Robolectric.buildActivity(XshareActivity.class, new Intent(app(), XshareActivity.class)).setup().get();
        // the invite page loads under the status view; once the page has finished, the status goes
        // (Robolectric's WebView loads nothing, so the test reports the page's end as a WebView does)
        MultipleStatusView status = a.findViewById(R.id.msv);
        assertEquals(MultipleStatusView.STATUS_LOADING, status.getViewStatus());
        WebView page = a.findViewById(R.id.webView);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(MultipleStatusView.STATUS_CONTENT, status.getViewStatus());
        // of the status view's children only the page still shows
        for (int i = 0; i < status.getChildCount(); i++) {
            assertEquals(status.getChildAt(i) == page, visible(status.getChildAt(i)));
        }
        assertEquals("邀请好友", text(a, R.id.btn_invite));
        click(a, R.id.btn_invite);
        TestSupport.pass(500);
        DialogFragment sheet = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) sheet = (DialogFragment) f;
        }
        assertNotNull(sheet);
        GridView platforms = sheet.getDialog().findViewById(R.id.gridView);
        assertNotNull(platforms);
        assertTrue(platforms.getAdapter().getCount() >= 2);
    }
}
