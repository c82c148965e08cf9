package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.melvozo.student.R;
import com.melvozo.student.main.ui.MainActivity;

import org.junit.Test;

/** J024: the Mine tab's profile summary after login, and the area/grade it hands to the Tool tab. */
public class MineSummaryTest extends MineTestBase {

    @Test
    public void summaryShowsProfileScoreAndCounts() {
        MainActivity main = openMain();
        View mine = loginFromMineTab(main, "13800138000");
        assertEquals("小明同学", text(mine, R.id.tvUserName));
        assertEquals("物理,化学,生物", text(mine, R.id.tvSuject));
        assertEquals("586", text(mine, R.id.tvScore));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.llScore).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tvGradeSettings).getVisibility());
        assertEquals("12", text(mine, R.id.tvSignUpNum));
        assertEquals("河南", text(mine, R.id.tvArea));
        assertEquals("高三", text(mine, R.id.tvGrade));
        // The area and grade are handed to the Tool tab.
        View tool = tab(main, 1, com.melvozo.student.main.tool.HomeToolFragment2.class).getView();
        assertEquals("河南", text(tool, R.id.tvArea));
        assertEquals("高三", text(tool, R.id.tvGrade));
    }
}
