package androidx.camera.camera2.internal

/** Runs a posted action on [target], chosen by [kind]. 17: [target] is a task (a page's polling) that runs as posted. */
class WrappedTaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            17 -> (target as Runnable).run()
        }
    }
}
