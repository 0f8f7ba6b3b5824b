package com.quaranix.messenger.android.build

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.quaranix.geiger.engage.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import validation.InputLengthValidator

/** The group name rule that the create-group and group details screens apply, under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupNameRuleTest {

    @Test
    fun groupNameMustHoldOneTo255Characters() {
        assertFalse(InputLengthValidator.isWithinLengthLimit(""))
        assertTrue(InputLengthValidator.isWithinLengthLimit("a"))
        assertTrue(InputLengthValidator.isWithinLengthLimit("a".repeat(255)))
        assertFalse(InputLengthValidator.isWithinLengthLimit("a".repeat(256)))
    }

    @Test
    fun linkedResourcesLoad() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Engage", context.getString(R.string.app_name))
    }
}
