package com.zomato.ui.lib.utils.rv.viewrenderer

/** A partial-bind payload that switches a row's state (e.g. a button's loader) on or off. */
data class BooleanStatePayload(val state: Boolean)
