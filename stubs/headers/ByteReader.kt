// Stand-ins for Glide's image-header Reader and EndOfFileException (renamed).
package headers

import java.io.IOException

interface ByteReader {
    fun readBytes(length: Int, buffer: ByteArray): Int

    fun readUnsignedShort(): Int

    fun readUnsignedByte(): Short

    fun skip(n: Long): Long
}

class EndOfDataException : IOException("Unexpectedly reached end of a file")
