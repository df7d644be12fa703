package com.tormerix.utils;

/**
 * Packed BCD and hex helpers for the terminal's byte data.
 */
public class BCDHelper {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Packs the first len characters of str (decimal or hex digits) two to a byte, e.g. "20240131"
     * gives {0x20, 0x24, 0x01, 0x31}. An odd len is padded with a leading '0'.
     */
    public static byte[] stringToBcd(String str, int len) {
        String digits = str.substring(0, len);
        if (len % 2 != 0) {
            digits = "0" + digits;
        }
        byte[] bcd = new byte[digits.length() / 2];
        for (int i = 0; i < bcd.length; i++) {
            int high = Character.digit(digits.charAt(2 * i), 16);
            int low = Character.digit(digits.charAt(2 * i + 1), 16);
            bcd[i] = (byte) ((high << 4) | low);
        }
        return bcd;
    }

    /** The len bytes of bcd from offset as upper-case hex digits, e.g. {0x12, 0xAB} gives "12AB". */
    public static String bcdToString(byte[] bcd, int offset, int len) {
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = offset; i < offset + len; i++) {
            sb.append(HEX[(bcd[i] >> 4) & 0x0F]).append(HEX[bcd[i] & 0x0F]);
        }
        return sb.toString();
    }

    /** The first len bytes of data as hex pairs separated by spaces, e.g. "12 AB 00", for logs. */
    public static String hex2DebugHexString(byte[] data, int len) {
        StringBuilder sb = new StringBuilder(len * 3);
        for (int i = 0; i < len; i++) {
            if (i > 0) sb.append(' ');
            sb.append(HEX[(data[i] >> 4) & 0x0F]).append(HEX[data[i] & 0x0F]);
        }
        return sb.toString();
    }

    /** True when len bytes of a from aOffset equal len bytes of b from bOffset. */
    public static boolean memcmp(byte[] a, int aOffset, byte[] b, int bOffset, int len) {
        for (int i = 0; i < len; i++) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }
}
