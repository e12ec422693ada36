/*
 * The type VideoStartActivity's companion object is held as (SkitsAlbumConfigCallback); the
 * companion extends it. It carries no state.
 */
package app.video;

public class VideoStartCompanion {
}
