package com.zomato.library.mediakit.photos.photos.view

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPreviewActivityTest {

    @Test
    fun thePreviewShowsThePickedPhotosAndAPhotoLeftOutIsNoLongerSelected() {
        val first = Photo("content://media/external/images/media/1")
        val second = Photo("content://media/external/images/media/2")
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaPreviewActivity::class.java)
            .putExtra("source", SelectMediaSource.WRITE_REVIEW_PHOTO_ROW)
            .putExtra("selected_media_photo_list", arrayListOf(first, second))
        val activity = Robolectric.buildActivity(MediaPreviewActivity::class.java, intent).setup().get()
        val viewModel = activity.viewModel

        assertEquals(SelectMediaSource.WRITE_REVIEW_PHOTO_ROW, viewModel.getSelectMediaSource())
        assertSame(activity, (viewModel.navigator as MediaPreviewRouter).activity)
        assertEquals(2, activity.binding.mediaRecyclerView.adapter!!.itemCount)

        viewModel.photoSelection.toggle(first)
        assertEquals(listOf(second.imageUri), viewModel.photoSelection.getSelectedPhotos().map { it.imageUri })
        viewModel.photoSelection.toggle(first)
        assertEquals(2, viewModel.photoSelection.getSelectedPhotos().size)
    }

    @Test
    fun aRecreatedPreviewOpensOnThePhotoItWasShowing() {
        val photos = (1..3).map { Photo("content://media/external/images/media/$it") }
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaPreviewActivity::class.java)
            .putExtra("source", SelectMediaSource.WRITE_REVIEW_PHOTO_ROW)
            .putExtra("selected_media_photo_list", ArrayList(photos))
        val controller = Robolectric.buildActivity(MediaPreviewActivity::class.java, intent).setup()
        // The pager settled on the third photo (its scroll listener records the page).
        controller.get().viewModel.currentPosition.value = 2

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val list = controller.get().binding.mediaRecyclerView
        assertEquals(2, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }
}
