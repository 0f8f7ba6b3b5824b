/*
 * Empty abstract base class; it declares no fields or methods at all.
 */
package app.diagnostics;

public abstract class DeviceInfoBase {
}
