/*
 * Opens the art specialist grid, finds 钱老师 by reading the models behind the grid, opens that
 * specialist's profile, and checks that the consult button starts the chat with the specialist's
 * account id. Each step uses the Intent that waitStarted returns from the previous screen.
 */
package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ConversationArtActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.MajorSummaryViewActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.SpecialistActivity;
import com.melvozo.student.logic.model.TeacherListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J098: the art specialists; one's profile; consult opens the chat with their account. */
@RunWith(RobolectricTestRunner.class)
public class J098ArtSpecialistTest extends LegacyAbroadTestBase {

    @Test
    public void specialistProfileAndChat() throws Exception {
        loginSeedUser();
        SpecialistActivity specialists = open(SpecialistActivity.class);
        AdapterView<?> grid = specialists.findViewById(R.id.gridView);
        // The wait asks for at least 3 rows rather than an exact count, so more specialists on the
        // server do not break the test.
        assertTrue(TestSupport.waitUntil(() -> rowCount(grid) >= 3, 5000));
        int qian = -1;
        // The position is found from each row's TeacherListModel name, not from a fixed index; if
        // the name appears more than once the last match wins, and qian stays -1 when there is
        // none.
        for (int i = 0; i < rowCount(grid); i++) {
            if ("钱老师".equals(((TeacherListModel) grid.getItemAtPosition(i)).getName())) qian = i;
        }
        assertTrue(qian >= 0);
        tapRow(grid, qian);
        Intent pick = waitStarted(specialists, MajorSummaryViewActivity.class);

        MajorSummaryViewActivity profile = open(MajorSummaryViewActivity.class, pick);
        assertEquals("钱老师", text(profile, R.id.tv_name));
        assertEquals("声乐名师", text(profile, R.id.tv_summary));
        click(profile, R.id.rl_consult);
        Intent chat = waitStarted(profile, ConversationArtActivity.class);
        // The chat is started with the specialist's account id as the string extra account_id,
        // here 8302.
        assertEquals("8302", chat.getStringExtra("account_id"));
    }
}
