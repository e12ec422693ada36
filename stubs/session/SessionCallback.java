// Stand-in for androidx.browser's custom-tabs session callback binder (renamed package): a remote interface the proxy writes.
package session;

import android.os.IInterface;

public interface SessionCallback extends IInterface {
}
