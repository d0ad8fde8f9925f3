package com.application.zomato.user.expertDetail.viewHolder

import com.application.zomato.databinding.LayoutPhotoRowBinding
import com.application.zomato.user.expertDetail.viewModel.ExpertPhotoViewModel
import com.application.zomato.user.profile.model.FeedPhotoItemRvData
import com.zomato.ui.atomiclib.utils.rv.BindingViewHolder

/** The layout_photo_row row of an expert's page. */
class PhotoRowViewHolder(binding: LayoutPhotoRowBinding, viewModel: ExpertPhotoViewModel) :
    BindingViewHolder<FeedPhotoItemRvData, ExpertPhotoViewModel>(binding, viewModel)
