/*
 * Robolectric tests that drive StarDataModule and MainActivity, then read back the JSON lines the
 * SDK appended to today's file. Before each test, initSdk starts a new activity and initialises
 * the module with distinct id user-1, so records carry that id until another init. The tests cover
 * the fields each record type writes, that blank names or properties write nothing, that
 * enableSdkLog turns on the log echo, and that the activity's intents and touches reach the SDK.
 */
package ai.selravex

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StarDataTest {
  private lateinit var activity: MainActivity
  private lateinit var module: StarDataModule

  @Before
  fun initSdk() {
    activity = launchMainActivity()
    module = activity.nativeModule(StarDataModule::class.java)
    module.initSdk("user-1")
  }

  /** The records in the day's file, as the SDK wrote them. */
  private fun records(): List<JsonObject> {
    // Builds today's file name with the same yyyyMMdd pattern as the SDK.
    val day = File(activity.filesDir, "stardata/" + SimpleDateFormat("yyyyMMdd").format(Date()))
    // A missing file means nothing was recorded, which the blank-input test relies on.
    return if (day.exists()) day.readLines().map { JsonParser.parseString(it).asJsonObject } else emptyList()
  }

  /**
   * A key that is absent from the record gives null.
   */
  private fun JsonObject.values(vararg keys: String): List<String?> = keys.map { get(it)?.asString }

  @Test
  fun eventsAreRecordedForTheDistinctId() {
    module.startReport("purchase", "9.99")
    // Changing the id between reports shows that each record takes the id current when it is
    // written: purchase keeps user-1 and open gets user-2.
    module.initWithDistinctId("user-2")
    module.reportWithEventName("open", null)

    val (purchase, open) = records()
    assertEquals(listOf("event", "user-1", "purchase", "9.99"), purchase.values("type", "distinctId", "eventName", "eventValue"))
    assertEquals(listOf("event", "user-2", "open", null), open.values("type", "distinctId", "eventName", "eventValue"))
  }

  @Test
  fun userAccountAndBindInfoAreRecorded() {
    module.reportUserEvent("{\"level\":3}")
    module.setAccountInfo("acc", "role", "srv")
    module.setBindInfo("open-1", null, null)

    val (user, account, bind) = records()
    assertEquals("{\"level\":3}", user.values("properties").single())
    assertEquals(listOf("account", "acc", "role", "srv"), account.values("type", "accountId", "roleId", "serverId"))
    assertEquals(listOf("bind", "open-1", null, null), bind.values("type", "openId", "openIdType", "email"))
  }

  @Test
  fun blankEventNamesAndPropertiesStoreNothing() {
    module.startReport(" ", "x")
    module.reportWithEventName("", null)
    module.reportUserEvent("  ")

    assertTrue(records().isEmpty())
  }

  @Test
  fun enabledLogShowsEachRecord() {
    module.enableSdkLog()
    module.startReport("logged", null)

    assertTrue(ShadowLog.getLogsForTag("StarDataSdk").any { it.msg.contains("\"eventName\":\"logged\"") })
  }

  @Test
  fun newIntentRecordsItsDataUri() {
    activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("selravex://invite?code=7")))
    // An intent without a data URI writes nothing, so only one record is expected.
    activity.onNewIntent(Intent(Intent.ACTION_MAIN))

    assertEquals(listOf(listOf("intent", "selravex://invite?code=7")), records().map { it.values("type", "uri") })
  }

  @Test
  fun touchDownIsRecordedAndDispatchGoesOn() {
    val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    // A consuming listener makes both dispatches return true, which shows the events still reach
    // the views.
    root.setOnTouchListener { _, _ -> true }

    assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12f, 34f, 0)))
    assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 12f, 34f, 0)))

    // Only the DOWN event is recorded, so the UP adds no second record.
    val touch = records().single()
    assertEquals(listOf("touch", "user-1"), touch.values("type", "distinctId"))
    assertEquals(12f to 34f, touch["x"].asFloat to touch["y"].asFloat)
  }
}
