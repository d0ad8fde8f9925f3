package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * Row data that says how it shares the width of a grid list.
 */
interface SpanLayoutProvider {
    val spanLayoutConfig: SpanLayoutConfig?
}
