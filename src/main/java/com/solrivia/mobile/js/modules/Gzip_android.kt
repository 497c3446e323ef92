/*
 * Gzip-compresses a byte array in memory; closing the stream through use writes the trailer before
 * the buffer is read.
 */
package com.solrivia.mobile.js.modules

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

fun gzip(bytes: ByteArray): ByteArray {
    if (bytes.isEmpty()) return bytes

    val byteArrayOutputStream = ByteArrayOutputStream()

    GZIPOutputStream(byteArrayOutputStream).use { gzipOutputStream ->
        gzipOutputStream.write(bytes)
    }

    return byteArrayOutputStream.toByteArray()
}
