/*
 * Opens the link list with the common-links kind, loads it with a pull, and checks that the first
 * link's title shows and that tapping its row starts the web screen with that link's page address.
 */
package com.melvozo.student.legacysocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.web.LinkListActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.WebObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J092: the link list shows the links of its kind; a tap opens the page in the web screen. */
@RunWith(RobolectricTestRunner.class)
public class J092LinksTest extends LegacySocialTestBase {

    @Test
    public void linkOpensItsPage() {
        // The url_type and type extras choose which kind of links the screen asks for.
        LinkListActivity a = open(LinkListActivity.class,
                new Intent().putExtra("title", "常用链接").putExtra("url_type", 2).putExtra("type", 0));
        assertEquals("常用链接", text(a.getWindow().getDecorView(), R.id.headbar_title));
        pull(a.findViewById(R.id.sr_refresh));
        ListView lv = a.findViewById(R.id.listview);
        // When the ListView wraps its adapter for header or footer views, the wrapped one is read,
        // so counts and positions cover link rows only.
        ListAdapter rows = lv.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter() : lv.getAdapter();
        TestSupport.waitUntil(() -> rows.getCount() == 2, 5000);
        assertEquals(2, rows.getCount());
        // A row built with no convertView stands apart from the list, so its text can be read
        // without laying the list out.
        View row = rows.getView(0, null, lv);
        assertEquals("教育部阳光高考平台", text(row, R.id.link_title));

        click(row);
        Intent web = started(a, WebViewActivity.class);
        assertNotNull(web);
        WebObject page = web.getParcelableExtra(WebObject.TAG);
        // The page address is built on the test server's base, e.g. base + "h5/legacyLinks/1".
        assertEquals(base + "h5/legacyLinks/1", page.getUrl());
    }
}
