package com.application.zomato.user.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.databinding.ProfileBinding
import com.application.zomato.main.UserProfile
import com.application.zomato.user.profile.viewModel.UserProfileHeaderViewModel
import com.zomato.zimageloader.ImageLoader

/** The top of the profile page: the user's photo and name over the cover. */
class UserProfileHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: ProfileBinding =
        ProfileBinding.bind(LayoutInflater.from(context).inflate(R.layout.profile, this, false).also { addView(it) })

    var viewModel: UserProfileHeaderViewModel? = null

    fun setUser(user: UserProfile?) {
        binding.userName.text = user?.name
        if (!user?.thumbImage.isNullOrEmpty()) {
            ImageLoader.with(context).load(user?.thumbImage).into(binding.infoviewUserImage)
        }
    }
}
