package app.core;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Latin spelling (pinyin for Chinese characters) of a text, through ICU's Han-Latin transliterator.
 */
public class PinyinHelper {
    public static PinyinHelper instance;

    public static class PinyinEntry {
        public String source;
        public String pinyin;
    }

    public Transliterator transliterator;

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public ArrayList<PinyinEntry> get(String text) {
        ArrayList<PinyinEntry> entries = new ArrayList<>();
        try {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            PinyinEntry entry = new PinyinEntry();
            entry.source = text;
            entry.pinyin = transliterator.transliterate(text).trim();
            entries.add(entry);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entries;
    }
}
