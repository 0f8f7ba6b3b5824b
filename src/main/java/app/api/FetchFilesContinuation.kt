/*
 * Passes the space, page and folder to coyoApi.getFiles together with fixed constant arguments.
 */
package app.api

suspend fun TimelineCommentObserver.fetchFiles(spaceId: String, page: Int, folderId: String) =
    coyoApi.getFiles(spaceId, "folder,DESC", "name", page, folderId, "manage,comment,like", 30)
