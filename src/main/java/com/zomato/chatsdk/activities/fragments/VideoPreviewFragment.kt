package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment

/** The chat's full-screen preview of a video message; its close button removes it. */
class VideoPreviewFragment : Fragment()
