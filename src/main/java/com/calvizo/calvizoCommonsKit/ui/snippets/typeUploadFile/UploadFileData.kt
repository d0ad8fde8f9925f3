package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The upload-file snippet of the quick-delivery print store; a tap asks to pick the file. */
class UploadFileData : UniversalRvData, Serializable
