// Stand-in for kotlin-reflect's ClassLiteralValue (renamed, not served here).
package annotationargs;

public class ClassLiteralValue {
}
