/*
 * Lets the user pick a country. onCreate builds a search box over a list in code and fills the
 * adapter with every ISO country sorted by name. Each text change filters the full list again and
 * hands the result to the adapter. A row tap sets RESULT_OK with the country's code and name, then
 * finishes. The companion's countries and filter are plain helpers that need no activity.
 */
package com.zomato.ui.android.countrychooser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

/**
 * The country picker that phone fields open for result (request code 1037): a search box over the
 * list of countries; a tap ends the screen with the country's ISO code and name ([EXTRA_COUNTRY_CODE],
 * [EXTRA_COUNTRY_NAME]); back ends it with no result.
 */
class CountryChooserActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_COUNTRY_CODE = "country_code"
        const val EXTRA_COUNTRY_NAME = "country_name"

        /** Every ISO country as (code, name in [locale]), sorted by name. */
        fun countries(locale: Locale = Locale.getDefault()): List<Pair<String, String>> =
            Locale.getISOCountries().map { it to Locale("", it).getDisplayCountry(locale) }.sortedBy { it.second }

        /** The countries whose name or code contains [query], ignoring case. */
        fun filter(countries: List<Pair<String, String>>, query: String): List<Pair<String, String>> =
            countries.filter { it.second.contains(query, true) || it.first.contains(query, true) }
    }

    /**
     * Built on first use and kept, in the default locale. Filtering always starts from this full
     * list, so deleting text brings countries back.
     */
    private val allCountries by lazy { countries() }
    private val adapter = CountryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Single line keeps Enter from adding new lines to the query.
        val searchInput = EditText(this).apply { setSingleLine() }
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@CountryChooserActivity)
            adapter = this@CountryChooserActivity.adapter
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchInput, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Height 0 with weight 1 lets the list take all the space under the search box.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        adapter.items = allCountries
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An empty query keeps every country, since every string contains "". A query such
                // as "de" keeps code DE and any name holding "de", ignoring case.
                adapter.items = filter(allCountries, s?.toString().orEmpty())
            }
        })
    }

    private fun onCountryChosen(country: Pair<String, String>) {
        // The code is the two-letter ISO code; the name is as displayed in the default locale.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_COUNTRY_CODE, country.first).putExtra(EXTRA_COUNTRY_NAME, country.second))
        finish()
    }

    private inner class CountryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each new list redraws every row; nothing is diffed.
         */
        var items: List<Pair<String, String>> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                // Converts 16 dp to pixels: at density 2.0 that is 32 px.
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val country = items[position]
            (holder.itemView as TextView).text = country.second
            // The listener is set at each bind, so a reused row picks the country now at its
            // position.
            holder.itemView.setOnClickListener { onCountryChosen(country) }
        }

        override fun getItemCount() = items.size
    }
}
