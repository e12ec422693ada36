/*
 * Tests the read-only veto of ReadOnlyOptionsProperty and what the RendererOptionsConfigurer
 * presets set.
 */
package app.renderer.options

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import types.TypeProjection
import types.Variance

class RendererOptionsTest {
    @Test
    fun readOnlyHolderVetoesChanges() {
        val holder = LockableOptions()
        var option: Any? by ReadOnlyOptionsProperty(1, holder)
        option = 2
        assertEquals(2, option)
        holder.readOnly = true
        // Once the holder is read-only a write throws IllegalStateException and the value stays 2.
        assertThrows(IllegalStateException::class.java) { option = 3 }
        assertEquals(2, option)
    }

    @Test
    fun presetsConfigureOptionsAndMapValues() {
        val options = RendererOptions()
        RendererOptionsConfigurer.TYPE_OPTIONS(options)
        assertEquals(ParameterNameRendering.FOR_TYPES, options.nameRendering)
        assertEquals(setOf("withDefaults"), options.flags)
        RendererOptionsConfigurer.DEBUG_OPTIONS(options)
        // DEBUG_OPTIONS replaces the flag set instead of adding to it, so "withDefaults" is gone.
        assertEquals(setOf("debugMode"), options.flags)
        assertEquals(emptySet<RenderingModifier>(), options.modifierSet)
        assertEquals("...", RendererOptionsConfigurer.ELLIPSIS_OPTIONS(values.ArgumentValue()))
        val mapper = TypeRenderingMapper(Renderer(), 0)
        // A projection with a null type renders as the star.
        assertEquals("*", mapper(TypeProjection(Variance.IN_VARIANCE, null)))
    }
}
