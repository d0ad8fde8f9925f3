// Branches of TargetArgumentRunnable.kt (task types 0, 1, 4, 5, 6, 7, 8, 10) moved out of the build: they drive R8-renamed internals of CameraX, the Facebook SDK, Firebase components, Firestore and the Pine Labs card SDK, which the served libraries do not expose.
package androidx.camera.camera2.internal

import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import com.facebook.AccessTokenManager
import com.google.firebase.firestore.util.Logger
import com.pinelabs.pineperks.screens.components.CardCvvTextView
import android.widget.TextView

import io.grpc.ManagedChannel

class TargetArgumentRunnableLibraryBranches(
    @JvmField val taskId: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    override fun run() {
        // This when has no else branch, so any id other than 0, 1, 4, 5, 6, 7, 8 or 10 does
        // nothing.
        when (taskId) {
            0 -> {
                val obj: a3 = target as a3;
                obj.f.q(argument as SynchronizedCaptureSession)
            }

            1 -> {
                val obj: androidx.camera.camera2.internal.compat.c0.b_2 =
                    target as androidx.camera.camera2.internal.compat.c0.b_2;
                obj.a.onClosed(argument as CameraDevice)
            }

            4 -> {
                val obj: AccessTokenManager = target as AccessTokenManager;
                z2.k(argument)
                obj.a()
            }

            5 -> {
                val context: Context = target as Context
                val logger = argument as com.facebook.appevents.i_2
                val bundle = Bundle()
                // classNames and keys are parallel 11-entry arrays: entry i pairs class i with key
                // i and bit i of the mask.
                val classNames = arrayOf(
                    "com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                    "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val keys = arrayOf(
                    "core_lib_included", "login_lib_included", "share_lib_included",
                    "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                    "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                    "billing_client_lib_included", "billing_service_lib_included"
                )
                var bitmask = 0
                // The range 0..10 is inclusive and covers all 11 entries, so a new entry must be
                // added to both arrays and to this range.
                for (index in 0..10) {
                    try {
                        Class.forName(classNames[index])
                        bundle.putInt(keys[index], 1)
                        // For example, if only the core and login classes load, the bitmask
                        // becomes 1 or 2, which is 3.
                        bitmask = bitmask or (1 shl index)
                    } catch (e: ClassNotFoundException) {
                        // kit is not bundled with the app
                    }
                }
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The event is logged only when the set of found classes differs from the stored
                // mask, so repeated runs with the same classes log nothing. When no classes are
                // found the mask is 0 and matches the default, so nothing is logged even on the
                // first run.
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    // apply() writes the preference asynchronously, so the write is not confirmed
                    // before the event is logged.
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.f("fb_sdk_initialize", bundle)
                }
            }

            6 -> {
                val obj: com.facebook.login.k_2 = target as com.facebook.login.k_2;
                val bundle = argument as Bundle;
                // The heartbeat call runs only when this check returns false. Any Throwable it
                // raises goes to the same crash-shield class instead of escaping run.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.login.k_2::class.java)) {
                    try {
                        obj.b.a(bundle, "fb_mobile_login_heartbeat")
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.login.k_2::class.java, th)
                    }
                }
            }

            7 -> {
                val obj: com.google.firebase.components.q = target as com.google.firebase.components.q;
                val provider: com.google.firebase.inject.b_2 = argument as com.google.firebase.inject.b_2;
                // Provide-once rule: the target's provider slot must still hold the class's
                // sentinel constant, so a second call throws IllegalStateException.
                if (obj.b != com.google.firebase.components.q.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var handler: com.google.firebase.inject.a_2.a_3? = null
                // The pending handler is read and cleared, and the provider stored, in one block
                // synchronized on the target. The handler is then called outside the lock.
                synchronized(obj) {
                    handler = obj.a
                    obj.a = null
                    obj.b = provider
                }
                // The !! throws NullPointerException if no handler was pending when the provider
                // arrived.
                handler!!.h(provider)
            }

            8 -> {
                val obj: com.google.firebase.firestore.remote.n = target as com.google.firebase.firestore.remote.n;
                val managedChannel: ManagedChannel = argument as ManagedChannel;
                Logger.a("GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.")
                // Any running timer is cancelled and nulled before the channel reset, so a later
                // run will not cancel it again.
                if (obj.d != null) {
                    Logger.a("GrpcCallProvider", "Clearing the connectivityAttemptTimer")
                    obj.d.a()
                    obj.d = null
                }
                // The follow-up work is queued as a new ScreenSetupTaskRunnable with task id 8,
                // the same target and the same channel.
                obj.b.b(androidx.camera.core.impl.ScreenSetupTaskRunnable(8, obj, managedChannel))
            }

            10 -> {
                // The argument must be a non-null String; a null argument fails the cast here.
                CardCvvTextView.setCvvText(target as TextView, argument as String)
            }
        }
    }
}
