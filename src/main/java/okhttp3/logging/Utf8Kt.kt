/*
 * Guesses whether a buffer holds UTF-8 text by decoding at most 16 code points from a copy of its
 * first 64 bytes.
 */
@file:JvmName("Utf8Kt")

package okhttp3.logging

import okio.Buffer

import java.io.EOFException

fun Buffer.isProbablyUtf8(): Boolean {
  try {
    val prefix = Buffer()
    val byteCount = size
    copyTo(prefix, 0, if (byteCount > 64) 64 else byteCount)
    for (i in 0 until 16) {
      if (prefix.exhausted()) {
        break
      }
      val codePoint = prefix.readUtf8CodePoint()
      if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
        return false
      }
    }
    return true
  } catch (e: EOFException) {
    return false
  }
}
