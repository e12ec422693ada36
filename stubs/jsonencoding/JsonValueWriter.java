// Stand-in for Gson's JsonWriter use (renamed, not served here): writes a value as JSON to its writer.
package jsonencoding;

public class JsonValueWriter {
    public java.io.Writer writer;
    public JsonValueWriter(java.io.Writer writer, boolean a, boolean b, boolean c, boolean d) { this.writer = writer; }
    public void write(Object value) throws java.io.IOException { new com.google.gson.Gson().toJson(value, writer); }
    public void flush() throws java.io.IOException { writer.flush(); }
}
