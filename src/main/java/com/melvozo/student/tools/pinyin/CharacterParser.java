/*
 * Turns Chinese text into pinyin through one shared ICU transliterator built on first use;
 * getSelling makes the same call.
 */
package com.melvozo.student.tools.pinyin;

import android.icu.text.Transliterator;

import java.util.Locale;

/** The pinyin of Chinese text, in lower case without tones or spaces ("北京" -> "beijing"). */
public class CharacterParser {
    private static CharacterParser instance;
    private Transliterator transliterator;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) instance = new CharacterParser();
        return instance;
    }

    public synchronized String toPinyin(String text) {
        if (text == null) return "";
        // Han-Latin gives tone-marked syllables separated by spaces. Latin-ASCII strips the marks,
        // and then the spaces are removed and the case is lowered.
        if (transliterator == null) transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        return transliterator.transliterate(text).replace(" ", "").toLowerCase(Locale.ROOT);
    }

    public String getSelling(String text) {
        return toPinyin(text);
    }
}
