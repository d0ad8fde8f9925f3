// Branches of UiActionRunnable.kt (task types 0, 4) moved out of the build: they drive R8-renamed internals of Room and ExoPlayer, which the served libraries do not expose.
package androidx.room

import com.google.android.exoplayer2.ui.t

class UiActionRunnableLibraryBranches(
    val target: Any?,
    val caseIndex: Int,
) : Runnable {
  override fun run() {
    when (caseIndex) {
      0 -> {
        @Suppress("UnusedExpression") target!! as QueryInterceptorStatement
        throw NullPointerException()
      }
      4 -> {
        val `this` = target!! as t
        `this`.k()
        return
      }
    }
  }
}
