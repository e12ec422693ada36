// Stand-in for kotlin-reflect's AnnotationArgumentVisitor (renamed, not served here).
package annotationargs;

public interface AnnotationArgumentVisitor {
    void visit(names.DescriptorName name, Object value);
    void visitEnd();
    annotationargs.AnnotationArgumentVisitor visitAnnotation(names.ClassIdentity classId, names.DescriptorName name);
    void visitClassLiteral(names.DescriptorName name, annotationargs.ClassLiteralValue value);
    annotationargs.AnnotationArrayArgumentVisitor visitArray(names.DescriptorName name);
    void visitEnum(names.DescriptorName name, names.ClassIdentity classId, names.DescriptorName entryName);
}
