package drug.vokrug.system;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Picks a group config for a user: an explicitly matching group first, otherwise a fallback chosen
 * by user id.
 */
public class ABTestConfig<T extends GroupConfig> implements IJsonConfig {
	List<T> groups = Collections.emptyList();

	@Override
	public boolean validate() {
		// Gson can overwrite the empty-list default with null, and getConfig would then throw, so
		// null fails validation.
		return groups != null;
	}

	@Nullable
	public T getConfig(long userId) {
		// Если группы не заданы, то ничего не делаем
		if(groups.size() == 0) return null;

		for (T c : groups) {
			if(c.isAvailable(userId)) {
				return c;
			}
		}
		// фолбэк вариант по id пользователя
		int idx = (int) (userId % (long) groups.size());
		return groups.get(idx);
	}
}
