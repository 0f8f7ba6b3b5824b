package query

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/** The comments screen's key: the entity whose comments are shown and its type (CommentsViewModel's target request). */
data class SqlQuery(val entityId: String, val targetType: TargetTypeEnum?)
