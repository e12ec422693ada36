// Stand-in for appcompat's MenuBuilder (renamed, not served here).
package pcccccvcc;

public class vppcpcvvc_2 {
}
