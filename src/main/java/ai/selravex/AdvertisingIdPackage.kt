/*
 * Exposes AdvertisingIdModule to React Native; each createNativeModules call builds one new module
 * on the given context.
 */
package ai.selravex

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class AdvertisingIdPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
      listOf(AdvertisingIdModule(reactContext))
}
