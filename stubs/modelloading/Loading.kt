// Stand-ins for Glide's ModelLoader, ModelLoaderFactory and MultiModelLoaderFactory (renamed).
package modelloading

interface DataLoader

class LoaderRegistry

interface LoaderFactory {
    fun createAdapter(registry: LoaderRegistry): DataLoader

    fun onStopped()
}
