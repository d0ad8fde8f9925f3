// Branches of FragmentAndSnippetTaskRunnable.kt (task types 1, 3) moved out of the build: they drive R8-renamed internals of WorkManager and ExoPlayer, which the served libraries do not expose.
package androidx.camera.core.impl

class FragmentAndSnippetTaskRunnableLibraryBranches(@JvmField val target: Any, @JvmField val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            1 -> androidx.work.impl.background.systemalarm.d_2.b(target as androidx.work.impl.background.systemalarm.d_2)
            3 -> (target as com.google.android.exoplayer2.ui.i_2).h()
        }
    }
}
