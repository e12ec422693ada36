// Stand-in for DataStore's CorruptionHandler (renamed, not served here).
package datastore;

public interface CorruptionHandler {
    Object handleCorruption(datastore.CorruptionException exception);
}
