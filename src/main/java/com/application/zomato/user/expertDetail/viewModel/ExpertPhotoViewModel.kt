package com.application.zomato.user.expertDetail.viewModel

import androidx.databinding.Bindable
import com.application.zomato.user.profile.model.FeedPhotoItemRvData
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedPhotoListener
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/** A photo row of an expert's page: a tap toggles its selection and reports it to [listener] (null: to no one). */
class ExpertPhotoViewModel(private val listener: FeedPhotoListener?) : ItemViewModel() {

    private var photo: FeedPhotoItemRvData? = null

    @get:Bindable
    var selected = false
        private set

    override fun setItem(item: Any?) {
        photo = item as? FeedPhotoItemRvData
        selected = false
        notifyChange()
    }

    fun onPhotoClicked() {
        val item = photo ?: return
        selected = !selected
        notifyChange()
        listener?.onPhotoUpdated(item, selected)
    }
}
