/*
 * Runs one of two deferred tasks chosen by kind. Kind 0 shows the location pill tooltip on a tabs
 * fragment. Kind 1 dismisses a 2FA dialog and returns the OTP init model to the caller as an OK
 * result. The first, second and third values are cast per kind, so a mismatched pairing throws
 * when run.
 */
package com.application.zomato.tabbed.fragment

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAInitModel
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The constructor order here is first, kind, second, third, unlike ClickDispatchListener, where
 * kind comes first.
 */
class RunnableDispatcher(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = first as TabsFragment
                val headerPillData = second as LocationHeaderPillData?
                val imageView = third as FrameLayout?
                val activity = if (fragment.isAdded) fragment.activity else null
                val locationPillTooltipData = headerPillData?.rightPillContainer?.tooltipDataContainer
                // The tooltip is shown only when the fragment is added, its activity is alive and
                // the pill has tooltip data.
                if (activity == null || activity.isFinishing || activity.isDestroyed ||
                    locationPillTooltipData == null
                ) {
                    // Do nothing
                } else {
                    (AtomicViewUtils.findActivity(fragment.context) as? FragmentActivity)?.let {
                        // Margins are written into the tooltip data object itself before it is
                        // shown; this step is skipped when the tooltip or its data is null.
                        locationPillTooltipData.tooltipData?.data?.layoutConfigData = LayoutConfigData(
                            marginTopResValue = R.dimen.size_12,
                            marginBottomResValue = R.dimen.size_12,
                            marginStartResValue = R.dimen.size_12,
                            marginEndResValue = R.dimen.size_12
                        )
                        // The tooltip type is the anchor's view id as a string, or null without an
                        // anchor; the fragment serves as handler and callback target.
                        TooltipManager.showTooltip(
                            activity = it,
                            type = imageView?.id?.toString(),
                            anchor = imageView,
                            tooltipDataContainer = locationPillTooltipData,
                            tooltipCallback = TabsFragment.TooltipClickListener(fragment),
                            tooltipHandler = fragment
                        )
                    }
                }
            }

            1 -> {
                val builder: AppCompatDialog = first as AlertDialog
                val otp2FAInitModel: Otp2FAInitModel? = second as Otp2FAInitModel?
                val activity = third as Profile2FAActivity
                // The dialog is dismissed before the activity finishes.
                builder.dismiss()
                val intent = Intent()
                intent.putExtra("otp_2fa_init_model", otp2FAInitModel)
                // The result is set before finish so the caller receives RESULT_OK with the model,
                // which may be null.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            // Any other kind (Retrofit's callback wrapper) waits in RunnableDispatcherLibraryBranches.kt.
        }
    }
}
