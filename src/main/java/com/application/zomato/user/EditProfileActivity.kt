package com.application.zomato.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.databinding.ActivityEditProfileBinding
import com.application.zomato.faq.views.ActionClickListener
import com.application.zomato.user.usermanager.UserManager
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource

/**
 * The page where users edit their profile: name, handle, description, phone, email, birthday,
 * anniversary, gender, city and photo. [skipProfileUpdate] makes saving only close the page.
 */
class EditProfileActivity : AppCompatActivity() {

    lateinit var binding: ActivityEditProfileBinding
    lateinit var presenter: EditProfilePresenter
    lateinit var controller: EditProfileController
    lateinit var viewModel: EditProfileViewModel

    val editProfileController: EditProfileController get() = controller

    var skipProfileUpdate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        skipProfileUpdate = intent.getBooleanExtra(EXTRA_SKIP_PROFILE_UPDATE, false)
        val profile = EditableProfile()
        UserManager.user.value?.let { user ->
            profile.name = user.name.orEmpty()
            profile.phone = user.phone.orEmpty()
            profile.image = user.thumbImage
        }
        val model = EditProfileModel(profile)
        presenter = EditProfilePresenter(this, model)
        controller = EditProfileController(this, model)
        controller.editProfileData = profile
        viewModel = ViewModelProvider(this)[EditProfileViewModel::class.java]
        binding.changePhotoButton.setText(if (profile.image != null) R.string.edit_photo else R.string.add_photo)
        binding.submitButton.setOnClickListener { viewModel.onSubmitClicked() }
        binding.phoneNumberText.setOnClickListener(ActionClickListener(this, 5))
        presenter.bind()
    }

    /** Offers to change or remove the profile photo. */
    fun openPhotoOptions() {
        if (isFinishing || isDestroyed) return
        AlertDialog.Builder(this)
            .setItems(arrayOf(getString(R.string.change_photo), getString(R.string.remove_photo))) { _, which ->
                if (which == 0) {
                    startActivityForResult(
                        Intent(this, SelectMediaActivity::class.java).putExtra("source", SelectMediaSource.EDIT_PROFILE),
                        REQUEST_SELECT_PHOTO
                    )
                } else {
                    controller.model.profileData.user.image = null
                    binding.changePhotoButton.setText(R.string.add_photo)
                }
            }
            .show()
    }

    companion object {
        const val REQUEST_SELECT_PHOTO = 850
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_SKIP_PROFILE_UPDATE = "skip_profile_update"

        @JvmStatic
        fun newIntent(context: Context?, source: String?): Intent =
            Intent(context, EditProfileActivity::class.java).putExtra(EXTRA_SOURCE, source)
    }
}
