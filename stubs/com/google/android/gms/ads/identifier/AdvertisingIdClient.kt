// Stand-in for Google Play services' AdvertisingIdClient (an ad service; the real client needs Play
// services on a device). The id is a random UUID made on the first call and kept in the
// SharedPreferences file "advertising_id" under "id"; the limit flag is read from
// "limit_ad_tracking" there, false unless set.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.util.UUID

object AdvertisingIdClient {
  class Info(val id: String?, val isLimitAdTrackingEnabled: Boolean)

  @JvmStatic
  @Synchronized
  fun getAdvertisingIdInfo(context: Context): Info {
    val preferences = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE)
    val id = preferences.getString("id", null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString("id", it).commit() }
    return Info(id, preferences.getBoolean("limit_ad_tracking", false))
  }
}
