package com.zomato.ui.atomiclib.utils.rv.data

/**
 * How a list draws a row's border and margins; a page's curation sets it on the rows.
 */
interface BorderMarginConfiguration
