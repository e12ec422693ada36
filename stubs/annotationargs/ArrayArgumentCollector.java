// Stand-in for a kotlin-reflect array-argument visitor (renamed, not served here).
package annotationargs;

public class ArrayArgumentCollector implements annotationargs.AnnotationArrayArgumentVisitor {
    public ArrayArgumentCollector(Object... args) {
    }
}
