// Stand-ins for kotlin-reflect's ClassDataFinder and ClassData (renamed).
package classdata

import names.ClassIdentity

class ClassRecord(@JvmField val classId: ClassIdentity)

interface ClassDataLookup {
    fun findKotlinClass(classId: ClassIdentity): ClassRecord?
}
