/*
 * Implements several small callback interfaces in one class: the constructor's kind number picks
 * what each member does, and target supplies the object it works on. mapKeyEvent turns a KeyEvent
 * into an EditCommand. Kind 0 covers clipboard, undo and redo shortcuts and plain or shifted
 * cursor and editing keys. Every other kind covers word, paragraph and line-edge moves with Ctrl,
 * Shift or Alt, and hands unmatched events to the KeyCommandSource held in target. apply
 * dispatches on kind to a stored subscriber, a function call, a preference read, combine or a
 * zipper. getWrapper, toGlobalId and createLookup serve adapter type lookups.
 */
package app.input.keys

import android.util.SparseArray
import android.view.KeyEvent
import callbacks.Callback
import functions.Function1
import keyinput.KeyEventWrapper
import keyinput.KeyMatcher
import pairing.PairFactory
import prefs.Preference
import rxfunctions.Function
import rxfunctions.Function3
import rxhelpers.Functions
import rxoperators.ZipperHolder
import rxstreams.Subscriber2
import textinput.EditCommand
import textinput.KeyBindings
import textinput.KeyCommandSource
import transforms.Transform
import tuples.Pair22

/**
 * Shared implementation of several small callbacks. [kind] selects the behaviour
 * of each member and [target] is the object that behaviour works on.
 */
class KeyCommandMapper(@JvmField val target: Any?, @JvmField val kind: Int) :
    IdMapping,
    WrapperLookup,
    LookupFactory,
    Function<Any?, Any?>,
    KeyCommandSource,
    Transform {
    /**
     * Fixes kind at 1, so apply invokes the stored callback as a one-argument function on each
     * value it receives.
     */
    constructor(function: Callback) : this(function, 1)

    /**
     * Maps a key event to its corresponding [EditCommand], if one is available.
     *
     * @param event The [KeyEvent] triggered by the user.
     * @return The corresponding [EditCommand], or `null` if no mapping is found.
     */
    @Suppress("UNCHECKED_CAST")
    override fun mapKeyEvent(event: KeyEvent): EditCommand? {
        // Only kind 0 reads target as a shortcut-modifier test; every other kind treats target as
        // the fallback KeyCommandSource.
        when (kind) {
            0 -> {
                // target tells whether the shortcut modifier is held for an event
                val shortcutModifier = target as Function1<KeyEventWrapper, Boolean>
                // The test result decides whether the event goes to the shortcut handling or to
                // the plain and shifted key handling.
                val shortcutPressed = shortcutModifier.invoke(KeyEventWrapper(event))
                val redo = EditCommand.REDO
                // Shortcut plus Shift skips this block and is handled at its end, where only the
                // undo binding counts. Any other combination enters here: Shift+Left without the
                // shortcut modifier, for example, reaches the shifted cursor mapping.
                if (!shortcutPressed || !event.isShiftPressed) {
                    val shortcutPressedAgain = shortcutModifier.invoke(KeyEventWrapper(event))
                    val cut = EditCommand.CUT
                    val copy = EditCommand.COPY
                    val paste = EditCommand.PASTE
                    if (shortcutPressedAgain) {
                        val key = androidx.compose.ui.input.key.a_2.a(event.keyCode)
                        // Copy is reported for either the copy shortcut or Insert while the
                        // shortcut modifier is held.
                        if (KeyMatcher.matches(key, KeyBindings.keyCopyShortcut) ||
                            KeyMatcher.matches(key, KeyBindings.keyInsert)
                        ) {
                            return copy
                        }
                        // A paste-shortcut match skips this when and falls through to the shared
                        // return of paste at the end of the block.
                        if (!KeyMatcher.matches(key, KeyBindings.keyPasteShortcut)) {
                            return when {
                                KeyMatcher.matches(key, KeyBindings.keyCutShortcut) -> cut
                                KeyMatcher.matches(key, KeyBindings.keySelectAll) -> EditCommand.SELECT_ALL
                                KeyMatcher.matches(key, KeyBindings.keyRedoShortcut) -> redo
                                KeyMatcher.matches(key, KeyBindings.keyUndoShortcut) -> EditCommand.UNDO
                                else -> null
                            }
                        }
                    } else {
                        // Ctrl without the shortcut modifier maps to nothing, so Ctrl combinations
                        // only count when the target test reports them as the shortcut.
                        if (event.isCtrlPressed) {
                            return null
                        }
                        if (event.isShiftPressed) {
                            val key = androidx.compose.ui.input.key.a_2.a(event.keyCode)
                            // Shift turns each cursor key into the matching selection command.
                            when {
                                KeyMatcher.matches(key, KeyBindings.keyLeft) -> return EditCommand.SELECT_LEFT_CHAR
                                KeyMatcher.matches(key, KeyBindings.keyRight) -> return EditCommand.SELECT_RIGHT_CHAR
                                KeyMatcher.matches(key, KeyBindings.keyUp) -> return EditCommand.SELECT_UP
                                KeyMatcher.matches(key, KeyBindings.keyDown) -> return EditCommand.SELECT_DOWN
                                KeyMatcher.matches(key, KeyBindings.keyPageUp) -> return EditCommand.SELECT_PAGE_UP
                                KeyMatcher.matches(key, KeyBindings.keyPageDown) -> return EditCommand.SELECT_PAGE_DOWN
                                KeyMatcher.matches(key, KeyBindings.keyMoveStart) -> return EditCommand.SELECT_LINE_START
                                KeyMatcher.matches(key, KeyBindings.keyMoveEnd) -> return EditCommand.SELECT_LINE_END
                                // Shift+Insert is the one unmapped shifted key that is not
                                // rejected; it falls through to the paste return.
                                !KeyMatcher.matches(key, KeyBindings.keyInsert) -> return null
                            }
                        } else {
                            val key = androidx.compose.ui.input.key.a_2.a(event.keyCode)
                            // With no modifier, cursor keys move and Enter, Backspace and Delete
                            // edit. The first matching binding wins.
                            when {
                                KeyMatcher.matches(key, KeyBindings.keyLeft) -> return EditCommand.LEFT_CHAR
                                KeyMatcher.matches(key, KeyBindings.keyRight) -> return EditCommand.RIGHT_CHAR
                                KeyMatcher.matches(key, KeyBindings.keyUp) -> return EditCommand.UP
                                KeyMatcher.matches(key, KeyBindings.keyDown) -> return EditCommand.DOWN
                                KeyMatcher.matches(key, KeyBindings.keyPageUp) -> return EditCommand.PAGE_UP
                                KeyMatcher.matches(key, KeyBindings.keyPageDown) -> return EditCommand.PAGE_DOWN
                                KeyMatcher.matches(key, KeyBindings.keyMoveStart) -> return EditCommand.LINE_START
                                KeyMatcher.matches(key, KeyBindings.keyMoveEnd) -> return EditCommand.LINE_END
                                KeyMatcher.matches(key, KeyBindings.keyEnter) -> return EditCommand.NEW_LINE
                                KeyMatcher.matches(key, KeyBindings.keyBackspace) -> return EditCommand.DELETE_PREV_CHAR
                                KeyMatcher.matches(key, KeyBindings.keyDelete) -> return EditCommand.DELETE_NEXT_CHAR
                                // The paste binding bypasses this nested when and reaches the
                                // paste return. Cut, copy and tab are checked only for keys that
                                // are not paste.
                                !KeyMatcher.matches(key, KeyBindings.keyPaste) -> return when {
                                    KeyMatcher.matches(key, KeyBindings.keyCut) -> cut
                                    KeyMatcher.matches(key, KeyBindings.keyCopy) -> copy
                                    KeyMatcher.matches(key, KeyBindings.keyTab) -> EditCommand.TAB
                                    else -> null
                                }
                            }
                        }
                    }
                    // Reached by three routes: the paste shortcut, Shift+Insert, or the plain
                    // paste key.
                    return paste
                }
                // Shortcut plus Shift: only the undo binding matters, so the undo key with Shift
                // added becomes redo. Every other key here gives null.
                if (!KeyMatcher.matches(
                        androidx.compose.ui.input.key.a_2.a(event.keyCode),
                        KeyBindings.keyUndoShortcut
                    )
                ) {
                    return null
                }
                return redo
            }

            else -> {
                // The branch order matters. Shift with Ctrl is tested before Ctrl alone; otherwise
                // Ctrl+Shift+Left would yield LEFT_WORD instead of SELECT_LEFT_WORD. Alt is tested
                // last, so Alt combined with Ctrl or Shift never reaches the Alt mappings.
                val command = when {
                    event.isShiftPressed && event.isCtrlPressed -> {
                        val key = androidx.compose.ui.input.key.a_2.a(event.keyCode)
                        when {
                            KeyMatcher.matches(key, KeyBindings.keyLeft) -> EditCommand.SELECT_LEFT_WORD
                            KeyMatcher.matches(key, KeyBindings.keyRight) -> EditCommand.SELECT_RIGHT_WORD
                            KeyMatcher.matches(key, KeyBindings.keyUp) -> EditCommand.SELECT_PREV_PARAGRAPH
                            KeyMatcher.matches(key, KeyBindings.keyDown) -> EditCommand.SELECT_NEXT_PARAGRAPH
                            else -> null
                        }
                    }

                    event.isCtrlPressed -> {
                        val key = androidx.compose.ui.input.key.a_2.a(event.keyCode)
                        when {
                            KeyMatcher.matches(key, KeyBindings.keyLeft) -> EditCommand.LEFT_WORD
                            KeyMatcher.matches(key, KeyBindings.keyRight) -> EditCommand.RIGHT_WORD
                            KeyMatcher.matches(key, KeyBindings.keyUp) -> EditCommand.PREV_PARAGRAPH
                            KeyMatcher.matches(key, KeyBindings.keyDown) -> EditCommand.NEXT_PARAGRAPH
                            // The alternative backspace binding deletes one character and is
                            // checked before keyBackspace, which deletes a word. If both bindings
                            // matched the same key, the character delete would win.
                            KeyMatcher.matches(key, KeyBindings.keyBackspaceAlt) -> EditCommand.DELETE_PREV_CHAR
                            KeyMatcher.matches(key, KeyBindings.keyDelete) -> EditCommand.DELETE_NEXT_WORD
                            KeyMatcher.matches(key, KeyBindings.keyBackspace) -> EditCommand.DELETE_PREV_WORD
                            KeyMatcher.matches(key, KeyBindings.keyEscape) -> EditCommand.DESELECT
                            else -> null
                        }
                    }

                    event.isShiftPressed -> {
                        val key = androidx.compose.ui.input.key.a_2.a(event.keyCode)
                        when {
                            KeyMatcher.matches(key, KeyBindings.keyMoveStart) -> EditCommand.SELECT_LINE_LEFT
                            KeyMatcher.matches(key, KeyBindings.keyMoveEnd) -> EditCommand.SELECT_LINE_RIGHT
                            else -> null
                        }
                    }

                    event.isAltPressed -> {
                        val key = androidx.compose.ui.input.key.a_2.a(event.keyCode)
                        when {
                            KeyMatcher.matches(key, KeyBindings.keyBackspace) -> EditCommand.DELETE_FROM_LINE_START
                            KeyMatcher.matches(key, KeyBindings.keyDelete) -> EditCommand.DELETE_TO_LINE_END
                            else -> null
                        }
                    }

                    else -> null
                }
                // unmatched events go to the fallback mapping held in target
                return command ?: (target as KeyCommandSource).mapKeyEvent(event)
            }
        }
    }

    /**
     * Kind 0 returns target as a subscriber and ignores value. Kind 1 invokes target on value.
     * Kind 2 needs a String value, so any other type throws, and returns the preference's current
     * value. Kinds 3 and 4 go through combine. Any other kind uses the zipper.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        return when (kind) {
            0 -> target as Subscriber2?
            1 -> (target as Function1<Any?, Any?>).invoke(value)
            2 -> {
                value as String
                (target as Preference).get()
            }
            3 -> combine(value as Array<Any?>)
            4 -> combine(value as Array<Any?>)
            else -> {
                val zipper = (target as ZipperHolder).zipper as Function<Any?, Any?>
                // The zipper receives value inside a one-element array, not the value itself.
                val result = zipper.apply(arrayOf(value))
                Functions.requireNonNull(result, "The zipper returned a null value")
                result
            }
        }
    }

    override fun getWrapper(globalType: Int): AdapterWrapper {
        // target must be a SparseArray keyed by global view type whose entries are lists. Only the
        // first list element is returned, and any later elements are ignored.
        val list = (target as SparseArray<*>).get(globalType) as List<*>?
        if (list == null || list.isEmpty()) {
            // A missing key and an empty list are treated alike; both raise
            // IllegalArgumentException.
            throw IllegalArgumentException(
                javax.xml.parsers.a_2.i("Cannot find the wrapper for global view type ", globalType)
            )
        }
        return list[0] as AdapterWrapper
    }

    /**
     * Kind 2 maps every local id to -1 whatever the input; all other kinds return the id
     * unchanged, so 42 stays 42.
     */
    override fun toGlobalId(localId: Long): Long {
        return when (kind) {
            2 -> -1L
            else -> localId
        }
    }

    override fun createLookup(wrapper: AdapterWrapper): TypeLookup {
        // Each call builds a new lookup tied to this mapper and the given wrapper.
        return WrapperTypeLookup(this, wrapper)
    }

    /**
     * Checks the array length before reading any element, so a wrong size fails with a message
     * giving the actual size. For example, a 3-element array under kind 3 reports "got 3".
     */
    @Suppress("UNCHECKED_CAST")
    fun combine(values: Array<Any?>): Any? {
        return when (kind) {
            3 -> {
                if (values.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
                }
                // fails when no factory is set
                target as PairFactory
                // Element 0 must be a String and element 1 a Long; other types throw
                // ClassCastException, and the pair is built from both in that order.
                val first = values[0] as String
                val second = values[1] as Long
                Pair22(first, second)
            }

            else -> {
                // Any kind other than 3 expects exactly three values and passes them in order to
                // the three-argument function held in target.
                if (values.size != 3) {
                    throw IllegalArgumentException("Array of size 3 expected but got " + values.size)
                }
                (target as Function3<Any?, Any?, Any?, Any?>).apply(values[0], values[1], values[2])
            }
        }
    }
}
