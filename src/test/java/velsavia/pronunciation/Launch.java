/*
 * Runs the app end to end in one test. It resolves the package's launch intent and opens that
 * screen. It answers the screen's voice-data check with a pass and reports engine initialisation
 * success. Once something has been spoken, it opens the next screen that was started and prints
 * that screen's class name and the spoken text.
 */
package velsavia.pronunciation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Starts the app under Robolectric, which plays the phone and its speech engine. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Context phone = RuntimeEnvironment.getApplication();
		Intent launch = phone.getPackageManager().getLaunchIntentForPackage(phone.getPackageName());
		Activity splash = open(launch);
		Intent check = shadowOf(splash).getNextStartedActivityForResult().intent;
		shadowOf(splash).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		// Polls every 100 ms until the engine's shadow records spoken text, with no cap on the
		// number of attempts.
		while (shadowOf(engine).getLastSpokenText() == null)
			Thread.sleep(100);
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("Screen: " + open(next).getClass().getSimpleName());
		System.out.println("Spoken: " + shadowOf(engine).getLastSpokenText());
	}

	private Activity open(Intent intent) throws Exception {
		// Loads the activity class named by the intent's component and runs its full setup
		// lifecycle with that intent. asSubclass throws if the class is not an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
