// Stand-in for the Facebook SDK's FacebookSdk (an ad service; its androidx dependencies are not
// served here): keeps whether the SDK is fully initialised. Auto-init has nothing to start here.
package com.facebook

object FacebookSdk {
  @Volatile
  internal var isFullyInitialized = false
    private set

  @JvmStatic
  fun setAutoInitEnabled(@Suppress("UNUSED_PARAMETER") flag: Boolean) {}

  @JvmStatic
  fun fullyInitialize() {
    isFullyInitialized = true
  }
}
