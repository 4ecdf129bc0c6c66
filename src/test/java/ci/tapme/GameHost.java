package ci.tapme;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import leaderBoard.ScoreFetch;
import scoreserver.ScoreServer;
import utility.Defaultdata;

/**
 * Test helper: MainActivity as the app sets it up, against the score server's stand-in, with its
 * GameCanvas drawn frame by frame on a bitmap and tapped like a user does.
 */
public class GameHost {

	public static ScoreServer server;

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	public final GameCanvas game;
	public final Bitmap screen;
	final Canvas canvas;

	public GameHost() throws Exception {
		if (server == null) {
			server = ScoreServer.start();
		}
		Defaultdata.scoreUrl = server.url();
		// the screens' flags are static: back to how the app starts
		for (Field flag : GameCanvas.class.getDeclaredFields()) {
			if (flag.getType() == boolean.class && Modifier.isStatic(flag.getModifiers())) {
				flag.setAccessible(true);
				flag.setBoolean(null, flag.getName().equals("screen_splash"));
			}
		}
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		game = (GameCanvas) ((ViewGroup) activity.findViewById(R.id.rl)).getChildAt(0);
		// the leaderboard's fetch, started by GameCanvas, is done before the test goes on
		ScoreFetch.t.join();
		screen = Bitmap.createBitmap((int) GameCanvas.width, (int) GameCanvas.height,
				Bitmap.Config.ARGB_8888);
		canvas = new Canvas(screen);
	}

	/** Draws the splash's frames and then the main menu. */
	public GameHost menu() {
		while (GameCanvas.screen_splash) {
			frame();
		}
		frame();
		return this;
	}

	public void frame() {
		game.onDraw(canvas);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
		}
	}

	public void tap(float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		game.dispatchTouchEvent(event);
		event.recycle();
	}

	public void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** How many pixels of the last frame have this colour, between two fractions of its height. */
	public int pixels(int colour, float top, float bottom) {
		int count = 0;
		for (int y = (int) (top * screen.getHeight()); y < bottom * screen.getHeight(); y++) {
			for (int x = 0; x < screen.getWidth(); x++) {
				if (screen.getPixel(x, y) == colour) {
					count++;
				}
			}
		}
		return count;
	}
}
