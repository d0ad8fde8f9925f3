package com.zomato.ui.lib.organisms.snippets.helper

import java.io.Serializable

/**
 * One of the stories a story snippet opens.
 */
class StorySnippet : Serializable
