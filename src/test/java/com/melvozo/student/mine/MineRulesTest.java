/*
 * Checks refusals on the login and Mine screens. The login test walks the login screen's checks in
 * order: the agreement box first, then the phone number, then the code. The pre-registration test
 * starts logged out, logs in from the list's own prompt, and expects the same list to load without
 * being reopened. The nickname test expects a blank name to be refused while the rename screen
 * stays open.
 */
package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.R;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.mine.HomeMineFragment;
import com.melvozo.student.main.mine.ui.ChangeNickNameActivity;
import com.melvozo.student.main.mine.ui.PersonalInfoActivity;
import com.melvozo.student.main.mine.ui.PreSignUpActivity;
import com.melvozo.student.main.ui.LoginActivity;

import org.junit.Test;

/** Rules and error paths of the login and Mine screens. */
public class MineRulesTest extends MineTestBase {

    @Test
    public void loginNeedsTheAgreementBeforeAnything() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.ivWeiXin);
        // The ivWeiXin button answers with the not-open toast before any input is checked.
        assertEquals("该功能暂未开放!", lastToast());
        type(login, R.id.et_phone, "123");
        type(login, R.id.etCode, "123456");
        click(login, R.id.tvAgreeLogin);
        // A phone number and a code are already typed, yet the agreement toast comes first: that
        // check runs before the inputs are validated.
        assertEquals("授权登录协议未勾选", lastToast());
        click(login, R.id.ivAgree);
        click(login, R.id.tvAgreeLogin);
        // With the box ticked, the three-digit number is the next thing refused.
        assertEquals("请输入正确的手机号", lastToast());
        type(login, R.id.et_phone, "13900139000");
        click(login, R.id.tvAgreeLogin);
        // No code was requested, so the server could not check one.
        assertEquals("请重新获取验证码", lastToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void preRegistrationsNeedLoginAndLoadAfterIt() {
        MainActivity main = openMain();
        View mine = tab(main, 2, HomeMineFragment.class).getView();
        click(mine, R.id.llSignUp);
        PreSignUpActivity list = follow(main, PreSignUpActivity.class);
        // Logged out, the list shows its no-login empty view and hides the recycler frame.
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_login_empty_view).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.flRecycler).getVisibility());
        click(list, R.id.tvLogin);
        // Followed from the list, not from main, because the list's own prompt started the login
        // screen.
        loginBySms(follow(list, LoginActivity.class), "13900139000");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // This user has exactly one pre-registration, so the count must reach 1.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        assertEquals(View.GONE, list.findViewById(R.id.no_login_empty_view).getVisibility());
        assertTrue(waitFor(() -> textView(list.getWindow().getDecorView(), "山东大学") != null));
    }

    @Test
    public void emptyNicknameIsRefused() {
        MainActivity main = openMain();
        View mine = loginFromMineTab(main, "13900139000");
        click(mine, R.id.rivAvatar);
        PersonalInfoActivity info = follow(main, PersonalInfoActivity.class);
        click(info, R.id.rivAvatar);
        // The avatar on the info screen answers with the same not-open toast.
        assertEquals("该功能暂未开放!", lastToast());
        click(info, R.id.llNickName);
        ChangeNickNameActivity rename = follow(info, ChangeNickNameActivity.class);
        // Three spaces count as no name, so the rename screen must trim before checking for an
        // empty nickname.
        type(rename, R.id.etNickName, "   ");
        click(rename, R.id.txt_right);
        assertEquals("请输入昵称", lastToast());
        assertFalse(rename.isFinishing());
    }
}
