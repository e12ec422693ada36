/*
 * The type VideoStartActivity's companion object extends. It carries no state.
 */
package app.video;

public class VideoStartCompanion {
}
