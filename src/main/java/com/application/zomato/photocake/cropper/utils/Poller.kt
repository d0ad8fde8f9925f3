package com.application.zomato.photocake.cropper.utils

import kotlin.math.max
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

class Poller {
    companion object {
        /**
         * Waits initialDelayMs, runs performWork, then repeats it while shouldContinuePolling
         * holds. The result is returned as a Result whether it ends by success, timeout or
         * exception; only a cancellation of the caller is rethrown.
         */
        suspend fun <T> performPolling(
            timeoutMs: Long?,
            performWork: suspend () -> Result<T>,
            shouldContinuePolling: suspend (Result<T>) -> Boolean,
            nextIncrementalDelayMsProvider: suspend (Result<T>) -> Long,
            onPollingRestarted: suspend (Result<T>) -> Unit,
            initialDelayMs: Long,
            minIncrementalDelayMs: Long,
        ): Result<T> =
            try {
                // A null timeout becomes Long.MAX_VALUE, so polling then has no practical time
                // limit.
                withTimeout(timeoutMs ?: Long.MAX_VALUE) {
                    delay(initialDelayMs)
                    var result = performWork()

                    while (shouldContinuePolling(result)) {
                        val nextDelay = nextIncrementalDelayMsProvider(result)
                        // The provider's delay is raised to at least minIncrementalDelayMs. For
                        // example, a provider value of 0 with a floor of 500 waits 500 ms.
                        delay(max(nextDelay, minIncrementalDelayMs))
                        // Runs after the wait and before the next attempt, with the previous
                        // attempt's result.
                        onPollingRestarted(result)
                        result = performWork()
                    }

                    return@withTimeout result
                }
            } catch (e: TimeoutCancellationException) {
                // A timeout is returned as a failed Result rather than rethrown to the caller.
                Result.failure(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
    }
}
