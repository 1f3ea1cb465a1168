/*
 * Robolectric tests for AdvertisingIdModule's promise methods, called the way the bridge calls
 * them. The advertising id must stay the same across calls, and a deferred app link stored in
 * preferences must be answered only once.
 */
package ai.selravex

import android.content.Context
import com.facebook.react.bridge.WritableMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdvertisingIdTest {
  private val activity = launchMainActivity()
  private val module = activity.nativeModule(AdvertisingIdModule::class.java)

  /**
   * Runs one module method with a new promise, waits for it to settle and requires it to resolve
   * with a map, not reject.
   */
  private fun call(method: (JsPromise) -> Unit): Map<String, Any?> {
    val promise = JsPromise().also(method).await()
    assertEquals(null, promise.code)
    return (promise.value as WritableMap).toHashMap()
  }

  @Test
  fun advertisingIdIsKeptAcrossCalls() {
    val first = call(module::getAdvertisingId)

    assertFalse((first["id"] as String).isBlank())
    assertEquals(false, first["isLimitAdTrackingEnabled"])
    assertEquals(first, call(module::getAdvertisingId))
  }

  @Test
  fun deferredAppLinkIsAnsweredOnce() {
    val link = "https://selravex.ai/invite?ref=campaign-7"
    activity.getSharedPreferences("facebook_applinks", Context.MODE_PRIVATE).edit().putString("deferred_link", link).commit()

    assertEquals(mapOf("targetUrl" to link, "ref" to "campaign-7"), call(module::getAppLinkData))
    // The first fetch removed the stored link, so this call expects an empty map.
    assertEquals(emptyMap<String, Any?>(), call(module::getAppLinkData))
  }
}
