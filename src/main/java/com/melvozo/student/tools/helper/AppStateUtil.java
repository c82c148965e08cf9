package com.melvozo.student.tools.helper;

/** App information under another name; see AppInfo. */
public class AppStateUtil extends AppInfo {
}
