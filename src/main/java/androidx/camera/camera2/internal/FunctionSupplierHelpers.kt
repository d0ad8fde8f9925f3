/*
 * Groups small adapters that keep no state. An instance acts both as a Function, which turns a
 * network Resource into its FAQ list, and as a Supplier, which builds a fresh VariantViewModel.
 * The companion's static helpers read camera output options from an ImageOutputConfig, measure a
 * depth gap, and resolve dimensions and values through a view's context. They also start fragment
 * transactions and build strings from nullable parts. Each helper works only on its arguments, so
 * calls need no particular order.
 */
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

class FunctionSupplierHelpers : Function<Any?, Any?>, Supplier<Any?> {

    /**
     * Returns the FAQ list only when the status is SUCCESS and the data is a non-null
     * GenericFaqResponse; any other status, or a null body, yields null. Input that is not a
     * Resource makes the cast throw ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        val resource = input as Resource<*>
        if (resource.status == Resource.Status.SUCCESS) {
            val response = resource.data as GenericFaqResponse?
            if (response != null) {
                return response.faqs
            }
        }
        return null
    }

    /**
     * Each call builds a new VariantViewModel over a new ProductListingRepository, so two calls
     * never hand out the same instance.
     */
    override fun get(): Any? {
        return VariantViewModel(ProductListingRepository())
    }

    /**
     * Each option reader casts the stored value to the expected type, so a value stored under the
     * option with another type fails at the cast.
     */
    companion object {
        @JvmStatic
        fun appTargetRotation(config: androidx.camera.core.impl.ImageOutputConfig): Int {
            // Returns -1 when the app's target rotation is absent.
            return config.retrieveOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_APP_TARGET_ROTATION, -1) as Int
        }

        /**
         * Null when the config holds no default resolution, because null is the fallback passed to
         * retrieveOption.
         */
        @JvmStatic
        fun defaultResolution(config: androidx.camera.core.impl.ImageOutputConfig): Size? {
            return config.retrieveOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_DEFAULT_RESOLUTION, null) as Size?
        }

        @JvmStatic
        fun maxResolution(config: androidx.camera.core.impl.ImageOutputConfig): Size? {
            return config.retrieveOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_MAX_RESOLUTION, null) as Size?
        }

        /**
         * The list comes back untyped as List<*>, so its element type is not checked here.
         */
        @JvmStatic
        fun supportedResolutions(config: androidx.camera.core.impl.ImageOutputConfig): List<*>? {
            return config.retrieveOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS, null) as List<*>?
        }

        @JvmStatic
        fun targetAspectRatio(config: androidx.camera.core.impl.ImageOutputConfig): Int {
            // Unlike the helpers above, this reads the option with no default.
            return config.retrieveOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO) as Int
        }

        @JvmStatic
        fun targetResolution(config: androidx.camera.core.impl.ImageOutputConfig): Size? {
            return config.retrieveOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_TARGET_RESOLUTION, null) as Size?
        }

        @JvmStatic
        fun targetRotation(fallbackRotation: Int, config: androidx.camera.core.impl.ImageOutputConfig): Int {
            // The caller's fallbackRotation is returned when the target rotation is absent.
            return config.retrieveOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_TARGET_ROTATION, fallbackRotation) as Int
        }

        /**
         * Returns true whenever the config holds a target aspect ratio, whatever its value.
         */
        @JvmStatic
        fun hasTargetAspectRatio(config: androidx.camera.core.impl.ImageOutputConfig): Boolean {
            return config.containsOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO)
        }

        /**
         * Measures distance along z alone and ignores x and y; abs makes the order irrelevant, so
         * point.z 2.5 with z 1.0 gives 1.5, and so do the swapped values.
         */
        @JvmStatic
        fun zDistance(point: Float3, z: Float): Float {
            return Math.abs(z - point.z)
        }

        /**
         * Converts through the view's own context, so the density is that of the view's resources;
         * getDimensionPixelOffset truncates, so 10.7px becomes 10.
         */
        @JvmStatic
        fun dimensionPixelOffset(view: View, dimenId: Int): Int {
            return view.context.resources.getDimensionPixelOffset(dimenId)
        }

        /**
         * The null check runs before resolveValue, so resolveValue never receives a null context.
         */
        @JvmStatic
        fun resolveValueForView(view: View, expression: String, value: Int): Int {
            val context: Context? = view.context
            // Throws with expression as the message when the view's context is null.
            Intrinsics.checkNotNullExpressionValue(context, expression)
            return AtomicUiUtils.resolveValue(value, context)
        }

        /**
         * manager must not be null, since !! throws NullPointerException before any transaction is
         * begun.
         */
        @JvmStatic
        fun beginTransaction(checkedManager: FragmentManager, manager: FragmentManager?): androidx.fragment.app.FragmentTransaction {
            // the first manager is only null-checked
            return manager!!.beginTransaction()
        }

        /**
         * For prefix "a", data null and suffix "b" the result is "anullb"; non-null data
         * contributes its toString.
         */
        @JvmStatic
        fun joinTextData(prefix: String, data: TextData?, suffix: String?): String {
            // Null data or suffix are appended as the text "null".
            return StringBuilder(prefix).append(data).append(suffix).toString()
        }

        /**
         * Writes into the caller's builder, so the added text stays there after the call. The
         * returned string holds the builder's whole content, including anything written earlier.
         */
        @JvmStatic
        fun appendFlagAndText(builder: StringBuilder, flag: Boolean?, text: String?): String {
            builder.append(flag)
            builder.append(text)
            return builder.toString()
        }

        /**
         * Appends the four parts in argument order and returns nothing, so the caller reads the
         * result from the builder. Null parts append "null".
         */
        @JvmStatic
        fun appendColorsAndTexts(builder: StringBuilder, firstColor: ColorData?, firstText: String?, secondColor: ColorData?, secondText: String?) {
            builder.append(firstColor)
            builder.append(firstText)
            builder.append(secondColor)
            builder.append(secondText)
        }

        /**
         * Follows the same in-place pattern with the flag first: flag true and texts "x", null,
         * "y" add "truexnully" to the builder.
         */
        @JvmStatic
        fun appendFlagAndTexts(builder: StringBuilder, flag: Boolean?, firstText: String?, secondText: String?, thirdText: String?) {
            builder.append(flag)
            builder.append(firstText)
            builder.append(secondText)
            builder.append(thirdText)
        }
    }
}
