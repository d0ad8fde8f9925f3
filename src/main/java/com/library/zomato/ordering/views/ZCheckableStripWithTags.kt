package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A checkable strip with tags; a tap on the strip checks its [checkableView]. */
class ZCheckableStripWithTags @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var checkableView: View? = null
}
