// Stand-in for kotlin-reflect's AnnotationArrayArgumentVisitor (renamed, not served here).
package annotationargs;

public interface AnnotationArrayArgumentVisitor {
}
