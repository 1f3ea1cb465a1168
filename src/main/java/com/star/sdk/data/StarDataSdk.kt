package com.star.sdk.data

/** Entry point of the StarData SDK: hands out its one API object. */
object StarDataSdk {
    private val sdkApi = StarDataApi()

    @JvmStatic
    fun getSdkApi(): StarDataApi = sdkApi
}
