package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.unifiedRecruit.consult.SolveQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J082: 招办答疑 lists the admission teachers of the student's city. */
@RunWith(RobolectricTestRunner.class)
public class J082AdmissionsQaTest extends LegacyRecruitTestBase {

    @Test
    public void teachersOfTheCityAreListed() throws Exception {
        loginSeedUser();
        SolveQuestionActivity a = open(SolveQuestionActivity.class, null);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertTrue(TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, 8000));
        com.melvozo.student.logic.model.ZbTeacherModel first = (com.melvozo.student.logic.model.ZbTeacherModel)
                ((com.github.library.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("周老师", first.getName());
        assertEquals("清华大学招生办", first.getAdmissions_name());
    }
}
