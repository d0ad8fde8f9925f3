/*
 * Dispatches one of several deferred UI actions by the integer type, casting target and arg to
 * what the branch expects. Types 2, 3, 4, 6 and 7 have their own branches, and any other value,
 * such as 5, falls into the LocationFragment branch. The type 6 branch reads the action data from
 * target and the manager from arg, the reverse of the other branches' target-as-host pattern. A
 * mismatched pairing throws ClassCastException only when run() executes.
 */
package androidx.camera.camera2.internal.compat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingController
import com.application.zomato.tabbed.fragment.TabsFragment
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.menucart.rv.viewholders.BundledSectionViewHolder
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.loginkit.model.LoginDetails
import com.zomato.android.zcommons.tabbed.location.LocationConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionData

class SwitchRunnable(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {
    override fun run() {
        when (type) {
            2-> {
                val loginDetails = arg as LoginDetails
                val updateUI = target as ZomatoActivity
                // Navigation after login is skipped once the activity is finishing or destroyed.
                if (!updateUI.isFinishing && !updateUI.isDestroyed) {
                    val navigator = updateUI.getPostLoginNavigator()
                    navigator.proceedAfterLogin(updateUI.intent.extras, updateUI.launchData, updateUI.userLocation, loginDetails.shouldShowNotificationPermissionScreen, updateUI.loginSource, updateUI.isSignup, updateUI.isAutoLogin)
                }
            }
            3-> {
                val aBLayout = arg as AssistedBuyingController
                val targetView = target as LinearLayout
                // The start padding combines padding and offset, and top and bottom share
                // verticalPadding. Example: start 16 plus offset 8 gives 24.
                targetView.setPadding(aBLayout.startPadding + aBLayout.startOffset, aBLayout.verticalPadding, aBLayout.endPadding, aBLayout.verticalPadding)
            }
            4-> {
                TabsFragment.addViewInSubtabFrame(arg as View, target as TabsFragment)
            }
            6->{
                val bottomSheetData = target as RemoveBounceBackSnippetActionData
                val bounceBackManagerImpl = arg as BounceBackManagerImpl
                BounceBackManagerImpl.removeSnippet(bottomSheetData,bounceBackManagerImpl)
            }
            7 -> {
                val viewHolder = target as BundledSectionViewHolder
                val horizontalLinearLayout = arg as LinearLayout
                // Index of the first selected item; -1 if none is selected, 0 without items
                val selectedIndex = viewHolder.sectionData?.itemsList?.indexOfFirst { it.isSelected } ?: 0
                var scrollX = 0
                // For -1 or 0 the loop does not run and the scroll stays at 0. Otherwise the
                // layout must have at least selectedIndex children, or getChildAt returns null and
                // the access fails.
                for (index in 0 until selectedIndex) {
                    // Sums the widths of the children before the selected one. Example: selected
                    // index 2 with widths 100 and 150 scrolls to 250. It uses the widths from the
                    // last measure pass.
                    scrollX += horizontalLinearLayout.getChildAt(index).measuredWidth
                }
                // Scrolls only horizontally.
                viewHolder.horizontalScrollView.smoothScrollTo(scrollX, 0)
            }
            else -> {
                // The cast smart-casts target, so the following calls on target are made on
                // LocationFragment. Nothing happens when canUpdateViews returns false.
                if ((target as LocationFragment).canUpdateViews()) {
                    val view = target.getHeaderView()
                    // Without a header or without this ImageView, nothing is updated, and arg is
                    // never cast.
                    val deliveryButton: ImageView? = view?.findViewById(R.id.profile_image)
                    deliveryButton?.let {
                        // The margins are passed as dimension resource ids, not pixel values.
                        target.setProfileImage(
                                it, (arg as LocationConfig).profileImageData,
                                LayoutConfigData(
                                        marginEnd = R.dimen.size_12,
                                        marginStart = R.dimen.size_12,
                                        marginBottom = R.dimen.size_12,
                                        marginTop = R.dimen.sushi_spacing_micro
                                )
                        )
                    }
                }
            }
        }
    }

}
