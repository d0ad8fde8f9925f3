package androidx.camera.camera2.internal

import android.content.Context
import android.util.Size
import android.view.View

import androidx.arch.core.util.Function
import androidx.core.util.Supplier
import androidx.fragment.app.FragmentManager

import com.application.zomato.faq.models.GenericFaqResponse
import com.google.android.filament.utils.Float3
import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicUiUtils

import kotlin.jvm.internal.Intrinsics

/**
 * Serves both as a Function that extracts faqs from a successful Resource and as a Supplier of a
 * fresh VariantViewModel; the companion holds small static helpers.
 */
class y2 : Function<Any?, Any?>, Supplier<Any?> {

    override fun apply(input: Any?): Any? {
        val resource = input as Resource<*>
        // Any status other than SUCCESS, or a null response, yields null rather than an empty
        // list.
        if (resource.status == Resource.Status.SUCCESS) {
            val response = resource.data as GenericFaqResponse?
            if (response != null) {
                return response.faqs
            }
        }
        return null
    }

    override fun get(): Any? {
        return VariantViewModel(ProductListingRepository())
    }

    companion object {
        @JvmStatic
        fun a(h: androidx.camera.core.impl.ImageOutputConfig): Int {
            // Returns -1 when the app's target rotation is absent.
            return h.retrieveOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_APP_TARGET_ROTATION, -1) as Int
        }

        @JvmStatic
        fun b(h: androidx.camera.core.impl.ImageOutputConfig): Size? {
            return h.retrieveOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_DEFAULT_RESOLUTION, null) as Size?
        }

        @JvmStatic
        fun c(h: androidx.camera.core.impl.ImageOutputConfig): Size? {
            return h.retrieveOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_MAX_RESOLUTION, null) as Size?
        }

        @JvmStatic
        fun d(h: androidx.camera.core.impl.ImageOutputConfig): List<*>? {
            return h.retrieveOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS, null) as List<*>?
        }

        @JvmStatic
        fun e(h: androidx.camera.core.impl.ImageOutputConfig): Int {
            // Unlike the helpers above, this reads the option with no default.
            return h.retrieveOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO) as Int
        }

        @JvmStatic
        fun f(h: androidx.camera.core.impl.ImageOutputConfig): Size? {
            return h.retrieveOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_TARGET_RESOLUTION, null) as Size?
        }

        @JvmStatic
        fun g(i: Int, h: androidx.camera.core.impl.ImageOutputConfig): Int {
            // The caller's i is returned when the target rotation is absent.
            return h.retrieveOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_TARGET_ROTATION, i) as Int
        }

        @JvmStatic
        fun i(h: androidx.camera.core.impl.ImageOutputConfig): Boolean {
            return h.containsOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO)
        }

        @JvmStatic
        fun j(f: Float3, f1: Float): Float {
            // Absolute distance, so the result is never negative.
            return Math.abs(f1 - f.z)
        }

        @JvmStatic
        fun k(view: View, i: Int): Int {
            return view.context.resources.getDimensionPixelOffset(i)
        }

        @JvmStatic
        fun l(view: View, s: String, i: Int): Int {
            val context: Context? = view.context
            // Throws with s as the message when the view's context is null.
            Intrinsics.checkNotNullExpressionValue(context, s)
            return AtomicUiUtils.resolveValue(i, context)
        }

        @JvmStatic
        fun m(manager: FragmentManager, manager1: FragmentManager?): androidx.fragment.app.FragmentTransaction {
            // the first manager is only null-checked
            return manager1!!.beginTransaction()
        }

        @JvmStatic
        fun n(s: String, data: TextData?, s1: String?): String {
            // Null data or s1 are appended as the text "null".
            return StringBuilder(s).append(data).append(s1).toString()
        }

        @JvmStatic
        fun o(builder: StringBuilder, b: Boolean?, s: String?): String {
            builder.append(b)
            builder.append(s)
            return builder.toString()
        }

        @JvmStatic
        fun q(builder: StringBuilder, data: ColorData?, s: String?, data1: ColorData?, s1: String?) {
            builder.append(data)
            builder.append(s)
            builder.append(data1)
            builder.append(s1)
        }

        @JvmStatic
        fun r(builder: StringBuilder, b: Boolean?, s: String?, s1: String?, s2: String?) {
            builder.append(b)
            builder.append(s)
            builder.append(s1)
            builder.append(s2)
        }
    }
}
