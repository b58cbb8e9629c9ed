/*
 * Runs a ZXing barcode scan screen: CameraManager drives the camera on a SurfaceView, a
 * CaptureActivityHandler decodes frames, and handleDecode reacts to a result. The camera opens
 * only when onResume has run and the surface exists, so initCamera is reached from onResume if the
 * surface is already there, or else from surfaceCreated. onPause quits the handler and closes the
 * driver, and hasSurface carries the surface state between these callbacks. A decoded text goes to
 * QrcodeTask along with an optional beep and a vibration, and the screen then finishes.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mining.app.zxing.camera.CameraManager;
import com.mining.app.zxing.decoding.CaptureActivityHandler;
import com.mining.app.zxing.decoding.InactivityTimer;
import com.mining.app.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

/**
 * Initial the camera
 */
public class MipcaActivityCapture extends Activity implements
		SurfaceHolder.Callback {
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * True between surfaceCreated and surfaceDestroyed; onResume uses it to decide between opening
	 * the camera now and waiting for the callback.
	 */
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		// CameraManager is initialised with the application context before any initCamera call can
		// reach CameraManager.get().
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		Button close=(Button)findViewById(R.id.button_back);
		close.setOnClickListener(new CaptureCloseListener(MipcaActivityCapture.this));
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}


	
	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			// Push buffers is the surface type that older Android versions require for a camera
			// preview; newer versions ignore it.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// The handler is later created with these null formats and character set.
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Any ringer mode other than normal, such as silent or vibrate, turns the beep off for
		// this resume.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}

		// The player is built once and then kept across resumes, and only when a beep is wanted.
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				// Plays the beep at 10% volume on both channels.
				mediaPlayer.setVolume(0.1f, 0.1f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// If the resource cannot be loaded the player is dropped, and handleDecode then
				// skips the beep.
				mediaPlayer = null;
			}
		}
		vibrate = true;

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			// quitSynchronously waits for the decode handler to stop; clearing the field lets
			// initCamera build a new one on the next resume.
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get();
		CameraManager.closeDriver();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}



	/**
	 * Handler scan result
	 */
	public final void handleDecode(Result result, Bitmap barcode) {
		inactivityTimer.onActivity();
		// The inactivity timer is told of every result first; the beep needs both the ringer check
		// and a prepared player.
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// Vibrates for 200 ms.
			vibrator.vibrate(200);
		}
		String resultString = result.getText();
		// An empty text only shows a toast, while any other text starts QrcodeTask with it; the
		// screen finishes in both cases.
		if (resultString.equals("")) {
			Toast.makeText(MipcaActivityCapture.this, "Scan failed!",
					Toast.LENGTH_SHORT).show();
		} else {
			new QrcodeTask(this,resultString).execute("");
			Log.d("capture", "resultString=="+resultString+"==barcode"+barcode);
		}
		finish();
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		// An IOException or RuntimeException from opening the camera returns quietly with no
		// handler, so no decoding starts on this resume.
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// An existing handler is reused; a new one is made only when none is held.
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats,
					characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guard so that a repeated callback does not open the camera twice.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so the next onResume registers the callback instead of opening the camera on a
		// surface that is gone.
		hasSurface = false;

	}

	public final ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Null before the camera opens, after onPause, or when opening failed.
	 */
	public final Handler getHandler() {
		return handler;
	}

	public final void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

	/**
	 * The field initializer runs at construction, so the listener exists before onResume attaches
	 * it to a new player.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new BeepCompletionListener(MipcaActivityCapture.this);

}
