// Stand-in for a renamed library Supplier (not served here).
package cccpvc;

public interface cppccvv_2 {
    Object cpvcccp();
}
