/*
 * Adapts a Resource to its data and records the outcome of a Google Pay health-check Task, in one
 * class that implements both callback interfaces. The companion holds unrelated static helpers:
 * awaiting a pointer event on the Main pass, storing a Dp under a key, null checks on parameter
 * groups, StringBuilder concatenation, integer scaling and indexing from the end of a list. The
 * helpers share no state. onComplete writes a static field in PaymentConfig and then reads it back
 * for tracking.
 */
package androidx.camera.camera2.internal

import android.graphics.Rect
import android.view.View
import androidx.arch.core.util.Function
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.photocake.cropper.cropimageview.CropImageView
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlin.jvm.internal.Intrinsics
import payments.zomato.paymentkit.common.PaymentConfig
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * One object serves as a Function and a Task completion listener, so each override below casts its
 * untyped argument to the type that role expects.
 */
class SdkCallbackHelpers() : Function<Any?, Any?>, OnCompleteListener<Boolean> {

    constructor(eventTime: AnalyticsListener.EventTime?, value: Long) : this()

    companion object {
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitMainPointerEvent(): PointerEvent {
            // Suspends until the next pointer event reaches the Main pass.
            return awaitPointerEvent(PointerEventPass.Main)
        }
        @JvmStatic
        fun addDpValue(value: Float, builder: ValueElementSequence, unit: String) {
            // The unit string is the key, and the value is wrapped as a Dp.
            builder.set(unit, Dp(value))
        }
        @JvmStatic
        fun checkLayoutArgsNotNull(rect: Rect?, rectName: String, view: View?, viewName: String, rv: RecyclerView?, rvName: String, state: RecyclerView.State?, stateName: String) {
            // Each check throws on null with the paired name in its message, and the checks run in
            // order, so only the first null argument is reported.
            Intrinsics.checkNotNullParameter(rect, rectName)
            Intrinsics.checkNotNullParameter(view, viewName)
            Intrinsics.checkNotNullParameter(rv, rvName)
            Intrinsics.checkNotNullParameter(state, stateName)
        }
        @JvmStatic
        fun checkCropArgsNotNull(cropShape: CropImageView.CropShape?, shapeName: String?, cropCornerShape: CropImageView.CropCornerShape?, cornerShapeName: String?, guidelines: CropImageView.Guidelines?, guidelinesName: String?, scaleType: CropImageView.ScaleType?, scaleTypeName: String?) {
            Intrinsics.checkNotNullParameter(cropShape, shapeName)
            Intrinsics.checkNotNullParameter(cropCornerShape, cornerShapeName)
            Intrinsics.checkNotNullParameter(guidelines, guidelinesName)
            Intrinsics.checkNotNullParameter(scaleType, scaleTypeName)
        }
        @JvmStatic
        fun throwIfNotNull(other: Any?) {
            // Null passes silently, and any non-null value throws ClassCastException.
            if (other != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun appendIntPair(stringBuilder: StringBuilder, first: Int, divider2: String?, divider1: Int, second: String?) {
            // Null String arguments are appended as the text "null", and the ints are written in
            // decimal.
            stringBuilder.append(first).append(divider2).append(divider1).append(second)
        }

        @JvmStatic
        fun appendFloatPair(stringBuilder: StringBuilder, first: Float?, divider2: String?, divider1: Float?, second: String?) {
            // A null Float goes through append(Object) and is written as "null".
            stringBuilder.append(first).append(divider2).append(divider1).append(second)
        }

        @JvmStatic
        fun appendColorActionData(stringBuilder: StringBuilder, first: ColorData?, divider2: String?, divider1: ActionItemData?, second: String?) {
            stringBuilder.append(first).append(divider2).append(divider1).append(second)
        }

        @JvmStatic
        fun concatTextData(largePrefix: String, first: TextData?, divider2: String?, divider1: TextData?, second: String?): String = StringBuilder(largePrefix).append(first).append(divider2).append(divider1).append(second).toString()
        @JvmStatic
        fun scaleAndOffset(progress: Int, duration: Int, i: Int, j: Int): Int = j + progress * duration / i
        @JvmStatic
        fun getFromEnd(buckets: ArrayList<*>, index: Int): Any? = buckets[buckets.size + index]
    }
    override fun onComplete(completedTask: Task<Boolean>) {
        // getResult rethrows an ApiException from the task; a null result, a failed task or a cancelled task is stored as null.
        PaymentConfig.gpayHealthCheckStatus = try {
            completedTask.getResult(ApiException::class.java) as Boolean?
        } catch (e: Exception) {
            null
        }
        val status = PaymentConfig.gpayHealthCheckStatus
        // Tracks "1" for true, "0" for false, and "2" when no status could be read. It reads the
        // field just written, so the stored value and the tracked value agree.
        PaymentTracker.trackEvent("SDKUpiGpayHealthCheckStatus", if (status != null) (if (status) "1" else "0") else "2")
    }

    /**
     * Apply this function to the given argument.
     *
     * @param t the function argument
     */
    override fun apply(t: Any?): Any? {
        // Any argument that is not a Resource, including null, throws ClassCastException. The
        // returned data may itself be null.
        return (t as Resource<*>).data
    }
}
