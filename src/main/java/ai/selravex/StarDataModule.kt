/*
 * Bridges JavaScript calls to the StarDataSdk api object. Each method fetches that object afresh,
 * then either returns early with an error log, when the object is null or a required string is
 * blank, or forwards its arguments unchanged. No method returns a value or a promise, so
 * JavaScript cannot tell whether a call took effect. Every exception is caught and only logged.
 * The two init methods also pass the Application context along with the distinct id, while the
 * others pass only their own arguments.
 */
package ai.selravex

import android.app.Application
import android.util.Log

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.star.sdk.data.StarDataSdk

/**
 * StarDataSdk的React Native模块
 * 方法必须添加@ReactMethod注解才能被JavaScript调用
 */
class StarDataModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    companion object {
        /**
         * All log lines from this module are written under this tag.
         */
        private const val TAG = "StarDataModule"
    }

    override fun getName(): String {
        // JavaScript finds the module under this name, so it must match the name the callers use.
        return "StarDataModule"
    }

    /**
     * 上报事件到StarData
     * @param eventName 事件名称
     * @param eventValue 事件值（可选）
     */
    @ReactMethod
    fun startReport(eventName: String, eventValue: String? = null) {
        try {
            // isBlank refuses empty and whitespace-only names such as "  " before the SDK is
            // touched; eventValue may be null and is forwarded as it is.
            if (eventName.isBlank()) {
                Log.e(TAG, "事件名称不能为空")
                return
            }

            // The api object is read on every call rather than stored, so a null here skips only
            // this one call.
            val sdkApi = StarDataSdk.getSdkApi()
            if (sdkApi == null) {
                Log.e(TAG, "StarDataSdk.getSdkApi() 返回空值")
                return
            }
            Log.d(TAG, "StarDataSdk.getSdkApi(): ${StarDataSdk.getSdkApi()}")
            Log.d(TAG, "上报事件: $eventName, 值: $eventValue")
            // reportWithEventName below takes exactly the same path to reportEventData.
            sdkApi.reportEventData(eventName, eventValue)
        } catch (e: Exception) {
            Log.e(TAG, "上报事件失败: ${e.message}", e)
        }
    }

    /**
     * 上报事件
     * @param eventName 事件名称
     * @param eventValue 事件值（可选）
     */
    @ReactMethod
    fun reportWithEventName(eventName: String, eventValue: String? = null) {
        try {
            // Same checks as in startReport: a blank name or a null api object logs and returns.
            if (eventName.isBlank()) {
                Log.e(TAG, "事件名称不能为空")
                return
            }

            val sdkApi = StarDataSdk.getSdkApi()
            if (sdkApi == null) {
                Log.e(TAG, "StarDataSdk.getSdkApi() 返回空值")
                return
            }
            Log.d(TAG, "StarDataSdk.getSdkApi(): ${StarDataSdk.getSdkApi()}")
            Log.d(TAG, "上报事件: $eventName, 值: $eventValue")
            sdkApi.reportEventData(eventName, eventValue)
        } catch (e: Exception) {
            Log.e(TAG, "上报事件失败: ${e.message}", e)
        }
    }

    /**
     * 开启SDK日志
     */
    @ReactMethod
    fun enableSdkLog() {
        try {
            val sdkApi = StarDataSdk.getSdkApi()
            if (sdkApi == null) {
                Log.e(TAG, "StarDataSdk.getSdkApi() 返回空值")
                return
            }
            Log.d(TAG, "开启StarDataSdk日志")
            // Logging is only switched on here; no method in this module switches it off.
            sdkApi.isShowLog(true)
        } catch (e: Exception) {
            Log.e(TAG, "开启日志失败: ${e.message}", e)
        }
    }

    /**
     * 初始化SDK（带distinctId参数）
     * @param distinctId 用户唯一标识符
     */
    @ReactMethod
    fun initWithDistinctId(distinctId: String) {
        try {
            val sdkApi = StarDataSdk.getSdkApi()
            if (sdkApi == null) {
                Log.e(TAG, "StarDataSdk.getSdkApi() 返回空值")
                return
            }
            // If the application context is not an Application, this cast throws
            // ClassCastException; the catch below logs it and init is skipped.
            val application = reactContext.applicationContext as Application
            Log.d(TAG, "初始化StarDataSdk，distinctId: $distinctId")
            // Unlike the event names, distinctId is not checked for blank before it is passed on.
            sdkApi.init(application, distinctId)
        } catch (e: Exception) {
            Log.e(TAG, "初始化SDK失败: ${e.message}", e)
        }
    }
    
    /**
     * 初始化SDK（带distinctId参数）- 与initWithDistinctId功能相同
     * @param distinctId 用户唯一标识符
     */
    @ReactMethod
    fun initSdk(distinctId: String) {
        try {
            val sdkApi = StarDataSdk.getSdkApi()
            if (sdkApi == null) {
                Log.e(TAG, "StarDataSdk.getSdkApi() 返回空值")
                return
            }
            // The cast failure is handled the same way as in initWithDistinctId.
            val application = reactContext.applicationContext as Application
            Log.d(TAG, "初始化StarDataSdk，distinctId: $distinctId")
            sdkApi.init(application, distinctId)
        } catch (e: Exception) {
            Log.e(TAG, "初始化SDK失败: ${e.message}", e)
        }
    }

    /**
     * 上报用户自定义属性事件
     * @param properties 用户自定义属性字符串
     */
    @ReactMethod
    fun reportUserEvent(properties: String) {
        try {
            // The properties string is passed through unparsed, and only blank input is refused.
            if (properties.isBlank()) {
                Log.e(TAG, "属性字符串不能为空")
                return
            }

            val sdkApi = StarDataSdk.getSdkApi()
            if (sdkApi == null) {
                Log.e(TAG, "StarDataSdk.getSdkApi() 返回空值")
                return
            }
            Log.d(TAG, "上报用户属性事件: $properties")
            sdkApi.reportUserEvent(properties)
        } catch (e: Exception) {
            Log.e(TAG, "上报用户属性事件失败: ${e.message}", e)
        }
    }

    /**
     * 同步账号信息
     * @param accountId 账号ID
     * @param roleId 角色ID
     * @param serverId 服务器ID
     */
    @ReactMethod
    fun setAccountInfo(accountId: String, roleId: String, serverId: String) {
        try {
            val sdkApi = StarDataSdk.getSdkApi()
            if (sdkApi == null) {
                Log.e(TAG, "StarDataSdk.getSdkApi() 返回空值")
                return
            }
            Log.d(TAG, "设置账号信息 - 账号ID: $accountId, 角色ID: $roleId, 服务器ID: $serverId")
            // All three ids are non-null here, unlike the arguments of setBindInfo.
            sdkApi.setAccountInfo(accountId, roleId, serverId)
        } catch (e: Exception) {
            Log.e(TAG, "设置账号信息失败: ${e.message}", e)
        }
    }

    /**
     * 同步三方绑定信息
     * @param openId 三方账号openId
     * @param openIdType openId的类型
     * @param email 邮箱
     */
    @ReactMethod
    fun setBindInfo(openId: String?, openIdType: String?, email: String?) {
        try {
            val sdkApi = StarDataSdk.getSdkApi()
            if (sdkApi == null) {
                Log.e(TAG, "StarDataSdk.getSdkApi() 返回空值")
                return
            }
            Log.d(TAG, "同步三方绑定信息 - openId: $openId, openIdType: $openIdType, email: $email")
            // Each argument may be null and is passed to the SDK unchanged, with no default
            // substituted.
            sdkApi.setBindInfo(openId, openIdType, email)
        } catch (e: Exception) {
            Log.e(TAG, "同步三方绑定信息失败: ${e.message}", e)
        }
    }
}
