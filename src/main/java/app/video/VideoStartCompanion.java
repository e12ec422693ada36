/*
 * Empty final class with no fields or methods; it carries no state.
 */
package app.video;

public final class VideoStartCompanion {
}
