// Stand-in for kotlin-reflect's DeserializedPackageFragment (renamed): finds class data.
package deserialized

import classdata.ClassDataLookup

open class DeserializedFragment(@JvmField val classDataLookup: ClassDataLookup)
