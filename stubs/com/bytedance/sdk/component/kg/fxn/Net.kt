// Stand-ins for the Pangle SDK's network call, response, body and callback (not served here).
package com.bytedance.sdk.component.kg.fxn

import java.io.IOException
import java.io.InputStream

open class NetCall

abstract class ckl {
    abstract fun fxn(): Long

    abstract fun gff(): InputStream?

    abstract fun close()
}

abstract class zu {
    abstract fun hm(): Boolean

    abstract fun gff(): Int

    abstract fun rb(): String?

    abstract fun bh(): ckl?

    abstract fun close()
}

interface gff {
    fun fxn(call: NetCall, e: IOException)

    fun fxn(call: NetCall, response: zu?)
}
