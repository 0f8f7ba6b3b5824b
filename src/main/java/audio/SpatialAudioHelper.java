/*
 * Decides whether audio can go to a device of certain types. A fixed set of device-type codes,
 * larger on newer SDK levels, is built and matched against AudioDeviceInfo.getType() of the given
 * device, or of every output device when none is given.
 */
package audio;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import base.ArrayChecks;

import collect.ImmutableCollection;
import collect.ImmutableSet;
import collect.ImmutableSetBuilder;

import util.Util;

public abstract class SpatialAudioHelper {
    /**
     * Rebuilt on each call: two base codes, two more on SDK 31 and up, and one more on SDK 33 and
     * up, so at most five codes.
     */
    private static ImmutableSet getSpatialEncodings() {
        ImmutableSetBuilder spatialEncodingsBuilder = new ImmutableSetBuilder(4);
        // Appends several device types at once into the builder's backing array.
        Integer[] deviceTypes = {8, 7};
        // Checked first because System.arraycopy copies null elements without complaint.
        ArrayChecks.checkElementsNotNull(2, deviceTypes);
        // Room for size + 2 is requested before the copy writes into contents at positions size
        // and size + 1; size is then advanced by hand, since the raw copy leaves it unchanged.
        spatialEncodingsBuilder.getReadyToExpandTo(spatialEncodingsBuilder.size + 2);
        System.arraycopy(deviceTypes, 0, spatialEncodingsBuilder.contents, spatialEncodingsBuilder.size, 2);
        spatialEncodingsBuilder.size += 2;
        int sdkInt = Util.SDK_INT;
        if (sdkInt >= 31) {
            Integer[] newerDeviceTypes = {26, 27};
            ArrayChecks.checkElementsNotNull(2, newerDeviceTypes);
            spatialEncodingsBuilder.getReadyToExpandTo(spatialEncodingsBuilder.size + 2);
            System.arraycopy(newerDeviceTypes, 0, spatialEncodingsBuilder.contents, spatialEncodingsBuilder.size, 2);
            spatialEncodingsBuilder.size += 2;
        }
        if (sdkInt >= 33) {
            spatialEncodingsBuilder.add(30);
        }
        return spatialEncodingsBuilder.build();
    }

    /**
     * Returns whether the given device, or any output device when none is given, has one of the
     * device types collected above.
     */
    public static boolean isSpatialAudioSupported(
            AudioManager audioManager, AudioDeviceHolder audioDevice) {
        AudioDeviceInfo[] devices;
        if (audioDevice == null) {
            devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        } else {
            devices = new AudioDeviceInfo[] {audioDevice.device};
        }
        ImmutableCollection spatialEncodings = getSpatialEncodings();
        // Returns at the first matching device; an empty device array gives false.
        for (AudioDeviceInfo device : devices) {
            if (spatialEncodings.contains(device.getType())) {
                return true;
            }
        }
        return false;
    }
}
