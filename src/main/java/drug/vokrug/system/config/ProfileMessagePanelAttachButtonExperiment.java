/*
 * Four experiment variants with integer codes 0 to 3, reported by getId. fromCode scans all values
 * and returns the one whose code matches, or EMPTY when none does, for example for 7.
 */
package drug.vokrug.system.config;

public enum ProfileMessagePanelAttachButtonExperiment implements IExperiment {

	CAMERA(0), GALLERY(1), ATTACH(2), EMPTY(3);
	
	final int code;

	private ProfileMessagePanelAttachButtonExperiment(int code) {
		this.code = code;
	}

	@Override
	public int getId() {
		return code;
	}
	
	public static ProfileMessagePanelAttachButtonExperiment fromCode(int code){
		for (ProfileMessagePanelAttachButtonExperiment exp : ProfileMessagePanelAttachButtonExperiment.values()) {
			if (exp.getId() == code) {
				return exp;
			}
		}
		return ProfileMessagePanelAttachButtonExperiment.EMPTY;
	}
}
