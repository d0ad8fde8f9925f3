package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment

/** The chat's full-screen preview of an image message; its close button removes it. */
class ImagePreviewFragment : Fragment()
