package androidx.camera.camera2.internal

/** Runs a posted action on [b], chosen by [a]. 17: [b] is a task (a page's polling) that runs as posted. */
class w2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            17 -> (b as Runnable).run()
        }
    }
}
