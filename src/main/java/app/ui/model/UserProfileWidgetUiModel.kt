/*
 * User profile widget content: required id, name and initials, optional contact and job fields,
 * observable labels for email, phone and department, plus an external-workspace flag.
 */
package app.ui.model

import androidx.lifecycle.LiveData

data class UserProfileWidgetUiModel(
        val id: String,
        val displayName: String,
        val email: String?,
        val phoneNumber: String?,
        val jobTitle: String?,
        val department: String?,
        val avatar: String?,
        val color: String?,
        val displayNameInitials: String,
        val emailLabel: LiveData<*>,
        val phoneLabel: LiveData<*>,
        val departmentLabel: LiveData<*>,
        val externalWorkspaceMember : Boolean
) : WidgetContent()
