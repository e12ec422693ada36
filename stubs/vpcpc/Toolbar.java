// Stand-in for appcompat's Toolbar as the merged code sees it (its fields are private there): its menu host and menu view.
package vpcpc;

public class Toolbar {
    public vpcpc.Toolbar.MenuHost cpvc;
    public vpcpc.ActionMenuView ccvpvv;
    public static class MenuHost {
        public java.util.concurrent.CopyOnWriteArrayList<Object> ccpcv = new java.util.concurrent.CopyOnWriteArrayList<>();
        public boolean pcpp(android.view.MenuItem item) { return false; }
    }
}
