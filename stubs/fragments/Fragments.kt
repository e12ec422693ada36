// Stand-ins for kotlin-reflect's PackageFragmentProvider (renamed): the package fragments of a name.
package fragments

interface FragmentProvider {
    fun fragments(packageFqName: String): List<Any?>
}

interface FragmentSource : FragmentProvider
