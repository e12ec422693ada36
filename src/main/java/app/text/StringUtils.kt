/*
 * Stateless helpers that build strings with StringBuilder chains, do small integer arithmetic, log
 * a warning, store an RGB color in a map and name data source codes. Each method stands alone.
 * Those that take a caller's StringBuilder append to it and return its whole contents, so earlier
 * text is kept and the builder itself is changed.
 */
package app.text

import android.graphics.Color
import android.util.Log

import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import java.util.Collections
import java.util.HashMap
import java.util.Locale

object StringUtils {

    /**
     * Appends to the given builder, so the result includes what it already held: a builder holding
     * "x" with 5 and "ms" gives "x5ms".
     */
    fun appendLong(builder: StringBuilder, value: Long, suffix: String): String = builder.append(value).append(suffix).toString()

    /**
     * Each single call locks the wrapped HashMap, but iterating over it still needs the caller to
     * synchronize on the returned map.
     */
    fun newSynchronizedMap(): MutableMap<Any?, Any?> = Collections.synchronizedMap(hashMapOf<Any?, Any?>())

    fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String = builder.append(view.exceptionLabel()).toString()

    /**
     * The char goes last: ('/', "a", "b") gives "ab/".
     */
    fun joinWithChar(c: Char, first: String, second: String): String = StringBuilder(first).append(second).append(c).toString()

    fun startBuilder(prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(suffix)

    /**
     * Integer division truncates before multiplying: (7, 2, 3, 1) gives 7/2=3, 3*3=9, plus 1 is
     * 10; a zero divisor throws ArithmeticException.
     */
    fun divideMultiplyAdd(value: Int, divisor: Int, factor: Int, offset: Int): Int = value / divisor * factor + offset

    fun multiplyAddMultiply(value: Int, factor: Int, addend: Int, multiplier: Int): Int = ((value * factor) + addend) * multiplier

    /**
     * copyOf(count) cuts args to count entries or pads them with nulls, so placeholders past the
     * original array print "null".
     */
    fun formatLocalized(args: Array<Any?>, count: Int, locale: Locale, format: String, label: String): String = String.format(locale, format, *args.copyOf(count))

    fun appendClass(clazz: Class<*>, prefix: String): String = StringBuilder(prefix).append(clazz).toString()

    fun logWarning(prefix: String, message: String, tag: String): Unit {
        Log.w(tag, StringBuilder(prefix).append(message).toString())
    }

    fun appendThree(builder: StringBuilder, first: String, second: String, third: String): String = builder.append(first).append(second).append(third).toString()

    fun buildIntPair(first: Int, second: Int, prefix: String, separator: String): String = StringBuilder(prefix).append(first).append(separator).append(second).toString()

    fun buildWithInt(value: Int, prefix: String, middle: String, suffix: String): String = buildString {
        append(prefix).append(value).append(middle).append(suffix)
    }

    // Throws when given any non-null value.
    fun checkIsNull(value: Any?): Unit = if (value != null) throw ClassCastException() else Unit

    fun appendTwo(builder: StringBuilder, first: String, second: String): String = builder.append(first).append(second).toString()

    /**
     * Multiplies before dividing, unlike divideMultiplyAdd: (7, 3, 2, 1) gives 21/2=10, plus 1 is
     * 11.
     */
    fun divideAdd(value: Int, factor: Int, divisor: Int, addend: Int): Int = value * factor / divisor + addend

    fun appendBoolChar(builder: StringBuilder, flag: Boolean, c: Char): String = builder.append(flag).append(c).toString()

    fun buildIntString(value: Int, prefix: String, suffix: String): String = StringBuilder(prefix).append(value).append(suffix).toString()

    fun concatObject(value: Any?, prefix: String): String = StringBuilder(prefix).append(value).toString()

    /**
     * Only the first value passes through computeUInt32SizeNoTag before the other three are added; the Int sum
     * wraps on overflow.
     */
    fun sumPlusWrapped(value: Int, second: Int, third: Int, fourth: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(value) + second + third + fourth

    /**
     * Color.rgb packs the channels into one opaque ARGB Int, and an existing entry under key is
     * replaced.
     */
    fun putColor(red: Int, green: Int, blue: Int, colors: HashMap<String, Int>, key: String): Unit {
        colors.put(key, Color.rgb(red, green, blue))
    }

    fun intToString(value: Int, prefix: String): String = StringBuilder(prefix).append(value).toString()

    fun appendFragment(prefix: String, fragment: Fragment, suffix: String): String = buildString {
        append(prefix).append(fragment).append(suffix)
    }

    /**
     * Kotlin % keeps the dividend's sign: (1, 2, 5, 4) gives -2 % 4 = -2, not 2.
     */
    fun modulo(value: Int, addend: Int, subtrahend: Int, divisor: Int): Int = ((value + addend) - subtrahend) % divisor

    /**
     * Unlike the other builder helpers this returns nothing, so the caller reads the builder
     * afterwards.
     */
    fun appendClassName(clazz: Class<*>, builder: java.lang.StringBuilder, suffix: String): Unit {
        builder.append(clazz.getName()).append(suffix)
    }

    fun appendIntChar(builder: StringBuilder, value: Int, c: Char): String = builder.append(value).append(c).toString()

    fun newBuilderThree(first: String, second: String, third: String): StringBuilder = StringBuilder(first).append(second).append(third)

    // Maps a numeric data source code to its name.
    fun cacheTypeName(cacheType: Int): String = when (cacheType) {
        1 -> "LOCAL"
        2 -> "REMOTE"
        3 -> "DATA_DISK_CACHE"
        4 -> "RESOURCE_DISK_CACHE"
        // Any code outside 1 to 5, including 0 or negatives, falls to the else branch and yields
        // the text "null", never a null reference.
        5 -> "MEMORY_CACHE"
        else -> "null"
    }

}
