// Stand-in for the drawing library's parameter holder (renamed package) that MatrixDrawer.draw receives.
package app.draw;

public final class DrawSpec {
    public static final class DrawParams {
    }
}
