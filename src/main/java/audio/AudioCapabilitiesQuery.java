/*
 * Turns the platform's direct playback profiles and audio routing into this package's types.
 * queryCapabilities filters the profiles and merges them into one channel-mask set per encoding,
 * seeded with stereo 16-bit PCM, and wraps the result in AudioCapabilities. getFirstAudioDevice
 * wraps the first routed device in an AudioDeviceHolder. Both pass the platform AudioAttributes
 * held inside the given AudioConfig.
 */
package audio;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioProfile;

import collect.ImmutableChannelList;
import collect.ImmutableList;
import collect.ImmutableListBuilder;

import config.AudioConfig;

import media.ChannelMasks;

import util.Util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AudioCapabilitiesQuery {

    /**
     * Builds {@link AudioCapabilities} from the direct playback profiles reported for the given
     * attributes, always including 16-bit PCM in stereo.
     */
    public static AudioCapabilities queryCapabilities(
            AudioManager audioManager, AudioConfig audioAttributes) {
        List<AudioProfile> profiles =
                audioManager.getDirectProfilesForAttributes(
                        (AudioAttributes) audioAttributes.attributes().platformAttributes);
        // Keyed by encoding; each value collects the channel masks, as converted by
        // ChannelMasks.toList, of every kept profile with that encoding.
        Map<Integer, Set<Integer>> encodingToChannelCountSets = new HashMap<>();
        Set<Integer> channelMasks =
                new HashSet<Integer>(
                        ChannelMasks.toList(AudioFormat.CHANNEL_OUT_STEREO));
        encodingToChannelCountSets.put(AudioFormat.ENCODING_PCM_16BIT, channelMasks);
        for (int i = 0; i < profiles.size(); i++) {
            AudioProfile profile = profiles.get(i);
            if ((profile.getEncapsulationType() == AudioProfile.AUDIO_ENCAPSULATION_TYPE_IEC61937)
                    || (!Util.isLinearPcm(profile.getFormat())
                    && !AudioCapabilities.SURROUND_ENCODINGS.containsKey(profile.getFormat()))) {
                continue;
            }
            // Profiles that share an encoding merge into one set. Two 16-bit PCM profiles, or one
            // matching the seeded stereo entry, add to that entry rather than replacing it, and
            // duplicate masks collapse in the HashSet.
            if (encodingToChannelCountSets.containsKey(profile.getFormat())) {
                Set<Integer> channelCounts = encodingToChannelCountSets.get(profile.getFormat());
                channelCounts.addAll(
                        ChannelMasks.toList(profile.getChannelMasks()));
            } else {
                encodingToChannelCountSets.put(
                        profile.getFormat(), new HashSet<Integer>(ChannelMasks.toList(profile.getChannelMasks())));
            }
        }
        ImmutableListBuilder listBuilder = ImmutableList.builder();
        // Entries come out in HashMap iteration order, which is unspecified, so the order of
        // encodings in the list is not fixed.
        for (Map.Entry<Integer, Set<Integer>> entry : encodingToChannelCountSets.entrySet()) {
            int encoding = entry.getKey();
            listBuilder.add(new EncodedChannels(entry.getValue(), encoding));
        }
        ImmutableChannelList encodedChannelsList = listBuilder.build();
        return new AudioCapabilities(encodedChannelsList);
    }

    /**
     * Attempts to {@linkplain AudioManager#getAudioDevicesForAttributes(AudioAttributes) get the
     * first audio device} used for the given {@code audioAttributes}.
     *
     * <p>Returns null when an exception is thrown or no device is reported.
     */
    public static AudioDeviceHolder getFirstAudioDevice(
            AudioManager audioManager, AudioConfig audioAttributes) {
        List<AudioDeviceInfo> devices;
        try {
            // Only RuntimeException is caught here. When several devices are routed, the one at
            // index 0 of the platform's list is the one wrapped.
            devices = audioManager.getAudioDevicesForAttributes(
                  (AudioAttributes) audioAttributes.attributes().platformAttributes);
        } catch (RuntimeException e) {
            return null;
        }
        if (devices.isEmpty()) {
            return null;
        }
        return new AudioDeviceHolder(devices.get(0));
    }
}
