/*
 * Hands out the application context, which MyGlobalApplication sets first thing in onCreate.
 */
package appcontext

import android.content.Context

object AppContextHolder {
    private lateinit var appContext: Context

    @JvmStatic
    fun setContext(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context = appContext
}
