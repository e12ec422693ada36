// Bridge into Material (served): hands SwipeDismissBehavior's package-private swipe direction to callers in other packages.
package com.google.android.material.behavior;

public final class SwipeDirections {
    private SwipeDirections() {
    }

    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
