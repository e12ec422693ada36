// Stand-in for BidMachine's protobuf runtime (part of the ad SDK) (not served here).
package com.explorestack.protobuf;

public interface MessageOrBuilder {
}
