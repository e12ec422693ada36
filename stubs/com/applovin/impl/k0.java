// Stand-in for the AppLovin ad SDK (not served here): the members its code calls.
package com.applovin.impl;

public class k0 {
}
