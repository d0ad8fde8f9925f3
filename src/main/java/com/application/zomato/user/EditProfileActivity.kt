package com.application.zomato.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.databinding.ActivityEditProfileBinding
import com.application.zomato.faq.views.ActionClickListener
import com.application.zomato.feedingindia.cartPage.view.ClickDispatcher
import com.application.zomato.gold.newgold.history.ClickDispatcher2
import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher2 as EditFieldClickListener
import com.application.zomato.loginConsent.ClickDispatchListener
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAInitModel
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.application.zomato.user.usermanager.UserManager
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.application.zomato.bookmarks.views.actionsheets.ActionClickListener as PhotoClickListener
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.RestaurantUploadManager

/**
 * The page where users edit their profile: name, handle, description, phone, email, birthday,
 * anniversary, gender, city and photo. [skipProfileUpdate] makes saving only close the page. A save
 * shows the loader until the upload manager hears the server's answer: taken, the page closes.
 */
class EditProfileActivity : AppCompatActivity(), UploadManagerCallback {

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
        // A photo picked or removed before a turn or process death is kept over the user's saved one.
        if (savedInstanceState?.containsKey(STATE_IMAGE) == true) profile.image = savedInstanceState.getString(STATE_IMAGE)
        val model = EditProfileModel(profile)
        presenter = EditProfilePresenter(this, model)
        controller = EditProfileController(this, model)
        // Only a loaded user's profile goes to the two-factor change; without one the phone tap
        // verifies the number instead.
        if (UserManager.user.value != null) controller.editProfileData = profile
        viewModel = ViewModelProvider(this)[EditProfileViewModel::class.java]
        binding.changePhotoButton.setText(if (profile.image != null) R.string.edit_photo else R.string.add_photo)
        binding.submitButton.setOnClickListener(ClickDispatcher(this, 4))
        binding.editProfileContainer.setOnClickListener(ClickDispatcher2(this, 2))
        binding.subtitle.setOnClickListener(EditFieldClickListener(this, 4))
        // Each tap runs the save once: the handled request is cleared so a recreated page does not rerun it.
        viewModel.saveClicked.observe(this) {
            if (it) {
                viewModel.saveClicked.value = false
                ClickDispatchListener(this, 2).onClick(binding.submitButton)
            }
        }
        RestaurantUploadManager.getInstance().addCallback(this)
        binding.phoneNumberText.setOnClickListener(ActionClickListener(this, 5))
        binding.changePhotoButton.setOnClickListener(PhotoClickListener(this, 5))
        presenter.bind()
        // A save still running when the page was turned keeps its loader, so the server's answer closes the page. The view
        // model holds it, not the saved state: after the process died no answer comes for the loader to wait for.
        if (viewModel.saving) binding.loader.visibility = View.VISIBLE
    }

    /**
     * The number verified by the two-factor change ([REQUEST_2FA]) or by phone verification
     * ([REQUEST_VERIFY_PHONE]) is shown and put in the phone field that saving sends; a picked
     * photo ([REQUEST_SELECT_PHOTO]) becomes the profile's photo.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_2FA -> (data.getSerializableExtra(Profile2FAActivity.RESULT_INIT_MODEL) as? Otp2FAInitModel)
                ?.let { showPhone(it.entityValue) }
            REQUEST_VERIFY_PHONE -> data.getStringExtra(PhoneVerificationActivity.PHONE_NUMBER_BUNDLE_KEY)?.let { showPhone(it) }
            REQUEST_SELECT_PHOTO -> {
                @Suppress("UNCHECKED_CAST")
                val photo = (data.getSerializableExtra(MediaUtils.KEY_SELECTED_PHOTOS) as? List<Photo>)?.firstOrNull()
                photo?.imageUri?.let {
                    controller.model.profileData.user.image = it
                    binding.changePhotoButton.setText(R.string.edit_photo)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_IMAGE, controller.model.profileData.user.image)
        viewModel.saving = binding.loader.visibility == View.VISIBLE
    }

    override fun onDestroy() {
        RestaurantUploadManager.getInstance().removeCallback(this)
        super.onDestroy()
    }

    override fun onUploadStarted() = Unit

    override fun onUploadProgress(requestCode: Int, status: Int, data: Any?) = Unit

    /** The server took the save this page sent (its loader is up): the page closes. */
    override fun onUploadFinished() {
        if (binding.loader.visibility != View.VISIBLE) return
        binding.loader.visibility = View.GONE
        finish()
    }

    /** The save failed: the loader goes and the page stays, so the user can save again. */
    override fun onUploadFailed() {
        binding.loader.visibility = View.GONE
    }

    override fun onUploadsCleared() = Unit

    private fun showPhone(phone: String) {
        binding.phoneNumberText.text = phone
        binding.phoneInput.setText(phone)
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
        const val REQUEST_2FA = 4105
        const val REQUEST_VERIFY_PHONE = 2020
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_SKIP_PROFILE_UPDATE = "skip_profile_update"
        private const val STATE_IMAGE = "profile_image"

        @JvmStatic
        fun newIntent(context: Context?, source: String?): Intent =
            Intent(context, EditProfileActivity::class.java).putExtra(EXTRA_SOURCE, source)
    }
}
