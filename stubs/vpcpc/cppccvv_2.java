// Stand-in for appcompat's Toolbar menu-item listener (renamed, not served here): the toolbar it serves.
package vpcpc;

public class cppccvv_2 implements cpcccc.cppccvcccc_2 {
    public Object pvpppvvv;
}
