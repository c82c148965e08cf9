package com.melvozo.student.share.port;

import android.widget.LinearLayout;

import com.melvozo.student.share.EditPage;
import com.melvozo.student.share.OnekeyShareThemeImpl;

/** Edit page in portrait: the text above its controls. */
public class EditPagePort extends EditPage {
    public EditPagePort(OnekeyShareThemeImpl impl) {
        super(impl);
    }

    @Override
    protected int getOrientation() {
        return LinearLayout.VERTICAL;
    }
}
