package com.melvozo.student.common.help;

/** Keyword highlighting under another name; see SpanHelper. */
public class HighlightHelper extends SpanHelper {
}
