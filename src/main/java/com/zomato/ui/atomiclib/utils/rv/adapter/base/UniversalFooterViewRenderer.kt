package com.zomato.ui.atomiclib.utils.rv.adapter.base

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer

/**
 * Renderer of the footer row a UniversalAdapter appends at the end of a list.
 */
abstract class UniversalFooterViewRenderer<T : UniversalFooterViewRenderer.FooterData>(clazz: Class<T>, viewWidth: Int = 1) :
    UniversalViewRenderer<T>(clazz, viewWidth) {

    /** Data of a footer row; the adapter adds one at most. */
    interface FooterData : UniversalRvData
}
