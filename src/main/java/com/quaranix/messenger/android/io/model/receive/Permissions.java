package com.quaranix.messenger.android.io.model.receive;

import java.io.Serializable;

/**
 * The permissions object of a stand-alone story. The app reads none of its values (a story's
 * timeline item takes its permission set from TimelineItem.toPermissionSet), so it has no fields:
 * Moshi's class adapter reads it and skips the object's keys.
 */
public final class Permissions implements Serializable {
}
