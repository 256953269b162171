package com.ixvovel.mobile.utils;

import java.nio.charset.Charset;

/**
 * Turns Chinese text into the initials of its pinyin ("张三" -> "ZS"), from the position of each
 * character in GB2312, whose common characters are ordered by pinyin. Other characters are kept.
 */
public class CharacterParser {
    private static final int[] BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA,
            0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final Charset GB2312 = Charset.forName("GB2312");

    public String convertChineseToPinyin(String chs) {
        StringBuilder sb = new StringBuilder();
        if (chs == null) {
            return "";
        }
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            byte[] b = String.valueOf(c).getBytes(GB2312);
            // ASCII, and anything that doesn't encode to two bytes, is copied unchanged.
            if (c < 0x80 || b.length < 2) {
                sb.append(c);
                continue;
            }
            // The two bytes join into one number. For example, bytes 0xB0 and 0xA1 give 0xB0A1.
            int code = (b[0] & 0xff) << 8 | (b[1] & 0xff);
            char letter = c;
            // BOUNDS has one more entry than LETTERS, so BOUNDS[j + 1] stays in range. Codes
            // outside the table keep the character itself.
            for (int j = 0; j < LETTERS.length(); j++) {
                if (code >= BOUNDS[j] && code < BOUNDS[j + 1]) {
                    letter = LETTERS.charAt(j);
                    break;
                }
            }
            sb.append(letter);
        }
        return sb.toString();
    }
}
