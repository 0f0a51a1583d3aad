/*
 * Checks the md5 extension on File against a known digest and against MessageDigest run over the
 * whole file.
 */
package de.norroria

import de.norroria.extension.md5
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 13. */
class FileExtensionTest {
    @Test
    fun md5IsThirtyTwoLowerCaseHexDigitsOfTheWholeFile() {
        val file = File.createTempFile("md5", ".bin").apply { deleteOnExit() }
        file.writeText("abc")
        assertEquals("900150983cd24fb0d6963f7d28e17f72", file.md5())
        // Longer than one 8 KiB read, so every chunk counts.
        file.writeBytes(ByteArray(20000) { (it % 251).toByte() })
        // The expected value hashes all bytes at once and prints each byte as two lowercase hex
        // digits, the format md5 must return.
        assertEquals(java.security.MessageDigest.getInstance("MD5").digest(file.readBytes())
            .joinToString("") { "%02x".format(it) }, file.md5())
    }
}
