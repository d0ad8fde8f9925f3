package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Image text snippet v2 type 67; a posted action shows it pressed (`n` case 12). */
class ZV2ImageTextSnippetType67 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
