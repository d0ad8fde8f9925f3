package com.zomato.ui.atomiclib.snippets.dialog

import android.content.Context

/**
 * The two-button alert of the design system under its older name; it is built and behaves as
 * Dialog2.
 */
open class CustomDialog(context: Context) : Dialog2(context) {

    open class Builder(context: Context?) : Dialog2.DialogBuilder(context)
}
