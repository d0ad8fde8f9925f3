/*
 * Checks the PickImage result contract. createIntent targets SelectMediaActivity and carries the
 * current selection. parseResult reads the photos and the extra tag back on RESULT_OK, and returns
 * null for a cancelled pick.
 */
package com.application.zomato.photocake.cropper.utils

import android.app.Activity
import android.content.Intent
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PickImageTest {

    @Test
    fun opensThePickerWithTheSelectionAndReadsThePickedPhotosBackOnlyWhenDone() {
        val picked = arrayListOf(Photo("content://media/1"))
        // The current selection goes in as the request's second argument, and crop as its extra
        // tag.
        val intent = PickImage().createIntent(
            RuntimeEnvironment.getApplication(),
            PickImageRequest(SelectMediaSource.PHOTO_UPLOAD, picked, false, "crop", 1, 1)
        )
        assertEquals(SelectMediaActivity::class.java.name, intent.component?.className)
        assertEquals(picked, intent.getSerializableExtra("selected_media_photo_list"))

        // The reply the picker would give: the photo list and the extra tag under their keys.
        val done = Intent().putExtra("selected_media_photo_list", picked).putExtra("extra", "crop")
        val response = PickImage().parseResult(Activity.RESULT_OK, done)!!
        assertEquals(listOf("content://media/1"), response.photos.map { it.imageUri })
        assertEquals("crop", response.extraData)
        // The same data with RESULT_CANCELED gives null.
        assertNull(PickImage().parseResult(Activity.RESULT_CANCELED, done))
    }
}
