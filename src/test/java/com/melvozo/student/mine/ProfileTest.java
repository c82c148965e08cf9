/*
 * Logs in and opens personal info by tapping the name, then checks the masked phone number and the
 * gender. It renames with spaces around the new name and expects the trimmed name on both the info
 * screen and the Mine tab. It then sets the gender through a dialog fragment. Finally it restarts
 * the main screen and expects both values back, so they must outlive the screens that set them.
 */
package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melvozo.student.R;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.mine.HomeMineFragment;
import com.melvozo.student.main.mine.ui.ChangeNickNameActivity;
import com.melvozo.student.main.mine.ui.PersonalInfoActivity;

import org.junit.Test;

/** J025: change nickname and gender; both show again after a restart. */
public class ProfileTest extends MineTestBase {

    @Test
    public void renameAndSetGender() {
        MainActivity main = openMain();
        View mine = loginFromMineTab(main, "13900139000");
        click(mine, R.id.tvUserName);
        PersonalInfoActivity info = follow(main, PersonalInfoActivity.class);
        // The phone 13900139000 with its middle four digits masked.
        assertEquals("139****9000", text(info.getWindow().getDecorView(), R.id.tvPhoneNumber));
        assertEquals("女", text(info.getWindow().getDecorView(), R.id.tvGender));

        click(info, R.id.llNickName);
        ChangeNickNameActivity rename = follow(info, ChangeNickNameActivity.class);
        assertEquals("晓雨", text(rename.getWindow().getDecorView(), R.id.etNickName));
        type(rename, R.id.etNickName, "  新名字 ");
        click(rename, R.id.txt_right);
        assertTrue(lastToast(), waitFor(rename::isFinishing));
        // Read without waiting, so the info screen must show the new name by the time the rename
        // screen is finishing.
        assertEquals("新名字", text(info.getWindow().getDecorView(), R.id.tvNickName));
        assertTrue(waitFor(() -> "新名字".equals(text(mine, R.id.tvUserName))));

        click(info, R.id.llGender);
        // The gender picker is taken as fragment 0, which holds only while it is the sole fragment
        // on the info screen.
        assertTrue(waitFor(() -> info.getSupportFragmentManager().getFragments().size() > 0));
        View dialog = info.getSupportFragmentManager().getFragments().get(0).getView();
        dialog.findViewById(R.id.tvMale).performClick();
        assertTrue(waitFor(() -> "性别设置成功".equals(lastToast())));
        assertEquals("男", text(info.getWindow().getDecorView(), R.id.tvGender));

        // restart finishes the old main screen and opens a new one, so the old Mine view is not
        // reused.
        MainActivity restarted = restart(main);
        View again = tab(restarted, 2, HomeMineFragment.class).getView();
        assertTrue(waitFor(() -> "新名字".equals(text(again, R.id.tvUserName))));
        click(again, R.id.tvUserName);
        PersonalInfoActivity reopened = follow(restarted, PersonalInfoActivity.class);
        // Polled, because the reopened screen shows the gender only after its data has loaded.
        assertTrue(waitFor(() -> "男".equals(text(reopened.getWindow().getDecorView(), R.id.tvGender))));
    }
}
