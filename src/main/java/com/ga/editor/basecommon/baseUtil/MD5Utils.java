/*
 * Computes a file's MD5 as a lowercase hex string by streaming it through a DigestInputStream,
 * then hex-encoding the digest with bytesToHex.
 */
package com.ga.editor.basecommon.baseUtil;

import java.io.File;
import java.io.FileInputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public  abstract class MD5Utils {
   /**
    * Returns an empty string when reading fails, and closes the stream on every exit path.
    */
   public  static String getFileMd5(File file) {
        String result = "";
        DigestInputStream digestInputStream =null;
        try {
            digestInputStream = new DigestInputStream(new FileInputStream(file), MessageDigest.getInstance("MD5"));
            byte[] buffer = new byte[262144];
            // The loop body is empty because each read already feeds the bytes into the digest, so
            // looping until end of stream hashes the whole file.
            do {
            } while (digestInputStream.read(buffer) > 0);
            // The digest is taken only after the last read, so a 0-byte file yields the MD5 of
            // empty input.
            result = bytesToHex(digestInputStream.getMessageDigest().digest());
            try {
                digestInputStream.close();
                return result;
            } catch (Exception e) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                digestInputStream.close();
                return result;
            } catch (Exception closeException) {
                return result;
            }
        } catch (Throwable throwable) {
            try {
                digestInputStream.close();
            } catch (Exception closeException) {
            }
            throw throwable;
        }
    }

    /**
     * Each byte becomes two hex characters, high nibble first, so the output is twice as long as
     * the input.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer(bytes.length * 2);
        for (int i=0;i<bytes.length;i++) {
            // The mask with 15 drops the sign extension: byte -1 shifts to -1, and -1 & 15 = 15,
            // which gives 'f'.
            stringBuffer.append("0123456789abcdef".charAt(bytes[i] >> 4 & 15));
            stringBuffer.append("0123456789abcdef".charAt(bytes[i] & 15));
        }
        return stringBuffer.toString();
    }



}
