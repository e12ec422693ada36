// Stand-in for Gson as the merged code names it (renamed, not served here): its writer settings.
package jsonencoding;

public class JsonEncoderSettings {
    public boolean pcpp;
    public boolean ccpcv;
    public boolean cppccvv;
    public boolean ppvpp;
}
