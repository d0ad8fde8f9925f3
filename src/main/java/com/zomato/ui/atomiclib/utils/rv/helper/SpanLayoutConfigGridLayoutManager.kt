package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid whose rows take their width from their data: a row whose item is a SpanLayoutProvider
 * with a span count n takes 1/n of the width (n such rows stand side by side); every other row
 * takes the whole width. The item at a position comes from whichever provider is given.
 */
open class SpanLayoutConfigGridLayoutManager @JvmOverloads constructor(
    context: Context?,
    dataProvider: SpanLayoutConfigProvider? = null,
    itemProvider: ItemPositionProvider? = null,
    spanLayoutConfigGetter: SpanLayoutConfigProvider? = null,
    spanLayoutConfigProvider: SpanLayoutConfigProvider? = null,
    spanLayoutConfig: SpanLayoutConfigProvider? = null,
    spanLayoutSpanLookupConfig: SpanLayoutConfigProvider? = null,
) : GridLayoutManager(context, SPAN_COUNT) {

    /** Gives the item shown at a position, or null when there is none. */
    interface SpanLayoutConfigProvider {
        fun getItemAtPosition(position: Int): Any?
    }

    interface ItemPositionProvider : SpanLayoutConfigProvider

    private val provider: SpanLayoutConfigProvider? = dataProvider ?: itemProvider ?: spanLayoutConfigGetter
        ?: spanLayoutConfigProvider ?: spanLayoutConfig ?: spanLayoutSpanLookupConfig

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = spanSizeOf(provider?.getItemAtPosition(position))
        }
    }

    companion object {
        /** Divisible by every span count from 1 to 6, so each of those shares is whole. */
        const val SPAN_COUNT = 60

        /** The spans (out of SPAN_COUNT) the row of [item] takes. */
        @JvmStatic
        fun spanSizeOf(item: Any?): Int {
            val count = (item as? SpanLayoutProvider)?.spanLayoutConfig?.spanCount ?: return SPAN_COUNT
            return if (count <= 1) SPAN_COUNT else (SPAN_COUNT / count).coerceAtLeast(1)
        }
    }
}
