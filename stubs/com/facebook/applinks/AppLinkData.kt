// Stand-in for the Facebook SDK's AppLinkData (an ad service, not reached here). The deferred link
// that the service would answer is read from the SharedPreferences file "facebook_applinks", key
// "deferred_link": it is answered once, on a background thread, then removed. With none stored the
// handler gets null.
package com.facebook.applinks

import android.content.Context
import android.net.Uri
import com.facebook.FacebookSdk
import kotlin.concurrent.thread

class AppLinkData private constructor(val targetUri: Uri?) {
  val ref: String?
    get() = targetUri?.getQueryParameter("ref")

  fun interface CompletionHandler {
    fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?)
  }

  companion object {
    @JvmStatic
    fun fetchDeferredAppLinkData(context: Context, completionHandler: CompletionHandler) {
      check(FacebookSdk.isFullyInitialized) { "The Facebook SDK is not initialised" }
      val preferences = context.getSharedPreferences("facebook_applinks", Context.MODE_PRIVATE)
      thread {
        val link = synchronized(this) {
          preferences.getString("deferred_link", null)?.also { preferences.edit().remove("deferred_link").commit() }
        }
        completionHandler.onDeferredAppLinkDataFetched(link?.let { AppLinkData(Uri.parse(it)) })
      }
    }
  }
}
