package kotlin.streams.jdk8

import androidx.appcompat.app.AppCompatActivity

// Platform API calls moved out of line so their callers don't resolve them directly.
object ApiCallOutlines {
   @JvmStatic
   fun getValue(cache: ClassValue<*>, type: Class<*>): Any? {
      // The first call for each type computes the value; later calls reuse it.
      return cache.get(type)
   }

   @JvmStatic
   fun requestPermissions(activity: AppCompatActivity, permissions: Array<String>, requestCode: Int) {
      // Results arrive later in onRequestPermissionsResult with this requestCode.
      activity.requestPermissions(permissions, requestCode)
   }
}
