/*
 * Configures the React Native host with the autolinked packages plus two local ones, Hermes on the
 * old architecture, no developer support, and a bundle path taken from CodePush.
 */
package ai.selravex

import com.facebook.react.PackageList
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.microsoft.codepush.react.CodePush

class MainApplicationReactNativeHost(application: MainApplication) : DefaultReactNativeHost(application) {

  override fun getPackages(): MutableList<ReactPackage> {
    val packages = PackageList(this).packages;

    // The two local packages are added after the autolinked ones in the mutable list that
    // PackageList returns.
    packages.add(AdvertisingIdPackage());
    packages.add(StarDataPackage());
    return packages;
  }

  override fun getJSMainModuleName(): String = "index"

  override val isNewArchEnabled: Boolean = false
  override val isHermesEnabled: Boolean = true;
  override fun getUseDeveloperSupport(): Boolean = false

  // The JS bundle is served by CodePush so updates can be applied over the air.
  override fun getJSBundleFile(): String {
    return CodePush.getJSBundleFile();
  }

}
