package com.zomato.library.mediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher2

/**
 * The row of gallery photos on the write-review page: a tap on the row opens the gallery
 * ([Interaction.onRowClicked]), a tap on its photos the photo picker ([Interaction.onPhotoRowClicked]).
 * The photos' part hides when the app may not read the gallery.
 */
class ZGalleryPhotoRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var rowInteraction: Interaction? = null

    val interaction: Interaction?
        get() = rowInteraction

    fun setInteraction(interaction: Interaction?) {
        rowInteraction = interaction
    }

    val galleryContainer = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setOnClickListener(ClickDispatcher2(this@ZGalleryPhotoRow, 24))
    }

    init {
        orientation = VERTICAL
        addView(galleryContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener(ActionClickListener(this, 26))
    }

    fun setGalleryContainerVisibility(visibility: Int) {
        galleryContainer.visibility = visibility
    }

    interface Interaction {
        fun onRowClicked()
        fun onPhotoRowClicked()
    }

    /** Shows [data]'s photos in the row's list. */
    fun setData(data: ZGalleryPhotoRowData) {
        galleryContainer.adapter = PhotoPagerAdapter { data.photos.map { it.imageUri } }
    }
}
