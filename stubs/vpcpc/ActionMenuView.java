// Stand-in for appcompat's ActionMenuView as the merged code sees it (its fields are package-private there): its item-click listener and menu callback.
package vpcpc;

public class ActionMenuView {
    public cpcccc.cppccvcccc_2 vvpvcpcc;
    public pcccccvcc.pccpv_2 cvvcppcvcv;
    public androidx.appcompat.widget.ccpcv_2 vccpccc;
}
