/*
 * Enum of three constants whose ordinals follow declaration order: 0, 1, 2.
 */
package app.monitoring;

public enum MonitoringSdk {
   CRASHLYTICS,
   PERFORMANCE,
   MATT_SAYS_HI;
}
