package roles

import android.content.Context
import app.core.UserColorHelper

/**
 * What a channel member row needs to label a member's role: the context for the role strings and
 * the check for the signed-in user.
 */
class UserRoleRenderer(val context: Context, val currentUserChecker: UserColorHelper)
