/*
 * Fills a format pattern with string arguments using English locale rules, then colours parts of
 * the result with foreground-colour spans. Span ranges come from the argument lengths rather than
 * from where the arguments land, so the arguments are expected to sit at the start of the
 * formatted text.
 */
package com.tormeria.common.utils;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

public class TextFormatColorUtils {
    public static SpannableStringBuilder format(String format, String value1, int color) {
        String textFormat = String.format(Locale.ENGLISH, format, value1);
        SpannableStringBuilder valuteTextBuilder = new SpannableStringBuilder(textFormat);
        // Colours only the first value1.length() characters, so value1 must lead the pattern; for
        // example "%s steps" with "120" colours "120".
        valuteTextBuilder.setSpan(new ForegroundColorSpan(color),0, value1.length(),
                SPAN_EXCLUSIVE_EXCLUSIVE);
        return valuteTextBuilder;
    }

    public static SpannableStringBuilder format(String format, String value1, String value2, int color) {
        String textFormat = String.format(Locale.ENGLISH, format, value1, value2);
        SpannableStringBuilder valuteTextBuilder = new SpannableStringBuilder(textFormat);
        // One span covers both values, which lines up only when both arguments come first and
        // adjacent, as in "%s%s left".
        valuteTextBuilder.setSpan(new ForegroundColorSpan(color),0, value1.length() + value2.length(),
                SPAN_EXCLUSIVE_EXCLUSIVE);
        return valuteTextBuilder;
    }

    public static SpannableStringBuilder format2(String format, String value1, String value2, int color) {
        String textFormat = String.format(Locale.ENGLISH, format, value1, value2);
        SpannableStringBuilder valuteTextBuilder = new SpannableStringBuilder(textFormat);
        valuteTextBuilder.setSpan(new ForegroundColorSpan(color),0, value1.length(),
                SPAN_EXCLUSIVE_EXCLUSIVE);
        // value2 is found by its first occurrence in the result, so an earlier copy inside value1
        // or the fixed text would be coloured instead.
        valuteTextBuilder.setSpan(new ForegroundColorSpan(color),textFormat.indexOf(value2),
                textFormat.indexOf(value2) + value2.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        return valuteTextBuilder;
    }
}
