package com.melvozo.student.tools.b;

/** The log helper: see tools.log.Logger; the same class under another name. */
public class Logger extends com.melvozo.student.tools.log.Logger {
}
