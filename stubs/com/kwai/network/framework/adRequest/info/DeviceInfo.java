// Stand-in for the Kwai ad SDK (not served here): the device's locale details; the country comes from the default Locale.
package com.kwai.network.framework.adRequest.info;

import java.util.Locale;

public class DeviceInfo {
    public static class LocaleInfo {
        public String vvvcccccc;
    }

    public LocaleInfo ccvpvv;

    public static DeviceInfo create() {
        DeviceInfo info = new DeviceInfo();
        info.ccvpvv = new LocaleInfo();
        String country = Locale.getDefault().getCountry();
        info.ccvpvv.vvvcccccc = country.isEmpty() ? null : country;
        return info;
    }
}
