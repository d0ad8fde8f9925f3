// Branches of y.kt (task types 1, 3) moved out of the build: they drive R8-renamed internals of WorkManager and ExoPlayer, which the served libraries do not expose.
package androidx.camera.core.impl

class yLibraryBranches(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            1 -> androidx.work.impl.background.systemalarm.d_2.b(b as androidx.work.impl.background.systemalarm.d_2)
            3 -> (b as com.google.android.exoplayer2.ui.i_2).h()
        }
    }
}
