/*
 * Runs one of several deferred UI actions on target and arg, chosen by the integer type. Each
 * branch casts target and arg to the types it expects, so a mismatched pairing fails only when
 * run() executes. Types 3 to 9 have their own branches, and every other value, including 0 to 2,
 * falls into the MultipleEligibleFragment branch. The instance holds no state beyond its three
 * constructor fields.
 */
package androidx.camera.camera2.internal.compat

import android.location.Location
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.MakeOrderCancelDialog
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ZV3ImageTextSnippetType54
import com.zomato.ui.lib.utils.ProgressAnimation
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment

class ActionRunnable(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {
    override fun run() {
        when (type) {
            3-> {
                val f = target as MakeOrderCancelDialog
                val animation = arg as ProgressAnimation
                f.progressView.startAnimation(animation)
            }
            4-> {
                val v = target as SpecialInstructionsBottomSheetV2
                val view = arg as View
                val dialogHeight = v.dialogHeight
                // The same height is applied to the content container, passed to
                // applyDialogHeight, and set on the given view, so all three stay in step.
                CrystalViewUtils.setHeight(v.contentContainerLayout, dialogHeight)
                v.applyDialogHeight(view, dialogHeight)
                ViewUtils.setViewHeight(view, dialogHeight)
            }
            5-> {
                // An unchecked cast: element types are not verified here.
                val list = arg as List<Nothing>
                val f = target as RecyclerView
                f.visibility = View.VISIBLE
                (f.adapter as? UniversalAdapter)?.setData(list)
            }
            6-> {
                val callbacks = arg as Pair<*, *>
                val f = target as LocationSearchFragment
                // Skipped when the fragment is not attached. Each link of the callback chain is
                // null-checked, so a missing link silently drops the location.
                if (f.isAdded) {
                    // The pair's second element is the Location, and the flag passed is whether
                    // the first element is non-null.
                    f.callbackReference?.get()?.getSearchModel()?.onLocationReceived(callbacks.second as Location?, callbacks.first != null)
                }
            }
            7 -> {
                RestaurantActivity.ItemsCallback.onItemsLoaded(target as RestaurantActivity, arg as ArrayList<*>)
            }
            8 -> {
                val fragment = target as ObpBaseFragment
                val list = arg as List<Nothing>
                fragment.loadingView?.visibility = View.GONE
                fragment.adapter?.setData(list)
            }
            9 -> {
                ZV3ImageTextSnippetType54.applyData(target as ZV3ImageTextSnippetType54, arg as V3ImageTextSnippetDataType54)
            }
            else -> {
                val v = target as MultipleEligibleFragment
                val contentSheet = arg as View
                // A missing, finishing or destroyed activity leaves the sheet untouched.
                val activity = v.activity?.takeIf { !it.isFinishing and !it.isDestroyed }
                if (activity != null) {
                    val screenHeightRatio = v.bottomSheetData?.heightRatio ?: 0.75
                    // The ratio defaults to 0.75, and the product is truncated before the footer
                    // height is added. Example: 2000 px screen at 0.75 gives 1500, plus a 120 px
                    // footer, for 1620.
                    val dialogHeight = (activity.resources.displayMetrics.heightPixels * screenHeightRatio).toInt() + (v.footerView?.measuredHeight ?: 0)

                    val parentView = contentSheet.parent as View
                    // The parent must be a View, or the cast throws. BottomSheetBehavior.from
                    // throws when that parent has no BottomSheetBehavior.
                    val behavior = parentView.let { BottomSheetBehavior.from(it) }

                    // Applied without animation.
                    behavior?.setPeekHeight(dialogHeight, false)

                    contentSheet.layoutParams?.let {
                        // Layout params are reassigned only when the height changes, which avoids
                        // a relayout when the height is already right.
                        if (it.height != dialogHeight) {
                            it.height = dialogHeight
                            contentSheet.layoutParams = it
                        }
                    }
                }
            }
        }
    }

}
