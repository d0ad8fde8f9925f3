package com.zomato.dining.commons

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalListSnapVR

/** The renderers of the dining list pages' adapters. */
object DiningRendererUtils {

    /**
     * The page's own [extraRenderers], the renderers of the rows' children ([childRenderers], such
     * as filter pills, also used inside the horizontal rows), the lib's snippet renderers wired to
     * [viewModel], and the horizontal rows.
     */
    @JvmStatic
    fun getRenderers(
        viewModel: Any?,
        extraRenderers: List<ViewRenderer<*, *>>,
        childRenderers: List<ViewRenderer<*, *>>,
        snapChangeListener: BaseHorizontalListSnapVR.SnapChangeListener?,
        lifecycleOwner: LifecycleOwner?
    ): MutableList<Any> = constructBaseVrList(viewModel, null, extraRenderers + childRenderers, snapChangeListener, lifecycleOwner)
}
