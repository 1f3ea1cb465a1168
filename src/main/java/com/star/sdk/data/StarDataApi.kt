/*
 * Writes SDK calls as one JSON line each to a per-day log in app storage. init stores the
 * application and distinct id. Each public report method maps its arguments to named fields and
 * passes them to record, which serialises them and appends the line under the object's lock. A
 * record carries whatever distinctId is current when it is written, so calling init again changes
 * the id for later records only.
 */
package com.star.sdk.data

import android.app.Application
import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import com.star.sdk.data.controls.GsonProvider
import com.star.sdk.data.controls.SimpleDateFormatProvider
import java.io.File
import java.util.Date

/**
 * The StarData SDK's API. After [init], every report and sync becomes one record (its type, the
 * distinct id and the call's values), appended as a JSON line to the day's file in
 * `files/stardata/`, the file named yyyyMMdd. Before [init], calls are logged and dropped.
 */
class StarDataApi internal constructor() {
    private var application: Application? = null
    private var distinctId: String? = null
    private var showLog = false

    fun init(application: Application, distinctId: String) {
        this.application = application
        this.distinctId = distinctId
    }

    fun isShowLog(showLog: Boolean) {
        this.showLog = showLog
    }

    fun reportEventData(eventName: String, eventValue: String?) =
        record("event", "eventName" to eventName, "eventValue" to eventValue)

    fun reportUserEvent(properties: String) = record("user", "properties" to properties)

    fun setAccountInfo(accountId: String, roleId: String, serverId: String) =
        record("account", "accountId" to accountId, "roleId" to roleId, "serverId" to serverId)

    fun setBindInfo(openId: String?, openIdType: String?, email: String?) =
        record("bind", "openId" to openId, "openIdType" to openIdType, "email" to email)

    fun onNewIntent(intent: Intent) {
        intent.data?.let { record("intent", "uri" to it.toString()) }
    }

    /**
     * Only ACTION_DOWN is recorded, so a full tap gives one record; returning false leaves the
     * touch for the caller to dispatch.
     */
    fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) record("touch", "x" to event.x, "y" to event.y)
        return false
    }

    @Synchronized
    private fun record(type: String, vararg values: Pair<String, Any?>) {
        // Copied to a local so Kotlin can smart-cast it after the null check.
        val application = application
        if (application == null) {
            Log.w(TAG, "SDK not initialised, $type dropped")
            return
        }
        val json = GsonProvider().toJson(mapOf("type" to type, "distinctId" to distinctId, *values))
        // mkdirs does nothing when the folder already exists, so every call can run it.
        val folder = File(application.filesDir, "stardata").apply { mkdirs() }
        // The file name is taken from the current date on each write, so records written after the
        // day changes go to a new file.
        File(folder, SimpleDateFormatProvider().format(Date())).appendText(json + "\n")
        if (showLog) Log.d(TAG, json)
    }

    private companion object {
        const val TAG = "StarDataSdk"
    }
}
