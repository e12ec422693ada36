// Stand-in for the Kwai ad SDK (not served here): the device's locale details; the country comes from the default Locale.
package com.kwai.network.framework.adRequest.info;

import java.util.Locale;

public class DeviceInfo {
    public static class LocaleInfo {
        public String countryCode;
    }

    public LocaleInfo localeInfo;

    public static DeviceInfo create() {
        DeviceInfo info = new DeviceInfo();
        info.localeInfo = new LocaleInfo();
        String country = Locale.getDefault().getCountry();
        info.localeInfo.countryCode = country.isEmpty() ? null : country;
        return info;
    }
}
