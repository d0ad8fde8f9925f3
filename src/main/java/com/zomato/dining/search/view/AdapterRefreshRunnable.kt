/*
 * Hands the search fragment's adapter, read when the runnable runs rather than when it is built,
 * to the given consumer.
 */
package com.zomato.dining.search.view

import com.zomato.ui.lib.data.interfaces.AdapterConsumer

class AdapterRefreshRunnable(private val adapterConsumer: AdapterConsumer,private val fragment: DiningSearchV14Fragment) : Runnable {
    override fun run() {
        adapterConsumer.consume(fragment.getAdapter())
    }
}
