package coroutines;

import scope.TaskScope;

public interface ScopeProvider {
    TaskScope getScope();
}
