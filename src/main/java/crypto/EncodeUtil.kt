/*
 * Uses the standard Base64 alphabet, with padding kept.
 */
package crypto

import android.util.Base64

object EncodeUtil {
    // Base64 on one line, with no line breaks.
    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)
}
