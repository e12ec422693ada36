// Stand-in for kotlin-reflect's ClassifierDescriptor (renamed, not served here).
package javaresolve;

public class ClassifierDescriptor {
}
