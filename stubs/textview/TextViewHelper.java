// Stand-in for a TextView helper (renamed, not served here): the text view it serves.
package textview;

public class TextViewHelper {
    public android.widget.TextView view;
    public TextViewHelper(android.widget.TextView view) { this.view = view; }
}
