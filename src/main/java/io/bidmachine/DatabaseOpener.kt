/*
 * Gives one context-bound object three roles: get returns the package name that BuildInfo reports
 * for the context, create checks a helper configuration and builds a FrameworkSQLiteOpenHelper
 * from its name and callback, and run starts one startup task chosen by kind. The class keeps no
 * state beyond the two constructor values, so its methods can be called in any order.
 */
package io.bidmachine

import android.content.Context

import androidx.sqlite.db.SupportSQLiteOpenHelper

import io.bidmachine.utils.ThrowableRunnable
import io.bidmachine.utils.lazy.LazyValue

/**
 * kind affects only run; get and create ignore it.
 */
public class DatabaseOpener(val context: Context, val kind: Int) : ThrowableRunnable, LazyValue, SupportSQLiteOpenHelper.Factory {

    override fun `get`(): Any? {
        return BuildInfo.packageName(context)
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val callback = configuration.callback as SupportSQLiteOpenHelper.Callback?
        if(callback==null){
            throw IllegalArgumentException("Must set a callback to create the configuration.");
        }
        val name = configuration.name
        // A null or empty name is rejected before any helper is built.
        if(name==null||name.length==0){
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The configuration object is created and not used further.
        SupportSQLiteOpenHelper.Configuration(context, name,callback,true,true);
        return FrameworkSQLiteOpenHelper(context, name,callback,true,true);

    }

    override fun run() {
        when(kind){
            0 -> StartupTasks.runFirst(context)
            1 -> StartupTasks.runSecond(context)
            else -> ContextStartupTask.run(context)
        }
    }

}
