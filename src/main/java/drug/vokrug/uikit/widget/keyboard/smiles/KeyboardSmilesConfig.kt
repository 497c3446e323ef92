/*
 * Settings for the smiles keyboard: a recent-smiles limit (default twenty) and a starting recent
 * list (default empty).
 */
package drug.vokrug.uikit.widget.keyboard.smiles

import drug.vokrug.config.IJsonConfig

data class KeyboardSmilesConfig(val recentSmilesLimit: Int = RECENT_SMILES_LIMIT,
                                val defaultRecentSmiles: List<String> = listOf()) : IJsonConfig {
    /**
     * Every value passes validation.
     */
    override fun validate(): Boolean {
        return true
    }

    companion object {
        const val RECENT_SMILES_LIMIT = 20
    }
}
