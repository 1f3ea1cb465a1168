/*
 * Checks a launched MainActivity: it runs under MainApplication, uses BootTheme with the
 * bootsplash colour as its window background, and its React context holds both native modules by
 * name.
 */
package ai.selravex

import android.util.TypedValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
  @Test
  fun startsWithBootThemeAndBothModules() {
    val activity = launchMainActivity()

    assertTrue(activity.application is MainApplication)
    assertEquals(R.style.BootTheme, activity.themeResId)
    val background = TypedValue()
    // With resolveRefs true the reference is followed, so data holds the colour itself.
    activity.theme.resolveAttribute(android.R.attr.windowBackground, background, true)
    assertEquals(activity.getColor(R.color.bootsplash_background), background.data)
    assertTrue(activity.reactContext.getNativeModule("AdvertisingIdModule") is AdvertisingIdModule)
    assertTrue(activity.reactContext.getNativeModule("StarDataModule") is StarDataModule)
  }
}
