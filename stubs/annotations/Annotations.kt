// Stand-in for kotlin-reflect's annotation model (renamed package annotations): a set of annotation names, and the renderer's excluded-annotation entries.
package annotations

class Annotations(private val names: Set<Any>) {
    fun hasAnnotation(name: Any): Boolean = name in names
}

enum class ExcludedAnnotationClasses { FIRST_ENTRY, SECOND_ENTRY }
