// Stand-in for kotlin-reflect's type utilities (renamed package typeutil): the class whose default type is read.
package typeutil

import descriptors.ClassDescriptor

object TypeFactory {
    fun defaultType(classDescriptor: ClassDescriptor): ClassDescriptor = classDescriptor
}
