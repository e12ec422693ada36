// Stand-in for Glide's ModelCache (renamed): a model cache of the given size.
package cache

class LoaderModelCache(@JvmField val size: Int)
