/*
 * On each onCreate it builds a new fragment, puts it in place of whatever fills the window's
 * content view, and commits at once so the field refers to a fragment already added.
 */
package com.application.zomato.collections.v14.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The screen of one collection, showing its [collectionDetailsFragment]. */
class CollectionDetailsActivity : AppCompatActivity() {

    var collectionDetailsFragment: CollectionDetailsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectionDetailsFragment = CollectionDetailsFragment().also {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, it).commitNow()
        }
    }
}
