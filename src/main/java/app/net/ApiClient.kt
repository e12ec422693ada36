/*
 * Sends app requests over OkHttp: postJson turns a map into JSON and POSTs it to the report path on baseUrl,
 * while getWithParams builds a URL-encoded query string on a base the caller passes and issues a
 * GET. Both stamp the same headers through addCommonHeaders and enqueue the call asynchronously,
 * handing the callback to a wrapper that receives the response. Requests go out only when
 * httpClient is set, which ApiClientProvider does for the shared instance.
 */
package app.net

import android.content.Context
import android.text.TextUtils

import callbacks.ResponseCallback
import appcontext.AppContextHolder
import app.media.AdState
import app.text.StringUtils
import app.video.misc.MultiTypeHandler

import com.google.gson.Gson

import java.net.URLEncoder

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class ApiClient {
    var httpClient: OkHttpClient? = null

    companion object {
        /** The server the app talks to: the system property app.server.url when set. */
        @JvmStatic
        fun baseUrl(): String = System.getProperty("app.server.url") ?: "https://api.service.example"

        /**
         * Built once, on first access and under a lock, by running ApiClientProvider.instance;
         * every later read returns that same client.
         */
        val sharedInstance: app.net.ApiClient by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = ApiClientProvider.instance
        )

        /**
         * Any exception silently stops the remaining steps, so headers already added stay and
         * later ones are skipped. The time header is always sent, empty if unset, while
         * Authorization is sent only when set.
         */
        fun addCommonHeaders(builder: Request.Builder) {
            try {
                val time: String = AdState.timestamp ?: ""
                builder.addHeader("time", time)
                val authorization = AdState.signature
                if (authorization != null)
                    builder.addHeader("Authorization", authorization)
                var apkSource: String? = AppContextHolder.getContext().getSharedPreferences("v_a_name", Context.MODE_PRIVATE)
                    .getString("key_ad_nature", "")
                // isEmpty is also true for null, so after this step apkSource always holds text
                // and Source-Link is always added.
                if (TextUtils.isEmpty(apkSource))
                    apkSource = "46606345_beginning"
                if (apkSource != null)
                    builder.addHeader("Source-Link", apkSource)
            } catch (_: Exception) {}
        }
    }

    fun postJson(params: HashMap<*, *>, callback: ResponseCallback) {
        val mediaType: okhttp3.MediaType? = "application/json".toMediaTypeOrNull()
        val json: String = Gson().toJson(params)
        val body: RequestBody = RequestBody.create(mediaType, json)
        val builder: Request.Builder = Request.Builder()
        builder.url(baseUrl() + "/pov/drawer/insight/verc/logbook")
        builder.post(body)
        addCommonHeaders(builder)
        val request: okhttp3.Request = builder.build()
        // Without an httpClient the request is dropped and the callback is never called.
        val httpClient: OkHttpClient? = this.httpClient
        if (httpClient != null) {
            val call: okhttp3.Call? = httpClient.newCall(request)
            if (call != null)
                call.enqueue(MultiTypeHandler(callback, 2))
        }
    }

    fun getWithParams(base: String, paramMap: HashMap<*, *>, callback: ResponseCallback) {
        val builder: Request.Builder = Request.Builder().get()
        // Base "a" with {k="v w"} builds "a?k=v+w&", and deleting the last char leaves "a?k=v+w";
        // an empty map leaves just "a".
        val urlBuilder: java.lang.StringBuilder = StringUtils.startBuilder(base, "?")
        try {
            for (paramEntry in paramMap.entries) {
                // A non-String key or value throws here, and the catch fails the call without
                // sending it.
                val key = paramEntry.key as String
                val value = paramEntry.value as String
                urlBuilder.append(URLEncoder.encode(key, "utf-8"))
                urlBuilder.append("=")
                urlBuilder.append(URLEncoder.encode(value, "utf-8"))
                urlBuilder.append("&")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFailed(e.toString())
            return
        }
        urlBuilder.deleteCharAt(urlBuilder.length - 1)
        val url = urlBuilder.toString()
        builder.url(url)
        builder.get()
        addCommonHeaders(builder)
        val request = builder.build()
        val httpClient: okhttp3.OkHttpClient? = this.httpClient
        if (httpClient != null) {
            val call = httpClient.newCall(request)
            if (call != null) {
                call.enqueue(MultiTypeHandler(callback, 2))
            }
        }
    }
}
