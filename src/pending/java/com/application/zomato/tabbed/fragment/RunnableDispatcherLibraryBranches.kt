// Branch of RunnableDispatcher.kt (any kind other than 0 and 1) moved out of the build: it reads the outer call of Retrofit's package-private ExecutorCallbackCall callback (scrambled `retrofit2.e_2$b_2$a`), which the served Retrofit does not expose.
package com.application.zomato.tabbed.fragment

import retrofit2.c_2
import retrofit2.`e_2$b_2$a`

class RunnableDispatcherLibraryBranches(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {

    override fun run() {
        // Delivers a failure to the callback on whatever thread runs this Runnable,
        // passing the wrapper's outer instance as the call.
        val callbackWrapper = first as `e_2$b_2$a`
        val callback = second as c_2
        val throwable = third as Throwable
        callback.onFailure(callbackWrapper.`this$0`, throwable)
    }
}
