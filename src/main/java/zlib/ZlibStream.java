/*
 * Owns one deflate engine together with its buffer and stream. Mode 1 builds an Inflater feeding
 * an InflaterSource, and any other mode builds a Deflater feeding a DeflaterSink. Each sits over
 * its own internal Buffer.
 */
package zlib;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import deflate.DeflaterSink;

import buffers.Buffer;
import buffers.InflaterSource;

public final class ZlibStream implements Closeable {
    public final boolean nowrap;
    public final Buffer buffer;
    public final Closeable stream;
    public final Object engine;
    public final int mode;

    public ZlibStream(boolean nowrap, int mode) {
        Closeable ds;
        this.mode = mode;
        if (mode == 1) {
            this.nowrap = nowrap;
            buffer = new Buffer();
            // Passing true makes both engines raw, without the zlib header and checksum, whatever
            // the nowrap field holds. The Deflater's level -1 is the library's default
            // compression.
            Inflater inflater = new Inflater(true);
            engine = inflater;
            ds = new InflaterSource(buffer, inflater);
        } else {
            this.nowrap = nowrap;
            buffer = new Buffer();
            Deflater defl = new Deflater(-1, true);
            engine = defl;
            ds = new DeflaterSink(buffer, defl);
        }

        stream = ds;
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                ((DeflaterSink) this.stream).close();
                break;
            default:
                ((InflaterSource) this.stream).close();
        }
    }
}
