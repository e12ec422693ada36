// Stand-in for a renamed library value (not served here): the two parts it was made from.
package cppc;

public class vppcpcvvc_2 {
    public vppcpcvvc_2(Object... args) {
    }
}
