/*
 * Two files with the same name in different folders get the same key.
 */
package util

import java.io.File

object FileKeys {
    // The key under which a compressed file is reported: its name.
    fun key(file: File): String = file.name
}
