// Stand-in for the IronSource SDK (not served here): the error type ll's callbacks receive.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
