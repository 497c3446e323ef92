package drug.vokrug.server.data

import drug.vokrug.config.IJsonConfig

/**
 * List of address configs; validation always passes without checking the entries.
 */
class AddressListConfig(val address: List<AddressConfig> = emptyList()) : IJsonConfig {
    override fun validate(): Boolean = true
}
