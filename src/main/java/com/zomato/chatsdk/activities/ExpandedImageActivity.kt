package com.zomato.chatsdk.activities

import androidx.appcompat.app.AppCompatActivity

/** The chat's full-screen image; its close button leaves it. */
class ExpandedImageActivity : AppCompatActivity() {

    companion object {
        /** The close button's tap. */
        @JvmStatic
        fun onCloseClicked(activity: ExpandedImageActivity) = activity.finish()
    }
}
