package ai.selravex

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.star.sdk.data.StarDataSdk
import com.zoontek.rnbootsplash.RNBootSplash

import expo.modules.ReactActivityDelegateWrapper

class MainActivity : ReactActivity() {

  companion object {
    private const val TAG = "MainActivity"
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "SelraVex"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
      ReactActivityDelegateWrapper(
          this, false,
          DefaultReactActivityDelegate(
              this,
              mainComponentName,
              DefaultNewArchitectureEntryPoint.fabricEnabled
          ))
  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate so the boot theme is applied before the React root view is
    // created.
    RNBootSplash.init(this, R.style.BootTheme) // 初始化启动屏，传入主题
    // Passing null discards any saved state, so the activity always starts fresh instead of
    // restoring earlier view state.
    super.onCreate(null)
  }

   public override fun onNewIntent(intent: Intent) {
      // The SDK gets the intent after super. Its failures, including a null API, are only logged
      // and never stop intent handling.
      super.onNewIntent(intent)
       
       // 通知SDK处理新的Intent
       try {
           val sdkApi = StarDataSdk.getSdkApi()
           if (sdkApi != null) {
               Log.d(TAG, "调用SDK的onNewIntent方法")
               sdkApi.onNewIntent(intent)
           } else {
               Log.e(TAG, "StarDataSdk.getSdkApi() 返回空值")
           }
       } catch (e: Exception) {
           Log.e(TAG, "处理新Intent失败: ${e.message}", e)
       }
   }
   
   /**
    * 处理触摸事件
    */
   public override fun dispatchTouchEvent(event: MotionEvent): Boolean {
       try {
           val sdkApi = StarDataSdk.getSdkApi()
           if (sdkApi != null) {
               Log.d(TAG, "调用SDK的dispatchTouchEvent方法")
               // This runs for every touch event, including the debug log line above. The SDK's
               // result is ignored, and dispatch always continues to super, so the SDK cannot
               // consume a touch.
               sdkApi.dispatchTouchEvent(event)
           }
       } catch (e: Exception) {
           Log.e(TAG, "处理触摸事件失败: ${e.message}", e)
       }
       
       return super.dispatchTouchEvent(event)
   }
}
