// Stand-in for React Native's ReactNativeHost (react-android is not served here): on first use it
// builds one ReactInstanceManager from getPackages() and getJSBundleFile().
package com.facebook.react

import android.app.Application
import com.facebook.react.bridge.ReactApplicationContext

abstract class ReactNativeHost protected constructor(private val application: Application) {

  val reactInstanceManager: ReactInstanceManager by lazy {
    ReactInstanceManager(ReactApplicationContext(application), getPackages(), getJSBundleFile())
  }

  protected abstract fun getPackages(): List<ReactPackage>

  protected open fun getJSMainModuleName(): String = "index.android"

  abstract fun getUseDeveloperSupport(): Boolean

  protected open fun getJSBundleFile(): String? = null
}
