/*
 * Chooses between an asynchronous codec adapter and a fallback one, and tracks a started flag
 * through the transition callbacks. The context field is read as a Context when choosing the
 * adapter, but onStop and onDismiss cast it to ActionBarContextView.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.widget.ActionBarContextView;

import async.AsyncCodecAdapterFactory;

import codec.AdapterFactory;
import codec.AdapterRequest;
import codec.CodecAdapter;

import java.io.IOException;

import media.TrackTypes;

import transitions.TransitionListener;

import util.HandlerUtil;
import util.Logger;

public final class MediaCodecAdapterFactory implements TransitionListener, AdapterFactory {
	public Object context;
	public boolean started;
	public int kind;


	@Override
    public final void onStart() {
		this.started = true;
    }


	@Override
    public final void onStop() {
		ActionBarContextView.a((ActionBarContextView) this.context);
		this.started = false;
    }

	@Override
	public final CodecAdapter createAdapter(AdapterRequest request) throws IOException {
        // Below SDK 23, and for any kind other than 0 or 1, the request goes to the fallback path
        // at the end.
        int iSdkInt = HandlerUtil.sdkInt;
        if (iSdkInt >= 23) {
			switch (this.kind) {
				case 0:
					// Kind 0 is asynchronous on SDK 31 and up. On SDK 28 to 30 it also needs a
					// non-null context whose package manager reports the named system feature. SDK
					// 23 to 27 always falls back.
					if (iSdkInt < 31) {
						if (((Context) this.context) == null) {
							break;
						}
						if (iSdkInt < 28 || !((Context) this.context).getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
							break;
						}
					}
					// falls through: the device qualifies for the asynchronous adapter
				case 1:
					int trackType = TrackTypes.getTrackType(request.format.sampleMimeType);
					Logger.log("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + HandlerUtil.getTrackTypeName(trackType));
					AsyncCodecAdapterFactory asyncFactory = new AsyncCodecAdapterFactory(trackType);
					// The started flag is copied onto the new factory before the adapter is built.
					asyncFactory.started = this.started;
					return asyncFactory.createAdapter(request);
			}
        }
        return new androidx.lifecycle.x1_2().c(request);
	}


    @Override
  public final void onDismiss()
  {
    // Nothing happens while started is set; otherwise r0 is cleared before b is called with kind.
    if (this.started)
      return;
    ActionBarContextView localActionBarContextView = (ActionBarContextView)this.context;
    localActionBarContextView.r0 = null;
    ActionBarContextView.b(localActionBarContextView, this.kind);
  }
}
