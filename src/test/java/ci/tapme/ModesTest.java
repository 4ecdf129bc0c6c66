/*
 * Plays the three game modes through the mode chooser with GameHost. Each chooser button opens its
 * mode with a fresh round. Hits on target rows score, and a wrong tap or a missed row ends the
 * round on that mode's game-over screen. Back leads from any game screen to the chooser and then
 * to the menu. The modes keep their state in static fields of play_2, play_3 and play, which the
 * tests set and read directly.
 */
package ci.tapme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.RectF;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModesTest {

	GameHost host;

	@Before
	public void chooser() throws Exception {
		// The bests are static and outlive a test, so each test starts them at 1.
		MainActivity.maingamescore = MainActivity.maingamescore1 = MainActivity.maingamescore2 = 1;
		host = new GameHost().menu();
		// Both coordinates are fractions of the width: 5 pixels past 43% and 68% of it.
		host.tap(GameCanvas.width * 0.43f + 5, GameCanvas.width * 0.68f + 5);
		host.frame();
		assertTrue(GameCanvas.mode_page);
	}

	void tap(RectF button) {
		host.tap(button.centerX(), button.centerY());
	}

	/**
	 * Draws frames until a target row that is not hit yet is on screen, and taps it: row j's top is
	 * at j * -0.2 * height + flag, its target in column array[j + 3].
	 */
	float[] hitTarget(ArrayList<Integer> array, ArrayList<Integer> hit, float tileWidth, float tileHeight,
			java.util.function.DoubleSupplier flag) {
		// Gives up after 200 frames. Rows are odd j with j + 3 inside array; with 6 entries only j
		// = 1 qualifies. Example: height 800 and flag 170 put row 1's top at -160 + 170 = 10,
		// which is on screen if 10 plus tileHeight stays below 800. The tap then goes to the
		// middle of column array.get(4).
		for (int frame = 0; frame < 200; frame++) {
			for (int j = 1; j + 3 < array.size(); j += 2) {
				float top = j * -GameCanvas.height * 0.2f + (float) flag.getAsDouble();
				if (!hit.contains(j) && top >= 0 && top + tileHeight < GameCanvas.height) {
					float[] at = {array.get(j + 3) * tileWidth + tileWidth / 2, top + tileHeight / 2};
					host.tap(at[0], at[1]);
					return at;
				}
			}
			host.frame();
		}
		throw new AssertionError("no target came on screen");
	}

	float[] hitColourTarget() {
		return hitTarget(play_2.array, play_2.tilenumber, GameCanvas.ply_2.wid, GameCanvas.ply_2.hght, () -> play_2.flag);
	}

	@Test
	public void theChooserOpensEachModeWithAFreshRound() {
		assertTrue(host.pixels(Color.WHITE, 0.2f, 0.3f) > 0);
		About chooser = host.game.abt;
		// A score of 7 makes the 0 after each opening show that the round was reset.
		play_2.p = play_3.p = play.p = 7;

		tap(chooser.button);
		assertTrue(GameCanvas.play2_page);
		assertEquals(0, play_2.p);
		assertEquals(6, play_2.array.size());
		// Back returns to the chooser, and the frame redraws it before the next button is tapped.
		host.back();
		host.frame();

		tap(chooser.button1);
		assertTrue(GameCanvas.play3_page);
		assertEquals(0, play_3.p);
		assertEquals(6, play_3.array.size());
		host.back();
		host.frame();

		tap(chooser.button2);
		assertTrue(GameCanvas.play_page);
		assertFalse(GameCanvas.selectshape);
		assertEquals(0, play.p);
		assertEquals(6, play.array.size());
	}

	@Test
	public void colourModeScoresAndAWrongTapEndsTheRoundOnOver() {
		tap(host.game.abt.button);
		host.frame();
		tap(GameCanvas.ply_2.swipe);
		assertTrue(play_2.moving);
		for (int hits = 1; hits <= 2; hits++) {
			hitColourTarget();
			assertEquals(hits, play_2.p);
		}
		// A tap at (5, 5) hits no target; the mode stays for 49 frames and shows Over_page on the
		// 50th.
		host.tap(5, 5);
		host.frames(49);
		assertTrue(GameCanvas.play2_page);
		host.frame();
		assertTrue(GameCanvas.Over_page);
		host.frame();
		// Tapping near 55% of the width and 80% of the height starts a new round of the same mode
		// at score 0.
		host.tap(GameCanvas.width * 0.55f, GameCanvas.height * 0.8f);
		assertTrue(GameCanvas.play2_page);
		assertFalse(GameCanvas.Over_page);
		assertEquals(0, play_2.p);
	}

	@Test
	public void shapesModeEndsOnOver_1WhenATargetRowPassesTheBottom() {
		tap(host.game.abt.button1);
		host.frame();
		tap(GameCanvas.ply_3.swipe);
		int frames = 0;
		// Without taps a target row runs off the bottom; 300 frames are allowed for it.
		while (!GameCanvas.Over_page1 && frames++ < 300) {
			host.frame();
		}
		assertTrue(GameCanvas.Over_page1);
		assertFalse(GameCanvas.play3_page);
		host.frame();
		host.tap(GameCanvas.width * 0.55f, GameCanvas.height * 0.8f);
		assertTrue(GameCanvas.play3_page);
	}

	@Test
	public void shapeAndColourModeShowsItsPromptThenEndsOnPlay_over() {
		tap(host.game.abt.button2);
		host.frame();
		// Tapping the tile at 40% of the width and a third of the height answers the prompt and
		// sets selectshape.
		host.tap(GameCanvas.width * 0.4f + play.tileWidth / 2, GameCanvas.height / 3 + play.tileHeight / 2);
		assertTrue(GameCanvas.selectshape);
		host.frame();
		tap(GameCanvas.ply.swipe);
		for (int hits = 1; hits <= 2; hits++) {
			hitTarget(play.array, play.tilenumber, play.tileWidth, play.tileHeight, () -> play.flag);
			assertEquals(hits, play.p);
		}
		host.tap(5, 5);
		host.frames(51);
		assertTrue(GameCanvas.play_overpage);
		host.frame();
		host.tap(GameCanvas.width * 0.55f, GameCanvas.height * 0.8f);
		assertTrue(GameCanvas.play_page);
		assertFalse(GameCanvas.selectshape);
	}

	@Test
	public void eachModeKeepsItsBestAndSavesItOnPause() throws Exception {
		// Each game-over screen, drawn once, must store its mode's score as that mode's best.
		play_2.p = 9;
		play_3.p = 8;
		play.p = 7;
		GameCanvas.Over_page = true;
		host.frame();
		GameCanvas.Over_page = false;
		GameCanvas.Over_page1 = true;
		host.frame();
		GameCanvas.Over_page1 = false;
		GameCanvas.play_overpage = true;
		host.frame();
		assertEquals(9, MainActivity.maingamescore);
		assertEquals(8, MainActivity.maingamescore1);
		assertEquals(7, MainActivity.maingamescore2);

		// Pausing saves the bests; after a reset to 1, a new activity must load 9, 8 and 7 back.
		host.controller.pause();
		MainActivity.maingamescore = MainActivity.maingamescore1 = MainActivity.maingamescore2 = 1;
		new GameHost();
		assertEquals(9, MainActivity.maingamescore);
		assertEquals(8, MainActivity.maingamescore1);
		assertEquals(7, MainActivity.maingamescore2);
	}

	@Test
	public void speedRisesAfter20HitsARepeatTapDoesNotScoreAndRowsRestartPast100() {
		tap(host.game.abt.button);
		host.frame();
		tap(GameCanvas.ply_2.swipe);
		float[] last = null;
		for (int hits = 1; hits <= 20; hits++) {
			last = hitColourTarget();
		}
		// A second tap on the same target must neither score nor count as a miss.
		host.tap(last[0], last[1]);
		assertEquals(20, play_2.p);
		assertFalse(play_2.missed);
		// The frame after the 20th hit sets speed to 0.012 and inc back to 0.
		assertEquals(94, play_2.array.size());
		host.frame();
		assertEquals(0.012f, play_2.speed, 1e-6f);
		assertEquals(0, play_2.inc);

		// Two more hits restart array at 10 entries, with tilenumber empty and flag at 2% of the
		// width.
		hitColourTarget();
		hitColourTarget();
		assertEquals(22, play_2.p);
		assertEquals(10, play_2.array.size());
		assertTrue(play_2.tilenumber.isEmpty());
		assertEquals(GameCanvas.width * 0.02f, play_2.flag, 1e-3f);
	}

	@Test
	public void backFromEachGameAndGameOverScreenGoesToTheChooserThenTheMenu() throws Exception {
		for (String screen : new String[] {"play2_page", "play3_page", "play_page", "Over_page",
				"Over_page1", "play_overpage"}) {
			// Each screen's flag is set by reflection; back must clear it and show the chooser.
			Field flag = GameCanvas.class.getDeclaredField(screen);
			GameCanvas.mode_page = false;
			flag.setBoolean(null, true);
			host.back();
			assertTrue(screen, GameCanvas.mode_page);
			assertFalse(screen, flag.getBoolean(null));
		}
		host.back();
		assertFalse(GameCanvas.mode_page);
		assertTrue(GameCanvas.game_canvas);
	}
}
