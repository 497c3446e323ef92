package drug.vokrug.uikit;

/**
 * The button drawable factory under the name the uikit callers import; it is
 * {@link drug.vokrug.drawable.DrawableFactory}, whose static members it carries.
 */
public class DrawableFactory extends drug.vokrug.drawable.DrawableFactory {
}
