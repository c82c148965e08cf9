package com.melvozo.student.tools.helper;

import com.melvozo.student.common.help.LoadingHelper;

/** The request loading registry under another name; prepare ends any loading left over. */
public class RequestHelper extends LoadingHelper {
    public static void prepare() {
        getInstance().dismiss();
    }
}
