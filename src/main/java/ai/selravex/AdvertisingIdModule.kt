/*
 * Exposes two promise-based calls to JavaScript through the React Native bridge. One reads the
 * Google Play advertising identifier and its limit-tracking flag on a new worker thread. The other
 * asks the Facebook SDK for deferred app link data and races that request against a five-second
 * timer on the main looper. Each outcome settles the caller's promise with either a map or a coded
 * rejection, and nothing is kept between calls.
 */
package ai.selravex

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import java.io.IOException

import kotlin.concurrent.thread

class AdvertisingIdModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * JavaScript uses this returned string to look the module up among the native modules, so
     * renaming it breaks every caller.
     */
    override fun getName(): String {
        return "AdvertisingIdModule"
    }

    @ReactMethod
    fun getAdvertisingId(promise: Promise) {
        // 在后台线程获取广告ID
        thread {
            try {
                // getAdvertisingIdInfo blocks, which is why it runs on the worker thread and why
                // the promise is settled from that thread; the specific catches below must stay
                // ahead of the final Exception catch, or they would never run.
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(reactContext)
                val advertisingId = adInfo.id
                val isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled
                
                val result = Arguments.createMap()
                result.putString("id", advertisingId)
                result.putBoolean("isLimitAdTrackingEnabled", isLimitAdTrackingEnabled)
                
                promise.resolve(result)
            } catch (e: IOException) {
                promise.reject("GET_ADVERTISING_ID_ERROR", "IO异常", e)
            } catch (e: GooglePlayServicesNotAvailableException) {
                promise.reject("PLAY_SERVICES_NOT_AVAILABLE", "Google Play服务不可用", e)
            } catch (e: GooglePlayServicesRepairableException) {
                promise.reject("PLAY_SERVICES_REPAIRABLE", "Google Play服务需要修复", e)
            } catch (e: Exception) {
                promise.reject("UNKNOWN_ERROR", "获取广告ID时发生未知错误", e)
            }
        }
    }

    @ReactMethod
    fun getAppLinkData(promise: Promise) {
        // Failures thrown before the fetch is started, such as during SDK initialisation, reject
        // with APPLINK_INIT_ERROR.
        try {
            // 确保Facebook SDK已初始化
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.fullyInitialize()
            
            // 主线程Handler，用于超时检查
            val mainHandler = Handler(Looper.getMainLooper())
            
            // 设置超时检查
            val timeoutRunnable = Runnable {
                try {
                    // This runs only if the fetch callback has not removed the runnable within the
                    // delay.
                    promise.reject("APPLINK_TIMEOUT", "获取AppLinkData超时")
                } catch (e: Exception) {
                    // 防止Promise重复调用错误
                }
            }
            // With a 5000 ms delay, a fetch answered after 1.2 s removes the runnable in its
            // callback and the timeout never fires; a fetch still pending at 5 s gets the timeout
            // rejection.
            mainHandler.postDelayed(timeoutRunnable, 5000) // 5秒超时
            
            try {
                // The result arrives later in the callback, so the surrounding try catches only
                // errors thrown while starting the fetch; those cancel the timer and reject with
                // APPLINK_FETCH_ERROR.
                AppLinkData.fetchDeferredAppLinkData(reactContext) { appLinkData ->
                    try {
                        // Log in Logcat
                        Log.d("AdvertisingIdModule", "appLinkData===== $appLinkData")
                        
                        // 取消超时处理
                        mainHandler.removeCallbacks(timeoutRunnable)
                        // A null result resolves with an empty map rather than rejecting, so
                        // callers tell "no link" from failure by which keys are present.
                        if (appLinkData != null) {
                            val resultMap = Arguments.createMap()
                            val targetUri = appLinkData.targetUri
                            // Keys are added only when present, so targetUrl and ref may each be
                            // absent from the resolved map.
                            if (targetUri != null) {
                                resultMap.putString("targetUrl", targetUri.toString())
                            }
                            
                            // 添加其他有用的参数
                            val ref = appLinkData.ref
                            if (ref != null) {
                                resultMap.putString("ref", ref)
                            }
                            
                            promise.resolve(resultMap)
                        } else {
                            promise.resolve(Arguments.createMap())
                        }
                    } catch (e: Exception) {
                        try {
                            // An error while building the map rejects with APPLINK_CALLBACK_ERROR
                            // instead of leaving the promise to the timer.
                            promise.reject("APPLINK_CALLBACK_ERROR", "处理AppLinkData回调时出错", e)
                        } catch (ex: Exception) {
                            // 防止Promise重复调用错误
                        }
                    }
                }
            } catch (e: Exception) {
                // 确保在异常情况下也取消超时回调
                mainHandler.removeCallbacks(timeoutRunnable)
                promise.reject("APPLINK_FETCH_ERROR", "获取AppLinkData时出错", e)
            }
        } catch (e: Exception) {
            promise.reject("APPLINK_INIT_ERROR", "初始化Facebook SDK时出错", e)
        }
    }
}
