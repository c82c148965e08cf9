package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.mine.HomeMineFragment;
import com.melvozo.student.main.mine.ui.ScoreSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * J026: set region, high school, year, subjects and score; the Mine tab shows the names the server
 * derives from the ids sent, and so does the score screen after a restart. Also the rules of
 * saving: three subjects, a score in range.
 */
public class ScoreSettingTest extends MineTestBase {

    @Test
    public void saveRegionSchoolSubjectsAndScore() throws Exception {
        // The device's clock reads the machine's date, as a phone's does.
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        MainActivity main = openMain();
        View mine = loginFromMineTab(main, "13800138000");
        click(mine, R.id.ivGradeSettings);
        ScoreSettingActivity a = follow(main, ScoreSettingActivity.class);
        View screen = a.getWindow().getDecorView();
        RecyclerView subjects = a.findViewById(R.id.rvSuject);
        RecyclerView second = a.findViewById(R.id.rvSuject2);
        assertTrue(waitFor(() -> subjects.getAdapter().getItemCount() == 6));
        assertEquals("河南省", text(screen, R.id.tvProvince));
        assertEquals("郑州外国语学校", text(screen, R.id.tvHighSchool));

        // 江苏省 南京市 玄武区 on the region wheels
        click(a, R.id.llProvince);
        Dialog picker = ShadowDialog.getLatestDialog();
        turnWheel(picker, "江苏省");
        picker.findViewById(R.id.tvSave).performClick();
        assertEquals("玄武区", text(screen, R.id.tvDistrictCounty));
        // the last year of the list, e.g. "2028 (高一)"
        click(a, R.id.llYears);
        RecyclerView years = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        assertEquals("请选择", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title));
        tapItem(years, 2);
        String year = text(years.findViewHolderForAdapterPosition(2).itemView, R.id.tv_content);
        // the saved year's row (the list starts at this year) names the grade the Mine tab showed
        int savedRow = Integer.parseInt(text(screen, R.id.tvYears)) - Integer.parseInt(year.substring(0, 4)) + 2;
        assertEquals(text(screen, R.id.tvYears) + " (" + text(mine, R.id.tvGrade) + ")",
                text(years.findViewHolderForAdapterPosition(savedRow).itemView, R.id.tv_content));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvSave);
        // 3+1+2 in 江苏 (the subjects of the new region and year have loaded): 历史, then 政治 and 地理
        // (asked from a worker thread, so the idle wait may look too early; the answer sets the course type the year cleared)
        assertTrue(TestSupport.waitUntilNetworkIdle(8000));
        assertTrue(waitFor(() -> hasValue(a, "mCourseType") && subjects.getAdapter().getItemCount() == 2 && second.getAdapter().getItemCount() == 4));
        tapItem(subjects, 1);
        tapItem(second, 2);
        tapItem(second, 3);
        click(a, R.id.llHighSchool);
        RecyclerView schools = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        tapItem(schools, 0);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvSave);
        assertEquals("南京外国语学校", text(screen, R.id.tvHighSchool));
        type(a, R.id.etFraction, "620");
        click(a, R.id.tvSave);
        assertTrue(lastToast(), waitFor(a::isFinishing));
        assertEquals("成绩设置成功!", lastToast());

        assertTrue(waitFor(() -> "620".equals(text(mine, R.id.tvScore))));
        assertEquals("江苏", text(mine, R.id.tvArea));
        assertEquals("历史,政治,地理", text(mine, R.id.tvSuject));
        assertEquals(year.replaceAll(".*\\((.*)\\)", "$1"), text(mine, R.id.tvGrade));

        MainActivity restarted = restart(main);
        View again = tab(restarted, 2, HomeMineFragment.class).getView();
        assertTrue(waitFor(() -> "620".equals(text(again, R.id.tvScore))));
        assertEquals("历史,政治,地理", text(again, R.id.tvSuject));
        // The score screen shows again what was saved.
        click(again, R.id.ivGradeSettings);
        ScoreSettingActivity reopened = follow(restarted, ScoreSettingActivity.class);
        View shown = reopened.getWindow().getDecorView();
        RecyclerView saved = reopened.findViewById(R.id.rvSuject2);
        assertTrue(waitFor(() -> saved.getAdapter().getItemCount() == 4));
        assertEquals("江苏省 南京市 玄武区 南京外国语学校 " + year.substring(0, 4), text(shown, R.id.tvProvince) + " " + text(shown, R.id.tvCity)
                + " " + text(shown, R.id.tvDistrictCounty) + " " + text(shown, R.id.tvHighSchool) + " " + text(shown, R.id.tvYears));
        assertEquals("620", text(shown, R.id.etFraction));
        assertTrue(selected(reopened.findViewById(R.id.rvSuject), 1) && selected(saved, 2) && selected(saved, 3) && !selected(saved, 0));
    }

    /** Turns the first wheel to the row showing this text, as a swipe does (the picker hears the change). */
    private static void turnWheel(Dialog picker, String label) throws Exception {
        NumberPicker wheel = firstWheel(picker.getWindow().getDecorView());
        int row = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(label);
        java.lang.reflect.Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, row, true);
    }

    private static NumberPicker firstWheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = firstWheel(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean selected(RecyclerView list, int position) {
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        list.measure(w, View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvScoreCourse).isSelected();
    }

    @Test
    public void scoreMustBeInRangeThenAHubeiScoreSaves() {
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

        // 湖北省 武汉市 江岸区, 3+1+2 as in 江苏: 物理, then 化学 and 生物
        a.onOptionsSelect(7, 0, 0, null);
        assertEquals("湖北省", text(a.getWindow().getDecorView(), R.id.tvProvince));
        RecyclerView second = a.findViewById(R.id.rvSuject2);
        assertTrue(waitFor(() -> subjects.getAdapter().getItemCount() == 2 && second.getAdapter().getItemCount() == 4));
        tapItem(subjects, 0);
        tapItem(second, 0);
        tapItem(second, 1);
        type(a, R.id.etFraction, "600");
        click(a, R.id.tvSave);
        assertTrue(lastToast(), waitFor(a::isFinishing));
        assertEquals("成绩设置成功!", lastToast());
    }
}
