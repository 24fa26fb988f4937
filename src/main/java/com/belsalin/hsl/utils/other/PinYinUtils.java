package com.belsalin.hsl.utils.other;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * The pinyin of a name, upper-case, for sorting and indexing; a name that starts with neither a
 * letter nor a Chinese character gets '#' in front.
 */
public class PinYinUtils {

    /**
     * Each character is converted alone. A Chinese character gives its first reading, so one with
     * several readings always takes the first, and anything without a reading is upper-cased as it
     * is.
     */
    public static String getPinYin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder pinyin = new StringBuilder();
        for (char c : text.toCharArray()) {
            try {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                pinyin.append(readings == null ? String.valueOf(Character.toUpperCase(c)) : readings[0]);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On this exception the character is kept as it is, without upper-casing.
                pinyin.append(c);
            }
        }
        // Example: "3号" becomes "3HAO", which starts outside A-Z, so the result is "#3HAO". An
        // empty name gives just "#".
        if (pinyin.length() == 0 || pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z') {
            pinyin.insert(0, '#');
        }
        return pinyin.toString();
    }
}
