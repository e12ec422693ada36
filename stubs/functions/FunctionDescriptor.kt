// Stand-in for kotlin-reflect's function descriptor (renamed package functions): its annotations.
package functions

import annotations.Annotations

interface FunctionDescriptor {
    fun getAnnotations(): Annotations
}
