package coroutines;

import kotlinx.coroutines.CoroutineScope;

public interface ScopeProvider {
    CoroutineScope getScope();
}
