package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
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
