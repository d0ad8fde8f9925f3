/*
 * Routes a view click to one of two targets chosen by the integer kind given at construction; the
 * target is cast on every click, so a target of the wrong type throws ClassCastException.
 */
package com.library.zomato.chat

import android.view.View
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener

class ChatClickListener: ClickableListener {

    private val target: Any
    private val kind: Int
    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onClick(view: View?) {

        // kind 0 holds a ChatInitHelper, any other kind a BaseGenericBottomSheetVMImpl
        when (kind) {
            0 -> (target as ChatInitHelper).apply {
                onViewClicked()
            }
            else -> (target as BaseGenericBottomSheetVMImpl).onActionButtonClicked()

        }
    }
}
