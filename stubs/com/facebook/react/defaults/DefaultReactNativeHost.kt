// Stand-in for React Native's DefaultReactNativeHost (react-android is not served here).
package com.facebook.react.defaults

import android.app.Application
import com.facebook.react.ReactNativeHost

abstract class DefaultReactNativeHost protected constructor(application: Application) :
    ReactNativeHost(application) {

  protected open val isNewArchEnabled: Boolean = false

  protected open val isHermesEnabled: Boolean = false
}
