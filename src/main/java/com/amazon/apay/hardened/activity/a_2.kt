package com.amazon.apay.hardened.activity

/** Runs a posted action on [b], chosen by [a]. 8: [b] is a task (a page's polling) that runs as posted. */
class a_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            8 -> (b as Runnable).run()
        }
    }
}
