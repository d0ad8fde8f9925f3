package com.application.zomato.photocake.cropper.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

/**
 * Hosts [CropImageFragment]; the intent's "init_model" is handed to it. The fragment sets this
 * activity's result ("extra_data_updated", "extra_final_template_details", "extra_error_type").
 */
class CropImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = CropImageFragment().apply {
                arguments = bundleOf("init_model" to intent.getSerializableExtra("init_model"))
            }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        }
    }

}
