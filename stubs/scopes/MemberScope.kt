// Stand-in for kotlin-reflect's scopes (renamed package scopes): a member scope, and the base of a class's synthetic members.
package scopes

import descriptors.ClassDescriptor
import storage.StorageManager

interface MemberScope

abstract class SyntheticMembers(val storageManager: StorageManager, val containingClass: ClassDescriptor) {
    abstract fun createFunctions(): List<Any>
}
