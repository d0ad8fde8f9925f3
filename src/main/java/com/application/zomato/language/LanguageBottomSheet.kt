package com.application.zomato.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import com.application.zomato.faq.views.ActionClickListener
import com.application.zomato.R
import com.application.zomato.utils.LanguageUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.zomato.android.locationkit.utils.LocationKit

/**
 * The sheet that changes the app's language: the languages of [LanguageBottomSheetData] (fetched
 * for the user's city when none are given), the current one checked. Applying a different one
 * makes it the app's language and tells [languageChangeListener]; the sheet then closes.
 */
class LanguageBottomSheet : BottomSheetDialogFragment() {

    /** Entry point of the sheet into the application component. */
    interface LanguageEntryPoint

    interface LanguageChangeListener {
        fun onLanguageChanged()
    }

    var languageChangeListener: LanguageChangeListener? = null

    /** The app's language when the sheet opened. */
    val currentLanguage: String? = LanguageUtils.getAppLanguage()

    /** The language checked on the sheet. */
    var selectedLanguage: String? = currentLanguage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = arguments?.getBoolean(ARG_CANCELABLE, true) ?: true
        languageChangeListener = languageChangeListener ?: activity as? LanguageChangeListener
        // The language checked before a turn or process death stays checked.
        if (savedInstanceState?.containsKey(STATE_SELECTED) == true) selectedLanguage = savedInstanceState.getString(STATE_SELECTED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_SELECTED, selectedLanguage)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.language_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apply = ActionClickListener(this, 1)
        view.findViewById<Button>(R.id.language_apply).setOnClickListener {
            trackSelection()
            apply.onClick(it)
        }
        val data = arguments?.getSerializable(ARG_DATA) as LanguageBottomSheetData?
        if (data != null) {
            showData(data)
        } else {
            LanguageOptions.fetch(LocationKit.getCityId()) { response ->
                if (isAdded && response != null) showData(LanguageBottomSheetData(response.title, response.languages))
            }
        }
    }

    private fun showData(data: LanguageBottomSheetData) {
        val root = view ?: return
        root.findViewById<TextView>(R.id.language_title).text = data.title ?: getString(R.string.change_language)
        LanguageOptions.show(root.findViewById<RadioGroup>(R.id.language_options), data.languages.orEmpty(), selectedLanguage) {
            selectedLanguage = it
        }
    }

    /** Records a change of language before the app's apply dispatcher (ActionClickListener) applies it. */
    private fun trackSelection() {
        if (selectedLanguage != currentLanguage) {
            val event = TableEventTracker.Builder()
            event.eventName = "language_changed"
            event.value = selectedLanguage
            event.firstValue = currentLanguage
            event.source = arguments?.getLong(ARG_SHEET_ID)?.toString()
            Jumbo.recordEvent(event.build())
        }
    }

    fun dismissSheet(allowStateLoss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    companion object {
        private const val ARG_DATA = "language_bottom_sheet_data"
        private const val ARG_CANCELABLE = "is_cancelable"
        private const val ARG_SHEET_ID = "sheet_id"
        private const val STATE_SELECTED = "selected_language"

        /**
         * A sheet for [data] (null: the city's languages), closable by the user when
         * [isCancelable]; [sheetId] names where it was opened from in its tracking.
         */
        @JvmStatic
        fun newInstance(data: LanguageBottomSheetData?, isCancelable: Boolean, sheetId: Long): LanguageBottomSheet =
            LanguageBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DATA, data)
                    putBoolean(ARG_CANCELABLE, isCancelable)
                    putLong(ARG_SHEET_ID, sheetId)
                }
            }
    }

    val localeProvider = LocaleProvider()

}
