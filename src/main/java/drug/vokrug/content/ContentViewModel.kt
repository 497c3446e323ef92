/*
 * Groups an ordered list of element view models into one content model.
 */
package drug.vokrug.content

data class ContentViewModel(val elements: List<ContentElementViewModel>)
