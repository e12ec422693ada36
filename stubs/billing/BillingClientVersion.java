// Stand-in for the Facebook SDK's in-app purchase logging (not served here): the members its code calls.
package billing;

public class BillingClientVersion {
}
