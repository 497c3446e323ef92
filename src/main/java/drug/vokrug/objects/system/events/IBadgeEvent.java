/*
 * Marker interface with no methods, tagging badge-related events such as badge additions and badge
 * changes.
 */
package drug.vokrug.objects.system.events;

public interface IBadgeEvent
{
}
