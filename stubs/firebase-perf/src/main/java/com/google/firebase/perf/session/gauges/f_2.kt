package com.google.firebase.perf.session.gauges

import com.google.firebase.perf.util.Timer
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Stand-in for Firebase Performance Monitoring's CPU gauge collector (firebase-perf is not served; the
 * SDK's shrunk name `f`): [b] holds the readings taken, [c] takes one at a [Timer]'s time. Without the
 * SDK no CPU usage is read: [c] gives no reading, so [b] stays empty.
 */
class f_2 {
    val b: ConcurrentLinkedQueue<Any> = ConcurrentLinkedQueue()

    fun c(timer: Timer): Any? = null
}
