// Stand-in for BlurView (eightbitlab.com.blurview; no registry serves it): a FrameLayout that shows
// its children; what lies behind it is not blurred.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
