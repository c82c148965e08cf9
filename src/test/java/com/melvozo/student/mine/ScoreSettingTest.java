package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.R;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.mine.HomeMineFragment;
import com.melvozo.student.main.mine.ui.ScoreSettingActivity;

import org.junit.Test;

/**
 * J026: set exam score, subjects and high school; the score shows again after a restart. Also the
 * rules of saving: three subjects, a score in range, a province that has subjects.
 */
public class ScoreSettingTest extends MineTestBase {

    @Test
    public void saveScoreAndSubjects() {
        MainActivity main = openMain();
        View mine = loginFromMineTab(main, "13800138000");
        click(mine, R.id.ivGradeSettings);
        ScoreSettingActivity a = follow(main, ScoreSettingActivity.class);
        View screen = a.getWindow().getDecorView();
        RecyclerView subjects = a.findViewById(R.id.rvSuject);
        assertTrue(waitFor(() -> subjects.getAdapter().getItemCount() == 6));
        assertEquals("河南省", text(screen, R.id.tvProvince));
        assertEquals("金水区", text(screen, R.id.tvDistrictCounty));
        assertEquals("郑州外国语学校", text(screen, R.id.tvHighSchool));
        assertEquals("586", text(screen, R.id.etFraction));

        // 物理,化学,生物 -> 物理,化学,地理; a fourth subject is refused
        tapItem(subjects, 2);
        tapItem(subjects, 5);
        tapItem(subjects, 4);
        assertEquals("最多选择3门科目", lastToast());
        type(a, R.id.etFraction, "620");
        click(a, R.id.tvSave);
        assertTrue(lastToast(), waitFor(a::isFinishing));
        assertEquals("成绩设置成功!", lastToast());
        assertTrue(waitFor(() -> "620".equals(text(mine, R.id.tvScore))));

        MainActivity restarted = restart(main);
        View again = tab(restarted, 2, HomeMineFragment.class).getView();
        assertTrue(waitFor(() -> "620".equals(text(again, R.id.tvScore))));
        // The saved subjects are the ones chosen again on the score screen.
        click(again, R.id.ivGradeSettings);
        ScoreSettingActivity reopened = follow(restarted, ScoreSettingActivity.class);
        RecyclerView saved = reopened.findViewById(R.id.rvSuject);
        assertTrue(waitFor(() -> saved.getAdapter().getItemCount() == 6));
        assertEquals("620", text(reopened.getWindow().getDecorView(), R.id.etFraction));
        assertTrue(selected(saved, 0) && selected(saved, 1) && !selected(saved, 2) && selected(saved, 5));
    }

    private static boolean selected(RecyclerView list, int position) {
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        list.measure(w, View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvScoreCourse).isSelected();
    }

    @Test
    public void scoreMustBeInRangeAndTheProvinceMustHaveSubjects() {
        MainActivity main = openMain();
        View mine = loginFromMineTab(main, "13900139000");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tvGradeSettings).getVisibility());
        click(mine, R.id.ivGradeSettings);
        ScoreSettingActivity a = follow(main, ScoreSettingActivity.class);
        RecyclerView subjects = a.findViewById(R.id.rvSuject);
        assertTrue(waitFor(() -> subjects.getAdapter().getItemCount() == 6));
        assertEquals("山东省", text(a.getWindow().getDecorView(), R.id.tvProvince));
        tapItem(subjects, 3);
        tapItem(subjects, 4);
        click(a, R.id.tvSave);
        assertEquals("请选择三个科目", lastToast());
        tapItem(subjects, 5);
        click(a, R.id.tvSave);
        assertEquals("请输入分数", lastToast());
        type(a, R.id.etFraction, "750");
        click(a, R.id.tvSave);
        assertEquals("分数值0—750之间", lastToast());
        type(a, R.id.etFraction, "0");
        click(a, R.id.tvSave);
        assertEquals("分数值0—750之间", lastToast());

        // 湖北省 武汉市 江岸区: the server has no subjects for this province.
        a.onOptionsSelect(7, 0, 0, null);
        assertEquals("湖北省", text(a.getWindow().getDecorView(), R.id.tvProvince));
        assertTrue(waitFor(() -> a.findViewById(R.id.llSuject).getVisibility() == View.GONE));
        type(a, R.id.etFraction, "600");
        click(a, R.id.tvSave);
        assertEquals("该年份和省份没有科目", lastToast());
        assertFalse(a.isFinishing());
    }
}
