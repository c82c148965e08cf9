package com.melvozo.student.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.search.ui.HomeSearchResultActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J017: the complex tab gathers every kind of result for the keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchComplexTest {

    @BeforeClass
    public static void server() {
        TestSupport.ensureServer();
    }

    @Test
    public void sectionsFollowTheKeyword() {
        HomeSearchResultActivity result = SearchScreens.search(SearchScreens.openLanding().get(), "北京");
        Fragment complex = SearchScreens.tab(result, 0);
        View list = complex.getView();
        assertTrue(SearchScreens.waitForText(list, "北京师范大学"));
        List<String> shown = SearchScreens.texts(list);
        // schools (first three) and the matching account; nothing of other keywords
        assertTrue(shown.toString(), shown.contains("大学") && shown.contains("北京大学") && shown.contains("北京理工大学"));
        assertTrue(shown.toString(), shown.contains("求学号"));
        assertFalse(shown.toString(), shown.contains("专业") || shown.contains("临床医学"));

        // a new keyword typed on the result screen reloads the sections
        ((android.widget.TextView) result.findViewById(R.id.cetHomeSearch)).setText("医学");
        result.findViewById(R.id.tvCancelSearch).performClick();
        assertTrue(SearchScreens.waitForText(list, "临床医学"));
        shown = SearchScreens.texts(list);
        assertTrue(shown.toString(), shown.contains("专业") && shown.contains("基础医学") && shown.contains("中医学"));
        assertFalse(shown.toString(), shown.contains("北京大学"));
    }
}
