/*
 * Wraps an InputStream in a DataInputStream and reads fixed-width values in a chosen byte order,
 * while bytesRead tallies the bytes consumed through this object. Byte arrays and streams both
 * start big-endian unless an order is given. Multi-byte reads assemble bytes themselves so
 * byteOrder applies, whereas readChar, readBoolean and readUTF defer to DataInputStream. Marking,
 * resetting, skipBytes and readLine are not supported; skipFully is the way to advance.
 */
package app.media;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class OrderedDataInput extends InputStream implements DataInput {

    public static final ByteOrder bigEndian = ByteOrder.BIG_ENDIAN;
    public static final ByteOrder littleEndian = ByteOrder.LITTLE_ENDIAN;
    public final DataInputStream input;
    /**
     * Fixed-width reads and readFully add their width before reading, so the count includes the
     * bytes of a call that then throws EOFException.
     */
    public int bytesRead;
    /**
     * Allocated on first fallback in skipFully and reused by later calls.
     */
    public byte[] skipBuffer;
    /**
     * Each constructor overwrites this; a null order makes every multi-byte read throw IOException
     * after consuming its bytes.
     */
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public OrderedDataInput(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), ByteOrder.BIG_ENDIAN);
    }

    public OrderedDataInput(InputStream in) {
        this(in, ByteOrder.BIG_ENDIAN);
    }

    public OrderedDataInput(InputStream in, ByteOrder byteOrder) {
        input = new DataInputStream(in);
        input.mark(0);
        // Counting starts at zero no matter how much of the given stream was already consumed.
        bytesRead = 0;
        this.byteOrder = byteOrder;
    }

    public final int available() throws IOException {
        return input.available();
    }

    public final void skipFully(int bytesToSkip) throws IOException {
        /* DataInputStream#skip() may skip fewer bytes than requested. */
        /* We want either skip exactly the requested number of bytes or throw EOF along the way. */

        int totalSkipped = 0;
        while (totalSkipped < bytesToSkip) {
            DataInputStream dataInputStream = input;
            // The request never exceeds bytesToSkip, so the int cast cannot overflow; a zero or
            // negative bytesToSkip skips nothing.
            int skipped = (int) dataInputStream.skip(bytesToSkip - totalSkipped);

            /* Fall back to read() when skip makes no progress. */
            if (skipped <= 0) {
                if (skipBuffer == null) skipBuffer = new byte[8192];

                // Example: skipFully(10000) on a stream whose skip returns 0 reads 8192 bytes,
                // then 1808.
                int toSkip = Math.min(8192, bytesToSkip - totalSkipped);
                skipped = dataInputStream.read(skipBuffer, 0, toSkip);
                if (skipped == -1)
                    throw new EOFException("Reached EOF while skipping " + bytesToSkip + " bytes.");
            }

            totalSkipped += skipped;
        }

        // Added only after the whole skip succeeds, so an EOFException leaves bytesRead unchanged.
        bytesRead += totalSkipped;
    }

    public final int read() throws IOException {
        final int byteRead = input.read();
        if (byteRead >= 0) bytesRead++;
        return byteRead;
    }

    public final int read(byte[] b, final int offset, int length) throws IOException {
        final int amountRead = input.read(b, offset, length);
        // End of stream (-1) and zero-length reads leave the count unchanged.
        if (amountRead > 0) bytesRead += amountRead;
        return amountRead;
    }

    public final void readFully(byte[] buffer) throws IOException {
        bytesRead += buffer.length;
        input.readFully(buffer);
    }

    public final void readFully(byte[] buffer, final int offset, int length) throws IOException {
        bytesRead += length;
        input.readFully(buffer, offset, length);
    }

    public final void mark(int readlimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    public final boolean readBoolean() throws IOException {
        bytesRead++;
        return input.readBoolean();
    }

    public final byte readByte() throws IOException {
        bytesRead++;
        // Reads via read() and raises EOFException itself on -1, matching
        // DataInputStream.readByte.
        int ch = input.read();
        if (ch < 0) throw new EOFException();

        return (byte) ch;
    }

    public final char readChar() throws IOException {
        // DataInputStream reads chars big-endian, so byteOrder does not apply here.
        bytesRead += 2;
        return input.readChar();
    }

    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    public final String readUTF() throws IOException {
        // Adds only the 2-byte length prefix; the encoded string bytes readUTF consumes after it
        // are not counted.
        bytesRead += 2;
        return input.readUTF();
    }

    public final int readUnsignedByte() throws IOException {
        bytesRead++;
        return input.readUnsignedByte();
    }

    public final long readLong() throws IOException {
        bytesRead += 8;

        InputStream in = input;
        int b1 = in.read();
        int b2 = in.read();
        int b3 = in.read();
        int b4 = in.read();
        int b5 = in.read();
        int b6 = in.read();
        int b7 = in.read();
        int b8 = in.read();

        // Each valid byte is 0 to 255, so the OR is negative only when some read returned -1.
        if ((b1 | b2 | b3 | b4 | b5 | b6 | b7 | b8) < 0) throw new EOFException();

        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == littleEndian) {
            // Each byte is widened to long before shifting, since int shifts wrap at 32 bits.
            // Example: bytes 01 00 00 00 00 00 00 00 give 1 here and 1 << 56 big-endian.
            return ((long) b8 << 56) + ((long) b7 << 48) + ((long) b6 << 40) + ((long) b5 << 32) + ((long) b4 << 24) + ((long) b3 << 16) + ((long) b2 << 8) + b1;
        }

        if (byteOrder == bigEndian) {
            return ((long) b1 << 56) + ((long) b2 << 48) + ((long) b3 << 40) + ((long) b4 << 32) + ((long) b5 << 24) + ((long) b6 << 16) + ((long) b7 << 8) + b8;
        }

        // ByteOrder has only its two constants, so this is reached only when byteOrder is null.
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    public final float readFloat() throws IOException {
        // Float and double reuse readInt and readLong, so they follow byteOrder and the same
        // counting.
        return Float.intBitsToFloat(readInt());
    }

    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    public final int readInt() throws IOException {
        bytesRead += 4;

        InputStream in = input;
        int b1 = in.read();
        int b2 = in.read();
        int b3 = in.read();
        int b4 = in.read();

        if ((b1 | b2 | b3 | b4) < 0) throw new EOFException();

        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == littleEndian) {
            // Example: bytes 01 02 03 04 give 0x04030201 here and 0x01020304 big-endian.
            return (b4 << 24) + (b3 << 16) + (b2 << 8) + b1;
        }

        if (byteOrder == bigEndian) {
            return (b1 << 24) + (b2 << 16) + (b3 << 8) + b4;
        }

        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    public final int skipBytes(int n) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    public final short readShort() throws IOException {
        bytesRead += 2;

        InputStream in = input;
        int b1 = in.read();
        int b2 = in.read();

        if ((b1 | b2) < 0) throw new EOFException();

        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == littleEndian) {
            // The cast sign-extends: bytes FF FF give -1, whereas readUnsignedShort returns 65535
            // for them.
            return (short) ((b2 << 8) + b1);
        }

        if (byteOrder == bigEndian) {
            return (short) ((b1 << 8) + b2);
        }

        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    public final int readUnsignedShort() throws IOException {
        bytesRead += 2;

        InputStream in = input;
        int b1 = in.read();
        int b2 = in.read();

        if ((b1 | b2) < 0) throw new EOFException();

        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == littleEndian) {
            // Result ranges 0 to 65535 since both bytes are non-negative.
            return (b2 << 8) + b1;
        } else if (byteOrder == bigEndian) {
            return (b1 << 8) + b2;
        } else {
            throw new IOException("Invalid byte order: " + this.byteOrder);
        }
    }

    public final void reset() {
        // Combined with mark being unsupported, callers cannot rewind this stream.
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }
}
