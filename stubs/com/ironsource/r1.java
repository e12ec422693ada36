// Stand-in for an IronSource SDK internal (not served here): the ad-unit callback that ll.a receives.
package com.ironsource;

public class r1 {
}
