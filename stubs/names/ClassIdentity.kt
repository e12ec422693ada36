// Stand-in for kotlin-reflect's ClassId (renamed): a class name in its package.
package names

data class ClassIdentity(val packageFqName: String, val relativeName: String)
