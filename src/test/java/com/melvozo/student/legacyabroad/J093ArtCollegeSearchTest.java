/*
 * Robolectric tests of the art section, driven through LegacyAbroadTestBase helpers against the
 * seeded test server. The first test checks the four cards of the art hub and follows the first
 * card into the college hub. It opens a recommended college, then narrows the colleges with the
 * region and school-exam filters until none remain. Each filter shows its choices in a PopupWindow
 * held in the activity's private popupWindow field; that field is read by reflection, and rows of
 * the list inside it are clicked by position. Other tests cover closing a filter without choosing,
 * the hub's redirect to login, and the name search, which keeps its exam filter for the next
 * query.
 */
package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ArtActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ArtCollegeActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ArtCollegeSeekActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ArtNewsActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.CollegeDetailsActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.MajorTrainActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.SpecialistActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J093: the art hub's cards open their sections; the art college hub lists the recommended colleges; the search finds colleges by name. */
@RunWith(RobolectricTestRunner.class)
public class J093ArtCollegeSearchTest extends LegacyAbroadTestBase {

    @Test
    public void recommendedCollegesOpenTheirDetail() throws Exception {
        loginSeedUser();
        // the art hub's four cards, each a word and a picture, open their sections; the first the college hub
        ArtActivity art = open(ArtActivity.class);
        assertTrue(shows(art, "艺术院校"));
        // Card views taken from the hub's mList, expected in the same order as the words and opens
        // arrays.
        java.util.List<View> cards = bound(art, "mList");
        String[] words = {"艺术院校", "艺考资料", "专业培训", "专家咨询"};
        Class<?>[] opens = {ArtCollegeActivity.class, ArtNewsActivity.class, MajorTrainActivity.class, SpecialistActivity.class};
        // Every card's intent is kept, but only opened[0], the college hub's, is used afterwards.
        Intent[] opened = new Intent[4];
        for (int i = 0; i < 4; i++) {
            // Each card must show exactly one text: its word.
            assertEquals(java.util.Arrays.asList(words[i]), texts(cards.get(i)));
            // The first child of each card is the picture, and it must have a drawable set.
            assertNotNull(((android.widget.ImageView) ((android.view.ViewGroup) cards.get(i)).getChildAt(0)).getDrawable());
            click(cards.get(i));
            // The assignment happens inside the assertion, so the intent is both checked and
            // stored.
            assertNotNull(opened[i] = waitStarted(art, opens[i]));
        }
        ArtCollegeActivity hub = open(ArtCollegeActivity.class, opened[0]);
        AdapterView<?> list = hub.findViewById(R.id.listView);
        // The seed data has three recommended colleges.
        assertTrue(TestSupport.waitUntil(() -> rowCount(list) == 3, 5000));
        assertTrue(shows(hub, "中央音乐学院"));
        // each list sits in the refresh layout whose pull reloads it
        assertSame(hub.findViewById(R.id.sr_refresh1), list.getParent());
        assertSame(hub.findViewById(R.id.sr_refresh), hub.findViewById(R.id.mob_consult_school_listview1).getParent());
        tapRow(list, 1);
        Intent detail = waitStarted(hub, CollegeDetailsActivity.class);
        // Row 1 is the second recommended college, and its id reaches the detail screen as the
        // string "2".
        assertEquals("2", detail.getStringExtra("ids"));

        // 学校地区 lists the provinces, each row a TextView; 浙江省 becomes its label and filters the colleges
        assertEquals("学校地区", ((TextView) hub.findViewById(R.id.college_region)).getText().toString());
        click(hub, R.id.college_region);
        // popupWindow is private, so it is read by reflection; it holds whichever filter popup was
        // opened last.
        java.lang.reflect.Field window = ArtCollegeActivity.class.getDeclaredField("popupWindow");
        window.setAccessible(true);
        AdapterView<?> regions = ((android.widget.PopupWindow) window.get(hub)).getContentView().findViewById(R.id.second_listview);
        // getView builds row 11 on its own, so its text can be checked before the same row is
        // clicked.
        View zhejiang = regions.getAdapter().getView(11, null, regions);
        assertEquals("浙江省", ((TextView) zhejiang).getText().toString());
        // Position and id are both 11, the row just checked.
        regions.performItemClick(zhejiang, 11, 11);
        assertEquals("浙江省", ((TextView) hub.findViewById(R.id.college_region)).getText().toString());
        // Filter results go to this second list, not to listView.
        AdapterView<?> found = hub.findViewById(R.id.mob_consult_school_listview1);
        assertTrue(TestSupport.waitUntil(() -> rowCount(found) == 1, 5000));
        assertTrue(shows(hub, "中国美术学院"));
        // While a college is found, the empty tip must not show anywhere in the window.
        assertFalse(texts(hub.getWindow().getDecorView()).contains("暂无院校"));
        // 没有校考 leaves no college in 浙江省: the list gives way to its tip
        click(hub, R.id.college_exam);
        // The field is read again because it now holds the school-exam popup instead of the region
        // one.
        AdapterView<?> exams = ((android.widget.PopupWindow) window.get(hub)).getContentView().findViewById(R.id.second_listview);
        exams.performItemClick(exams.getAdapter().getView(2, null, exams), 2, 2);
        // Both filters apply together: 浙江省 with 没有校考 leaves 0 colleges, down from 1.
        assertTrue(TestSupport.waitUntil(() -> rowCount(found) == 0, 5000));
        assertTrue(shows(hub, "暂无院校"));
    }

    @Test
    public void filterClosedUnchosenKeepsTheRecommendedColleges() throws Exception {
        loginSeedUser();
        ArtCollegeActivity hub = open(ArtCollegeActivity.class);
        AdapterView<?> list = hub.findViewById(R.id.listView);
        assertTrue(TestSupport.waitUntil(() -> rowCount(list) == 3, 5000));
        // 学校地区 opens its list; a second tap closes it with nothing chosen
        click(hub, R.id.college_region);
        // The second tap on the same header closes the popup without a choice.
        click(hub, R.id.college_region);
        // With nothing chosen, the recommended colleges stay on screen.
        assertTrue(shows(hub, "中央音乐学院"));
    }

    @Test
    public void hubWithoutLoginOpensLogin() throws Exception {
        // No loginSeedUser here: the hub starts LoginActivity and finishes itself.
        ArtCollegeActivity hub = open(ArtCollegeActivity.class);
        assertNotNull(waitStarted(hub, LoginActivity.class));
        assertTrue(hub.isFinishing());
    }

    @Test
    public void searchByName() throws Exception {
        loginSeedUser();
        ArtCollegeSeekActivity seek = open(ArtCollegeSeekActivity.class);
        assertEquals("请输入院校名称", ((TextView) seek.findViewById(R.id.et_search)).getHint().toString());
        type(seek, R.id.et_search, "美术");
        click(seek, R.id.headbar_right_btn_container);
        AdapterView<?> list = seek.findViewById(R.id.search_result_school_listview);
        // "美术" matches two seeded college names.
        assertTrue(TestSupport.waitUntil(() -> rowCount(list) == 2, 5000));
        assertTrue(shows(seek, "中国美术学院"));
        // 没有校考 keeps the colleges without a school exam
        click(seek, R.id.college_exam);
        java.lang.reflect.Field window = ArtCollegeSeekActivity.class.getDeclaredField("popupWindow");
        window.setAccessible(true);
        AdapterView<?> exams = ((android.widget.PopupWindow) window.get(seek)).getContentView().findViewById(R.id.second_listview);
        // Row 2 of the exam popup (没有校考) is chosen before the next search and stays in force for
        // it.
        exams.performItemClick(exams.getAdapter().getView(2, null, exams), 2, 2);
        type(seek, R.id.et_search, "学院");
        click(seek, R.id.headbar_right_btn_container);
        // "学院" together with 没有校考 leaves a single college.
        assertTrue(TestSupport.waitUntil(() -> rowCount(list) == 1, 5000));
        assertTrue(shows(seek, "北京师范大学艺术与传媒学院"));
    }
}
