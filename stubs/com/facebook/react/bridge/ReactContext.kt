// Stand-in for React Native's ReactContext (react-android is not served here): the context that
// holds the native modules, by name.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

open class ReactContext(base: Context) : ContextWrapper(base) {
  internal val nativeModules = LinkedHashMap<String, NativeModule>()

  fun getNativeModule(moduleName: String): NativeModule? = nativeModules[moduleName]

  fun <T : NativeModule> getNativeModule(moduleInterface: Class<T>): T? =
      nativeModules.values.filterIsInstance(moduleInterface).firstOrNull()
}
