/*
 * Empty marker type that every view feature interface extends.
 */
package drug.vokrug.uikit.widget

interface IFeature
