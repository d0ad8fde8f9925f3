// Branches of PayloadTaskRunnable.kt (task types 0, 2, 3, 7, 8) moved out of the build: they drive R8-renamed internals of CameraX, the Facebook SDK, Firestore, the Pine Perks SDK and Glide, which the served libraries do not expose.
package androidx.camera.core

import android.app.Activity
import android.view.Surface
import com.facebook.appevents.AccessTokenAppIdPair
import com.google.firebase.firestore.core.ActivityScope
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCartClickListener
import com.application.zomato.feedingindia.cartPage.view.CartPageClickListener
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.ui.atomiclib.utils.CommonUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetType74View
import com.zomato.ui.lib.utils.ContextUtils
import com.zomato.zimageloader.ZImageRequestManager

/**
 * run picks a branch by taskType, and each branch casts target and payload to the types it
 * expects. A mismatched pair throws ClassCastException. Types not listed, such as 1, do nothing.
 */
class PayloadTaskRunnableLibraryBranches(val taskType: kotlin.Int, val target: kotlin.Any, val payload: kotlin.Any) : java.lang.Runnable {
  override public fun run() {
    when (taskType) {
      0 ->  {
        val target = target as androidx.core.util.a_2<kotlin.Any?>
        val payload = payload as Surface
        // Wraps the surface in an h_2 together with the constant 3 and passes that to target's
        // accept.
        target.accept(h_2(
            payload,
            3
        ))
      }
      2 ->  {
        val target = target as AccessTokenAppIdPair
        val payload = payload as com.facebook.appevents.q
        // The call is skipped when the crash shield flags f_2. Any Throwable from g_2.a is passed
        // to a_2.a under the same class.
        if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.f_2::class.java)) {
          try {
            com.facebook.appevents.g_2.a(target, payload)
          }
          catch (e: kotlin.Throwable) {
            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.f_2::class.java, e)
          }
        }
      }
      3 ->  {
        val target = target as Activity
        val payload = payload as java.lang.Runnable
        // The same tag is used for both the lookup and the add, so a later run on the same
        // activity finds the fragment added here.
        val TAG = "FirestoreOnStopObserverFragment"
        var stopListenerFragment = ActivityScope.a(ActivityScope.StopListenerFragment::class.java, target.getFragmentManager().findFragmentByTag(TAG), TAG)
        // A fragment that is being removed is not reused; a new one takes its place.
        if (stopListenerFragment == null || stopListenerFragment.isRemoving()) {
          stopListenerFragment = ActivityScope.StopListenerFragment()
          target.getFragmentManager().beginTransaction().add(stopListenerFragment, TAG).commitAllowingStateLoss()
          // commitAllowingStateLoss only schedules the add. Running the pending transactions now
          // makes the fragment findable right away, so a quick second run does not add a second
          // copy.
          target.getFragmentManager().executePendingTransactions()
        }
        // The runnable is handed to the fragment's a whether that fragment was found or just
        // created.
        stopListenerFragment.a.a(payload)
      }
      7 ->  {
        val target = target as SelfieValidationView.SelfieValidationClickHandler
        val payload = payload as ImageCapture.k_2
        val selfieView = target.`this$0`
        SelfieValidationView.showPreview(
            selfieView
        )
        val savedUri = payload.a
        // ImageView.setImageURI ignores a URI equal to the current one. Clearing it to null first
        // makes the image reload when a new capture is saved under the same URI.
        SelfieValidationView.getPreviewImageView(
            selfieView
        ).setImageURI(
            null
        )
        SelfieValidationView.getPreviewImageView(
            selfieView
        ).setImageURI(
            savedUri
        )
        // Both listeners are rebuilt on every capture, so the primary button always carries the
        // latest savedUri.
        SelfieValidationView.getPrimaryButton(
            selfieView
        ).setOnClickListener(
            MenuCartClickListener(
                4,
                target,
                savedUri
            )
        )
        SelfieValidationView.getSecondaryButton(
            selfieView
        ).setOnClickListener(
            CartPageClickListener(
                target,
                18
            )
        )
      }
      8 ->  {
        val target = target as V2ImageTextSnippetType74View
        val payload = payload as V2ImageTextSnippetDataType74
        val context = target.containerView?.context
        // Nothing loads unless the view has a context that resolves to an activity, and that
        // activity is not invalid.
        if (context != null) {
          val activity = ContextUtils.findActivity(context)
          if (activity != null && !CommonUtils.isActivityInvalid(activity)) {
            val requestManager = com.bumptech.glide.b_2.e(activity.applicationContext) as ZImageRequestManager
            // Takes the first image of the top container. If the data, container or image list is
            // missing, the null chain passes a null url to q.
            val topImage = CommonUtils.getItemAt(0, target.currentData?.topContainer?.images)
            val requestBuilder = requestManager.q(topImage?.url).o0()
            requestBuilder.b0(
                V2ImageTextSnippetType74View.ImageLoadTarget(target, payload),
                null,
                requestBuilder,
                com.bumptech.glide.util.d_2.a
            )
          }
        }
      }
    }
  }
}
