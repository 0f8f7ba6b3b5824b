package util.text;

import java.io.IOException;

/**
 * Appendable wrapper that prefixes two spaces to every line written to target, inserting the
 * indent lazily before the first character after a newline.
 */
public final class IndentingAppendable implements Appendable {
    public final Appendable target;
    /**
     * True when the next write starts a new line; starts true so the very first write is indented
     * too.
     */
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable target) {
        this.target = target;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        if (atLineStart) {
            // After encountering a newline at the end of the last append, insert the indentation before
            // appending this char, and prevent evaluating this same branch again.
            atLineStart = false;
            target.append("  ");
        }

        // If this char is a newline, enable the flag to insert the indentation after this append.
        atLineStart = c == '\n';
        target.append(c);

        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence) throws IOException {
        // A null sequence is treated as empty, so it still triggers a pending indent but writes
        // nothing.
        if (charSequence == null) {
            charSequence = "";
        }
        return append(charSequence, 0, charSequence.length());
    }

    @Override
    public final Appendable append(
            CharSequence charSequence, int start, int end) throws IOException {

        if (charSequence == null) {
            charSequence = "";
        }

        if (atLineStart) {
            // After encountering a newline at the end of the last append, insert the indentation before
            // appending this char, and prevent evaluating this same branch again.
            atLineStart = false;
            target.append("  ");
        }

        // Append char by char so every newline in the range, including a trailing one, schedules the
        // indentation for the line that follows it.
        for (int i = start; i < end; i++) {
            append(charSequence.charAt(i));
        }

        return this;
    }
}
