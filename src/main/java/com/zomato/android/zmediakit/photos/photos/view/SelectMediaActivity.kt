/*
 * Builds the media picker in code: a three-column grid of square images above a done button. The
 * view model reads the device's photos once access is known to be granted, and its photos LiveData
 * redraws the grid. A tap toggles a photo in the view model's picks, and picked photos are drawn
 * faded. The picks are written to the saved state and read back in onCreate, so they survive the
 * view model being rebuilt. Done returns the picks, together with the opener's extra when there is
 * one.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.camera2.internal.TargetKindCallbackAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zcommons.permissions.StoragePermissionUtils
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaViewModel
import java.io.Serializable

/**
 * The media picker: the device's photos in a grid (photo access is asked for first), a tap picks or
 * unpicks one, and done returns the picked photos. Extras: "source" (a SelectMediaSource),
 * "selected_media_photo_list" (photos already picked) and "extra" (handed back as is). The result
 * (RESULT_OK) carries "selected_media_photo_list" and "extra".
 */
class SelectMediaActivity : AppCompatActivity() {

    /**
     * Assigned first in onCreate; the adapter and the done button read it, so nothing may use them
     * before that.
     */
    lateinit var viewModel: SelectMediaViewModel

    /**
     * The adapter keeps no list of its own: it reads the photos and the picks from viewModel on
     * each bind.
     */
    private val adapter = PhotoGridAdapter()

    /** The answer goes through [TargetKindCallbackAdapter] kind 0: a refusal shows the permission dialog, which asks again (or, refused for good, opens the app settings). */
    @Suppress("UNCHECKED_CAST")
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), TargetKindCallbackAdapter(this, 0) as ActivityResultCallback<Map<String, Boolean>>
    )

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SelectMediaViewModel::class.java]
        if (savedInstanceState == null) {
            // When the extra is missing or is not a List, the cast gives null and setPreselected
            // starts with no picks.
            viewModel.setPreselected(intent.getSerializableExtra("selected_media_photo_list") as? List<Photo>)
        } else {
            // After process death the view model is new: the picks come back from the saved state.
            viewModel.setPreselected(savedInstanceState.getSerializable(STATE_SELECTED) as? List<Photo>)
        }

        val grid = RecyclerView(this).apply {
            layoutManager = GridLayoutManager(this@SelectMediaActivity, COLUMNS)
            adapter = this@SelectMediaActivity.adapter
        }
        val done = Button(this).apply { setText(android.R.string.ok) }
        done.setOnClickListener { onDoneClicked() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 lets the grid fill everything above the done button.
            addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(done, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
        // A new photo list redraws the whole grid; a single pick redraws only its own cell.
        viewModel.photos.observe(this) { adapter.notifyDataSetChanged() }

        val status = StoragePermissionUtils.getStoragePermissionStatus(this)
        viewModel.storagePermissionStatusLiveData.value = status
        // Only DENIED asks for access; any other status reads the photos at once.
        if (status == StoragePermissionStatus.DENIED) {
            permissionLauncher.launch(StoragePermissionUtils.storagePermissions)
        } else {
            viewModel.onStoragePermissionGranted(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The picks are copied into an ArrayList, which is Serializable, so they can go into the
        // Bundle.
        outState.putSerializable(STATE_SELECTED, ArrayList(viewModel.selectedPhotos))
    }

    /** Returns the picked photos and the caller's extra. */
    fun onDoneClicked() {
        val data = Intent().putExtra(MediaUtils.KEY_SELECTED_PHOTOS, ArrayList(viewModel.selectedPhotos))
        // The extra is handed back only when the opener passed one.
        intent.getSerializableExtra("extra")?.let { data.putExtra("extra", it as Serializable) }
        setResult(RESULT_OK, data)
        finish()
    }

    private inner class PhotoGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each cell is a square a third of the screen's width; on a screen 1080 px wide that
            // is 360 px.
            val size = parent.resources.displayMetrics.widthPixels / COLUMNS
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A position past the list leaves the cell unbound.
            val photo = viewModel.photos.value?.getOrNull(position) ?: return
            val image = holder.itemView as ImageView
            Glide.with(image).load(photo.imageUri?.let { Uri.parse(it) }).into(image)
            // Picks are matched by imageUri, so a photo picked earlier shows as picked even when
            // it is a different Photo object.
            image.alpha = if (viewModel.isSelected(photo)) SELECTED_ALPHA else 1f
            image.setOnClickListener {
                viewModel.toggle(photo)
                // The position is read when the tap happens, not when the cell was bound, because
                // the cell may have moved since.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }

        override fun getItemCount(): Int = viewModel.photos.value?.size ?: 0
    }

    companion object {
        private const val COLUMNS = 3
        private const val SELECTED_ALPHA = 0.5f
        private const val STATE_SELECTED = "selected_photos"
    }
}
