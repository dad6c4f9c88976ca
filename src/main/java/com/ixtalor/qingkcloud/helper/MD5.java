/*
 * Hashes the text's UTF-8 bytes with MD5 into 32 lowercase hex characters.
 */
package com.ixtalor.qingkcloud.helper;

import okio.ByteString;

public class MD5 {
    public static String GetMD5Code(String text) {
        return ByteString.encodeUtf8(text).md5().hex();
    }
}
