/*
 * Computes the MD5 digest of a string and renders it as lowercase hexadecimal, two characters per
 * byte, so a 16-byte digest yields a 32-character string.
 */
package com.norvavo.wxapi;

import java.security.MessageDigest;

public class Md5Util {
    /**
     * Converts a signed byte to two hex digits: -1 becomes 255, which splits into 15 and 15,
     * giving "ff".
     */
    private static String byteToHex(byte value) {
        int i = value;
        if (value < 0) {
            i = value + 256;
        }
        int high = i / 16;
        i %= 16;
        return hexDigits[high] + hexDigits[i];
    }


    /**
     * Encodes with the named charset when it is non-null and non-empty, otherwise with the
     * platform default; on any exception it returns whatever result held at that point.
     */
    public static String md5(String text, String charsetName) {
        String result = null;
        try {
            result = new String(text);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            if ((charsetName != null) && (!"".equals(charsetName))) {
                result = bytesToHex(digest.digest(result.getBytes(charsetName)));
            } else {
                result = bytesToHex(digest.digest(result.getBytes()));
            }
        } catch (Exception e) {
        }
        return result;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        int i = 0;
        for (; ; ) {
            if (i >= bytes.length) {
                return buffer.toString();
            }
            buffer.append(byteToHex(bytes[i]));
            i += 1;
        }
    }

    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
}
