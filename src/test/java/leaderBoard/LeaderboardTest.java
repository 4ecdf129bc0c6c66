/*
 * Checks the leaderboard against the local score server that GameHost points Defaultdata.scoreUrl
 * at. Scores sent from the game-over dialogs, from UserName and from ScoreFetch.submitProcess must
 * come back in the day's list, and the menu's score page must draw them. XMLParser must give no
 * rows for an empty or broken reply.
 */
package leaderBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import ci.tapme.GameCanvas;
import ci.tapme.GameHost;
import ci.tapme.R;
import ci.tapme.play;
import ci.tapme.play_2;
import ci.tapme.play_3;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaderboardTest {

	/** Whether the score server has this name with this score among today's, asked as the game asks. */
	static boolean stored(String name, int score) {
		// Scores come back as text, so the number is compared as a string.
		new ScoreGet().getScore("day", 155, "1000");
		for (int x = 0; x < XMLParser.Arrlen; x++) {
			if (XMLParser.objScore[x].GetName().equals(name)
					&& XMLParser.objScore[x].GetScore().equals("" + score)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Polls every 50 ms for up to 10 seconds, then asserts once more so a failure names the entry.
	 */
	static void waitFor(String name, int score) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!stored(name, score) && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertTrue(name + " " + score + " reached the score server", stored(name, score));
	}

	@Test
	public void submittedScoresShowOnTheScorePage() throws Exception {
		// The first GameHost points the game at the server; the second one's fetch, joined in its
		// constructor, must include the new name.
		new GameHost();
		new ScoreSubmission().submitScore("Leader", 155, 99);
		GameHost host = new GameHost().menu();
		assertTrue(ScoreFetch.list1.contains("Leader"));
		assertTrue(ScoreFetch.list3.contains("Leader"));
		// In list3 a name's country sits two places after it.
		assertEquals("unknown", ScoreFetch.list3.get(ScoreFetch.list3.indexOf("Leader") + 2));

		// Near 78% of the width and 70% of the height opens the score page: yellow between 8% and
		// 13% of the height, white rows below, and no yellow after back.
		host.tap(0.78f * GameCanvas.width + 10, 0.7f * GameCanvas.height + 10);
		host.frames(2);
		assertTrue(host.pixels(Color.YELLOW, 0.08f, 0.13f) > 0);
		assertTrue(host.pixels(Color.WHITE, 0.15f, 0.21f) > 0);
		host.back();
		host.frame();
		assertEquals(0, host.pixels(Color.YELLOW, 0.08f, 0.13f));
	}

	@Test
	public void eachGameOverScreenSubmitsItsScore() throws Exception {
		GameHost host = new GameHost().menu();
		play_2.p = 31;
		play_3.p = 32;
		play.p = 33;
		String[] names = {"colour", "shapes", "both"};
		for (int mode = 0; mode < 3; mode++) {
			// One game-over flag is set per pass; its submit tap opens a dialog showing that
			// mode's score.
			GameCanvas.Over_page = mode == 0;
			GameCanvas.Over_page1 = mode == 1;
			GameCanvas.play_overpage = mode == 2;
			host.frame();
			host.tap(0.23f * GameCanvas.width + 5, GameCanvas.height * 0.52f + 5);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals("" + (31 + mode), ((TextView) dialog.findViewById(R.id.score)).getText().toString());
			((EditText) dialog.findViewById(R.id.enterName)).setText(names[mode]);
			dialog.findViewById(R.id.submitButton).performClick();
			assertFalse(dialog.isShowing());
			waitFor(names[mode], 31 + mode);
		}
	}

	@Test
	public void userNameSendsItsNameAndScore() throws Exception {
		new GameHost();
		UserName.score_ = 41;
		UserName activity = Robolectric.buildActivity(UserName.class).setup().get();
		assertEquals("41", ((TextView) activity.findViewById(R.id.score)).getText().toString());
		((EditText) activity.findViewById(R.id.enterName)).setText("Player");
		activity.findViewById(R.id.submitButton).performClick();
		assertTrue(activity.isFinishing());
		waitFor("Player", 41);
	}

	@Test
	public void submitProcessCleansTheName() throws Exception {
		new GameHost();
		GameCanvas.Over_page1 = true;
		play_3.p = 52;
		// With Over_page1 set, play_3's score is sent. A blank name is stored as NA; the other is
		// trimmed, its spaces become underscores and it is cut to 10 characters.
		ScoreFetch.submitProcess("   ");
		ScoreFetch.submitProcess("  Mary Jane Watson ");
		assertTrue(stored("NA", 52));
		assertTrue(stored("Mary_Jane_", 52));
	}

	@Test
	public void anEmptyOrUnreadableReplyGivesNoRows() {
		XMLParser parser = new XMLParser();
		// An empty string and a cut-off document both fail to parse and leave zero rows.
		parser.ReadXML("<scores><score name=\"a\" score=\"1\" country=\"unknown\"/></scores>");
		assertEquals(1, XMLParser.Arrlen);
		parser.ReadXML("");
		assertEquals(0, XMLParser.Arrlen);
		parser.ReadXML("<scores><score name=");
		assertEquals(0, XMLParser.Arrlen);
		assertEquals(0, XMLParser.objScore.length);
	}
}
