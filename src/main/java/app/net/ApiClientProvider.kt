/*
 * Supplies the factory that ApiClient's lazy sharedInstance runs once, giving it an OkHttp client
 * with 60-second connect, write and read timeouts.
 */
package app.net

import okhttp3.OkHttpClient

import java.util.concurrent.TimeUnit

object ApiClientProvider {
    val instance: () -> ApiClient = {
        ApiClient().apply {
            httpClient = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
        }
    }

    fun apiClient(): ApiClient = ApiClient.sharedInstance
}
