/*
 * Holds image loading settings under the JSON config contract, with defaults for retries,
 * parallelism and URL-based loading.
 */
package drug.vokrug.image.data

import drug.vokrug.config.IJsonConfig

data class ImageDataSourceConfig(
        val retryCount: Int = 3,
        val parallelExecutions: Int = 10,
        val enableUrlForAll: Boolean = true,
        val imagesBaseUrl: String = "https://images.service.example/image/get?",
        val availableUrlLoadingImageTypes: List<String> = emptyList()
) : IJsonConfig {

    /**
     * Any parsed values are accepted.
     */
    override fun validate(): Boolean = true
}
