// Stand-in for Firebase Crashlytics' native-component proxy (renamed internal, not served here): the component once available.
package crash;

public class NativeComponentProxy {
    public java.util.concurrent.atomic.AtomicReference<Object> availableNativeComponent;
}
