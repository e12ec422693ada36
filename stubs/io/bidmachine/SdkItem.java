// Stand-in for the BidMachine ad SDK (not served here): an item that SdkItemValue and SdkItemReceiver take.
package io.bidmachine;

public class SdkItem {
}
