// Stand-in for kotlin-reflect's MemberScope (renamed, not served here): classifiers by name.
package javaresolve;

public class MemberScope {
    public java.util.Map<String, javaresolve.ClassifierDescriptor> classifiers = new java.util.HashMap<>();
    public javaresolve.ClassifierDescriptor getContributedClassifier(names.DescriptorName name, javaresolve.NoLookupLocation location) { return classifiers.get(name.getIdentifier()); }
}
