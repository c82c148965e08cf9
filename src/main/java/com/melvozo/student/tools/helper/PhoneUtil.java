package com.melvozo.student.tools.helper;

/** Phone checks under another name; see PhoneUtils. */
public class PhoneUtil extends PhoneUtils {
}
