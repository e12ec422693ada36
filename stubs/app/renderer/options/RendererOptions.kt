// Stand-in for kotlin-reflect's descriptor-renderer options (renamed into app.renderer.options): the settings the presets change, a read-only lock, and a renderer.
package app.renderer.options

import types.KotlinType
import descriptors.TypeParameter

open class LockableOptions {
    /**
     * No code here reads this flag, so the setters below still change an object marked read-only;
     * kotlin-reflect's renderer options throw IllegalStateException on any change once locked.
     */
    var readOnly = false
}

enum class ParameterNameRendering { STANDARD, FOR_TYPES }

enum class SynthesizedRendering { ALL, ONLY_NON_SYNTHESIZED, NONE }

enum class RenderingModifier {
    VISIBILITY, MODALITY;

    companion object {
        val STANDARD_SET = setOf(VISIBILITY, MODALITY)
        val SUPERTYPE_SET = setOf(MODALITY)
    }
}

class RendererOptions : LockableOptions() {
    var modifierSet: Set<RenderingModifier> = RenderingModifier.STANDARD_SET
    var nameRendering = ParameterNameRendering.STANDARD
    var synthesized = SynthesizedRendering.ALL
    val flags = mutableSetOf<String>()
    private var excluded: Set<Any> = emptySet()

    fun reset() {
        modifierSet = RenderingModifier.STANDARD_SET
        nameRendering = ParameterNameRendering.STANDARD
        synthesized = SynthesizedRendering.ALL
        flags.clear()
        excluded = emptySet()
    }

    fun setModifiers(modifiers: Set<RenderingModifier>) { modifierSet = modifiers }
    fun setParameterNameRendering(rendering: ParameterNameRendering) { nameRendering = rendering }
    fun setSynthesizedRendering(rendering: SynthesizedRendering) { synthesized = rendering }
    fun getExcludedAnnotations(): Set<Any> = excluded
    fun setExcludedAnnotations(annotations: Set<Any>) { excluded = annotations }
    fun setDebugMode() { flags += "debugMode" }
    fun setWithDefaults() { flags += "withDefaults" }
    fun setOmitAnnotations() { flags += "omitAnnotations" }
    fun setDefaultTypeRendering() { flags += "defaultTypeRendering" }
    fun setAlwaysPrintTypes() { flags += "alwaysPrintTypes" }
    fun setNormalizeNames() { flags += "normalizeNames" }
    fun setPrintLongNames() { flags += "printLongNames" }
}

open class Renderer {
    open fun renderType(type: KotlinType): String = type.toString()
    open fun renderTypeParameter(typeParameter: TypeParameter): String = typeParameter.toString()
}
