package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

/**
 * [MediaDataSource] reading from a seekable [StreamSource]. A position of -1 marks a failed read.
 */
public final class InputStreamMediaDataSource extends MediaDataSource {

    public final StreamSource source;

    /**
     * Starts at 0, so the first read at a nonzero position goes through the available-bytes check.
     */
    public long position;

    public InputStreamMediaDataSource(StreamSource source) {
        this.source = source;
    }

    public final int readAt(long position, byte[] buffer, final int offset, int size) {
        if (size == 0) return 0;
        if (position < 0) return -1;

        try {
            if (this.position != position) {
                if (this.position >= 0) {
                    /* A target past the bytes still available can't be reached. */
                    int estimatedAvail = source.input.available();
                    // Targets behind the current position also pass. Example: at 100 with 50
                    // available, 149 seeks and 150 returns -1 without moving.
                    if (position < this.position + estimatedAvail) source.seek(position);
                    else return -1;

                    this.position = position;
                } else {
                    /* Position unknown: seek straight to the target. */
                    source.seek(position);
                    this.position = position;
                }
            }

            /* Never request more than is available. */
            int readSize = size;
            int estimatedAvail = source.input.available();
            if (size > estimatedAvail) readSize = estimatedAvail;

            int result = source.read(buffer, offset, readSize);
            // The -1 makes the next call seek straight to its target.
            if (result < 0) {
                /* Fail gracefully. */
                this.position = -1;
            } else {
                this.position += result;
                return result;
            }
        } catch (IOException ignored) {
            this.position = -1;
        }

        return -1;
    }

    public final void close() {
        /* nop */
    }

    /**
     * Returning -1 tells MediaDataSource that the size is unknown.
     */
    public final long getSize() {
        return -1;
    }
}
