/*
 * Declares eight callback methods returning Unit?, with overloads taking an optional
 * IronSourceError or r1.
 */
package com.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

interface ll {
    fun a(): Unit?
    fun a(error: IronSourceError?): Unit?
    fun a(adUnitCallback: r1): Unit?
    fun b(): Unit?
    fun b(error: IronSourceError?): Unit?
    fun c(): Unit?
    fun d(): Unit?
    fun e(): Unit?
}
