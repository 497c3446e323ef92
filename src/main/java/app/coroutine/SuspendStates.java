/*
 * Holds five named SuspendState constants built with the same second and third arguments, so they
 * differ only by name and object identity.
 */
package app.coroutine;

import symbol.SuspendState;

public abstract class SuspendStates {
    public static final SuspendState STATE_REG = new SuspendState("STATE_REG", 5, false);
    public static final SuspendState STATE_COMPLETED = new SuspendState("STATE_COMPLETED", 5, false);
    public static final SuspendState STATE_CANCELLED = new SuspendState("STATE_CANCELLED", 5, false);
    public static final SuspendState NO_RESULT = new SuspendState("NO_RESULT", 5, false);
    public static final SuspendState PARAM_CLAUSE_0 = new SuspendState("PARAM_CLAUSE_0", 5, false);
}
