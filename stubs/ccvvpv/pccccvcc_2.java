// Stand-in for Gson's JsonWriter use (renamed, not served here): writes a value as JSON to its writer.
package ccvvpv;

public class pccccvcc_2 {
    public java.io.Writer ccpcv;
    public pccccvcc_2(java.io.Writer writer, boolean a, boolean b, boolean c, boolean d) { this.ccpcv = writer; }
    public void cpcccpcpvc(Object value) throws java.io.IOException { new com.google.gson.Gson().toJson(value, ccpcv); }
    public void pvcccc() throws java.io.IOException { ccpcv.flush(); }
}
