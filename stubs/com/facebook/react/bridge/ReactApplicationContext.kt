// Stand-in for React Native's ReactApplicationContext (react-android is not served here).
package com.facebook.react.bridge

import android.content.Context

class ReactApplicationContext(context: Context) : ReactContext(context.applicationContext)
