// Stand-in for a renamed library Supplier (not served here).
package supplier;

public interface ValueSupplier {
    Object get();
}
