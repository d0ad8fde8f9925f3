/*
 * Serves as a Supplier that builds a fresh ProductListingViewModel over a new
 * ProductListingRepository on every get, and as a Task listener that sets
 * CrystalHelper.isTaskCompleted on completion. Companion helpers join strings or append values'
 * string forms into builders.
 */
package androidx.camera.core

import com.google.android.gms.tasks.Task
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.zomato.crystal.util.CrystalHelper
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics

class SupplierAndCompletionListener() : androidx.core.util.Supplier<Any?>, com.google.android.gms.tasks.OnCompleteListener<Any?> {

    constructor(kind: Int) : this()

    override fun onComplete(task: Task<Any?>) {
        // The task is never inspected, so the flag is set after failure or cancellation too.
        CrystalHelper.isTaskCompleted = true
    }

    override fun get(): Any? {
        return ProductListingViewModel(ProductListingRepository())
    }

    companion object {

        @JvmStatic
        fun concat(str1: String, str2: String): String {
            return str1 + str2
        }

        @JvmStatic
        fun appendImageAndBuild(builder: StringBuilder, image: ImageData, suffix: String): String {
            // The caller's builder is changed in place, so the appended text stays in it after the
            // call; image contributes its toString form.
            builder.append(image)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun textPairBuilder(
            prefix: String,
            text1: TextData,
            middle: String,
            text2: TextData,
            suffix: String
        ): StringBuilder {
            // The builder is returned unconverted, so callers can keep appending before calling
            // toString.
            val builder = StringBuilder(prefix)
            builder.append(text1)
            builder.append(middle)
            builder.append(text2)
            builder.append(suffix)
            return builder
        }

        /** Fails with [parameterName] if [items] is null, else returns a new empty list. */
        @JvmStatic
        fun checkedEmptyList(items: List<*>?, parameterName: String): ArrayList<Any?> {
            Intrinsics.checkNotNullParameter(items, parameterName)
            return ArrayList()
        }

        @JvmStatic
        fun noOp() {
        }
    }
}
