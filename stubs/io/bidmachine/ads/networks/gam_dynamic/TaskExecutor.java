// Stand-in for the BidMachine ad SDK (not served here): the executor an adapter ad runs background work on.
package io.bidmachine.ads.networks.gam_dynamic;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
