// Stand-in for React Native's DefaultNewArchitectureEntryPoint (react-android is not served here).
package com.facebook.react.defaults

object DefaultNewArchitectureEntryPoint {
  val fabricEnabled: Boolean = false
}
