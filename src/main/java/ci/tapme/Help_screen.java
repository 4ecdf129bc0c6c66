/*
 * Draws the help screen: the shared menu background, a large yellow "Help" title, and the
 * instruction text split into lines, each centred on the screen width. Touches are read but change
 * no state.
 */
package ci.tapme;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Help_screen {
	static Paint abtpaint = new Paint();

	static Paint measurePaint = new Paint();
	static Paint linePaint = new Paint();
	static String infotext = "You have to tap the given\n colored shapes by tapping \n"
			+ " on it  do not touch the \n "
			+ "other color shape  or miss\n"
			+ " the given  color shape ";

	public Help_screen() {
	}

	public static void draw(Canvas canvas) {
		
		canvas.drawBitmap(GameCanvas.mainbitmap, 0, 0, null);
		// Paint settings are reapplied on every draw call. Sizes are fractions of
		// ScreenManager.width, so they follow the screen size.
		abtpaint.setTextSize(ScreenManager.width * 0.15f);
		abtpaint.setARGB(255, 255, 255, 0);
		abtpaint.setTypeface(GameCanvas.type);
		abtpaint.setFilterBitmap(true);
		abtpaint.setSubpixelText(true);
		abtpaint.setAntiAlias(true);

		measurePaint.setTextSize(ScreenManager.width * 0.05f);
		measurePaint.setARGB(255, 0, 0, 255);
		measurePaint.setTypeface(GameCanvas.type);
		measurePaint.setFilterBitmap(true);
		measurePaint.setSubpixelText(true);
		measurePaint.setAntiAlias(true);

		linePaint.setTextSize(ScreenManager.width * 0.05f);
		linePaint.setARGB(255, 255, 255, 0);
		linePaint.setTypeface(GameCanvas.type);
		linePaint.setFilterBitmap(true);
		linePaint.setSubpixelText(true);
		linePaint.setAntiAlias(true);
		linePaint.setStrokeWidth(10);

		abtpaint.setTextAlign(Paint.Align.CENTER);

		canvas.drawText("Help", ScreenManager.width / 2.0f,
				ScreenManager.height * 0.2f, abtpaint);

		float y = ScreenManager.height * 0.3f;

		// Lines are centred using measurePaint's width, which matches linePaint because both share
		// the same size and typeface. Each line sits 0.1 of the width below the previous one; at
		// width 1080 that is a 108-pixel step, starting at 30% of the height.
		String[] tokens = infotext.split("\n");
		for (int x = 0; x < tokens.length; x++)
			canvas.drawText(tokens[x], ScreenManager.width / 2.0f
					- measurePaint.measureText(tokens[x]) / 2, y
					+ ScreenManager.width * 0.1f * x,
					linePaint);

	}

	public static void ontouch(MotionEvent event) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			float touchx = event.getX();
			float touchy = event.getY();

		}
	}
}
