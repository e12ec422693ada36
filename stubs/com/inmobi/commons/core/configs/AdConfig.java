// Stand-in for the InMobi ad SDK (not served here).
package com.inmobi.commons.core.configs;

public class AdConfig {
}
