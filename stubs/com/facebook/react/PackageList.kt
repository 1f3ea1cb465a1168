// Stand-in for the PackageList that React Native's autolinking generates in a real build: no
// packages are autolinked here.
package com.facebook.react

class PackageList(@Suppress("UNUSED_PARAMETER") host: ReactNativeHost) {
  val packages: MutableList<ReactPackage>
    get() = ArrayList()
}
