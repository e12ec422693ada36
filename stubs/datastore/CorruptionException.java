// Stand-in for DataStore's CorruptionException (renamed, not served here).
package datastore;

public class CorruptionException extends java.io.IOException {
}
