// Bridge into androidx.recyclerview (served): hands RecyclerView's package-private exception label to callers in other packages.
package androidx.recyclerview.widget;

public final class RecyclerViewLabels {
    public static String exceptionLabel(RecyclerView view) {
        return view.exceptionLabel();
    }
}
