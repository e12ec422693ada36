// Stand-in for kotlin-reflect's packageFragments helper (renamed).
package lookup

import fragments.FragmentProvider

object FragmentLookup {
    @JvmStatic
    fun collectFragments(provider: FragmentProvider, packageFqName: String): List<Any?> =
        provider.fragments(packageFqName)
}
