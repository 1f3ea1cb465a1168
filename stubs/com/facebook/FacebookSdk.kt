// Stand-in for the Facebook SDK's FacebookSdk (an ad service; its androidx dependencies are not
// served here): keeps whether auto-init is on and whether the SDK is fully initialised.
package com.facebook

object FacebookSdk {
  @Volatile private var autoInitEnabled = false

  @Volatile
  internal var isFullyInitialized = false
    private set

  @JvmStatic
  fun setAutoInitEnabled(flag: Boolean) {
    autoInitEnabled = flag
  }

  @JvmStatic
  fun fullyInitialize() {
    isFullyInitialized = true
  }
}
