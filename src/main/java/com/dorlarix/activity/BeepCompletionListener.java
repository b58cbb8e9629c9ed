/*
 * Rewinds a MediaPlayer to position zero whenever playback completes, so the same sound starts
 * from the beginning next time it plays.
 */
package com.dorlarix.activity;

import android.media.MediaPlayer;

final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
	final MipcaActivityCapture activity;

	BeepCompletionListener(MipcaActivityCapture activity) {
		super();
		this.activity = activity;
	}

	public final void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
