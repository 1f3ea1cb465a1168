// Stand-in for React Native's Promise (react-android is not served here): the bridge hands one to a
// module's method, and the method settles it.
package com.facebook.react.bridge

interface Promise {
  fun resolve(value: Any?)

  fun reject(code: String, message: String)

  fun reject(code: String, message: String, throwable: Throwable)
}
