/*
 * Activity result contract that opens SelectMediaActivity with the request's source, preselected
 * photos, preview flag and optional extra data, then turns the reply into a PickImageResponse. On
 * RESULT_OK, the photo list and the extra are read back under the same keys used to send them; any
 * other result code yields null.
 */
package com.application.zomato.photocake.cropper.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity

class PickImage : ActivityResultContract<PickImageRequest, PickImageResponse?>() {
    override fun createIntent(context : Context, input : PickImageRequest) : Intent {
        return Intent(context, SelectMediaActivity::class.java).apply {
            // SHOW_PREVIEW below is derived from the request's skipPreview flag.
            putExtra("source", input.source)
            putExtra(
                "selected_media_photo_list",
                ArrayList(input.selectedMediaList)
            )
            putExtra("SHOW_PREVIEW", !input.skipPreview)
            if (input.extraData != null) {
                putExtra("extra", input.extraData)
            }
        }
    }

    override fun parseResult(index : Int, result : Intent?) : PickImageResponse? {
        return when (index) {
            Activity.RESULT_OK -> {
                PickImageResponse(
                    result?.getSerializableExtra(
                        "selected_media_photo_list"
                    ) as? List<Photo> ?: emptyList(),
                    result?.getSerializableExtra(
                        "extra"
                    )
                )
            }
            else -> {
                // A cancelled pick, or any other code, returns null instead of an empty response.
                null
            }
        }
    }
}
