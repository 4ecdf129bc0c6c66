// Stand-in for the ad service, which is not rebuilt here: it puts a plain top and bottom banner
// placeholder into the layout and shows or hides them. No ads are fetched.
package utility;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdService {

	private Activity activity;
	private TextView topBanner, bottomBanner;
	private boolean running;

	public void addView(Activity activity, RelativeLayout layout, boolean top,
			boolean bottom, String cid, int pid, boolean testMode) {
		this.activity = activity;
		if (top) {
			topBanner = banner(layout, RelativeLayout.ALIGN_PARENT_TOP);
		}
		if (bottom) {
			bottomBanner = banner(layout, RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
	}

	private TextView banner(RelativeLayout layout, int rule) {
		TextView view = new TextView(activity);
		view.setText("Ad");
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.BLACK);
		view.setBackgroundColor(Color.LTGRAY);
		view.setVisibility(View.GONE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(rule);
		layout.addView(view, params);
		return view;
	}

	public void isTopAdVisible(boolean visible) {
		show(topBanner, visible);
	}

	public void isBottomAdVisible(boolean visible) {
		show(bottomBanner, visible);
	}

	// called from the game thread too: the change is handed to the UI thread
	private void show(final View banner, final boolean visible) {
		if (banner == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				banner.setVisibility(visible && running ? View.VISIBLE : View.GONE);
			}
		});
	}

	public void StartAdService() {
		running = true;
	}

	public void StopAdService() {
		running = false;
	}
}
