package com.amazon.apay.hardened.activity

/** Runs a posted action on [target], chosen by [taskType]. 8: [target] is a task (a page's polling) that runs as posted. */
class PollingTaskRunnable(@JvmField val target: Any, @JvmField val taskType: Int) : Runnable {

    override fun run() {
        when (taskType) {
            8 -> (target as Runnable).run()
        }
    }
}
