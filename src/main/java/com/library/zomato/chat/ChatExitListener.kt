/*
 * Receives the result of the chat activity launched for a ChatInitHelper: codes 1 to 5 keep the
 * helper open, show its error view if chatUiHelper is set, and log an exception; all other codes
 * finish the helper.
 */
package com.library.zomato.chat

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zomato.commons.logging.CrashLogger

class ChatExitListener : ActivityResultCallback<ActivityResult> {
    private val owner : ChatInitHelper
    constructor(owner: ChatInitHelper) {
        this.owner = owner
    }

    override fun onActivityResult(result: ActivityResult) {
        owner.apply {
            result.let {
                when(it.resultCode) {

                    // Codes 1 to 5: the user left the chat SDK; stay on this screen and log it
                    1,
                    2,
                    3,
                    4,
                    5 -> {
                        chatUiHelper?.showError(true)
                        CrashLogger.logException(
                            Exception(
                                "User exited from ChatSDK with code : %s".format(
                                    it.resultCode
                                )
                            )
                        )
                    }

                    else -> {
                        // Inside apply this is owner.finish(), so any other code, including
                        // Activity.RESULT_OK (-1) and RESULT_CANCELED (0), closes the
                        // ChatInitHelper activity.
                        finish()
                    }
                }
            }
        }

    }
}
