// Stand-in for Gson's ObjectConstructor (renamed, not served here).
package cpcccc;

public interface vvvvvccc_2 {
    Object construct();
}
