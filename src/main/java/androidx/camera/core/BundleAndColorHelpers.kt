package androidx.camera.core

import android.content.Context
import android.os.Bundle
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import kotlin.jvm.internal.Intrinsics

object BundleAndColorHelpers {
    /** A bundle holding the one string [value] under [key]. */
    @JvmStatic
    fun singleStringBundle(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }

    /**
     * The tag's background colour resolved in [colorContext], null when it has none; [context] must
     * not be null ([message] is the failure's text).
     */
    @JvmStatic
    fun resolveTagBackgroundColor(context: Context?, message: String?, tag: TagData, colorContext: Context?): Int? {
        Intrinsics.checkNotNullExpressionValue(context, message)
        return AtomicViewUtils.resolveColor(colorContext, tag.tagColorData)
    }
}
