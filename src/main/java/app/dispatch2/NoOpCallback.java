/*
 * Declares no members of its own; any behaviour comes from pl1 itself.
 */
package app.dispatch2;

import yads.pl1;

public final class NoOpCallback implements pl1 {}
