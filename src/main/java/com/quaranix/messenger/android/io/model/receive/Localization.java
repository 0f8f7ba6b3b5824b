package com.quaranix.messenger.android.io.model.receive;

import java.io.Serializable;

/**
 * The localization block of a push payload. The app reads none of its values, so it has no
 * fields: Moshi's class adapter reads it and skips the object's keys.
 */
public final class Localization implements Serializable {
}
