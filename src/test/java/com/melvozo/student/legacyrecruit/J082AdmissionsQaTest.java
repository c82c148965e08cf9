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

/** J082: 招办答疑 lists the teachers of the student's area. */
@RunWith(RobolectricTestRunner.class)
public class J082AdmissionsQaTest extends LegacyRecruitTestBase {

    @Test
    public void teachersOfTheCityAreListed() throws Exception {
        // a student whose stored area is 朝阳区 (the teachers are listed by the area code)
        com.melvozo.student.logic.model.User user = loginSeedUser();
        user.setCity("110105");
        com.melvozo.student.tools.helper.UserManager.save(user);
        SolveQuestionActivity a = open(SolveQuestionActivity.class, null);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertTrue(TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, 8000));
        com.melvozo.student.logic.model.ZbTeacherModel first = (com.melvozo.student.logic.model.ZbTeacherModel)
                ((com.github.library.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("赵老师", first.getName());
    }
}
