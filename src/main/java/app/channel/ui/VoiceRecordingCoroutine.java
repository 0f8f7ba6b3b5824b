/*
 * Coroutine body that configures the activity's MediaRecorder for a voice message, points it at
 * the given path and starts recording. It never suspends, so invoke runs it at once on the calling
 * thread. If prepare or start throws, the user sees an error string and the recorder is reset.
 */
package app.channel.ui;

import android.media.MediaRecorder;

import com.quaranix.geiger.engage.android.R;

import kotlin.reflect.KProperty;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VoiceRecordingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelActivity activity;
    public final String voiceMsgPath;

    public VoiceRecordingCoroutine(ChannelActivity activity, String voiceMsgPath, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.voiceMsgPath = voiceMsgPath;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VoiceRecordingCoroutine(activity, voiceMsgPath, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VoiceRecordingCoroutine coroutine =
                (VoiceRecordingCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        ChannelActivity activity = this.activity;
        MediaRecorder recorder = activity.getMediaRecorder();
        // MediaRecorder needs this order: the source and output format come before the encoder,
        // and the output file comes before prepare. Moving a setter past prepare throws
        // IllegalStateException.
        recorder.setAudioSource(1);
        recorder.setOutputFormat(2);
        recorder.setAudioChannels(1);
        // Mono at 44100 Hz, encoded at 96000 bits per second.
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(96000);
        recorder.setAudioEncoder(3);
        activity.getMediaRecorder().setOutputFile(voiceMsgPath);
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            activity.showErrorMessage(R.string.messaging_voice_message_start_recording_failed);
            // reset returns the recorder to its idle state, so it can be configured again for the
            // next attempt.
            activity.getMediaRecorder().reset();
        }
        return Unit.INSTANCE;
    }
}
