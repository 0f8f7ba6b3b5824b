/*
 * Holds settings for building an audio sink. The constructor sets the context, the default
 * AudioCapabilities and the default clock, while both listeners stay null and all three flags stay
 * false until assigned.
 */
package audio;

import android.content.Context;

import app.ui.IncludedLayouts;

public final class AudioSinkBuilder {
    public boolean playbackParamsEnabled;
    public final Context context;
    public final AudioCapabilities audioCapabilities;
    public IncludedLayouts listener;
    public OffloadListener offloadListener;
    public final Clock clock;
    public boolean offloadModeEnabled;
    public boolean floatOutputEnabled;

    /** Creates a new builder. */
    public AudioSinkBuilder(Context context) {
        this.context = context;
        audioCapabilities = AudioCapabilities.DEFAULT;
        clock = DefaultClock.INSTANCE;
    }
}
