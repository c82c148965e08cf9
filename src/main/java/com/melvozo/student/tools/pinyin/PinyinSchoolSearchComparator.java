package com.melvozo.student.tools.pinyin;

/** Orders items by sort letter; see PinyinComparator. */
public class PinyinSchoolSearchComparator extends PinyinComparator {
}
