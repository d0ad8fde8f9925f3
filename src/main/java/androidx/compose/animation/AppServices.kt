/*
 * Combines stateless helpers for geometry, resource lookups, analytics recording and StringBuilder
 * formatting with two callback roles on the instance. As a Supplier, each get() builds a new
 * PaymentsHelperViewModel on a new PaymentRepository. As a task failure listener, each failure
 * marks the in-app message as shown and stores the current time in preferences. The static helpers
 * share no state, and apart from setTwoValuesAndRecord, which sets its values before building the
 * event it records, none of them depend on call order.
 */
package androidx.compose.animation

import android.graphics.Paint
import android.graphics.Typeface
import com.google.android.filament.utils.Float3
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.util.CrystalInAppState
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData

class e_2() : com.google.android.gms.tasks.OnFailureListener,
        androidx.core.util.Supplier<Any> {

    /**
     * selector is never read, so this constructor gives the same object as the no-argument one.
     */
    constructor(selector: Int) : this()

    companion object {
        // Returns the absolute vertical gap, e.g. start.y 30 and center 50 give 20.
        @JvmStatic
        fun verticalDistanceFromCenter(start: Float3, center: Float): Float = Math.abs(start.y - center)

        @JvmStatic
        fun buttonDimensionPixelOffset(button: ZUKButton, dimenResId: Int): Int {
            // The dimension is resolved through the button's own context resources and, as a pixel
            // offset, is truncated to an int.
            return button.context.resources.getDimensionPixelOffset(dimenResId)
        }

        @JvmStatic
        fun formatWithOtherAndParts(
            prefix: String,
            otherString: String?,
            separator: String?,
            parts: List<*>?,
            suffix: String?
        ): String = StringBuilder(prefix).append(otherString).append(separator).append(parts)
                .append(suffix).toString()

        @JvmStatic
        fun formatParts(prefix: String, parts: List<*>?, suffix: String?): String =
                StringBuilder(prefix).append(parts).append(suffix).toString()

        @JvmStatic
        fun appendFourStrings(
            builder: StringBuilder,
            first: String?,
            second: String?,
            third: String?,
            fourth: String?
        ): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            // The returned string holds the builder's whole content, including anything appended
            // before this call, not just the four new parts.
            return builder.toString()
        }

        @JvmStatic
        fun appendFlagAndSuffix(builder: StringBuilder, flag: Boolean, suffix: Char): String {
            // The Boolean is appended as "true" or "false" and then the single suffix character
            // follows.
            builder.append(flag)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun formatStringsAndImage(
            prefix: String,
            first: String?,
            second: String?,
            imageData: ImageData?,
            suffix: String?
        ): StringBuilder {
            return StringBuilder(prefix).append(first).append(second).append(imageData).append(suffix)
        }

        @JvmStatic
        fun doNothing() {
        }

        @JvmStatic
        fun applyTextSizeAndTypeface(dimenResId: Int, paint: Paint, typeface: Typeface?) {
            // The text size comes from ResourceUtils.getDimension for the given resource id, and a
            // null typeface is passed straight to setTypeface.
            paint.textSize = ResourceUtils.getDimension(dimenResId)
            paint.setTypeface(typeface)
        }

        @JvmStatic
        fun setTwoValuesAndRecord(
            event: TableEventTracker.GoldPlanTrackingEvent,
            firstIndex: Int,
            firstValue: String?,
            secondIndex: Int,
            secondValue: String?
        ) {
            // Both values must be set before build(), because Jumbo.recordEvent receives the built
            // event and not the tracker itself.
            event.setValue(firstIndex, firstValue)
            event.setValue(secondIndex, secondValue)
            Jumbo.recordEvent(event.build())
        }

        @JvmStatic
        fun appendColorValueAndSuffix(
            builder: StringBuilder,
            colorData: ColorData?,
            first: String?,
            value: Int?,
            suffix: String?
        ) {
            // A null colorData or value is appended as "null"; the builder is changed in place.
            builder.append(colorData)
            builder.append(first)
            builder.append(value)
            builder.append(suffix)
        }
    }

    /**
     * Nothing is cached, so every get() call returns a new view model with its own repository.
     */
    override fun get(): Any = PaymentsHelperViewModel(PaymentRepository())

    override fun onFailure(exception: Exception) {
        // A failure still marks the in-app message as shown, and the time is stored in
        // milliseconds since the epoch under "in_app_shown_time".
        CrystalInAppState.inAppShown = true
        BasePreferencesManager.putLong(System.currentTimeMillis(), "in_app_shown_time")
    }
}
