package com.melvozo.student.share.land;

import android.widget.LinearLayout;

import com.melvozo.student.share.EditPage;
import com.melvozo.student.share.OnekeyShareThemeImpl;

/** Edit page in landscape: the text beside its controls. */
public class EditPageLand extends EditPage {
    public EditPageLand(OnekeyShareThemeImpl impl) {
        super(impl);
    }

    @Override
    protected int getOrientation() {
        return LinearLayout.HORIZONTAL;
    }
}
