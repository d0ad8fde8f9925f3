/*
 * Builds the preview page in code: a horizontal photo pager above a full-width button, with an
 * overlay stacked over both. The view model is fetched first and gets the extras only when the
 * page is not being carried over, and it then gets a router around this activity. The pager reads
 * photos from the view model's selection at bind time. Settled scrolls write the photo in view
 * back to currentPosition. The button text, the position and the overlay data are observed with
 * this activity as lifecycle owner.
 */
package com.zomato.library.mediakit.photos.photos.view

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.library.mediakit.photos.photos.viewmodel.MediaPreviewViewModel
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.crystal.viewmodel.SwitchingViewModelObserver
import com.zomato.crystal.viewmodel.SwitchingObserver
import com.zomato.crystal.view.ObserverRouter

/**
 * The preview of picked photos before they are used: one photo at a time (swiped), the page
 * overlay and the primary button whose text the view model gives. Extras: "source" (a
 * SelectMediaSource), "selected_media_photo_list", and "res_id"/"res_name" for uploads.
 */
class MediaPreviewActivity : AppCompatActivity() {

    /** The page's views. */
    class Binding(
        val root: ViewGroup,
        val mediaRecyclerView: RecyclerView,
        val primaryButton: ZButton,
        val nitroOverlay: NitroOverlay<NitroOverlayData>,
    )

    /**
     * onCreate sets both fields before anything reads them, and reading them earlier throws.
     */
    lateinit var viewModel: MediaPreviewViewModel
    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[MediaPreviewViewModel::class.java]
        // init clears the unpicked set, so skipping it when a non-configuration instance was
        // carried over keeps the existing photos and their picked state.
        if (savedInstanceState == null || lastNonConfigurationInstance == null) viewModel.init(intent.extras)
        // This runs on every create, so the router wraps the current activity rather than one that
        // rotation destroyed.
        viewModel.navigator = MediaPreviewRouter(this)

        // The pager reads photos, not getSelectedPhotos, so photos toggled out still show and the
        // page count stays the full list.
        val list = PhotoPagerAdapter.pager(RecyclerView(this), PhotoPagerAdapter { viewModel.photoSelection.photos.map { it.imageUri } })
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a settled scroll counts, so a swipe still in motion does not move
                // currentPosition.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // The cast holds because pager() installs a LinearLayoutManager. The call returns
                // NO_POSITION when no page is wholly on screen, and then currentPosition keeps its
                // last value.
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) viewModel.currentPosition.value = position
            }
        })
        val button = ZButton(this)
        val overlay = NitroOverlay<NitroOverlayData>(this)
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 gives the list all the height the button leaves.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val root = FrameLayout(this).apply {
            addView(content)
            // The overlay is added last at full size, so it draws above both the list and the
            // button.
            addView(overlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        binding = Binding(root, list, button, overlay)
        setContentView(root)

        viewModel.buttonText.observe(this, SwitchingViewModelObserver(this, 6))
        viewModel.currentPosition.observe(this, SwitchingObserver(this, 6))
        viewModel.overlayData.observe(this, ObserverRouter(this, 7))
    }
}
