// Stand-in for kotlin-reflect's AnnotationArgumentVisitor (renamed, not served here).
package vvvppvcpvp;

public interface cccc {
    void ccvccc(pvvvvcccpv.cppcvccvp_2 name, Object value);
    void cppccvv();
    vvvppvcpvp.cccc cppcvccvp(pvvvvcccpv.ccpcv_2 classId, pvvvvcccpv.cppcvccvp_2 name);
    void ppvpp(pvvvvcccpv.cppcvccvp_2 name, ccpccp.cppcvccvp_2 value);
    vvvppvcpvp.cvcpcccpc pvcccc(pvvvvcccpv.cppcvccvp_2 name);
    void pccvpcpcpc(pvvvvcccpv.cppcvccvp_2 name, pvvvvcccpv.ccpcv_2 classId, pvvvvcccpv.cppcvccvp_2 entryName);
}
