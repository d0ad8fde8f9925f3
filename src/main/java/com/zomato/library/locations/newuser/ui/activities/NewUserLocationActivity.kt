/*
 * Opens the new user's location page: newIntent stores the caller's init data under one extra, and
 * onCreate passes that extra into the new fragment's arguments when the activity first starts.
 */
package com.zomato.library.locations.newuser.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment
import java.io.Serializable

/**
 * The location page of a user who has no location yet; it shows [NewUserLocationFragment] with
 * the init data it was opened with (extra "init_data").
 */
class NewUserLocationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_user_location)
        // This runs only on a fresh start; after recreation the fragment manager restores the
        // fragment itself, and replacing it again would build a second fragment and lose the
        // restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.new_user_location_container,
                    NewUserLocationFragment.newInstance(intent.getSerializableExtra(EXTRA_INIT_DATA)),
                )
                .commit()
        }
    }

    companion object {
        private const val EXTRA_INIT_DATA = "init_data"

        @JvmStatic
        fun newIntent(context: Context, initData: Serializable?): Intent =
            Intent(context, NewUserLocationActivity::class.java).putExtra(EXTRA_INIT_DATA, initData)
    }
}
