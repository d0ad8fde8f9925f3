package androidx.camera.core

import android.app.Activity
import android.view.Surface
import android.view.View
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageClickListener
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.facebook.appevents.AccessTokenAppIdPair
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.core.ActivityScope
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCartClickListener
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.library.mediakit.reviews.writereview.view.ReviewItemView
import com.zomato.ui.atomiclib.utils.CommonUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetType74View
import com.zomato.ui.lib.utils.ContextUtils
import com.zomato.zimageloader.ZImageRequestManager
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment

/**
 * Runs one of several posted tasks, selected by [a], with [b] and [c] as its arguments.
 */
class x1(val a: kotlin.Int, val b: kotlin.Any, val c: kotlin.Any) : java.lang.Runnable {
  override public fun run() {
    when (a) {
      0 ->  {
        val target = b as androidx.core.util.a_2<kotlin.Any?>
        val payload = c as Surface
        target.accept(h_2(
            payload,
            3
        ))
      }
      1 ->  {
        val target = b as NpsReviewPageItemsFragment
        val payload = c as ReviewItemView
        val scrollView = target.binding.scrollView
        NpsReviewPageItemsFragment.scrollToView(scrollView, payload)
      }
      2 ->  {
        val target = b as AccessTokenAppIdPair
        val payload = c as com.facebook.appevents.q
        // The Facebook crash shield can disable this class. If it is disabled the task is skipped,
        // and any throwable from the call is reported to the shield instead of being thrown.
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
        val target = b as Activity
        val payload = c as java.lang.Runnable
        val TAG = "FirestoreOnStopObserverFragment"
        var stopListenerFragment = ActivityScope.a(ActivityScope.StopListenerFragment::class.java, target.getFragmentManager().findFragmentByTag(TAG), TAG)
        // A fragment that is being removed is treated like a missing one, because it would not
        // deliver the stop callback.
        if (stopListenerFragment == null || stopListenerFragment.isRemoving()) {
          stopListenerFragment = ActivityScope.StopListenerFragment()
          target.getFragmentManager().beginTransaction().add(stopListenerFragment, TAG).commitAllowingStateLoss()
          // Runs the add at once, so the fragment exists before the listener is registered below.
          // commitAllowingStateLoss lets the add go through even after the activity state has been
          // saved.
          target.getFragmentManager().executePendingTransactions()
        }
        stopListenerFragment.a.a(payload)
      }
      4 ->  {
        val target = b as AppRequestMetric
        val payload = c as kotlin.String
        // Failures while serializing or sending the metric are logged and swallowed, so a bad
        // metric never crashes the posted task.
        try {
          Jumbo.sendEvent(
              "app_request_metrics",
              payload,
              JumboHelper.serialize(
                  target
              )
          )
        }
        catch (t: kotlin.Throwable) {
          Jumbo.logError(t)
        }
      }
      5 ->  {
        val target = b as CartOosRecommendationFragment
        val payload = c as kotlin.jvm.internal.Ref.IntRef
        val selectedTabPosition: kotlin.Int = payload.element
        val toolbarTabLayout = target.tabLayout
        if (toolbarTabLayout != null) {
          var scrollPosition: kotlin.Int = 0
          // Sums the measured widths of every tab before the selected one, so the scroll lands
          // that tab near the left edge. An index of 0 gives an empty range and a scroll position
          // of 0 before the offset.
          for (i in 0..selectedTabPosition -1) {
            val toolbarTabLayout2 = target.tabLayout
            scrollPosition += (if (toolbarTabLayout2 != null) toolbarTabLayout2.getTabAt(
                i
            )?.view?.measuredWidth ?: 0 else 0)
          }
          // Backs off by one size50 dimension so part of the previous tab stays visible. The
          // result can go negative when the selected tab is near the start.
          scrollPosition -= target.getResources().getDimensionPixelSize(R.dimen.size50)
          target.tabLayout?.scrollTo(
              scrollPosition,
              0
          )
        }
      }
      6 ->  {
        val target = b as MenuSearchFragment
        val payload = c as OpenAddOnRecommendationModel
        val anyFragment = target.takeIf { it.isAdded }
        if (anyFragment != null) {
          val activity = anyFragment.getActivity()
          // The dialog is shown only while the fragment is added and its activity is still alive.
          // A fragment transaction on a finishing activity would fail.
          if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            AddOnRecommendationFragment.newInstance(
                payload
            ).show(
                anyFragment.getChildFragmentManager(),
                "AddOnRecommendationFragment"
            )
          }
        }
      }
      7 ->  {
        val target = b as SelfieValidationView.SelfieValidationClickHandler
        val payload = c as ImageCapture.k_2
        val selfieView = target.`this$0`
        SelfieValidationView.showPreview(
            selfieView
        )
        val savedUri = payload.a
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
        val target = b as V2ImageTextSnippetType74View
        val payload = c as V2ImageTextSnippetDataType74
        val context = target.containerView?.context
        if (context != null) {
          val activity = ContextUtils.findActivity(context)
          // Glide is not started for an invalid activity. A missing top image URL still goes
          // through as a null url.
          if (activity != null && !CommonUtils.isActivityInvalid(activity)) {
            val requestManager = com.bumptech.glide.b_2.e(activity.applicationContext) as ZImageRequestManager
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
      else ->  {
        val target = b as NoneEligibleFragment
        val payload = c as View
        val anyFragment = target.takeIf { it.isAdded }
        if (anyFragment != null) {
          val activity = anyFragment.getActivity()
          if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Peek height is the configured height ratio of the screen height, with 0.25 when the
            // ratio is missing, plus the footer height. For example, 0.25 × 2000 px plus a 120 px
            // footer gives 620 px.
            val newHeight = ((target.bottomSheetData?.heightRatio ?: 0.25) * anyFragment.getResources().getDisplayMetrics().heightPixels).toInt() + (target.footerView?.measuredHeight ?: 0)
            // Assumes the payload's parent view carries a BottomSheetBehavior.
            // BottomSheetBehavior.from throws when it does not.
            BottomSheetBehavior.from(payload.getParent() as View).setPeekHeight(
                newHeight,
                false
            )
            val layoutParams = payload.getLayoutParams()
            // Layout params are reset only when the height actually changes, to avoid a needless
            // relayout.
            if (layoutParams != null && layoutParams.height != newHeight) {
              layoutParams.height = newHeight
              payload.setLayoutParams(
                  layoutParams
              )
            }
          }
        }
      }
    }
  }
}
