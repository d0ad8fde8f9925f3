package com.zomato.android.zcommons.legacyViews.editText

import android.content.Context
import android.util.AttributeSet

/** The promo-code field of the offers page: the legacy text field, set up by its page. */
class PromoEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZEditTextFinal(context, attrs, defStyleAttr)
