package androidx.collection

import com.application.zomato.app.AppFeatureFlags
import com.application.zomato.app.ZomatoApp

/** The app's feature flags, as the ordering bridge reads them; null before the app has started. */
object AppFeatureFlagsReader {
    @JvmStatic
    val featureFlags: AppFeatureFlags?
        get() = ZomatoApp.instance?.featureFlags
}
