/*
 * Screen stages; the reducer sets LOADED after loading and ADDED_NEW_INFO after an answer is
 * added.
 */
package drug.vokrug.profile.presentation.aboutmyself

enum class RenderStage {
    INIT,
    LOADED,
    ADDED_NEW_INFO
}
