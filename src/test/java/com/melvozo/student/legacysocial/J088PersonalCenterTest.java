package com.melvozo.student.legacysocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseQuickAdapter;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.social.PersonalCenterActivity;
import com.melvozo.student.logic.activity.social.SoicalFansActivity;
import com.melvozo.student.logic.model.Attention;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J088: the own personal center shows the clubs and topics joined; its fans count opens the fans. */
@RunWith(RobolectricTestRunner.class)
public class J088PersonalCenterTest extends LegacySocialTestBase {

    @Test
    public void ownCenterAndFans() {
        PersonalCenterActivity a = open(PersonalCenterActivity.class,
                new Intent().putExtra("student_id", String.valueOf(SEED_USER)));
        View root = a.getWindow().getDecorView();
        assertEquals("我最近的圈子(1)", text(root, R.id.club_hint));
        assertEquals("我最近的话题(1)", text(root, R.id.topic_hint));

        click(a.findViewById(R.id.fans_num));
        Intent fans = started(a, SoicalFansActivity.class);
        assertNotNull(fans);
        SoicalFansActivity f = open(SoicalFansActivity.class, fans);
        RecyclerView list = f.findViewById(R.id.recyclerView);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Attention, ?> rows = (BaseQuickAdapter<Attention, ?>) list.getAdapter();
        TestSupport.waitUntil(() -> rows.getData().size() == 2, 5000);
        assertEquals(2, rows.getData().size());
        assertEquals("王同学", rows.getData().get(0).getNick_name());
    }
}
