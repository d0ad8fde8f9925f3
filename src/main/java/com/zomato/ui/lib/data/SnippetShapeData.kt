package com.zomato.ui.lib.data

/** The card shape a style provider gives a list row. */
interface SnippetShapeData
