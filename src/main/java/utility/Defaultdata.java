package utility;

import android.content.Context;

/**
 * The app's settings.
 */
public class Defaultdata {

	// the ad service's id for this app
	public static String cid = "tapme";

	// the "more games" page
	public static String defaultUrl = "https://play.google.com/store/apps/developer?id=Example+Studio";

	// the store page to rate the game, made from the package name by store()
	public static String RateUrl;

	// how many leaderboard rows to ask the score server for
	public static String score_row = "10";

	// the score server's base address
	public static String scoreUrl = "http://www.scores.example/AdsFetch/";

	public static void store(Context context) {
		RateUrl = "https://play.google.com/store/apps/details?id="
				+ context.getPackageName();
	}
}
