// Stand-in for a TextView helper (renamed, not served here): the text view it serves.
package cvcvcvvc;

public class cccpcvpccv_2 {
    public android.widget.TextView view;
    public cccpcvpccv_2(android.widget.TextView view) { this.view = view; }
}
