/*
 * Defers several unrelated UI and state tasks behind one Runnable. The constructor stores a task
 * code and two untyped arguments, and run picks a branch by that code and casts the arguments to
 * what that branch needs. Branches share no state; each acts only on the objects it was handed, so
 * the caller must pair each code with matching arguments before posting the runnable. Any code not
 * listed falls through to the bitmap-cropping branch.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.strictmode.Violation
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.pinelabs.pineperks.screens.components.CardExpiryDateTextView
import com.zomato.chatsdk.chatuikit.helpers.ChatUiKitHelper
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.util.TooltipUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTooltipCallback
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * Runnable that dispatches on taskType to one of several unrelated tasks; first and second are cast to the types
 * each branch expects, so a mismatched pair fails with ClassCastException at run time.
 */
class TwoArgumentDispatchRunnable(@JvmField val taskType: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    override fun run() {
        when (taskType) {
            2 -> {
                // Rethrows the Violation carried in second on whichever thread runs this runnable,
                // so it surfaces there as an uncaught exception; first is ignored.
                throw (second as Violation)
            }
            3 -> {
                ZV3ImageTextSnippetType19.applyData(first as ZV3ImageTextSnippetType19, second as V3ImageTextSnippetDataType19)
            }
            7 -> {
                val activityReference = first as WeakReference<Activity>
                val instance = activityReference.get()
                // Dismisses only while the weakly held activity is still alive and the dialog is
                // showing; if the activity has been collected, get returns null and nothing
                // happens.
                if(instance != null && !instance.isFinishing && !instance.isDestroyed && (second as AlertDialog).isShowing) {
                    second.dismiss()
                }
            }
            8 -> {
                val view = first as TextView
                val value = second as String
                CardExpiryDateTextView.updateText(view,value)
            }
            9 -> {
                val snippet = first as ChatBubbleSnippet
                val view = second as View
                val viewWidth = snippet.bubbleContainer.width
                val leftPadding = ChatUiKitHelper.getLeftPadding(snippet.bubbleData)
                val rightPadding = ChatUiKitHelper.getRightPadding(snippet.bubbleData)
                // Content width left inside the bubble: a 300 px container with 16 px left and 24
                // px right padding leaves 260 px. The view is only ever widened to this width,
                // never shrunk.
                val horizontalPadding = viewWidth - leftPadding - rightPadding
                if (view.width < horizontalPadding) {
                    view.layoutParams.width = horizontalPadding
                    view.requestLayout()
                }
            }
            10 -> {
                val cf = first as CrystalFragmentV2
                val data = second as TooltipData?
                val fragment: CrystalFragmentV2? = if (cf.isAdded) cf else null
                if(fragment != null) {
                    val activity: FragmentActivity? = fragment.activity
                    val activityRef: Activity? = if(activity != null && !activity.isFinishing && !activity.isDestroyed) activity else null
                    if(activityRef != null && cf.rootView != null) {
                        // The title comes from data, which may be null and then gives a null
                        // title; the icon code and colors are fixed.
                        val tooltipStepActionData = TooltipActionData(
                            titleData = data?.title,
                            iconData = IconData(code = "e93d", color = ColorData("grey", "600"),
                                bgColor = ColorData("black", "500"),
                                border = Border(colors = ArrayList<ColorData>().apply { add(ColorData("black", "500")) }))
                        )
                        TooltipUtils.showTooltip(
                            tooltipStepActionData,
                            cf.rootView!!,
                            WeakReference(activityRef),
                            cf.viewLifecycleOwner,
                            CrystalTooltipCallback(cf)
                        )
                    }
                }
            }
            11 -> {
                val vm = first as LocationSearchViewModel
                val value = second as String
                // Starts a new search, then resets the page index to 0 so later paging begins
                // again from the first page.
                vm.model.search(value)
                vm.searchPageIndex = 0
            }
            12 -> {
                val resCard = first as ZImageTextSnippetType10
                val imageContainerMargin = second as Ref.IntRef
                // The safe cast yields null when the container is missing or its params carry no
                // margins, and then nothing changes. Only the left margin takes the IntRef's
                // current value; top and bottom are kept, and marginEnd is passed as the right
                // margin.
                val params = resCard.imageContainer?.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    val margin = imageContainerMargin.element
                    params.setMargins(margin, params.topMargin, params.marginEnd, params.bottomMargin)
                    resCard.imageContainer?.setLayoutParams(params)
                }
            }
            else -> {
                val drawable = first as Drawable
                val resCard = second as ZV2ResCardType12
                // Aspect ratio from the drawable's own size: a 1000x500 drawable gives 2.0, so a
                // 1080 px device width yields a 540 px target height.
                val preferredRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                val desiredWidth: Int = AtomicViewUtils.getDeviceWidth()
                val desiredHeight: Int = (desiredWidth / preferredRatio).toInt()
                val bitmap = drawable.toBitmap(AtomicViewUtils.getDeviceWidth(), desiredHeight)
                // Keeps the top rows only, down to the card's measured height when that is
                // smaller: a 400 px card keeps the top 400 of 540 rows.
                val initialHeight = Math.min(resCard.measuredHeight, desiredHeight)
                val resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, desiredWidth, initialHeight)
                resCard.bgImage.setImageBitmap(resizedBitmap)
                resCard.bgImage.visibility = View.VISIBLE
            }
        }
    }
}
