package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.FeaturedProfessionalActivity;
import com.melvozo.student.logic.model.SchVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J051: a school's featured-major videos are listed from the server. */
@RunWith(RobolectricTestRunner.class)
public class J051FeaturedVideosTest extends LegacyRecruitTestBase {

    @Test
    public void schoolVideosAreListed() throws Exception {
        loginSeedUser();
        Intent extras = new Intent();
        extras.putExtra("school_id", "101");
        FeaturedProfessionalActivity a = open(FeaturedProfessionalActivity.class, extras);
        ListView list = a.findViewById(R.id.lv_featured_video);
        if (!waitRows(list, 1)) {
            pull(a.findViewById(R.id.sr_refresh));
        }
        assertTrue(waitRows(list, 2));
        assertEquals(2, rows(list).getCount());
        assertEquals("走进北理工", ((SchVideo) rows(list).getItem(0)).getTitle());
        assertEquals("计算机专业介绍", ((SchVideo) rows(list).getItem(1)).getTitle());
    }
}
