package ci.tapme;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import scoreserver.ScoreServer;
import utility.Defaultdata;

/**
 * Starts the game on Robolectric, Android's host here: MainActivity as the launcher starts it,
 * with the score server's stand-in. Robolectric's surface hands out no canvas, so the host draws
 * the frames onto a bitmap until the splash has passed, then writes the screen to
 * target/tapme.png. Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		ScoreServer server = ScoreServer.start();
		Defaultdata.scoreUrl = server.url();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		View root = controller.get().findViewById(R.id.rl);
		GameCanvas game = (GameCanvas) ((android.view.ViewGroup) root).getChildAt(0);
		game.surfaceCreated(game.getHolder());

		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		while (GameCanvas.screen_splash) {
			game.onDraw(canvas);
		}
		game.onDraw(canvas);
		shadowOf(Looper.getMainLooper()).idle();
		root.draw(canvas);

		File png = new File("target/tapme.png");
		try (OutputStream out = new FileOutputStream(png)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Tap Me: main menu written to " + png.getAbsolutePath());
		game.surfaceDestroyed(game.getHolder());
		controller.pause().stop().destroy();
		server.stop();
	}
}
