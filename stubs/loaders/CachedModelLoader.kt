// Stand-in for a Glide model loader (renamed) that reads through a model cache.
package loaders

import cache.LoaderModelCache
import modelloading.DataLoader

class CachedModelLoader(@JvmField val cache: LoaderModelCache) : DataLoader
