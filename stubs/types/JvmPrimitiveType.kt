// Stand-in for kotlin-reflect's JVM primitive type (renamed into package types) that the enhancement builder takes.
package types

enum class JvmPrimitiveType { BOOLEAN }
