/*
 * Fills the profile header's binding from a UserProfile and turns its taps into the header view
 * model's events. The page sets viewModel, then calls setUser each time the user changes. setUser
 * rebuilds the expertise pills and the business action tiles from scratch, while the cover edit
 * listener is set once at construction. The edit button and Write a review show only while
 * viewModel.isEditable() is true.
 */
package com.application.zomato.user.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.databinding.ProfileBinding
import com.application.zomato.main.UserProfile
import com.application.zomato.user.profile.viewModel.UserProfileHeaderViewModel
import com.zomato.zimageloader.ImageLoader

/**
 * The top of the profile page: the user's photo and name over the cover, their follower and
 * following counts, the subzones they are an expert of; on the signed-in user's own page, the
 * cover's edit button and Write a review.
 */
class UserProfileHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so the binding's root
     * becomes this FrameLayout's only child.
     */
    val binding: ProfileBinding =
        ProfileBinding.bind(LayoutInflater.from(context).inflate(R.layout.profile, this, false).also { addView(it) })

    /**
     * setUser and the tap lambdas read this. While it is null, the edit button and Write a review
     * stay hidden and taps post nothing.
     */
    var viewModel: UserProfileHeaderViewModel? = null

    fun setUser(user: UserProfile?) {
        binding.userName.text = user?.name
        if (!user?.thumbImage.isNullOrEmpty()) {
            ImageLoader.with(context).load(user?.thumbImage).into(binding.infoviewUserImage)
        }
        if (!user?.coverImage.isNullOrEmpty()) {
            ImageLoader.with(context).load(user?.coverImage).into(binding.coverPhotoImage)
        }
        val followers = user?.followersCount ?: 0
        // A null user or count counts as 0. The number both picks the plural form and fills it in,
        // so 1 gives the singular text.
        binding.followerCount.text = resources.getQuantityString(R.plurals.user_followers_count, followers, followers)
        binding.followingCount.text = "${user?.followingCount ?: 0} ${context.getString(R.string.following)}"
        (binding.followerContainer.parent as View).visibility = if (user != null) View.VISIBLE else View.GONE
        binding.editCoverPhotoButton.visibility = if (viewModel?.isEditable() == true) View.VISIBLE else View.GONE
        val expertise = user?.expertise.orEmpty()
        binding.areaExpertiseTextView.visibility = if (expertise.isEmpty()) View.GONE else View.VISIBLE
        // The pills are cleared first, so calling setUser again replaces them rather than adding a
        // second set.
        binding.areaExpertise.removeAllViews()
        expertise.forEach { subzone ->
            addTile(binding.areaExpertise, R.layout.tile_profile_header_expertise_pill, subzone.subzoneName) { viewModel?.expertSubzoneClickEvent?.value = subzone }
        }
        binding.businessActions.removeAllViews()
        if (viewModel?.isEditable() == true) {
            addTile(binding.businessActions, R.layout.tile_profile_header_businessaction, context.getString(R.string.write_a_review)) { viewModel?.writeReviewClickEvent?.value = null }
        }
    }

    /**
     * The layout's root must be a TextView, or the cast throws.
     */
    private fun addTile(parent: ViewGroup, layout: Int, text: String?, onClick: () -> Unit) {
        val tile = LayoutInflater.from(context).inflate(layout, parent, false) as TextView
        tile.text = text
        tile.setOnClickListener { onClick() }
        parent.addView(tile)
    }

    init {
        binding.editCoverPhotoButton.setOnClickListener { viewModel?.coverPhotoClickEvent?.value = null }
    }
}
