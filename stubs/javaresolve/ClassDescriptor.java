// Stand-in for kotlin-reflect's ClassDescriptor (renamed, not served here): its member scope.
package javaresolve;

public class ClassDescriptor extends javaresolve.ClassifierDescriptor {
    public javaresolve.MemberScope scope;
    public javaresolve.MemberScope getUnsubstitutedInnerClassesScope() { return scope; }
}
