/*
 * Packages presets for a RendererOptions object as one-argument lambdas. Modes DEFAULT_MODE
 * through CLASSIFIER_MODE mutate the options passed in and return Unit. The later modes cast their
 * argument and return either a fixed string or the argument itself. The companion holds one shared
 * instance per mode, so callers pick a preset by field.
 */
package app.renderer.options

import annotations.ExcludedAnnotationClasses
import kotlin.jvm.internal.Lambda
import types.KotlinType
import values.ArgumentValue

/**
 * Modes up to [CLASSIFIER_MODE] configure a [RendererOptions] instance and return [Unit];
 * the remaining modes map a single value.
 *
 * @see RendererOptions
 */
class RendererOptionsConfigurer(arity: Int, val mode: Int) : Lambda<Any>(arity), Function1<Any?, Any> {

    /**
     * Mode numbers are the keys of the when in invoke. A number outside 0 to 14 reaches the else
     * branch and behaves like SHORT_MODE.
     */
    companion object {

        const val DEFAULT_MODE: Int = 0
        const val DEBUG_MODE: Int = 1
        const val MODIFIERS_MODE: Int = 2
        const val PARAMETER_MODE: Int = 3
        const val TYPE_MODE: Int = 4
        const val SUPERTYPE_MODE: Int = 5
        const val ANNOTATION_MODE: Int = 6
        const val ANNOTATED_MODE: Int = 7
        const val VERBOSE_MODE: Int = 8
        const val NAME_ONLY_MODE: Int = 9
        const val CLASSIFIER_MODE: Int = 10
        const val RETURN_TYPE_MODE: Int = 11
        const val MODULE_MODE: Int = 12
        const val ELLIPSIS_MODE: Int = 13
        const val SHORT_MODE: Int = 14

        @JvmField
        val DEFAULT_OPTIONS = RendererOptionsConfigurer(1, DEFAULT_MODE)

        @JvmField
        val DEBUG_OPTIONS = RendererOptionsConfigurer(1, DEBUG_MODE)

        @JvmField
        val MODIFIERS_OPTIONS = RendererOptionsConfigurer(1, MODIFIERS_MODE)

        @JvmField
        val PARAMETER_OPTIONS = RendererOptionsConfigurer(1, PARAMETER_MODE)

        @JvmField
        val TYPE_OPTIONS = RendererOptionsConfigurer(1, TYPE_MODE)

        @JvmField
        val SUPERTYPE_OPTIONS = RendererOptionsConfigurer(1, SUPERTYPE_MODE)

        @JvmField
        val ANNOTATION_OPTIONS = RendererOptionsConfigurer(1, ANNOTATION_MODE)

        @JvmField
        val ANNOTATED_OPTIONS = RendererOptionsConfigurer(1, ANNOTATED_MODE)

        @JvmField
        val VERBOSE_OPTIONS = RendererOptionsConfigurer(1, VERBOSE_MODE)

        @JvmField
        val NAME_ONLY_OPTIONS = RendererOptionsConfigurer(1, NAME_ONLY_MODE)

        /* adds two entries to the excluded annotations */
        @JvmField
        val CLASSIFIER_OPTIONS = RendererOptionsConfigurer(1, CLASSIFIER_MODE)

        /* maps any value to an empty string */
        @JvmField
        val RETURN_TYPE_OPTIONS = RendererOptionsConfigurer(1, RETURN_TYPE_MODE)

        /* returns the type unchanged */
        @JvmField
        val MODULE_OPTIONS = RendererOptionsConfigurer(1, MODULE_MODE)

        /* maps any value to an ellipsis */
        @JvmField
        val ELLIPSIS_OPTIONS = RendererOptionsConfigurer(1, ELLIPSIS_MODE)

        /* returns the type unchanged */
        @JvmField
        val SHORT_OPTIONS = RendererOptionsConfigurer(1, SHORT_MODE)

    }

    /**
     * Every branch casts arg first, so an argument of the wrong type for the mode throws before
     * any option changes.
     */
    override fun invoke(arg: Any?): Any {
        when (mode) {
            DEFAULT_MODE -> {
                val options = arg as RendererOptions
                // reset() runs before setModifiers, so the empty modifier set applied afterwards
                // wins over whatever reset() leaves.
                options.reset()
                options.setModifiers(emptySet())
            }
            DEBUG_MODE -> {
                val options = arg as RendererOptions
                options.reset()
                options.setModifiers(emptySet())
                // Same as DEFAULT_MODE, with debug mode switched on after the reset.
                options.setDebugMode()
            }
            MODIFIERS_MODE -> {
                val options = arg as RendererOptions
                options.reset()
            }
            PARAMETER_MODE -> {
                val options = arg as RendererOptions
                // Without a reset, only these three settings change and all other options stay as
                // the caller had them. NAME_ONLY_MODE applies the same two renderings but does not
                // clear modifiers.
                options.setModifiers(emptySet())
                options.setParameterNameRendering(ParameterNameRendering.STANDARD)
                options.setSynthesizedRendering(SynthesizedRendering.ONLY_NON_SYNTHESIZED)
            }
            TYPE_MODE -> {
                val options = arg as RendererOptions
                // setWithDefaults() runs first, so the parameter name rendering and modifier set
                // chosen next are the ones that remain.
                options.setWithDefaults()
                options.setParameterNameRendering(ParameterNameRendering.FOR_TYPES)
                options.setModifiers(RenderingModifier.STANDARD_SET)
            }
            SUPERTYPE_MODE -> {
                val options = arg as RendererOptions
                options.setModifiers(RenderingModifier.SUPERTYPE_SET)
            }
            ANNOTATION_MODE -> {
                val options = arg as RendererOptions
                options.setModifiers(RenderingModifier.STANDARD_SET)
            }
            ANNOTATED_MODE -> {
                val options = arg as RendererOptions
                // Omits annotations and sets the standard modifiers, whereas ANNOTATION_MODE only
                // sets the modifiers.
                options.setOmitAnnotations()
                options.setModifiers(RenderingModifier.STANDARD_SET)
            }
            VERBOSE_MODE -> {
                val options = arg as RendererOptions
                // The most detailed preset starts from reset() and clears modifiers. It then turns
                // on default type rendering, no synthesized filtering, always-printed types,
                // normalized and long names, and debug mode.
                options.reset()
                options.setModifiers(emptySet())
                options.setParameterNameRendering(ParameterNameRendering.STANDARD)
                options.setDefaultTypeRendering()
                options.setSynthesizedRendering(SynthesizedRendering.NONE)
                options.setAlwaysPrintTypes()
                options.setNormalizeNames()
                options.setDebugMode()
                options.setPrintLongNames()
            }
            NAME_ONLY_MODE -> {
                val options = arg as RendererOptions
                options.setParameterNameRendering(ParameterNameRendering.STANDARD)
                options.setSynthesizedRendering(SynthesizedRendering.ONLY_NON_SYNTHESIZED)
            }
            CLASSIFIER_MODE -> {
                val options = arg as RendererOptions
                // Builds a new collection from the current exclusions plus FIRST_ENTRY and
                // SECOND_ENTRY, then stores it back, so earlier exclusions are kept.
                options.setExcludedAnnotations(
					options.getExcludedAnnotations().plus(arrayOf(ExcludedAnnotationClasses.FIRST_ENTRY,
						ExcludedAnnotationClasses.SECOND_ENTRY).toList()))
            }
            RETURN_TYPE_MODE -> {
                // The cast is to a nullable type, so a null argument is accepted; any value yields
                // an empty string.
                arg as ArgumentValue?
                return ""
            }
            MODULE_MODE -> {
                // Returns the type itself, unchanged; a non-type argument throws on the cast.
                return arg as KotlinType
            }
            ELLIPSIS_MODE -> {
                // This cast is non-null, so unlike RETURN_TYPE_MODE a null argument throws; any
                // value maps to three dots.
                arg as ArgumentValue
                return "..."
            }
            else -> {
                return arg as KotlinType
            }
        }
        // Only the configuring modes reach this line, since they have no value of their own to
        // return.
        return Unit
    }

}
