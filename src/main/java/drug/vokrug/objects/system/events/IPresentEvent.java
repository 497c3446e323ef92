package drug.vokrug.objects.system.events;

/**
 * Информационное событие, связанное с подарками: несёт в себе информацию о том, появился/был изменён подарок
 */
public interface IPresentEvent
{
	/**
	 * Id of the present that appeared or changed in this event.
	 */
	public long getPresentId();
}
