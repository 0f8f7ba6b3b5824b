package com.quaranix.messenger.android.io.model.receive;

import java.io.Serializable;

/**
 * The listening (audio) settings of a stand-alone story. The app reads none of its values, so it
 * has no fields: Moshi's class adapter reads it and skips the object's keys.
 */
public final class ListeningSettings implements Serializable {
}
