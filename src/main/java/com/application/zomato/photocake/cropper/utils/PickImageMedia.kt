/*
 * Reuses the platform photo picker contract, but when the built intent falls back to
 * ACTION_OPEN_DOCUMENT it switches the action to ACTION_GET_CONTENT. The rest of the intent is
 * kept as built.
 */
package com.application.zomato.photocake.cropper.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

class PickImageMedia : PickVisualMedia() {
    override fun createIntent(context : Context, input : PickVisualMediaRequest) : Intent {
        return super.createIntent(context, input).apply {
            // When the system picker is available, the action is different and the intent is left
            // as built.
            if (action == Intent.ACTION_OPEN_DOCUMENT) {
                action = Intent.ACTION_GET_CONTENT
            }
        }
    }
}
