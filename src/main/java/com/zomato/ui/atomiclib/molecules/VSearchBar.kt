package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDisplayData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A search bar: a leading icon, the search field, a clear icon shown while there is text, a mic
 * icon and a trailing (filter) icon. Text changes, clears and submits go to the text change
 * listener. Disabled with a click listener, the field takes no input and the whole bar forwards
 * taps instead (e.g. to open a search page). The field sits in [editTextFrameLayout]; in its place
 * a screen may show rotating placeholders in [viewFlipper] (hidden until then).
 */
open class VSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnTextChangeListener {
        fun onTextChanged(text: String)
        fun onTextCleared(clearedText: String)
        fun onSearchBarClicked()
        fun onKeyboardSearchClicked()
        fun onRightIconClicked()
        fun onSearchSubmitted(s: String?)
        /** The trailing icon's click action, after [onRightIconClicked]. */
        fun onActionItemClicked(data: ActionItemData?) {}
    }

    /** Follows a search: its start and end (focus), text changes, clears, submits and taps. */
    interface Interaction {
        fun onTooltipDisplay(item: FrameLayout, viewData: TooltipDisplayData) {}
        fun onTextChanged(text: String)
        fun onTextCleared(text: String)
        fun onActionItemClicked(item: ActionItemData?)
        fun onSearchStarted()
        fun onSearchEnded()
        fun onSearchBarClicked()
        fun onSearchSubmitted(query: String?)
    }

    /** Told when the text of a disabled bar is tapped. */
    interface SearchBarListener {
        fun onTextClicked()
    }

    /** The bar itself: taps on a disabled bar are reported as taps on it. */
    val searchContainer: LinearLayout get() = this

    val leftIcon = ZIconFontTextView(context)
    val editText = EditText(context)
    val editTextFrameLayout = FrameLayout(context)
    val viewFlipper = ViewFlipper(context)
    private val clearIcon = ZIconFontTextView(context)
    private val micIcon = ZIconFontTextView(context)
    private val trailingIcon = ZIconFontTextView(context)

    var searchTextListener: OnTextChangeListener? = null
        private set

    var searchBarListener: SearchBarListener? = null

    var interaction: Interaction? = null

    private var trailingIconData: IconData? = null

    private var micEnabled = false
    private var micListener: ((Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val iconPadding = dp(8f)
        listOf(leftIcon, clearIcon, micIcon, trailingIcon).forEach {
            it.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            it.visibility = View.GONE
        }
        editText.apply {
            background = null
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { view, actionId, _ ->
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
                searchTextListener?.onKeyboardSearchClicked()
                searchTextListener?.onSearchSubmitted(view.text?.toString())
                interaction?.onSearchSubmitted(view.text?.toString())
                true
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString().orEmpty()
                    clearIcon.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                    micIcon.visibility = if (micEnabled && text.isEmpty()) View.VISIBLE else View.GONE
                    searchTextListener?.onTextChanged(text)
                    interaction?.onTextChanged(text)
                }
            })
            setOnClickListener { searchBarClicked() }
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) interaction?.onSearchStarted() else interaction?.onSearchEnded()
            }
        }
        clearIcon.text = "\u2715"
        clearIcon.setOnClickListener {
            val cleared = editText.text?.toString().orEmpty()
            editText.setText("")
            lastText = cleared
            listener?.onCleared()
            searchTextListener?.onTextCleared(cleared)
            interaction?.onTextCleared(cleared)
        }
        micIcon.text = "\uD83C\uDF99"
        micIcon.setOnClickListener { micListener?.invoke(micEnabled) }
        trailingIcon.setOnClickListener {
            searchTextListener?.onRightIconClicked()
            searchTextListener?.onActionItemClicked(trailingIconData?.clickAction)
            interaction?.onActionItemClicked(trailingIconData?.clickAction)
        }
        addView(leftIcon)
        viewFlipper.visibility = View.GONE
        editTextFrameLayout.addView(editText, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        addView(editTextFrameLayout, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(viewFlipper, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        addView(clearIcon)
        addView(micIcon)
        addView(trailingIcon)
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener?) {
        searchTextListener = listener
    }

    fun setText(text: String?) {
        editText.setText(text)
    }

    fun setSelection(index: Int) {
        editText.setSelection(index.coerceIn(0, editText.length()))
    }

    fun setHint(hint: String?) {
        editText.hint = hint
    }

    /** Focuses the field and opens the keyboard, or takes the focus away and closes it. */
    fun setEditTextFocus(focus: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (focus) {
            editText.requestFocus()
            imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        } else {
            editText.clearFocus()
            imm?.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    /**
     * With a listener, the field takes no input and taps anywhere on the bar go to [listener]
     * (and to the search bar listener); null makes the field editable again.
     */
    fun setDisabledWithClickListener(listener: OnClickListener?) {
        val disabled = listener != null
        editText.isFocusable = !disabled
        editText.isFocusableInTouchMode = !disabled
        editText.isCursorVisible = !disabled
        val forward = listener?.let {
            OnClickListener {
                searchBarListener?.onTextClicked()
                listener.onClick(searchContainer)
            }
        }
        setOnClickListener(forward)
        editText.setOnClickListener(forward ?: OnClickListener { searchBarClicked() })
    }

    /** Shows the mic icon (while the field is empty) or hides it. */
    fun setEnableMic(enable: Boolean) {
        micEnabled = enable
        micIcon.visibility = if (enable && editText.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /** [listener] runs when the mic is tapped, with whether the mic is enabled. */
    fun setMic(listener: (Boolean) -> Unit) {
        micListener = listener
    }

    /** Colours every icon of the bar. */
    fun setIconColor(color: Int) {
        listOf(leftIcon, clearIcon, micIcon, trailingIcon).forEach { it.setTextColor(color) }
    }

    /** A rounded background of [searchBarBgColor] with a grey border [borderWidthRes] wide. */
    fun setSearchBarStyle(searchBarBgColor: Int, borderWidthRes: Int) {
        background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.sushi_spacing_micro)
            setColor(searchBarBgColor)
            setStroke(resources.getDimensionPixelSize(borderWidthRes), ContextCompat.getColor(context, R.color.sushi_grey_400))
        }
    }

    fun setupLeftIcon(icon: IconData?) = AtomicViewUtils.setIconData(leftIcon, icon)

    fun setLeftIconBackground(drawable: Drawable?) {
        leftIcon.background = drawable
    }

    fun setTrailingIcon(icon: IconData?) {
        trailingIconData = icon
        AtomicViewUtils.setIconData(trailingIcon, icon)
    }

    fun setRightFilterClickListener(listener: OnClickListener?) {
        trailingIcon.setOnClickListener(listener)
    }

    private fun searchBarClicked() {
        searchTextListener?.onSearchBarClicked()
        interaction?.onSearchBarClicked()
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    /** Told when the bar's text was cleared by its clear button. */
    interface ClearListener {
        fun onCleared()
    }

    var listener: ClearListener? = null

    /** The text the bar held before it was last cleared. */
    var lastText: String? = null

    val text: String
        get() = editText.text?.toString().orEmpty()

    val searchInput: EditText
        get() = editText

    val searchText: EditText
        get() = editText

    /** The number of filters applied, after the filter icon; created on first use. */
    private val appliedFiltersCountView by lazy {
        ZTextView(context).also {
            it.gravity = Gravity.CENTER
            it.visibility = View.GONE
            addView(it)
        }
    }

    /** Shows how many filters are applied beside the filter icon; hidden without a positive count. */
    fun setAppliedFiltersCount(count: Int?) {
        val shown = count != null && count > 0
        appliedFiltersCountView.text = if (shown) count.toString() else null
        appliedFiltersCountView.visibility = if (shown) View.VISIBLE else View.GONE
    }

    init {
        // Screens that bind the search box by id find it under search_edit_text.
        editText.id = R.id.search_edit_text
    }

    /** Stops any animation running on the mic icon. */
    fun stopMicShimmer() {
        micIcon.clearAnimation()
    }
}
