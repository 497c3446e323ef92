package drug.vokrug.system.command;

public class BluetoothSettingCommand extends SendSettingToServerCommand {

	public BluetoothSettingCommand(final int timeout) {
		super(3, forServer(timeout));
	}

	/**
	 * Maps the timeout onto the server's 0..3 scale: 0 or negative gives 0, 1..32 gives 1, 33..65
	 * gives 2, 66 and above is capped at 3.
	 */
	private static final int forServer(final int timeout) {
		// в серверную настройку должно попасть целое число от 0 до 3
		return timeout > 0 ?
				Math.min(timeout / 33 + 1, 3) : 0;
	}
}
