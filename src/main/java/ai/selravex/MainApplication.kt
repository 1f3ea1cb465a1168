/*
 * Application that React Native reaches through reactNativeHost, a host built once when this
 * application is constructed.
 */
package ai.selravex

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost

class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost = MainApplicationReactNativeHost(this)
}
