// Stand-in for CodePush (an over-the-air update service, not reached here): with no update
// downloaded, the bundle is the one shipped in the app's assets.
package com.microsoft.codepush.react

object CodePush {
  @JvmStatic
  fun getJSBundleFile(): String = "assets://index.android.bundle"
}
