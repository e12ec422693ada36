/*
 * Holds one static PoolHelper shared by every caller of ShapeHelpers.
 */
package app.draw;

import ads.bridge.PoolHelper;

public abstract class ShapeHelpers {

  public static final PoolHelper sharedHelper = new PoolHelper();
}
