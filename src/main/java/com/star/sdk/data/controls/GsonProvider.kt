/*
 * Supplies a new default Gson each time it is invoked, usable wherever a Gson factory function is
 * expected.
 */
package com.star.sdk.data.controls

import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
    override fun invoke(): Gson = Gson()
}
