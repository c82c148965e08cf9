package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.ZhuanYeIndexActivity;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.logic.model.School;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J050: a major's page shows the major and the schools offering it; collecting it is stored. */
@RunWith(RobolectricTestRunner.class)
public class J050MajorPageTest extends LegacyRecruitTestBase {

    @Test
    public void majorAndSchoolsAreShownAndCollected() throws Exception {
        loginSeedUser();
        Professional pro = new Professional();
        pro.setId(1);
        Intent extras = new Intent();
        extras.putExtra("pro", pro);
        ZhuanYeIndexActivity a = open(ZhuanYeIndexActivity.class, extras);
        assertTrue(TestSupport.waitUntil(() -> "专业名称：计算机科学与技术".equals(text(a, R.id.tv_major_name)), 8000));
        assertEquals("收藏", text(a, R.id.headbar_right_text));
        pull(a.findViewById(R.id.refresh));
        ListView list = a.findViewById(R.id.listview);
        assertTrue(waitRows(list, 3));
        assertEquals("清华大学", ((School) rows(list).getItem(0)).getSchool_name());

        click(a.findViewById(R.id.headbar_right_btn_container));
        assertTrue(TestSupport.waitUntil(() -> "取消收藏".equals(text(a, R.id.headbar_right_text)), 5000));
        JSONObject detail = new JSONObject(post("api/professional_detail", "id=1&stu_id=9101")).getJSONObject("data");
        assertEquals(1, detail.getInt("collection_state"));
    }
}
