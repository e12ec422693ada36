/*
 * Abstract base for drawers that render one frame onto a Canvas from a preceding matrix and
 * params.
 */
package app.draw;

import android.graphics.Canvas;
import android.graphics.Matrix;
import app.draw.DrawSpec.DrawParams;

public abstract class MatrixDrawer {

  public final Matrix matrix = new Matrix();

  public abstract void draw(Matrix preMatrix, DrawParams params, int frameIndex, Canvas canvas);


  /**
   * A newly constructed Matrix is the identity transform; this instance is shared statically.
   */
  public static final Matrix identityMatrix = new Matrix();

}
