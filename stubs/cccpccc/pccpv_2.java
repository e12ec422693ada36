// Stand-in for kotlin-reflect's ClassifierDescriptor (renamed, not served here).
package cccpccc;

public class pccpv_2 {
}
