/*
 * Checks the Tool tab, index 1 of MainActivity, by tapping its widgets and reading the intents
 * they start from the main activity. The grid test requires eight tools and maps positions 0, 3, 4
 * and 6 to a web page, a second web activity, the live list and a not-open toast. The banner test
 * taps every banner page and collects what each one opens. The smart school test checks one fixed
 * link sent with is_token set.
 */
package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.R;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.home.ui.LiveReservePlaybackActivity;
import com.melvozo.student.main.tool.HomeToolFragment2;
import com.melvozo.student.web.DetailsWebActivity;
import com.melvozo.student.web.NewDetailsWebActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** J021-J023: the Tool tab's grid, its banner and smart school selection. */
public class ToolTabTest extends MineTestBase {

    @Test
    public void toolGridOpensTools() {
        MainActivity main = openMain();
        View tool = tab(main, 1, HomeToolFragment2.class).getView();
        RecyclerView grid = tool.findViewById(R.id.rvToolTab);
        // The grid's adapter is set and filled after the tab loads, so the null check and the
        // count of 8 are polled together.
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 8));

        tapItem(grid, 0);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(NewDetailsWebActivity.class.getName(), web.getComponent().getClassName());
        // Only the path and title query at the end of the url are checked, so the server address
        // in front of them can vary.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/h5/tool/school?title=查大学"));
        tapItem(grid, 3);
        assertEquals(DetailsWebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapItem(grid, 4);
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveReservePlaybackActivity.class.getName(), live.getComponent().getClassName());
        // Because the default passed to getIntExtra is 0, a missing liveType extra fails against
        // the expected 2.
        assertEquals(2, live.getIntExtra("liveType", 0));
        // the list it opens is the one the tool is named after
        assertEquals(text(grid.findViewHolderForAdapterPosition(4).itemView, R.id.tvTypeName),
                text(start(LiveReservePlaybackActivity.class, live).getWindow().getDecorView(), R.id.tv_heading));
        // Position 6 is checked only through its toast.
        tapItem(grid, 6);
        assertEquals("该功能暂未开放!", lastToast());
    }

    @Test
    public void bannerOpensItsLink() {
        MainActivity main = openMain();
        View tool = tab(main, 1, HomeToolFragment2.class).getView();
        View banner = tool.findViewById(R.id.bannerTool);
        // The banner is polled until it is visible and has pages, since both depend on data that
        // arrives after the tab opens.
        assertTrue(waitFor(() -> banner.getVisibility() == View.VISIBLE && !all(banner, R.id.ivMyBanner).isEmpty()));
        List<String> opened = new ArrayList<>();
        for (View page : all(banner, R.id.ivMyBanner)) {
            page.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            // An intent with a component opens a screen inside the app and is recorded by its
            // title. One without a component is recorded as its action and data, as an ACTION_VIEW
            // link would be, so both kinds of banner fit in one list.
            opened.add(next.getComponent() != null ? next.getStringExtra("title") : next.getAction() + " " + next.getData());
        }
        // The asserts only require that the list contains these entries, so the banner's order and
        // count may change; the message prints the whole list on failure.
        assertTrue(opened.toString(), opened.contains("一分一段表"));
        assertTrue(opened.toString(), opened.stream().anyMatch(s -> s.startsWith(Intent.ACTION_VIEW) && s.contains("/h5/charter")));
    }

    @Test
    public void smartSchoolOpensTheH5App() {
        MainActivity main = openMain();
        View tool = tab(main, 1, HomeToolFragment2.class).getView();
        click(tool, R.id.tvSmartSchool);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(NewDetailsWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.student.example/gkzy/app/home", web.getStringExtra("url"));
        // With false as the default, a missing is_token extra fails the check.
        assertTrue(web.getBooleanExtra("is_token", false));
    }
}
