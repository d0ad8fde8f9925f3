// Branches of ThreeArgumentTaskRunnable.kt (task types 0, 2, 3, 4) moved out of the build: they drive R8-renamed internals of CameraX (Camera2CameraImpl's use case attach state), the Facebook SDK (app settings, gatekeepers, activateApp), Firebase Messaging (EnhancedIntentService) and Firebase Remote Config, which the served libraries do not expose.
package androidx.camera.camera2.internal

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.camera.core.impl.SessionConfig
import com.application.zomato.tabbed.home.HomeTabRenderTask
import com.facebook.FacebookException
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import org.json.JSONException
import org.json.JSONObject

public class ThreeArgumentTaskRunnableLibraryBranches(
    public val primaryArg: Any?,
    public val taskType: Int,
    public val secondaryArg: Any?,
    public val tertiaryArg: Any?
) : Runnable {

    /**
     * Values other than 0, 2, 3 and 4 match no branch, so the runnable returns without doing
     * anything.
     */
    public override fun run() {
        when (taskType) {
            0 -> {
                // The camera must be non-null here, while the use case id and session config may
                // be null; a wrong type throws ClassCastException before anything is logged.
                val camera2CameraImpl = primaryArg as Camera2CameraImpl
                val useCaseId = secondaryArg as String?
                val sessionConfig = tertiaryArg as SessionConfig?
                camera2CameraImpl.q("Use case " + useCaseId + " ACTIVE")

                // Mark the use case as active, creating its entry when missing
                val useCaseAttachState = camera2CameraImpl.a
                val useCaseAttachStateMap = useCaseAttachState.a
                var useCaseAttachStateUseCase = useCaseAttachStateMap.get(useCaseId) as androidx.camera.core.impl.g1.a_2?
                if (useCaseAttachStateUseCase == null) {
                    useCaseAttachStateUseCase = androidx.camera.core.impl.g1.a_2(sessionConfig)
                    useCaseAttachStateMap[useCaseId] = useCaseAttachStateUseCase
                }
                // The flag is set whether the entry was just created or already present. Only
                // after that is d called with the same id and config, and H is called last.
                useCaseAttachStateUseCase.c = true
                useCaseAttachState.d(useCaseId, sessionConfig)
                camera2CameraImpl.H()
            }
            // Type 2 runs four stages in this order. It restores cached app settings for
            // applicationId, stores fresh settings and gatekeepers, activates app events when
            // allowed, and finally records whether settings for the id are present.
            2 -> {
                val context = primaryArg as Context
                val settingsKey = secondaryArg as String
                val applicationId = tertiaryArg as String

                val manager = FetchedAppSettingsManager
                // Mode 0 is Context.MODE_PRIVATE. Cached settings are read from this file under
                // the caller-supplied settingsKey.
                val sharedPref = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0)
                var result: com.facebook.internal.l_2? = null
                val settingsJSONString = sharedPref.getString(settingsKey, null)
                if (!com.facebook.internal.z.z(settingsJSONString)) {
                    checkNotNull(settingsJSONString)
                    var settingsJSON: JSONObject? = null
                    try {
                        // A cached value that is not valid JSON leaves settingsJSON null. In that
                        // case result stays null and the logging-behaviour step below is skipped,
                        // while the later stages still run.
                        settingsJSON = JSONObject(settingsJSONString)
                    } catch (je: JSONException) {
                        // Unparsable cached settings are ignored
                    }
                    if (settingsJSON != null) {
                        result = manager.d(applicationId, settingsJSON)
                    }
                }
                
                // This runs whether or not a cached copy existed. The object returned by a is
                // passed to d with the same application id and then written under settingsKey,
                // replacing the cached string that was read above.
                val settingsJSON = manager.a()
                manager.d(applicationId, settingsJSON)
                sharedPref.edit().putString(settingsKey, settingsJSON.toString()).apply()

                // Only the result from the cached settings is inspected. f is set to true when it
                // is still false and j is a non-empty string; a null or empty j leaves f
                // unchanged.
                if (result != null) {
                    val loggingBehaviorStr = result.j
                    if (!manager.f && loggingBehaviorStr != null) {
                        if (loggingBehaviorStr.isNotEmpty()) {
                            manager.f = true
                        }
                    }
                }
                
                // Gatekeeper loading part
                val gatekeeperManager = com.facebook.internal.k_2
                val gkHelperJSONObject = gatekeeperManager.a()
                val applicationContext = com.facebook.g_2.a()
                // The key is the format string with the application id put in for %s. For example,
                // id 123 gives com.facebook.internal.APP_GATEKEEPERS.123, and the array holds
                // exactly the one argument.
                val gkJSONKey = StringFormatHelpers.formatChecked(
                    arrayOf<Any>(applicationId), 1,
                    "com.facebook.internal.APP_GATEKEEPERS.%s",
                    "java.lang.String.format(format, *args)"
                )
                val gatekeeperPreferences = applicationContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0)
                // The gatekeeper object is saved to preferences before d is called with it.
                gatekeeperPreferences.edit().putString(gkJSONKey, gkHelperJSONObject.toString()).apply()
                gatekeeperManager.d(applicationId, gkHelperJSONObject)
                
                // App events activation part
                val sdkContext = com.facebook.g_2.a()
                val appId = com.facebook.g_2.b()
                // Activation runs only when s.b() returns true and the SDK context is an
                // Application. Otherwise this whole stage is skipped without error.
                if (com.facebook.s.b() && sdkContext is Application) {
                    val application = sdkContext as Application
                    // Nothing in run() catches this exception, so an uninitialised SDK aborts the
                    // task before the settings state at the end is recorded.
                    if (!com.facebook.g_2.h()) {
                        throw FacebookException("The Facebook sdk must be initialized before calling activateApp")
                    }

                    // When a_2.d is false, the executor from i_2.b() is first set up through
                    // i_2.a_2.d() if it is missing. It is then checked for null, and
                    // HomeTabRenderTask(1) is queued on it.
                    if (!com.facebook.appevents.a_2.d) {
                        if (com.facebook.appevents.i_2.b() == null) {
                            com.facebook.appevents.i_2.a_2.d()
                        }
                        val schedExctr = checkNotNull(com.facebook.appevents.i_2.b())

                        schedExctr.execute(HomeTabRenderTask(1))
                    }

                    // Each guarded block here runs only when the crash-shield check for its class
                    // returns false. Any Throwable it throws goes to the crash-shield handler with
                    // that class instead of propagating.
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.r::class.java)) {
                        try {
                            if (!com.facebook.appevents.r.c.get()) {
                                com.facebook.appevents.r.a.b()
                            }
                        } catch (th: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(
                                com.facebook.appevents.r::class.java,
                                th
                            )
                        }
                    }
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.g_2::class.java)) {
                        try {
                            val sdkContext2 = application.applicationContext
                            // v(6, ...) is queued with the application context and appId before
                            // the on-device processing check, so it is submitted even when that
                            // feature is off.
                            com.facebook.g_2.c().execute(v(6, sdkContext2, appId))
                            val feature = FeatureManager.Feature.OnDeviceEventProcessing
                            // Attribution tracking is queued only when the feature check, the
                            // a_2.a() check and its own crash-shield check all allow it. A failure
                            // inside it is reported under the ondeviceprocessing class, and
                            // earlier failures under g_2.
                            if (FeatureManager.c(feature)
                                && com.facebook.appevents.ondeviceprocessing.a_2.a()
                                && !com.facebook.internal.instrument.crashshield.a_2.b(
                                    com.facebook.appevents.ondeviceprocessing.a_2::class.java
                                )
                            ) {
                                try {
                                    val sdkContext3 = com.facebook.g_2.a()
                                    com.facebook.g_2.c().execute(
                                        androidx.room.q(
                                            sdkContext3,
                                            1,
                                            "com.facebook.sdk.attributionTracking",
                                            appId
                                        )
                                    )
                                } catch (th2: Throwable) {
                                    com.facebook.internal.instrument.crashshield.a_2.a(
                                        com.facebook.appevents.ondeviceprocessing.a_2::class.java,
                                        th2
                                    )
                                }
                            }
                        } catch (th3: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(
                                com.facebook.g_2::class.java,
                                th3
                            )
                        }
                    }
                    // This call runs for every Application context that got past the
                    // initialisation check, after both guarded blocks, even if they reported
                    // errors.
                    com.facebook.appevents.internal.d_2.b(application, appId)
                }

                val manager2 = FetchedAppSettingsManager
                val fetchAppSettingStateAtomicReference = manager2.d
                // The state defaults to ERROR and becomes SUCCESS only when c already holds a key
                // for applicationId. The reference is set before a.e() is called.
                var fetchedAppSettingState = FetchedAppSettingsManager.FetchAppSettingState.ERROR
                if (manager2.c.containsKey(applicationId)) {
                    fetchedAppSettingState =
                        FetchedAppSettingsManager.FetchAppSettingState.SUCCESS
                }
                fetchAppSettingStateAtomicReference.set(fetchedAppSettingState)
                FetchedAppSettingsManager.a.e()
            }
            3 -> {
                // Type 3 passes its three nullable arguments straight to the static
                // EnhancedIntentService.b without checking them.
                EnhancedIntentService.b(
                    primaryArg as EnhancedIntentService?,
                    secondaryArg as Intent?,
                    tertiaryArg as TaskCompletionSource<*>?
                )
            }
            4 -> {
                // Type 4 calls a on the first argument with the second and third. The cast here is
                // to a non-null type, so a null primaryArg fails at this line.
                val installerImpl = primaryArg as com.google.android.gms.common.util.a_2
                val environment = secondaryArg as String?
                val uiLanguageTag = tertiaryArg as com.google.firebase.remoteconfig.internal.e_2?

                installerImpl.a(environment, uiLanguageTag)
            }
        }
    }
}
