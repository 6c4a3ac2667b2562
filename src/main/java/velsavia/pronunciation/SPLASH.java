package velsavia.pronunciation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

public class SPLASH extends Activity implements TextToSpeech.OnInitListener {
	private TextToSpeech myTTS;
	private int MY_DATA_CHECK_CODE = 0;

	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.splash);

		Intent checkTTSIntent = new Intent();
		checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		// The result comes back to onActivityResult under this request code.
		startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);

		Thread timer = new Thread() {
			public void run() {
				try {
					sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					// The finally block runs whether or not the sleep is interrupted, so the
					// splash always closes and opens the main screen.
					Intent i = new Intent(SPLASH.this,
							PronunciationmadeeasyActivity.class);
					startActivity(i);

					String welcome = "Welcome to my application: Pronunciation made easy by Sample Dev";
					speakWords(welcome);
				}
			}
		};
		timer.start();
	}

	/**
	 * Drops the text until the voice data check passes and the engine exists; the splash,
	 * which releases it on closing, closes once the text is spoken or dropped.
	 */
	private void speakWords(String speech) {
		// speak straight away
		if (myTTS == null || myTTS.speak(speech, TextToSpeech.QUEUE_FLUSH, null, speech) != TextToSpeech.SUCCESS) {
			finish();
		}
	}

	protected void onDestroy() {
		if (myTTS != null) {
			myTTS.stop();
			myTTS.shutdown();
			Log.d("myTTS", "TTS Destroyed");
		}
		super.onDestroy();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == MY_DATA_CHECK_CODE) {
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				// the user has the necessary data - create the TTS
				myTTS = new TextToSpeech(this, this);
				myTTS.setOnUtteranceProgressListener(new UtteranceProgressListener() {
					public void onStart(String utteranceId) {
					}

					public void onDone(String utteranceId) {
						finish();
					}

					public void onError(String utteranceId) {
						finish();
					}
				});
			} else {
				// no data - install it now
				Intent installTTSIntent = new Intent();
				installTTSIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installTTSIntent);
			}
		}

	}

	public void onInit(int initStatus) {

		if (initStatus == TextToSpeech.SUCCESS) {
			// Any available result (language, country or variant) switches to US English.
			if (myTTS.isLanguageAvailable(Locale.US) >= TextToSpeech.LANG_AVAILABLE)
				myTTS.setLanguage(Locale.US);
		} else if (initStatus == TextToSpeech.ERROR) {
			Toast.makeText(this, "Sorry! Text To Speech failed...",
					Toast.LENGTH_LONG).show();
		}
	}
}
