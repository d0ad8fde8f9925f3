package com.zomato.ui.atomiclib.utils.rv.data

/** Row data whose row wants CompletelyVisiblePayloads while the list scrolls. */
interface CompletelyVisibleScrollListener
