// Stand-in for kotlin-reflect's storage manager (renamed package storage), handed to synthetic members.
package storage

open class StorageManager
