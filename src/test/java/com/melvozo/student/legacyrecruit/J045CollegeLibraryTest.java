/*
 * Drives CollegeFilterActivity against the server. It first lists the colleges of a given
 * province, then changes the area and the major class through the popup window, then opens the tag
 * variant and reads its explanation dialog. The CollegeCondition in the intent supplies the batch
 * and province choices, and a separate CollegeProvinces extra picks the area shown first. The area
 * and major filters open in the same private popupWindow field, which the test reads by
 * reflection. After each filter change the list refills from the server, so the counts are polled
 * rather than read at once.
 */
package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.CollegeFilterActivity;
import com.melvozo.student.logic.model.CollegeBatch;
import com.melvozo.student.logic.model.CollegeCondition;
import com.melvozo.student.logic.model.CollegeProvinces;
import com.melvozo.student.logic.model.CollegeSchool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** J045: the college library lists the colleges of the chosen area, paged from the server. */
@RunWith(RobolectricTestRunner.class)
public class J045CollegeLibraryTest extends LegacyRecruitTestBase {

    @Test
    public void collegesOfTheAreaAreListed() throws Exception {
        loginSeedUser();
        CollegeCondition condition = new CollegeCondition();
        // The condition offers two batches and two provinces, while the second extra selects 浙江 as
        // the starting area.
        condition.setBats(new ArrayList<>(Arrays.asList(new CollegeBatch("1", "本科一批"), new CollegeBatch("4", "专科批"))));
        condition.setProvinces(new ArrayList<>(Arrays.asList(new CollegeProvinces("110000", "北京"), new CollegeProvinces("330000", "浙江"))));
        Intent extras = new Intent();
        extras.putExtra(CollegeCondition.TAG, condition);
        extras.putExtra(CollegeProvinces.TAG, new CollegeProvinces("330000", "浙江"));
        CollegeFilterActivity a = open(CollegeFilterActivity.class, extras);
        assertEquals("浙江", text(a, R.id.college_filter_area));
        ListView list = a.findViewById(R.id.listview);
        // waitRows only waits for at least two rows, so the next line pins the count to exactly
        // two.
        assertTrue(waitRows(list, 2));
        assertEquals(2, rows(list).getCount());
        assertEquals("浙江大学", ((CollegeSchool) rows(list).getItem(0)).getSchool_name());
        assertEquals("浙江工业职业技术学院", ((CollegeSchool) rows(list).getItem(1)).getSchool_name());
        // 所在地 > 北京市: its eight schools, 北京理工大学 after the art colleges 1 and 3, with its intro on the row
        click(a.findViewById(R.id.college_filter_area));
        // If this field is renamed, getDeclaredField throws NoSuchFieldException and the test
        // fails here.
        java.lang.reflect.Field window = CollegeFilterActivity.class.getDeclaredField("popupWindow");
        window.setAccessible(true);
        ListView provinces = ((android.widget.PopupWindow) window.get(a)).getContentView().findViewById(R.id.second_listview);
        // The click passes a null view at position 1. The area label changes at once, as the next
        // assertion checks without waiting, while the reload of the list is awaited.
        provinces.performItemClick(null, 1, 1);
        assertEquals("北京市", text(a, R.id.college_filter_area));
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> rows(list).getCount() == 8, 8000));
        // Row 2 is built through the adapter's getView, so the intro text checked below is what
        // the row actually shows.
        android.view.View first = rows(list).getView(2, null, list);
        assertEquals("北京理工大学", ((android.widget.TextView) first.findViewById(R.id.school_name)).getText().toString());
        assertTrue(((android.widget.TextView) first.findViewById(R.id.school_list_flag_subject)).getText().toString().startsWith("北京理工大学隶属工业和信息化部"));
        // 专业大类 > 工学 > 计算机类 (0809): only its Beijing schools that have a major of it; 不限 lists all eight again
        click(a.findViewById(R.id.college_filter_major));
        // The same field is read again after the major filter is tapped, so the content view now
        // belongs to the major popup.
        android.view.View popup = ((android.widget.PopupWindow) window.get(a)).getContentView();
        ((ListView) popup.findViewById(R.id.frist_listview)).performItemClick(null, 1, 1);
        ((ListView) popup.findViewById(R.id.second_listview)).performItemClick(null, 0, 0);
        assertEquals("计算机类", text(a, R.id.college_filter_major));
        // Computer science (计算机类) narrows the eight Beijing schools down to two, in the order
        // asserted below.
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> rows(list).getCount() == 2, 8000));
        assertEquals("北京理工大学", ((CollegeSchool) rows(list).getItem(0)).getSchool_name());
        assertEquals("清华大学", ((CollegeSchool) rows(list).getItem(1)).getSchool_name());
        click(a.findViewById(R.id.college_filter_major));
        // The 不限 button clears the major filter, so the list must return to all eight schools.
        click(popup.findViewById(R.id.buxian));
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> rows(list).getCount() == 8, 8000));

        // a tag's library (985): its title's ? tells what the tag means, in words
        com.melvozo.student.logic.model.CollegeTag tag = new com.melvozo.student.logic.model.CollegeTag();
        tag.setTag_code("985");
        tag.setTag_name("985院校");
        // This second screen gets the condition and a tag but no province extra, and its title
        // opens the tag's explanation.
        CollegeFilterActivity tagged = open(CollegeFilterActivity.class, new Intent().putExtra(CollegeCondition.TAG, condition).putExtra(com.melvozo.student.logic.model.CollegeTag.TAG, tag));
        click(tagged.findViewById(R.id.headbar_title));
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.melvozo.student.common.ui.dialog.DialogTwoBtn, 5000));
        // The dialog's message view is read straight from its public field.
        assertEquals("985工程院校：国家重点建设的高水平大学",
                ((com.melvozo.student.common.ui.dialog.DialogTwoBtn) org.robolectric.shadows.ShadowDialog.getLatestDialog()).message.getText().toString());
    }
}
