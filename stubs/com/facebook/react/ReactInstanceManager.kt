// Stand-in for React Native's ReactInstanceManager (react-android is not served here): its context
// holds the native modules of every package, and it keeps the JS bundle's path. No JavaScript runs.
package com.facebook.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext

class ReactInstanceManager internal constructor(
    context: ReactApplicationContext,
    packages: List<ReactPackage>,
    val jsBundleFile: String?,
) {
  val currentReactContext: ReactContext? = context.apply {
    packages.flatMap { it.createNativeModules(context) }.forEach { nativeModules[it.getName()] = it }
  }
}
