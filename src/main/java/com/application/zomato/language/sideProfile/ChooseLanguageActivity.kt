package com.application.zomato.language.sideProfile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.app.AppFeatureFlags
import com.application.zomato.app.ZomatoApp
import com.application.zomato.language.LanguageOptions
import com.application.zomato.language.VernacStringsRepo
import com.application.zomato.utils.LanguageUtils
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.permissions.PermissionChecks
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * The language page of the user's profile: the languages of the user's city with the app's
 * current one checked. Saving a different language makes it the app's language and opens home
 * afresh in it; saving the same one closes the page.
 */
class ChooseLanguageActivity : AppCompatActivity() {

    /** Where the page was opened from. */
    val source: String? get() = intent.getStringExtra(EXTRA_SOURCE)

    /** The app's language when the page opened. */
    var previousLanguage: String? = null

    /** The language checked on the page. */
    var screenLanguageCode: String? = null

    /** The app's feature flags. */
    val zomatoFeatures: AppFeatureFlags
        get() = ZomatoApp.getInstance().featureFlags

    /** Where the app's strings in the chosen language come from. */
    val vernacStringsRepo: VernacStringsRepo
        get() = VernacStringsRepo

    /** The app-wide view model factory; set by the activity component in onCreate. */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /** The checks that ask the user for a permission; set by the activity component in onCreate. */
    lateinit var permissionRequester: PermissionChecks

    override fun onCreate(savedInstanceState: Bundle?) {
        (ActivityComponentManager(this).generatedComponent() as ChooseLanguageActivityInjector).injectChooseLanguageActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_language)
        previousLanguage = LanguageUtils.getAppLanguage()
        screenLanguageCode = savedInstanceState?.getString(STATE_CODE) ?: previousLanguage
        findViewById<Button>(R.id.language_save).setOnClickListener { save() }
        // The languages of the app location's city, asked once a city is known (the page can open before home has
        // detected the location) and again when it changes.
        LocationKit.getInstance().locationManager.locationLiveData.observe(this, IndexedObserverFirst({ location ->
            val cityId = (location as ZomatoLocation?)?.cityId ?: 0
            if (cityId > 0) LanguageOptions.fetch(cityId) { response ->
                if (isFinishing || isDestroyed || response == null) return@fetch
                response.title?.let { findViewById<TextView>(R.id.language_title).text = it }
                LanguageOptions.show(findViewById<RadioGroup>(R.id.language_options), response.languages.orEmpty(), screenLanguageCode) {
                    screenLanguageCode = it
                }
            }
        }, 0))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_CODE, screenLanguageCode)
    }

    private fun save() {
        if (screenLanguageCode != previousLanguage) {
            LanguageUtils.applyLanguage(this, screenLanguageCode)
            val event = TableEventTracker.Builder()
            event.eventName = "language_changed"
            event.value = screenLanguageCode
            event.firstValue = previousLanguage
            event.source = source
            Jumbo.recordEvent(event.build())
            // Every open screen was drawn in the old language: home starts again in a new task.
            startActivity(Intent().setClassName(this, Splash.HOME_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        finish()
    }

    companion object {
        const val EXTRA_SOURCE = "source"
        private const val STATE_CODE = "screen_language_code"

        @JvmStatic
        fun newIntent(context: Context, source: String?): Intent =
            Intent(context, ChooseLanguageActivity::class.java).putExtra(EXTRA_SOURCE, source)
    }
}
