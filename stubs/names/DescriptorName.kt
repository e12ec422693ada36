// Stand-in for kotlin-reflect's Name (renamed package names): an identifier.
package names

data class DescriptorName(val identifier: String) {
    companion object {
        fun identifier(name: String) = DescriptorName(name)
    }
}
