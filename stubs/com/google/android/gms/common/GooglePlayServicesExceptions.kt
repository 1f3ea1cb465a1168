// Stand-ins for Google Play services' exceptions (an ad service's library, not served here). The
// advertising id stand-in never throws them.
package com.google.android.gms.common

class GooglePlayServicesNotAvailableException : Exception()

class GooglePlayServicesRepairableException : Exception()
