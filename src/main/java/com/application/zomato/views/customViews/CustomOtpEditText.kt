package com.application.zomato.views.customViews

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow

/**
 * The OTP input: a number field ([ivtPaste]) into which a copied code can be pasted from the
 * [pastePopupWindow] shown over it.
 */
class CustomOtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val ivtPaste: EditText = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }

    var pastePopupWindow: PopupWindow? = null

    init {
        addView(ivtPaste, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
