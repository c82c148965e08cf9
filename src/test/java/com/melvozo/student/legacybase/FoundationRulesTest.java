/*
 * Checks two helpers that the other tests depend on. JsonUtils parses server JSON into ApiModel,
 * which keeps its data field as JSON text; that text is then parsed a second time into a User or a
 * list of User. UserManager stores the logged-in user so that it survives a reload and is gone
 * after remove. Each test starts logged out, because the stored user is shared state that would
 * otherwise carry over between tests.
 */
package com.melvozo.student.legacybase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** ApiModel parsing as the screens rely on it, and UserManager keeping the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class FoundationRulesTest {

    @Before
    public void loggedOut() {
        // Clearing the stored User before every test stops the save-and-reload test from seeing a
        // user left behind by an earlier test.
        UserManager.remove(User.class);
    }

    @Test
    public void apiModelKeepsObjectAndListDataAsJsonText() {
        ApiModel one = JsonUtils.fromJson("{\"CODE\":1,\"msg\":\"ok\",\"data\":{\"id\":7,\"telphone\":\"139\"},\"total\":3}", ApiModel.class);
        assertEquals(1, one.getCODE());
        assertEquals(3, one.getTotal());
        // getData hands back the nested object as text, so a second fromJson is needed to reach
        // the User fields.
        User u = JsonUtils.fromJson(one.getData(), User.class);
        assertEquals(7, u.getId());
        assertEquals("139", u.getTelphone());

        ApiModel list = JsonUtils.fromJson("{\"CODE\":1,\"data\":[{\"id\":1},{\"id\":2}]}", ApiModel.class);
        List<User> users = JsonUtils.fromJsonList(list.getData(), User.class);
        assertEquals(2, users.size());
        assertEquals(2, users.get(1).getId());
    }

    @Test
    public void refusedAnswerHasCodeZeroAndNoData() {
        ApiModel m = JsonUtils.fromJson("{\"CODE\":0,\"msg\":\"账号或密码错误\"}", ApiModel.class);
        assertEquals(0, m.getCODE());
        assertEquals("账号或密码错误", m.getMsg());
        // When the answer has no data key, getData stays null, so callers must check it before a
        // second parse.
        assertNull(m.getData());
    }

    @Test
    public void textThatIsNotJsonGivesNull() {
        // Text that cannot be parsed gives null from fromJson but an empty list from fromJsonList,
        // so callers have to check the two results differently.
        assertNull(JsonUtils.fromJson("<html>502</html>", ApiModel.class));
        assertTrue(JsonUtils.fromJsonList("not json", User.class).isEmpty());
    }

    @Test
    public void savedUserIsKeptAcrossReloadAndGoneAfterLogout() {
        User u = new User();
        u.setId(9101);
        u.setTelphone("13900000001");
        UserManager.saveUser(u);

        // reload makes UserManager load the user again, so the checks below cover what survives a
        // reload and not only the copy just saved.
        UserManager.reload();
        User back = UserManager.getUser();
        assertNotNull(back);
        assertEquals(9101, back.getId());
        assertEquals("13900000001", back.getTelphone());

        // After remove and another reload, getUser returns null, so logging out also clears the
        // kept copy.
        UserManager.remove(User.class);
        UserManager.reload();
        assertNull(UserManager.getUser());
    }
}
