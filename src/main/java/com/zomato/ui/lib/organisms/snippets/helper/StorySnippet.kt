package com.zomato.ui.lib.organisms.snippets.helper

import java.io.Serializable

/**
 * One of the stories a story snippet opens. No caller reads a member through this type, so it
 * declares none.
 */
class StorySnippet : Serializable
