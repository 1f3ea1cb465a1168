// Stand-in for React Native's Arguments (react-android is not served here): maps backed by a plain
// HashMap.
package com.facebook.react.bridge

object Arguments {
  @JvmStatic
  fun createMap(): WritableMap =
      object : WritableMap {
        private val map = HashMap<String, Any?>()

        override fun putString(key: String, value: String?) {
          map[key] = value
        }

        override fun putBoolean(key: String, value: Boolean) {
          map[key] = value
        }

        override fun toHashMap() = HashMap(map)
      }
}
