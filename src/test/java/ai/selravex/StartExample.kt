/*
 * Prints what one start of the app produces: the application class, root component tag, theme,
 * registered modules and bundle path. It then prints each advertising-id method's map or rejection
 * code. Last, with logging on, it calls every StarData method and prints the files that were
 * written. Nothing is asserted; the output is for reading.
 */
package ai.selravex

import android.view.ViewGroup
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.WritableMap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Starts the app and plays the JavaScript app's part once; run by the README's start command. */
@RunWith(RobolectricTestRunner::class)
class StartExample {
  @Test
  fun start() {
    val activity = launchMainActivity()
    val host = (activity.application as ReactApplication).reactNativeHost
    println("application: ${activity.application.javaClass.name}")
    println("component: ${activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).tag}")
    println("theme: ${activity.resources.getResourceEntryName(activity.themeResId)}")
    println("modules: ${activity.reactContext.nativeModules.keys}")
    println("bundle: ${host.reactInstanceManager.jsBundleFile}")

    val ads = activity.nativeModule(AdvertisingIdModule::class.java)
    for ((name, method) in listOf("getAdvertisingId" to ads::getAdvertisingId, "getAppLinkData" to ads::getAppLinkData)) {
      val promise = JsPromise().also(method).await()
      // A rejected promise has no map, so its rejection code is printed.
      println("$name: ${(promise.value as? WritableMap)?.toHashMap() ?: promise.code}")
    }

    val starData = activity.nativeModule(StarDataModule::class.java)
    starData.enableSdkLog()
    starData.initWithDistinctId("player-1")
    starData.initSdk("player-1")
    starData.startReport("app_open", null)
    starData.reportWithEventName("level_up", "3")
    starData.reportUserEvent("{\"vip\":true}")
    starData.setAccountInfo("account-9", "role-2", "server-1")
    starData.setBindInfo("open-5", "google", null)
    // Prints every day file in the folder, not only today's, with one JSON record per line.
    File(activity.filesDir, "stardata").listFiles()!!.forEach { println("StarData ${it.name}:\n${it.readText()}") }
  }
}
