/*
 * Shows a restaurant's photos as a horizontal pager that opens at a given photo. The pager's
 * adapter reads the view model's current list each time it counts or binds. The activity observes
 * that list to redraw the pager and jump to the start photo. A fetch starts on a fresh launch, or
 * on recreation when the view model holds no list yet.
 */
package com.zomato.library.mediakit.photos.photo

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.library.mediakit.photos.photos.view.PhotoPagerAdapter

/**
 * A restaurant's photos, one per page, opened at the photo "position". Extras: "res_id" (whose
 * photos), "res_name" (the title), "position".
 */
class PhotosActivity : ZToolBarActivity() {

    val viewModel: PhotosViewModel by viewModels()

    lateinit var photoList: RecyclerView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // Until the fetch returns, the value is null and orEmpty makes the page count 0.
        photoList = PhotoPagerAdapter.pager(RecyclerView(this), PhotoPagerAdapter { viewModel.photos.value.orEmpty() })
        setContentView(photoList)
        setupToolbar(extras?.getString("res_name").orEmpty(), true, 0, null)

        val startPosition = extras?.getInt("position") ?: 0
        viewModel.photos.observe(this) {
            photoList.adapter?.notifyDataSetChanged()
            // This runs for every list that arrives, including the one LiveData hands back after
            // rotation, so the pager returns to startPosition each time.
            photoList.scrollToPosition(startPosition)
        }
        // A failed fetch stores an empty list rather than null, so a recreated page does not retry
        // it.
        if (savedInstanceState == null || viewModel.photos.value == null) viewModel.loadPhotos(extras?.getInt("res_id") ?: 0)
    }
}
