package com.application.zomato.language

import android.os.Handler
import android.os.Looper
import android.widget.RadioButton
import android.widget.RadioGroup
import com.library.zomato.commonskit.CommonsKitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The language list both language screens show: fetched for the user's city, and drawn as one
 * radio button a language, the [selectedCode] checked; [onPick] gets the code picked.
 */
object LanguageOptions {

    /** Fetches the languages of [cityId]; [onResult] runs on the main thread, with null on failure. */
    fun fetch(cityId: Int, onResult: (LanguagesResponse?) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        CommonsKitHelper.createService(LanguageApi::class.java).getLanguages(cityId)
            .enqueue(object : Callback<LanguagesResponse> {
                override fun onResponse(call: Call<LanguagesResponse>, response: Response<LanguagesResponse>) {
                    val body = response.body()?.takeIf { it.status == "success" }
                    main.post { onResult(body) }
                }

                override fun onFailure(call: Call<LanguagesResponse>, t: Throwable) {
                    main.post { onResult(null) }
                }
            })
    }

    fun show(group: RadioGroup, languages: List<LanguageData>, selectedCode: String?, onPick: (String?) -> Unit) {
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        languages.forEach { language ->
            val button = RadioButton(group.context)
            button.id = android.view.View.generateViewId()
            button.tag = language.code
            button.text = if (language.nativeName.isNullOrEmpty() || language.nativeName == language.name) {
                language.name
            } else {
                "${language.nativeName} (${language.name})"
            }
            group.addView(button)
            if (language.code == selectedCode) group.check(button.id)
        }
        // The language already chosen shows as checked at once, without the check animation.
        group.jumpDrawablesToCurrentState()
        group.setOnCheckedChangeListener { radioGroup, checkedId ->
            onPick(radioGroup.findViewById<RadioButton>(checkedId)?.tag as String?)
        }
    }
}
