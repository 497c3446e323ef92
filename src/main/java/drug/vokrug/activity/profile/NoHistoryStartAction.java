/*
 * Lists the no-history start actions, each with a key and a hint key; NONE and EMPTY have empty
 * hint keys. fromKey finds the constant by a linear search. An unknown or null key is logged
 * through CrashCollector and returns PRESENT.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.crash.CrashCollector;

public enum NoHistoryStartAction {
	NONE("none", ""),
	EMPTY("empty", ""),
	PRESENT("present", "no_history_make_present"),
	VOTE("vote", "no_history_vote_for");

	public final String key;
	public final String hintKey;

	private NoHistoryStartAction(String key, String hintKey) {
		this.key = key;
		this.hintKey = hintKey;
	}

	public static NoHistoryStartAction fromKey(String key) {
		NoHistoryStartAction[] values = values();
		for (NoHistoryStartAction s : values) {
			if (s.key.equals(key)) {
				return s;
			}
		}
		CrashCollector.logException(new IllegalArgumentException("wrong key"));
		return PRESENT;
	}
}
