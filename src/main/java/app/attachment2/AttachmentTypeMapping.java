/*
 * Builds a table, indexed by each AttachmentType constant's ordinal, that gives the type a case
 * number from 1 to 15 for use in a switch statement. The table is filled once in the static
 * initializer and then published through the public field.
 */
package app.attachment2;

import com.quaranix.messenger.android.io.model.AttachmentType;

// Switch case index for each attachment type
public abstract class AttachmentTypeMapping {
    /**
     * Indexed by ordinal(); a slot that no assignment below fills keeps the default 0, which
     * matches no case number.
     */
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$AttachmentType;

    static {
        // Sized from values() at class load, so every constant present at run time has a slot.
        int[] is = new int[AttachmentType.values().length];
        try {
            // Each assignment has its own try block, so a constant missing from the enum at run
            // time (NoSuchFieldError) only skips its own entry, and the rest of the table is still
            // filled.
            is[AttachmentType.WORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.POWERPOINT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.EXCEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.PDF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.IMAGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.VIDEO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.FILE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.KEY_NOTE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.NUMBERS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.PAGES.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.RAR.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.ZIP.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.SKETCH.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.TEXT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.UNKNOWN.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry has been set.
        $SwitchMap$com$quaranix$messenger$android$io$model$AttachmentType = is;
    }
}
