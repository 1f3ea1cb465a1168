/*
 * Each invocation builds a fresh SimpleDateFormat using pattern yyyyMMdd, so no formatter instance
 * is shared between calls.
 */
package com.star.sdk.data.controls

import java.text.SimpleDateFormat

internal object SimpleDateFormatProvider : () -> SimpleDateFormat {
    override fun invoke() = SimpleDateFormat("yyyyMMdd")
}
