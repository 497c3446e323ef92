/*
 * Abstract base that adds nothing to DataWrapper; subclasses still supply getUserData.
 */
package drug.vokrug.activity.profile;

abstract class SimpleDataWrapper implements DataWrapper {
}
