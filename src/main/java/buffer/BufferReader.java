/*
 * Reads shorts from a window of a ByteBuffer starting at offset, and creates the SharedState
 * instance on construction if none exists yet. Example: with offset 8 and size 4, readShort(2)
 * reads at byte 10, and readShort(4) returns 0.
 */
package buffer;

import java.nio.ByteBuffer;

import support.SharedState;

public abstract class BufferReader {
   public int version;
   public ByteBuffer buffer;
   public int offset;
   public int size;

   public BufferReader() {
      if (SharedState.INSTANCE == null)
         SharedState.INSTANCE = new SharedState();
   }

   public final int readShort(int index) {
      return index < this.size ? this.buffer.getShort(this.offset + index) : 0;
   }
}
