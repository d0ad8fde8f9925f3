package com.application.zomato.photocake.cropper.repo

/** Where the crop screen gets its preview from: uploads the cropped photo and polls until the preview is made. */
class CropImageRepo(private val dataFetcher: CropImageDataFetcher) {

    suspend fun fetchPreview(data: FetchPreviewData): Result<FetchPreviewPollerResponse> = dataFetcher.fetchPreview(data)
}
