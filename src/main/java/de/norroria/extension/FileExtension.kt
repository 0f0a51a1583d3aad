/*
 * Extension that computes a file's MD5 checksum by reading it in 8 KiB chunks and returns 32
 * lowercase hex characters.
 */
package de.norroria.extension

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

fun File.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val input = FileInputStream(this)
    input.use { fis ->
        val buffer = ByteArray(8192)
        // The sequence yields each chunk's byte count until read returns -1; use closes the stream
        // even if hashing throws.
        generateSequence { with (fis.read(buffer)) { if (this == -1) null else this } }.forEach {
            md.update(buffer, 0, it)
        }
    }
    return md.digest().joinToString("") { "%02x".format(it) }
}
