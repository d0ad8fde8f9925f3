package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer

/**
 * Observer shared by several view models; [kind] selects what a value does. Only kind 1 is used: it
 * keeps a mapped source observed (so its map steps run) and ignores the value.
 */
class LiveDataObserver(val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = Unit
}
