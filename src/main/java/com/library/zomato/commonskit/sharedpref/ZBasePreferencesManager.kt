package com.library.zomato.commonskit.sharedpref

import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonAnimationConfig

/** App preferences with a meaning of their own: interaction ids, blockers already shown. */
object ZBasePreferencesManager {

    const val KEY_INTERACTION_ID = "interaction_id"

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = BasePreferencesManager.putBoolean(key, value)

    @JvmStatic
    fun saveString(key: String?, value: String?) = BasePreferencesManager.putString(key, value)

    /** Keeps the id of the user's latest interaction, sent back with later requests. */
    @JvmStatic
    fun saveInteractionId(interactionId: String) = saveString(KEY_INTERACTION_ID, interactionId)

    /** A blocker shows until it has been marked shown; one without an id always shows. */
    @JvmStatic
    fun shouldShowBlocker(blockerConfig: BlockerConfigData?): Boolean {
        val id = blockerConfig?.id?.takeIf { it.isNotEmpty() } ?: return true
        return BasePreferencesManager.getInt(id, 0) == 0
    }

    /** Remembers that the blocker was shown (1 under its id), so it does not show again. */
    @JvmStatic
    fun markBlockerShown(blockerConfig: BlockerConfigData?) {
        val id = blockerConfig?.id?.takeIf { it.isNotEmpty() } ?: return
        BasePreferencesManager.putInt(1, id)
    }

    /** The bookmark button's saved animation, as [getBookmarkLottieData] reads it. */
    @JvmStatic
    fun getSocialButtonAnimationConfig(): SocialButtonAnimationConfig = getBookmarkLottieData()

    const val KEY_BOOKMARK_LOTTIE_DATA = "bookmark_lottie_data"

    /** The bookmark button's animation as saved (json) under [KEY_BOOKMARK_LOTTIE_DATA]; none when nothing readable was saved. */
    @JvmStatic
    fun getBookmarkLottieData(): SocialButtonAnimationConfig {
        val json = BasePreferencesManager.getString(KEY_BOOKMARK_LOTTIE_DATA, null) ?: return SocialButtonAnimationConfig()
        return try {
            Gson().fromJson(json, SocialButtonAnimationConfig::class.java) ?: SocialButtonAnimationConfig()
        } catch (e: JsonSyntaxException) {
            SocialButtonAnimationConfig()
        }
    }
}
