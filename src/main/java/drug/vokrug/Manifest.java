package drug.vokrug;

/**
 * Holds only the C2D_MESSAGE permission name.
 */
public final class Manifest {
	/**
	 * Константы для работы с разрешениями
	 */
	public static final class permission {
		public static final String C2D_MESSAGE = "drug.vokrug.permission.C2D_MESSAGE";
	}
}
