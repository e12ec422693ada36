// Stand-in for an ad SDK's loaded ad (renamed, not served here).
package vcpvvpc;

public class cppccvv_2 {
}
