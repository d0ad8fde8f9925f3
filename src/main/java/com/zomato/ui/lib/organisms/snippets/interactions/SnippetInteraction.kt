package com.zomato.ui.lib.organisms.snippets.interactions

/** The host of a list of snippets; each list's own interface of snippet callbacks extends it. */
interface SnippetInteraction
