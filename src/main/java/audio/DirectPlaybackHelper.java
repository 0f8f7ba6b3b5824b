package audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import collect.ImmutableList;
import collect.ImmutableListBuilder;
import collect.ImmutableMap;
import collect.ImmutableSet;

import config.AudioConfig;

import util.Util;

import java.util.Iterator;

/**
 * Helper class for accessing direct playback capabilities.
 */
public abstract class DirectPlaybackHelper {

    /**
     * Returns the feasible direct playback audio encodings for the given {@link AudioConfig}, always
     * followed by 16-bit PCM.
     */
    public static ImmutableList getDirectPlaybackEncodings(AudioConfig audioAttributes) {
        // Returns each surround encoding the device plays directly in 48 kHz stereo, then 16-bit
        // PCM.
        ImmutableListBuilder directPlaybackEncodings = ImmutableList.builder();
        ImmutableMap surroundEncodings = AudioCapabilities.SURROUND_ENCODINGS;
        ImmutableSet encodings = surroundEncodings.cachedKeySet;
        // Caches the key set on the map so later calls skip rebuilding it.
        if (encodings == null) {
            encodings = surroundEncodings.createKeySet();
            surroundEncodings.cachedKeySet = encodings;
        }
        Iterator iterator = encodings.elementIterator();
        while (iterator.hasNext()) {
            int encoding = (Integer) iterator.next();
            // Encodings newer than the running platform are skipped before querying, because the
            // query cannot describe them.
            if (Util.SDK_INT >= Util.minSdkForEncoding(encoding)
                    && AudioTrack.isDirectPlaybackSupported(
                    new AudioFormat.Builder()
                            .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                            .setEncoding(encoding)
                            .setSampleRate(48_000)
                            .build(),
                    (AudioAttributes) audioAttributes.attributes().platformAttributes)) {
                directPlaybackEncodings.add(encoding);
            }
        }
        // 16-bit PCM is always added last, even if no other encoding qualifies.
        directPlaybackEncodings.add(AudioFormat.ENCODING_PCM_16BIT);
        return directPlaybackEncodings.build();
    }

    /**
     * Tries to find the maximum number of supported output channels for a given media format and the
     * provided {@link AudioConfig}.
     *
     * <p>This method iterates over a list of potential output channels ordered by channel count
     * (descending) and queries each channel configuration to find the highest supported count for
     * direct playback. Returns 0 when none is supported.
     */
    public static int findMaxDirectChannelCount(
            int audioEncoding, int sampleRate, AudioConfig audioAttributes) {
        // Counts down from 10 so the first supported count is the largest; returns 0 if none is
        // supported.
        for (int channelCount = 10; channelCount > 0; channelCount--) {
            int channelConfig = Util.getChannelMask(channelCount);
            // Counts with no channel mask are skipped without a query.
            if (channelConfig != AudioFormat.CHANNEL_INVALID) {
                AudioFormat targetFormat =
                        new AudioFormat.Builder()
                                .setEncoding(audioEncoding)
                                .setSampleRate(sampleRate)
                                .setChannelMask(channelConfig)
                                .build();
                if (AudioTrack.isDirectPlaybackSupported(
                        targetFormat, (AudioAttributes) audioAttributes.attributes().platformAttributes)) {
                    return channelCount;
                }
            }
        }
        return 0;
    }

}
