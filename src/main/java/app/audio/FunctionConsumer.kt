/*
 * Lets a Kotlin lambda be passed where a Java Consumer is expected.
 */
package app.audio

import java.util.function.Consumer

/**
 * Adapts a Kotlin function to a [Consumer], discarding its result.
 */
class FunctionConsumer(
    function: Function1<*, *>,
    private val tag: Int,
) : Consumer<Any?> {

    /**
     * The cast is unchecked, so a wrong argument type fails only inside the call.
     */
    @Suppress("UNCHECKED_CAST")
    private val function: (Any?) -> Any? = function as (Any?) -> Any?

    override fun accept(arg: Any?) {
        function(arg)
    }
}
