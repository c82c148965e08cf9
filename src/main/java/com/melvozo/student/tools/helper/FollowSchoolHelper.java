package com.melvozo.student.tools.helper;

/** The followed schools kept on the device; see PhoneUtils. */
public class FollowSchoolHelper extends PhoneUtils {
}
