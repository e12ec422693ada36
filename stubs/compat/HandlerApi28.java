// Stand-in for androidx.core's HandlerCompat.Api28Impl (renamed, not served here): an async handler.
package compat;

public class HandlerApi28 {
    public static android.os.Handler createAsync(android.os.Looper looper) { return android.os.Handler.createAsync(looper); }
}
