package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

/**
 * What the print settings snippet tells its page: the tapped choice of each setting and the copy
 * count steps. [latestConfig] holds the chosen values by position: 0 colour, 1 side, 2 orientation.
 */
interface PrintSettingInteraction {
    val latestConfig: List<String?>?

    fun onColorSettingClicked(choiceType: String?)

    fun onSideSettingClicked(choiceType: String?)

    fun onOrientationSettingClicked(choiceType: String?)

    fun onCopyIncrementClicked()

    fun onCopyDecrementClicked()
}
