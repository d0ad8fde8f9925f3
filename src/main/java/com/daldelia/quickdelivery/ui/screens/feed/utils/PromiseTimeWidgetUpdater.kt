/*
 * Pushes the promise-time title and subtitle from the widget's BType144Data into every
 * promise-time snippet already in an adapter. consume scans all items and rewrites each
 * ImageTextSnippetDataTypePromiseTime in place through PromiseTimeSnippetUtils. It then notifies
 * that position. If the model is null or its data is not BType144Data, nothing changes.
 */
package com.daldelia.quickdelivery.ui.screens.feed.utils

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.PromiseTimeSnippetUtils
import com.daldelia.quickdelivery.ui.widgets.BType144Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.interfaces.AdapterConsumer

class PromiseTimeWidgetUpdater(widgetModel: WidgetModel<out BaseWidgetData?>?) : AdapterConsumer {

    /**
     * An unchecked cast of the out-projected model, so that its data can be read as
     * BaseWidgetData?.
     */
    val widgetModel: WidgetModel<BaseWidgetData?>? = widgetModel as WidgetModel<BaseWidgetData?>?

    override fun consume(adapter: UniversalAdapter) {
        adapter.items.forEachIndexed { index, data ->
            val promiseTimeData =
                (this.widgetModel?.data as? BType144Data).takeIf {
                    data is ImageTextSnippetDataTypePromiseTime
                }

            promiseTimeData?.let {
                with(data as ImageTextSnippetDataTypePromiseTime) {
                    // The snippet itself is passed to the helpers along with the new text. Because
                    // its fields are changed in place rather than the item being replaced, the
                    // notifyItemChanged below is what triggers a rebind.
                    titleData = PromiseTimeSnippetUtils.getTitleData(
                        it.title,
                        it.titleColor,
                        this
                    )
                    subtitleData = PromiseTimeSnippetUtils.getSubtitleData(it.subtitle, this)
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    companion object
}
