// Stand-in for kotlin-reflect's AnnotationArrayArgumentVisitor (renamed, not served here).
package vvvppvcpvp;

public interface cvcpcccpc {
}
