package drug.vokrug

import android.text.SpannableString

/**
 * Builds styled text. BuildType chooses which parsers run.
 */
interface IRichTextInteractor {
    /**
     * Accepts null and always returns non-null text.
     */
    fun replaceLegacySmiles(s: CharSequence?): CharSequence

    fun build(s: String?, type: BuildType): SpannableString

    /**
     * Strings and types are passed as parallel arrays. The result may be null.
     */
    fun build(strings: Array<String>, types: Array<BuildType>): CharSequence?

    /**
     * Выбор парсеров раскрашивания тект. См [build(String, BuildType)]
     */
    enum class BuildType {
        /** Все парсеры */
        ALL,

        /** Нечего не парсить */
        NOTHING,

        /** только системные смайлы и теги */
        TAGS_AND_SYS_SMILES,

        /** только смайлы и теги */
        TAGS_AND_SMILES,

        /** только системные смайлы */
        SYS_SMILES,

        /** только теги */
        TAGS,

        /** только смайлы */
        SMILES,

        /** только смайлы для стримов */
        SMILES_FOR_STREAM,

        /** только смайлы и системные смайлы */
        SMILES_AND_SYS_SMILES,

        /** Смайлы и разрешенные урлы */
        SMILES_AND_PERMITTED_URLS,

        /** парсить только разрешенные урлы*/
        PERMITTED_URLS
    }
}
