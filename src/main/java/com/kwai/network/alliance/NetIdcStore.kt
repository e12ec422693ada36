/*
 * Works out which API and CDN host lists to use from a JSON config string stored under a fixed
 * key. readIdcConfig parses that string into a CdnDomainsConfig and passes it to
 * getCurrentCountryConfig, which picks the item for the device's country or, failing that, a
 * GLOBAL item, under the "api" key. readIdcConfig then fills in missing API hosts and CDN URLs
 * from the defaults and adds a fixed "white" entry. readCurrentUsingHost separately turns another
 * stored JSON object into a string map.
 */
package com.kwai.network.alliance

import android.text.TextUtils

import com.kwai.network.framework.adCommon.model.config.AllianceColdConfig.CdnConfigItem
import com.kwai.network.framework.adCommon.model.config.AllianceColdConfig.CdnDomainsConfig
import com.kwai.network.framework.adRequest.info.DeviceInfo

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import listutils.ListUtils

import org.json.JSONException
import org.json.JSONObject

object NetIdcStore {
    private const val TAG = "NetIdcStore"

    private const val DEFAULT_GLOBAL_CDN_DOMAINS =
        "https://5rjmpws5csezv.akamaized.net/livelist.json"

    @JvmField
    val DEFAULT_API_HOSTS: List<String> = listOf("api.mythad.com", "api.adaether.com", "api.funmora.com")
    @JvmField
    val DEFAULT_CDN_HOSTS: List<String> = listOf(DEFAULT_GLOBAL_CDN_DOMAINS)

    /**
     * 获取当前国家的配置，多个命中时使用最后一个命中的配置，如果没有配置，则使用全局配置（兜底）。
     */
    fun getCurrentCountryConfig(configs: CdnDomainsConfig?): Map<String, CdnConfigItem> {
        val deviceInfo: DeviceInfo = DeviceInfo.create()
        // Without locale data the code becomes "GLOBAL", so only items that list GLOBAL can match
        // as the country item.
        val countryCode = deviceInfo.localeInfo?.countryCode?.uppercase(Locale.getDefault()) ?: "GLOBAL"
        val countryConfigs = ConcurrentHashMap<String, CdnConfigItem>()
        var globalConfig: CdnConfigItem? = null
        val items = configs?.items
        if (items != null) {
            for (config in items) {
                if (config != null) {
                    // Each later match overwrites "api", so the last matching item with non-empty
                    // hosts wins. For example, items [US: hosts A] then [US: hosts B] give B for a
                    // US device.
                    if (config.countries?.contains(countryCode) == true) {
                        if (!config.hosts.isNullOrEmpty()) {
                            countryConfigs["api"] = config
                            nd.d(TAG, "getCurrentCountryConfig use $countryCode")
                        }
                    }
                }

                // The last item listing GLOBAL is kept even when its hosts are empty;
                // readIdcConfig fills empty hosts with defaults later.
                if (config.countries?.contains("GLOBAL") == true) {
                    globalConfig = config
                }
            }
        }
        // GLOBAL is only a fallback, so the map holds at most the single key "api".
        if (countryConfigs.isEmpty() && globalConfig != null) {
            countryConfigs["api"] = globalConfig
            nd.d(TAG, "getCurrentCountryConfig use Global")
        }
        return countryConfigs
    }

    fun readIdcConfig(): Map<String, CdnConfigItem> {
        val configs = CdnDomainsConfig()
        try {
            // The "{}" default yields no items, so the result is then built entirely from the
            // defaults below.
            val strConfig = o8.a("alliance_sp_config", "key_alliance_sp_cdn_domains_config", "{}")
            val json = JSONObject(strConfig)
            configs.version = json.optInt("version")
            configs.items = ArrayList()
            val arrConfig = json.optJSONArray("configs")
            if (arrConfig != null) {
                for (i in 0 until arrConfig.length()) {
                    val configItem = CdnConfigItem()
                    configItem.parseJson(arrConfig.optJSONObject(i))
                    configs.items.add(configItem)
                }
            }
        } catch (e: Exception) {
            // A parse failure is logged, and the items parsed before it are still used.
            nd.b(TAG, "readIDCConfig error", e)
        }
        // The cast depends on getCurrentCountryConfig returning a ConcurrentHashMap, which the
        // writes below need.
        val domainsConfig = getCurrentCountryConfig(configs) as ConcurrentHashMap<String, CdnConfigItem>
        nd.a(TAG, "readIDCConfig = $domainsConfig")

        nd.d(TAG, "checkAndUpdateCdnDomainsConfig: API hosts:${domainsConfig["api"]?.hosts} cdn:${domainsConfig["api"]?.cdns}")
        // 当API接口用到的配置不存在时，使用默认Host
        if (domainsConfig["api"] == null) {
            // A placeholder item is created so the host and CDN defaults below have an entry to
            // fill.
            val item = CdnConfigItem()
            // 初始化国家列表
            item.countries = ListUtils.arrayListOfSingle("GLOBAL")
            domainsConfig["api"] = item
        }

        // Hosts and CDNs are defaulted independently: a stored item with hosts but no CDNs keeps
        // its hosts and gets only DEFAULT_CDN_HOSTS.
        if (domainsConfig["api"]?.hosts.isNullOrEmpty()) {
            nd.d(TAG, "checkAndUpdateCdnDomainsConfig: API hosts using default config")
            domainsConfig["api"]?.apply {
                // Each default list is copied into a new ArrayList, so the item does not hold the
                // shared default list itself.
                hosts = ArrayList<String>().apply { addAll(DEFAULT_API_HOSTS) }
            }
        }
        if (domainsConfig["api"]?.cdns.isNullOrEmpty()) {
            nd.d(TAG, "checkAndUpdateCdnDomainsConfig: API cdn using default config")
            domainsConfig["api"]?.apply {
                cdns = ArrayList<String>().apply { addAll(DEFAULT_CDN_HOSTS) }
            }
        }


        // getCurrentCountryConfig only writes "api", so this check always passes and "white" is
        // always the fixed entry.
        if (domainsConfig["white"]?.hosts.isNullOrEmpty()) {
            nd.d(TAG, "checkAndUpdateCdnDomainsConfig: WHITE_HOST hosts using default config")
            domainsConfig["white"] = CdnConfigItem().apply {
                countries = ListUtils.arrayListOfSingle("GLOBAL")
                hosts = ListUtils.arrayListOfSingle("ad-intl-web-beta.test.gifshow.com")
                cdns = ListUtils.arrayListOfSingle(DEFAULT_GLOBAL_CDN_DOMAINS)
            }
        }
        return domainsConfig
    }

    fun readCurrentUsingHost(): Map<String, String> {
        var map = ConcurrentHashMap<String, String>()
        try {
            val currentUsingHostStr =
                o8.a("alliance_sp_config", "net_idc_key_current_using", "")
            val tmpMap = hashMapOf<String, String>()
            try {
                val json = JSONObject(currentUsingHostStr)
                json.keys().forEach { key ->
                    var value = json.optString(key, "")
                    // Values that are empty or the literal text "null" are both stored as "".
                    if (TextUtils.isEmpty(value) || TextUtils.equals("null", value)) {
                        value = ""
                    }
                    tmpMap[key] = value
                }
            } catch (ignored: JSONException) {
            }

            // If the stored string is malformed, tmpMap is still empty at this point, so an empty
            // map is returned.
            map = ConcurrentHashMap(tmpMap)
        } catch (e: Exception) {
            nd.b(TAG, "readCurrentUsingHost error", e)
        }
        nd.a(TAG, "readCurrentUsingHost = $map")
        return map
    }
}
