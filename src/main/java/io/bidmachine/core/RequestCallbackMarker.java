/*
 * Declares an empty abstract class; RequestRunnable's public constructor takes one.
 */
package io.bidmachine.core;

public abstract class RequestCallbackMarker {}
