/*
 * Checks that running DeferredTwoArgumentRunnable with a Callable that throws fails the
 * TaskCompletionSource's task with that very IOException instance, while run() itself returns
 * without throwing.
 */
package androidx.camera.core

import com.google.android.gms.tasks.TaskCompletionSource
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class DeferredTwoArgumentRunnableTest {

    @Test
    fun aCallableThatFailsFailsTheTaskAndTheRunEnds() {
        val source = TaskCompletionSource<Any?>()
        val failure = IOException("offline")

        DeferredTwoArgumentRunnable(8, source, Callable<Any?> { throw failure }).run()

        assertSame(failure, source.task.exception)
    }
}
