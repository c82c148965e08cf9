package com.melvozo.student.view.banner;

import android.content.Context;
import android.view.View;

/**
 * Builds the view of one banner page. index is the page's position in the list given to
 * Banner.setPages and o is that list's element.
 */
public interface HolderCreator {
    View createView(Context context, int index, Object o);
}
