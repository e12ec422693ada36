/*
 * Observable options property that vetoes any change by throwing IllegalStateException once the
 * holder is read-only; otherwise it accepts every new value.
 */
package app.renderer.options

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ReadOnlyOptionsProperty(
        defaultValue: Any?,
        val options: LockableOptions
) : ObservableProperty<Any?>(defaultValue) {

    override fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean {
        if (options.readOnly) {
            throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
        }

        return true
    }

}
