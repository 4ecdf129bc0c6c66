/*
 * Hosts the game and keeps its best scores between runs. On creation it goes full screen, stores
 * defaults, attaches an ad view to the root layout, and loads saved scores into static fields that
 * the game screens read and raise. The back key walks GameCanvas's static page flags back one
 * screen. On the main canvas it asks whether to exit instead. Scores are written to
 * activity-private preferences on every pause and before exit.
 */
package ci.tapme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import utility.AdService;
import utility.Defaultdata;

public class MainActivity extends Activity {

	/**
	 * Static best scores shared with the screens, all 1 when nothing is saved. gamescore and
	 * maingamescore come from "currentLevel", maingamescore1 from "currentLevel1" and
	 * maingamescore2 from "currentLevel2". Over raises maingamescore, and Over_1 raises
	 * maingamescore1.
	 */
	public static int gamescore = 1, maingamescore = 1, maingamescore1 = 1,
			maingamescore2 = 1;

	RelativeLayout rl;

	public static AdService adService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		Defaultdata.store(getApplicationContext());
		Defaultdata.store(getApplicationContext());
		rl = findViewById(R.id.rl);

		// onResume and onPause both call adService, so it has to be created here in onCreate,
		// which the lifecycle runs before either of them.
		adService = new AdService();
		adService.addView(MainActivity.this, rl, true, true,
				Defaultdata.cid, 155, true);

		getState();
	}

	public void getState() {
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		// The null default is only reached when the key exists, and saveState always stores these
		// values as decimal strings, so parseInt gets a number.
		if (preferences.contains("currentLevel")) {
			gamescore = Integer.parseInt(preferences.getString("currentLevel",
					null));
			maingamescore = Integer.parseInt(preferences.getString(
					"currentLevel", null));
		}
		// The default is the current value as a string, so on a first launch these keys are
		// missing and the fields stay 1.
		maingamescore1 = Integer.parseInt(preferences.getString("currentLevel1", String.valueOf(maingamescore1)));
		maingamescore2 = Integer.parseInt(preferences.getString("currentLevel2", String.valueOf(maingamescore2)));
	}

	public void saveState() {
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("currentLevel1", String.valueOf(maingamescore1));
		editor.putString("currentLevel2", String.valueOf(maingamescore2));

		// "currentLevel" always gets the larger of gamescore and maingamescore. For example,
		// gamescore 3 and maingamescore 7 store "7". Both branches commit synchronously, so the
		// write is on disk before exit() kills the process.
		if (gamescore > maingamescore) {

			editor.putString("currentLevel", String.valueOf(gamescore));

			editor.commit();
			System.out.println("get state: saving " + maingamescore);

		} else {
			editor.putString("currentLevel", String.valueOf(maingamescore));
			editor.commit();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {

			// Only the first flag that is true in this chain is handled, so the order sets the
			// priority when several flags are set at once. Each branch clears its own flag and
			// raises mode_page or game_canvas.
			if (GameCanvas.Over_page) {
				GameCanvas.mode_page = true;
				GameCanvas.Over_page = false;
			} else if (GameCanvas.play2_page) {
				GameCanvas.mode_page = true;
				GameCanvas.play2_page = false;
			} else if (GameCanvas.play_page) {
				GameCanvas.mode_page = true;
				GameCanvas.play_page = false;
				GameCanvas.selectshape = false;
			} else if (GameCanvas.scorepage) {
				GameCanvas.scorepage = false;
				GameCanvas.game_canvas = true;
			} else if (GameCanvas.Over_page1) {
				GameCanvas.mode_page = true;
				GameCanvas.Over_page1 = false;
			} else if (GameCanvas.play3_page) {
				GameCanvas.mode_page = true;
				GameCanvas.play3_page = false;
			}else if (GameCanvas.play4_page) {
				GameCanvas.game_canvas = true;
				GameCanvas.play4_page = false;
			}else if (GameCanvas.level1) {
				GameCanvas.game_canvas = true;
				GameCanvas.level1 = false;
			}else if (GameCanvas.Over_page2) {
				GameCanvas.game_canvas = true;
				GameCanvas.Over_page2 = false;
			} else if (GameCanvas.classic_overpage) {
				GameCanvas.game_canvas = true;
				GameCanvas.classic_overpage = false;
			} else if (GameCanvas.play_overpage) {
				GameCanvas.mode_page = true;
				GameCanvas.play_overpage = false;
			} else if (GameCanvas.mode_page) {
				GameCanvas.game_canvas = true;
				GameCanvas.mode_page = false;
			} else if (GameCanvas.help_screen) {
				GameCanvas.game_canvas = true;
				GameCanvas.help_screen = false;
			} else if (GameCanvas.about_screen) {
				GameCanvas.game_canvas = true;
				GameCanvas.about_screen = false;
			} else if (GameCanvas.game_canvas) {

				// The exit dialog appears only from the main canvas. It cannot be cancelled, so
				// the user must pick Yes, Rate It or No, and No just closes it.
				AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
				alertbox.setCancelable(false);
				alertbox.setMessage(R.string.WantExit);
				alertbox.setPositiveButton(R.string.Yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								exit();
							}

						});
				alertbox.setNeutralButton(R.string.RateIt,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								// Opens RateUrl in whatever app handles a view intent, then exits
								// through the same path as Yes.
								Intent intent = new Intent(
										Intent.ACTION_VIEW, Uri
												.parse(Defaultdata.RateUrl));
								startActivity(intent);
								exit();
							}

						});
				alertbox.setNegativeButton(R.string.No,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
							}

						});
				alertbox.show();
			}
		}
		// Back is always reported as handled, so the system never finishes the activity on its
		// own. Any other key falls through to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	private void exit() {
		// Scores are saved before finish and System.exit, because System.exit ends the process at
		// once.
		saveState();
		finish();
		System.exit(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adService.StartAdService();
	}

	@Override
	protected void onPause() {
		super.onPause();

		adService.StopAdService();

		// Saving on every pause keeps scores when the process is killed without going through
		// exit().
		saveState();
	}
}
