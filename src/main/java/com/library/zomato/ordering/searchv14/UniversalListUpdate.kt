package com.library.zomato.ordering.searchv14

import com.zomato.ui.lib.data.interfaces.AdapterConsumer

/** Applies one list change to the search page's adapter (posted on its list container). */
class UniversalListUpdate(private val consumer: AdapterConsumer, private val fragment: SearchV14Fragment) : Runnable {
    override fun run() = consumer.consume(fragment.adapter)
}
