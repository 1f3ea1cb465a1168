// Stand-in for React Native's ReactActivityDelegate (react-android is not served here): takes the
// host from the application, builds its React context and shows a root view tagged with the
// component's name. No JavaScript runs.
package com.facebook.react

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

open class ReactActivityDelegate(private val activity: Activity, private val mainComponentName: String?) {

  open fun onCreate(savedInstanceState: Bundle?) {
    (activity.application as ReactApplication).reactNativeHost.reactInstanceManager
    activity.setContentView(FrameLayout(activity).apply { tag = mainComponentName })
  }
}
