package androidx.camera.camera2.internal

import android.app.Activity
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraDevice
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.g_2
import androidx.camera.camera2.internal.compat.c0
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.strictmode.Violation
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.firebase.components.o
import com.google.firebase.crashlytics.internal.send.c_2
import com.google.firebase.firestore.remote.n
import com.google.firebase.inject.b_2
import com.pinelabs.pineperks.screens.components.CardExpiryDateTextView
import com.zomato.chatsdk.chatuikit.helpers.ChatUiKitHelper
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.util.CrystalTooltipHelper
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
import io.grpc.ManagedChannel
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Runnable that dispatches on a to one of several unrelated tasks; b and c are cast to the types
 * each branch expects, so a mismatched pair fails with ClassCastException at run time.
 */
class i_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                val callbackSet = (b as u).w
                // The callback is dropped from both collections of the set so neither keeps
                // invoking it.
                callbackSet.a.remove(c as CameraCaptureCallback)
                callbackSet.b.remove(c)
            }
            1 -> {
                (b as c0.b_2).a.onDisconnected(c as CameraDevice)
            }
            2 -> {
                // Rethrows the violation on whatever thread runs this, turning it into a crash
                // there.
                throw (c as Violation)
            }
            3 -> {
                ZV3ImageTextSnippetType19.applyData(b as ZV3ImageTextSnippetType19, c as V3ImageTextSnippetDataType19)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                b as o<Any?>
                @Suppress("UNCHECKED_CAST")
                c as b_2<Any?>
                synchronized(b) {
                    // While b.b is null, providers are queued in b.a; once b.b exists the value is
                    // resolved and added directly. The lock keeps the two from racing.
                    if (b.b == null) {
                        b.a.add(c)
                    } else {
                        b.b!!.add(c.get())
                    }
                }
            }
            5 -> {
                b as c_2
                c as CountDownLatch
                try {
                    val transport = b.h
                    val priority = Priority.HIGHEST
                    // Only a q transport can be forced; anything else is at most formatted for
                    // logging.
                    if (transport is com.google.android.datatransport.runtime.q<*>) {
                        val context: TransportContext = transport.a.e(priority)
                        com.google.android.datatransport.runtime.s.a().d.a(context, 1)
                    } else if (Log.isLoggable(com.google.android.datatransport.runtime.logging.a_2.b("ForcedSender"), 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                    }
                } catch (e: SQLException) {
                    // a failed forced upload is ignored
                }
                // Counted down whether or not the forced send succeeded, so a waiting thread is
                // always released.
                c.countDown()
            }
            6 -> {
                b as n
                b.b.b(androidx.room.p(4, b, c as ManagedChannel))
            }
            7 -> {
                val i = b as WeakReference<Activity>
                val instance = i.get()
                // Dismissing a dialog whose activity is gone or finishing can throw, so the
                // activity is checked first; the weak reference lets it be collected meanwhile.
                if(instance != null && !instance.isFinishing && !instance.isDestroyed && (c as g_2).isShowing) {
                    c.dismiss()
                }
            }
            8 -> {
                val view = b as TextView
                val value = c as String
                CardExpiryDateTextView.updateText(view,value)
            }
            9 -> {
                val snippet = b as ChatBubbleSnippet
                val view = c as View
                val viewWidth = snippet.bubbleContainer.width
                val leftPadding = ChatUiKitHelper.getLeftPadding(snippet.bubbleData)
                val rightPadding = ChatUiKitHelper.getRightPadding(snippet.bubbleData)
                // Width left inside the bubble after both paddings; e.g. 600 - 24 - 24 = 552. The
                // view is only widened, never shrunk.
                val horizontalPadding = viewWidth - leftPadding - rightPadding
                if (view.width < horizontalPadding) {
                    view.layoutParams.width = horizontalPadding
                    view.requestLayout()
                }
            }
            10 -> {
                val cf = b as CrystalFragmentV2
                val data = c as TooltipData?
                val fragment: CrystalFragmentV2? = if (cf.isAdded) cf else null
                if(fragment != null) {
                    val activity: FragmentActivity? = fragment.activity
                    val activityRef: Activity? = if(activity != null && !activity.isFinishing && !activity.isDestroyed) activity else null
                    if(activityRef != null && cf.tooltipHost != null) {
                        val tooltipStepActionData = TooltipActionData(
                            titleData = data?.title,
                            iconData = IconData(type = "e93d", color = ColorData("grey", "600"),
                                bgColor = ColorData("black", "500"),
                                border = Border(colorList = ArrayList<ColorData>().apply { add(ColorData("black", "500")) }))
                        )
                        CrystalTooltipHelper.showTooltip(
                            tooltipStepActionData,
                            cf.rootContainer!!,
                            WeakReference(activityRef),
                            cf.viewLifecycleOwner,
                            CrystalTooltipCallback(cf)
                        )
                    }
                }
            }
            11 -> {
                val vm = b as LocationSearchViewModel
                val value = c as String
                vm.repository.searchLocations(value)
                // Paging restarts from the first page for each new query string.
                vm.searchPageIndex = 0
            }
            12 -> {
                val resCard = b as ZImageTextSnippetType10
                val imageContainerMargin = c as Ref.IntRef
                val params = resCard.imageContainer?.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    val margin = imageContainerMargin.element
                    // Only the start margin changes; top, end and bottom are kept from the
                    // existing params. If the container lacks margin params nothing happens.
                    params.setMargins(margin, params.topMargin, params.marginEnd, params.bottomMargin)
                    resCard.imageContainer?.setLayoutParams(params)
                }
            }
            else -> {
                val drawable = b as Drawable
                val resCard = c as ZV2ResCardType12
                // Aspect ratio of the source; e.g. 1080x540 gives 2.0, so a 1080 px device width
                // yields a 540 px height. A zero intrinsic height or negative intrinsic size would
                // give an unusable ratio.
                val preferredRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                val desiredWidth: Int = AtomicViewUtils.getDeviceWidth()
                val desiredHeight: Int = (desiredWidth / preferredRatio).toInt()
                val bitmap = drawable.toBitmap(AtomicViewUtils.getDeviceWidth(), desiredHeight)
                // Never crop taller than the card's measured height, nor than the scaled bitmap,
                // so createBitmap stays within bounds.
                val initialHeight = Math.min(resCard.measuredHeight, desiredHeight)
                val resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, desiredWidth, initialHeight)
                resCard.bgImage.setImageBitmap(resizedBitmap)
                resCard.bgImage.visibility = View.VISIBLE
            }
        }
    }
}
