/*
 * Joins Projectable and PageSyncTask, and adds a getter that returns a PendingMessageViewModel
 * projection.
 */
package app.projection;

import sync.PageSyncTask;

import types.Projectable;
import types.PendingMessageViewModel;

public interface ProjectionDescriptor extends Projectable, PageSyncTask {
    PendingMessageViewModel getProjection();
}
