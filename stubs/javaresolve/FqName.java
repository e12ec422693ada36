// Stand-in for kotlin-reflect's FqName (renamed, not served here): a dotted name and its parent.
package javaresolve;

public class FqName {
    public String name;
    public FqName(String name) { this.name = name; }
    public javaresolve.FqName parent() { int dot = name.lastIndexOf('.'); return new javaresolve.FqName(dot < 0 ? "" : name.substring(0, dot)); }
}
