/*
 * Drives MainActivity through GameHost and checks start-up and the menu's buttons: the splash
 * played by a running GameThread, the help and about texts, the more-games link and the exit
 * dialog. Screens are read from GameCanvas's static flags and by counting pixels of one colour in
 * height bands of the drawn bitmap.
 */
package ci.tapme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import utility.Defaultdata;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

	static final int YELLOW = Color.rgb(255, 255, 0);

	@Test
	public void startShowsTheSplashThenTheMenuFromTheGameThread() throws Exception {
		GameHost host = new GameHost();
		assertTrue((host.activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertNull(host.activity.getActionBar());
		// the game and the two ad banners
		assertEquals(3, ((ViewGroup) host.activity.findViewById(R.id.rl)).getChildCount());

		// a surface that hands out a canvas, as a device's does
		final Canvas canvas = new Canvas(host.screen);
		final AtomicInteger posted = new AtomicInteger();
		// GameThread calls only lockCanvas and unlockCanvasAndPost, so every other method may
		// answer null; a method with a primitive return type would throw on that null.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(
				SurfaceHolder.class.getClassLoader(), new Class<?>[] {SurfaceHolder.class},
				(proxy, method, args) -> {
					if (method.getName().equals("lockCanvas")) {
						return canvas;
					}
					if (method.getName().equals("unlockCanvasAndPost")) {
						posted.incrementAndGet();
					}
					return null;
				});
		GameThread thread = new GameThread(holder, host.game);
		thread.setRunning(true);
		thread.start();
		// Polls for at most 20 seconds, so a splash that never ends fails the assertions instead
		// of hanging.
		long end = System.currentTimeMillis() + 20000;
		while (GameCanvas.screen_splash && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		thread.setRunning(false);
		// Joining ensures the thread is done drawing before host.frame() draws on the same bitmap.
		thread.join();
		assertFalse(GameCanvas.screen_splash);
		assertTrue(GameCanvas.game_canvas);
		// Each drawn frame posts once, so the splash's 70 frames mean at least 70 posts.
		assertTrue(posted.get() >= 70);

		// the splash ran its 70 frames; the next one is the menu on its background
		host.frame();
		assertEquals(Color.rgb(0x1B, 0x10, 0x30), host.screen.getPixel(2, host.screen.getHeight() / 2));
		assertTrue(host.pixels(Color.WHITE, 0, 0.1f) > 0);
	}

	@Test
	public void helpAndAboutOpenTheirTextAndBackReturnsToTheMenu() throws Exception {
		GameHost host = new GameHost().menu();
		// Taps 10 pixels past the point at 7% of the width and 70% of the height; help's yellow
		// text must then lie between 10% and 20% of the height.
		host.tap(0.07f * GameCanvas.width + 10, 0.7f * GameCanvas.height + 10);
		host.frame();
		assertTrue(GameCanvas.help_screen);
		assertTrue(host.pixels(YELLOW, 0.1f, 0.2f) > 0);
		host.back();
		assertTrue(GameCanvas.game_canvas);
		assertFalse(GameCanvas.help_screen);

		host.frame();
		// The frame redraws the menu first; the tap near 30% and 80% opens about, whose yellow
		// sits between 20% and 30%, with none in help's band.
		host.tap(0.3f * GameCanvas.width + 10, 0.8f * GameCanvas.height + 10);
		host.frame();
		assertTrue(GameCanvas.about_screen);
		assertEquals(0, host.pixels(YELLOW, 0.1f, 0.2f));
		assertTrue(host.pixels(YELLOW, 0.2f, 0.3f) > 0);
		host.back();
		assertTrue(GameCanvas.game_canvas);
		assertFalse(GameCanvas.about_screen);
	}

	@Test
	public void moreOpensTheMoreGamesPage() throws Exception {
		GameHost host = new GameHost().menu();
		host.tap(0.6f * GameCanvas.width + 10, 0.8f * GameCanvas.height + 10);
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Defaultdata.defaultUrl, intent.getDataString());
		assertTrue(GameCanvas.game_canvas);
	}

	@Test
	public void backOnTheMenuAsksToExit() throws Exception {
		GameHost host = new GameHost().menu();
		host.back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(host.activity.getString(R.string.WantExit), shadowOf(dialog).getMessage());
		assertEquals(host.activity.getString(R.string.Yes), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals(host.activity.getString(R.string.RateIt), dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
		// The negative button closes the dialog and leaves the menu and the activity running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(GameCanvas.game_canvas);
		assertFalse(host.activity.isFinishing());
	}
}
