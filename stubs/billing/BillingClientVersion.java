// Stand-in for the Facebook SDK's in-app purchase logging (not served here).
package billing;

public class BillingClientVersion {
}
