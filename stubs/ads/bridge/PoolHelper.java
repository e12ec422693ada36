// Stand-in for the drawing library's shared pool helper (renamed package) that ShapeHelpers creates once.
package ads.bridge;

public final class PoolHelper {
}
