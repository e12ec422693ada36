/*
 * Builds one synthetic member for the containing class: a constructor-style descriptor named by
 * CLONE_NAME, with no source element, returned as a one-item list.
 */
package app.clone

import descriptors.CallableKind
import descriptors.ClassDescriptor
import descriptors.DescriptorVisibilities
import descriptors.Modality
import descriptors.SourceElements
import descriptorimpl.ClassConstructorDescriptorImpl
import scopes.SyntheticMembers
import names.DescriptorName
import storage.StorageManager
import typeutil.TypeFactory

internal class CloneFunctions(
    storageManager: StorageManager,
    containingClass: ClassDescriptor
) : SyntheticMembers(storageManager, containingClass) {
    
    companion object {
        @JvmField
        val CLONE_NAME = DescriptorName.identifier("clone")
    }
    
    override fun createFunctions(): List<ClassConstructorDescriptorImpl> {
        val functionDescriptor = ClassConstructorDescriptorImpl.create(
            containingClass,
            CLONE_NAME,
            CallableKind.DECLARATION,
            SourceElements.NO_SOURCE
        )
        
        // Initialization must follow create; it gives a null first argument, the class's type
        // constructor, three empty lists, the class's default type, open modality and public
        // visibility.
        functionDescriptor.initialize(
            null,
            containingClass.typeConstructor,
            emptyList(),
            emptyList(),
            emptyList(),
            TypeFactory.defaultType(containingClass).defaultType,
            Modality.OPEN,
            DescriptorVisibilities.PUBLIC
        )
        
        return listOf(functionDescriptor)
    }
}
