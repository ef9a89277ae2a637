/*
 * Computes the MD5 of a file's contents as a lowercase hex string by streaming the file through a
 * DigestInputStream, and exposes the byte-to-hex conversion it uses.
 */
package com.velbetec.basecommon.baseUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public class MD5Utils {

    public static String computeMd5(File file) {

        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            MessageDigest md = MessageDigest.getInstance("MD5");
            inputStream = new DigestInputStream(inputStream, md);

            byte[] buffer = new byte[256 * 1024];
            // Reading only feeds the digest, and the buffer contents are discarded; the loop stops
            // when read returns -1 at end of file.
            while (inputStream.read(buffer) > 0) {
                // empty
            }

            return toHexString(((DigestInputStream) inputStream).getMessageDigest().digest());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing file or no MD5 provider, yields an empty string
            // instead of an exception.
            return "";
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    private static final String HEX = "0123456789abcdef";

    public static String toHexString(byte buf[]) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            byte c = buf[i];
            // Masking with 15 removes the sign bits that the shift of a negative byte brings in.
            // For example, byte 0xF3 gives nibbles 15 and 3, which produce "f3".
            int a = 15 & (c >> 4);
            result.append(HEX.charAt(a));
            result.append(HEX.charAt(15 & c));
        }
        return result.toString();
    }
}
