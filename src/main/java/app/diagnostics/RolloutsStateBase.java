/*
 * Empty abstract base class with no fields or methods of its own.
 */
package app.diagnostics;

public abstract class RolloutsStateBase {
}
