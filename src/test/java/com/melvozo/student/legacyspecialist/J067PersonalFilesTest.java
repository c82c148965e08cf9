package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.DocAchieveActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.DocBasicActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.DocBodyActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.DocHonorActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.PersonalFilesActivity;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J067: the personal files of a 1-to-1 order (opened with its order id, as after the order's payment) show each
 *  section's state; the basic data, the scores (bonus, regular and gaokao, the latter shown by 填写高考成绩) and the honours saved complete their sections and
 *  are there again when each section is reopened, also for a student whose files start empty. */
@RunWith(RobolectricTestRunner.class)
public class J067PersonalFilesTest extends SpecialistTestBase {

    @Test
    public void sectionsAreSavedAndRefilled() throws Exception {
        Intent start = new Intent(app(), PersonalFilesActivity.class).putExtra("order_id", "702");
        assertEquals("MBTI职业性格测评", text(Robolectric.buildActivity(PersonalFilesActivity.class, start).setup().get(), R.id.text1));
        DocBasicActivity doc = Robolectric.buildActivity(DocBasicActivity.class, open(start, R.id.status1, "（未完成）", R.id.relativeLayout1, DocBasicActivity.class)).setup().get();
        assertEquals("王小明", text(doc, R.id.edit1));
        type(doc, R.id.edit2, "987654321");
        type(doc, R.id.edit3, "工程师");
        type(doc, R.id.edit4, "教师");
        type(doc, R.id.edit7, "浙江大学");
        click(doc.findViewById(R.id.text2));
        assertTrue(waitToast("保存成功"));

        DocBasicActivity again = Robolectric.buildActivity(DocBasicActivity.class, open(start, R.id.status1, "（完成）", R.id.relativeLayout1, DocBasicActivity.class)).setup().get();
        assertEquals("987654321", text(again, R.id.edit2));
        assertEquals("工程师", text(again, R.id.edit3));
        assertEquals("浙江大学", text(again, R.id.edit7));

        // another student, whose files start empty: scores (the regular record and the gaokao one) are both kept
        UserManager.save(JsonUtils.fromJson(new JSONObject(post("api/login", "login_name=13900000002&login_pwd=abc12345")).getJSONObject("data").toString(), User.class));
        DocBodyActivity body = Robolectric.buildActivity(DocBodyActivity.class, open(start, R.id.status2, "（未完成）", R.id.relativeLayout2, DocBodyActivity.class)).setup().get();
        TestSupport.keys(body.findViewById(R.id.edit1), "17o6"); // a number field: the letter is not taken
        click(body.findViewById(R.id.radioButton11));
        click(body.findViewById(R.id.text2));
        assertTrue(TestSupport.waitUntil(body::isFinishing, 5000));
        DocBodyActivity bodyAgain = Robolectric.buildActivity(DocBodyActivity.class, open(start, R.id.status2, "（完成）", R.id.relativeLayout2, DocBodyActivity.class)).setup().get();
        assertEquals("176", text(bodyAgain, R.id.edit1)); // the stored height (an int) read back
        DocAchieveActivity score = Robolectric.buildActivity(DocAchieveActivity.class, open(start, R.id.status3, "（未完成）", R.id.relativeLayout3, DocAchieveActivity.class)).setup().get();
        TestSupport.keys(score.findViewById(R.id.edit1), "1x0"); // number fields: the letters are not taken
        TestSupport.keys(score.findViewById(R.id.edit2), "6l12");
        type(score, R.id.edit3, "800");
        type(score, R.id.edit4, "35");
        assertTrue(!score.findViewById(R.id.edit_sub_2).isShown());
        click(score.findViewById(R.id.text3)); // 展开 shows the subjects' scores
        assertTrue(score.findViewById(R.id.edit_sub_2).isShown() && "收起".equals(text(score, R.id.text3)));
        type(score, R.id.edit_sub_2, "138");
        assertTrue(!score.findViewById(R.id.edit5).isShown());
        click(score.findViewById(R.id.empty_gk)); // 填写高考成绩 reveals the gaokao fields
        assertTrue(score.findViewById(R.id.edit5).isShown() && score.findViewById(R.id.edit7).isShown());
        TestSupport.keys(score.findViewById(R.id.edit5), "64i1");
        type(score, R.id.edit6, "52000");
        type(score, R.id.edit7, "4100");
        click(score.findViewById(R.id.text2));
        assertTrue(TestSupport.waitUntil(score::isFinishing, 5000)); // both records saved
        DocAchieveActivity scoreAgain = Robolectric.buildActivity(DocAchieveActivity.class, open(start, R.id.status3, "（完成）", R.id.relativeLayout3, DocAchieveActivity.class)).setup().get();
        assertEquals("10", text(scoreAgain, R.id.edit1)); // the bonus (加分) too
        assertEquals("612", text(scoreAgain, R.id.edit2));
        assertEquals("35", text(scoreAgain, R.id.edit4));
        assertEquals("138", text(scoreAgain, R.id.edit_sub_2));
        assertEquals("641", text(scoreAgain, R.id.edit5));

        // honours: a post and an award
        DocHonorActivity honor = Robolectric.buildActivity(DocHonorActivity.class, open(start, R.id.status4, "（未完成）", R.id.relativeLayout4, DocHonorActivity.class)).setup().get();
        click(honor.findViewById(R.id.radioButton3));
        click(honor.findViewById(R.id.text5));
        Dialog award = ShadowDialog.getLatestDialog();
        ((EditText) award.findViewById(R.id.edit1)).setText("全国中学生物理竞赛二等奖");
        assertEquals("确定", ((TextView) award.findViewById(R.id.text4)).getText().toString());
        click(award.findViewById(R.id.text4));
        clickText(honor, "保存");
        assertTrue(TestSupport.waitUntil(honor::isFinishing, 5000));
        DocHonorActivity honorAgain = Robolectric.buildActivity(DocHonorActivity.class, open(start, R.id.status4, "（完成）", R.id.relativeLayout4, DocHonorActivity.class)).setup().get();
        RecyclerView awards = honorAgain.findViewById(R.id.recyclerView3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, awards.getChildCount());
        TextView shown = awards.getChildAt(0).findViewById(R.id.text1);
        assertEquals("全国中学生物理竞赛二等奖", shown.getText().toString());
        assertTrue(shown.isShown() && shown.getHeight() > 0);
        assertTrue(((CheckedTextView) honorAgain.findViewById(R.id.radioButton3)).isChecked());
        // the award's 编辑 opens its dialog with the award to change
        TextView edit = awards.getChildAt(0).findViewById(R.id.text2);
        assertEquals("编辑", edit.getText().toString());
        click(edit);
        assertEquals("全国中学生物理竞赛二等奖", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit1)).getText().toString());
    }

    /** Opens the files, waits for a section's state and taps its row: the section screen's intent. */
    private static Intent open(Intent start, int status, String state, int row, Class<?> section) {
        PersonalFilesActivity files = Robolectric.buildActivity(PersonalFilesActivity.class, start).setup().get();
        assertTrue(TestSupport.waitUntil(() -> state.equals(text(files, status)), 5000));
        click(files.findViewById(row));
        Intent opened = waitStarted(files, section);
        assertNotNull(opened);
        assertEquals("702", opened.getStringExtra("order_id"));
        return opened;
    }
}
