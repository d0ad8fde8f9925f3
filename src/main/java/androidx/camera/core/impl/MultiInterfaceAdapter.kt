/*
 * Each get() call supplies a new ProductListingViewModel built on a new ProductListingRepository.
 * The companion object holds independent static helpers that build strings, maps and lists, read a
 * binder wrapper from a parcel and set a window background. The helpers share no state, so they
 * can be called in any order.
 */
package androidx.camera.core.impl

import android.graphics.drawable.ColorDrawable
import android.os.Parcel
import android.view.Window
import com.google.android.gms.dynamic.IObjectWrapper
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics

class MultiInterfaceAdapter() : androidx.core.util.Supplier<Any> {

    // The argument is not used.
    constructor(variant: Int) : this()

    override fun get(): Any {
        return ProductListingViewModel(ProductListingRepository())
    }

    companion object {
        /**
         * Reads an object wrapper from the parcel, then recycles the parcel.
         */
        @JvmStatic
        fun readObjectWrapper(parcel: Parcel): IObjectWrapper {
            val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            // The parcel is recycled only after the binder has been read, so the caller must not
            // use it again.
            parcel.recycle()
            return wrapper
        }

        @JvmStatic
        fun builderOf(prefix: String, number: Int, suffix: String?): StringBuilder {
            // Null parts are appended as text, so builderOf("id", 7, null) yields "id7null".
            return StringBuilder(prefix).append(number).append(suffix)
        }

        @JvmStatic
        fun emptyWidgetList(model: WidgetModel<*>?, parameterName: String): ArrayList<Any?> {
            // Throws when model is null, naming parameterName. Otherwise model is never read, and
            // a new empty list is returned.
            Intrinsics.checkNotNullParameter(model, parameterName)
            return ArrayList()
        }

        @JvmStatic
        fun mapOfTwo(firstKey: String?, firstValue: String?, secondKey: String?, secondValue: String?): HashMap<String?, String?> {
            val map = HashMap<String?, String?>()
            map[firstKey] = firstValue
            // If secondKey equals firstKey, this put overwrites the first one, leaving a single
            // entry that holds secondValue. HashMap also accepts a null key.
            map[secondKey] = secondValue
            return map
        }

        // Does nothing.
        @JvmStatic
        fun noOp() {
        }

        @JvmStatic
        fun setWindowBackgroundColor(color: Int, window: Window) {
            window.setBackgroundDrawable(ColorDrawable(color))
        }

        @JvmStatic
        fun appendParts(builder: StringBuilder, first: String?, second: String?, number: Int?, last: String?) {
            builder.append(first)
            builder.append(second)
            // A null number is appended as "null", the same as a null string.
            builder.append(number)
            builder.append(last)
        }
    }
}
