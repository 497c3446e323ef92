/*
 * Holds a string encoded as UTF-16LE bytes, or in the default charset if UTF-16LE cannot be
 * loaded; a null string gives null bytes.
 */
package com.valtavik.utils;

import java.nio.charset.Charset;

@Deprecated
public class UnityStringBuffer {
    private static Charset getCharset() {
        Charset encoding;
        try {
            encoding = Charset.forName("UTF-16LE");
        } catch (Exception e) {
            encoding = Charset.defaultCharset();
        }
        return encoding;
    }

    private byte[] mBytes;

    public UnityStringBuffer(String data) {
        mBytes = data != null ? data.getBytes(getCharset()) : null;
    }

    public byte[] getBytes() {
        // Returns the stored array itself, so callers share and can change the same bytes.
        return mBytes;
    }

}
