// Stand-in for Glide's DataRewinder (renamed): rewinds and returns its data; cleans up.
package com.bumptech.glide.load.data

interface cccpcvpccv_2 {
    fun pccpv(): Any

    fun cccpcvpccv()
}
