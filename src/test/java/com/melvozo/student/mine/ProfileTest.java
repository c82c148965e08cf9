package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.melvozo.student.R;
import com.melvozo.student.bean.UserBean;
import com.melvozo.student.main.mine.ui.ChangeNickNameActivity;
import com.melvozo.student.main.mine.ui.PersonalInfoActivity;
import com.melvozo.student.main.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J025: change nickname and gender on the personal info screen. */
public class ProfileTest extends MineTestBase {

    @Test
    public void renameAndSetGender() {
        loginBySms(start(LoginActivity.class, null), "13900139000");
        UserBean user = new UserBean();
        user.mobile = "13900139000";
        user.nickName = "晓雨";
        user.gender = "女";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("UserInfo", user);
        intent.putExtras(extras);
        PersonalInfoActivity info = start(PersonalInfoActivity.class, intent);
        assertEquals("139****9000", text(info.getWindow().getDecorView(), R.id.tvPhoneNumber));

        click(info, R.id.llNickName);
        ChangeNickNameActivity rename = follow(info, ChangeNickNameActivity.class);
        assertEquals("晓雨", text(rename.getWindow().getDecorView(), R.id.etNickName));
        type(rename, R.id.etNickName, "  新名字 ");
        click(rename, R.id.txt_right);
        assertTrue(lastToast(), waitFor(rename::isFinishing));
        assertEquals("新名字", text(info.getWindow().getDecorView(), R.id.tvNickName));

        click(info, R.id.llGender);
        assertTrue(waitFor(() -> info.getSupportFragmentManager().getFragments().size() > 0));
        android.view.View dialog = info.getSupportFragmentManager().getFragments().get(0).getView();
        dialog.findViewById(R.id.tvMale).performClick();
        assertTrue(waitFor(() -> "性别设置成功".equals(lastToast())));
        assertEquals("男", text(info.getWindow().getDecorView(), R.id.tvGender));
    }
}
