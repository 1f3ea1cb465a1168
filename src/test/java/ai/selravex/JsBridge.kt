package ai.selravex

import com.facebook.react.ReactApplication
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactContext
import org.robolectric.Robolectric
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Launches MainActivity as Android does: the application comes from the manifest. */
fun launchMainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** The React context that the JavaScript app's calls reach. */
val MainActivity.reactContext: ReactContext
  get() = (application as ReactApplication).reactNativeHost.reactInstanceManager.currentReactContext!!

fun <T : NativeModule> MainActivity.nativeModule(moduleClass: Class<T>): T = reactContext.getNativeModule(moduleClass)!!

/** A promise as the bridge hands it to a module; [await] waits for it to be settled. */
class JsPromise : Promise {
  private val settled = CountDownLatch(1)
  var value: Any? = null
  var code: String? = null

  override fun resolve(value: Any?) {
    this.value = value
    settled.countDown()
  }

  override fun reject(code: String, message: String) {
    this.code = code
    settled.countDown()
  }

  override fun reject(code: String, message: String, throwable: Throwable) = reject(code, message)

  fun await(): JsPromise = apply { check(settled.await(10, TimeUnit.SECONDS)) { "promise not settled" } }
}
