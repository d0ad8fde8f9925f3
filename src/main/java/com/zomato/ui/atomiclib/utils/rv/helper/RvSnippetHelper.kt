package com.zomato.ui.atomiclib.utils.rv.helper

/** Snippet data of a list row (as opposed to data shown outside a list). */
interface RvSnippetHelper
