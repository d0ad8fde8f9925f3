package com.library.zomato.ordering.dine.commons.snippets.paymentHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The header snippet over the dine-in payment page's rows. */
class PaymentHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
