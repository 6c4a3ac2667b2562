/*
 * Robolectric tests for the splash, main and CONTENT screens. Each test builds an activity and
 * drives it through clicks, activity results or direct callback calls. It then checks the intents
 * started, the speech engine's shadow state or the latest toast. Several tests skip the splash's
 * create step and feed it a voice-data result directly to get an engine. engine() reads the most
 * recently constructed TextToSpeech, so each assertion applies to the engine made just before it.
 */
package velsavia.pronunciation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PronunciationTest {

	/** A splash that was never created, so no five-second timer outlives the test. */
	private SPLASH splashWithEngine() {
		SPLASH splash = Robolectric.buildActivity(SPLASH.class).get();
		// A pass result is what these tests rely on to make the splash construct its TextToSpeech;
		// the fail-result test below shows no engine is made otherwise.
		splash.onActivityResult(0, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		return splash;
	}

	private ShadowTextToSpeech engine() {
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	@Test
	public void splashOpensMainScreenAndSpeaksWelcome() throws Exception {
		SPLASH splash = Robolectric.buildActivity(SPLASH.class).setup().get();
		Intent check = shadowOf(splash).getNextStartedActivityForResult().intent;
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
		shadowOf(splash).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		// Waits at most 100 rounds of 100 ms, about ten seconds, for the welcome text before
		// asserting.
		for (int i = 0; i < 100 && engine().getLastSpokenText() == null; i++)
			Thread.sleep(100);
		assertEquals("Welcome to my application: Pronunciation made easy by Sample Dev",
				engine().getLastSpokenText());
		assertEquals(PronunciationmadeeasyActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertFalse(splash.isFinishing());
		// Idling the main looper runs its queued work, after which the splash is expected to be
		// finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void contentBackReturnsToMainScreen() {
		CONTENT content = Robolectric.buildActivity(CONTENT.class).setup().get();
		content.findViewById(R.id.contentBack).performClick();
		Intent back = shadowOf(content).getNextStartedActivity();
		// Resolves the back intent through the package manager rather than reading its component,
		// so the check holds whether the intent names the class or matches it by action.
		assertEquals(PronunciationmadeeasyActivity.class.getName(), content.getPackageManager()
				.resolveActivity(back, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
	}

	@Test
	public void aboutUsOpensContent() {
		Activity main = Robolectric.buildActivity(PronunciationmadeeasyActivity.class).setup().get();
		main.findViewById(R.id.AboutUs).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(CONTENT.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void missingVoiceDataAsksToInstallAndMakesNoEngine() {
		SPLASH splash = Robolectric.buildActivity(SPLASH.class).get();
		splash.onActivityResult(0, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
				shadowOf(splash).getNextStartedActivity().getAction());
		assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	@Test
	public void onInitPicksUsEnglishOnlyWhereAvailable() {
		splashWithEngine().onInit(TextToSpeech.SUCCESS);
		// With no locale registered as available, onInit leaves the language unset; after US
		// English is added, a fresh splash and engine select it.
		assertNull(engine().getCurrentLanguage());

		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		splashWithEngine().onInit(TextToSpeech.SUCCESS);
		assertEquals(Locale.US, engine().getCurrentLanguage());
	}

	@Test
	public void onInitErrorShowsToast() {
		splashWithEngine().onInit(TextToSpeech.ERROR);
		assertEquals("Sorry! Text To Speech failed...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onDestroyStopsAndShutsDownEngine() {
		// Called directly on a splash that was never created, onDestroy is expected to both stop
		// and shut down the engine built from the pass result.
		splashWithEngine().onDestroy();
		assertTrue(engine().isStopped());
		assertTrue(engine().isShutdown());
	}
}
