/*
 * Draws a mode-selection screen of three outlined buttons labelled Color, Shape and Both, and
 * starts the matching game mode when one is tapped. draw() lays out the three rectangles from the
 * inherited screen width and height, strokes their outlines, then fills centred labels. touch()
 * hit-tests a press against those same rectangles. A hit switches the static GameCanvas page flags
 * and resets the static state of play_2, play_3 or play. It also seeds that mode's queue with six
 * random entries and clears the submitted flag on its result screen.
 */
package ci.tapme;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

public class About extends ScreenManager {
	/**
	 * Recomputed on every draw and read by touch, so before the first draw they are empty and
	 * contains() returns false for any point.
	 */
	RectF button = new RectF();
	RectF button1 = new RectF();
	RectF button2 = new RectF();

	@Override
	public void draw(Canvas canvas) {

		canvas.drawColor(Color.rgb(120, 24, 74));
		canvas.drawBitmap(GameCanvas.escape, 0, 0, null);
		paint.setTextSize(40);
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2.5F);
		// All three share the x range width/3 to 0.7*width and are 0.1*height tall, so for
		// 1080x1920 this button spans x 360 to 756 and y 384 to 576.
		button.set(width/3.0f, (float) (0.2*height),
				(float) (width / 2.0f + 0.2 * width), (float) (0.2 * height
						+ (0.2 * height) / 2));
		button1.set( width/3.0f, (float) (0.4 * height),
				(float) (width / 2.0f + 0.2 * width), (float) (0.4 * height
						+ (0.2 * height) / 2));
		button2.set( width/3.0f, (float) (0.6 * height),
				(float) (width / 2.0f + 0.2 * width), (float) (0.6 * height
						+ (0.2 * height) / 2));
		// Outlines only, because the style was set to STROKE above.
		canvas.drawRect(button, paint);
		canvas.drawRect(button1, paint);
		canvas.drawRect(button2, paint);

		// Labels must be filled, so the style is switched back before any text is drawn.
		paint.setStyle(Paint.Style.FILL);

           paint.setStrokeWidth(5.0f);
           paint.setTextSize(width* 0.1f);
  		 paint.setAntiAlias(true);
		 paint.setTypeface(GameCanvas.type);
		 paint.setColor(Color.WHITE);
		 paint.setTextAlign(Paint.Align.CENTER);
		// Centre alignment handles x, and shifting the baseline down by a third of the text size
		// roughly centres the glyphs vertically.
		canvas.drawText("Color", button.centerX(), button.centerY() + paint.getTextSize() / 3, paint);
		canvas.drawText("Shape", button1.centerX(), button1.centerY() + paint.getTextSize() / 3, paint);
		canvas.drawText("Both", button2.centerX(), button2.centerY() + paint.getTextSize() / 3, paint);
		
		
	}

	@Override
	public void touch(MotionEvent event) {

		// Only a press is handled, so moves and releases never change the screen.
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			touchx = event.getX();
			touchy = event.getY();
			// The buttons occupy separate bands of 0.2–0.3, 0.4–0.5 and 0.6–0.7 of the height, so
			// at most one of the three branches runs per press.
			if (button.contains(event.getX(), event.getY())) {
				// Exactly one play page flag is set true here and the menu flags are cleared,
				// which selects the Color mode screen.
				GameCanvas.game_canvas = false;
				GameCanvas.mode_page = false;
				GameCanvas.Over_page = false;
				GameCanvas.play2_page = true;
				GameCanvas.Over_page2 = false;
				// Clears the previous run's tiles, positions, scroll, timer and speed so the mode
				// restarts from its initial state.
				play_2.tilenumber.clear();
				play_2.y = 0;
				play_2.x = 0;
				play_2.p = 0;
				play_2.scrollBase = 0;
				play_2.gameOver = 0;
				play_2.flag = ScreenManager.width * 0.02f;
				play_2.flag1 = ScreenManager.width * 0.02f;
				play_2.moving = false;
				play_2.scrollBase = 0;
				play_2.stop = -ScreenManager.height;
				play_2.timer = false;
				play_2.inc = 0;
				play_2.speed = 0.01f;
				// The queue is cleared first, so it always holds exactly six random picks from n1.
				play_2.array.clear();
				play_2.array.add(play_2.n1[play_2.random
						.nextInt(play_2.n1.length)]);
				play_2.array.add(play_2.n1[play_2.random
						.nextInt(play_2.n1.length)]);
				play_2.array.add(play_2.n1[play_2.random
						.nextInt(play_2.n1.length)]);
				play_2.array.add(play_2.n1[play_2.random
						.nextInt(play_2.n1.length)]);
				play_2.array.add(play_2.n1[play_2.random
						.nextInt(play_2.n1.length)]);
				play_2.array.add(play_2.n1[play_2.random
						.nextInt(play_2.n1.length)]);
				play_2.missed = false;
				play_2.slide = 0;
				play_2.slide1 = 0;
				play_2.color[0] = play_2.palette[play_2.random
						.nextInt(play_2.palette.length)];
				// Clearing this flag lets the next result for this mode be submitted again.
				Over.submitted = false;

			}
			if (button1.contains(event.getX(), event.getY())) {
				GameCanvas.play3_page = true;
				GameCanvas.mode_page = false;
				GameCanvas.game_canvas = false;
				play_3.tilenumber.clear();
				play_3.y = 0;
				play_3.x = 0;
				play_3.p = 0;
				play_3.lastScrollY = 0;
				play_3.gameOver = 0;
				play_3.flag = ScreenManager.width * 0.02f;
				play_3.moving = false;
				// Unlike play_2, which uses -height, this mode's stop value starts one screen
				// height positive.
				play_3.stop = +ScreenManager.height;
				play_3.time = 0;
				play_3.timer = false;
				play_3.speed = 0.01f;
				play_3.inc = 0;
				play_3.array.clear();
				play_3.array.add(play_3.shapeKinds[play_3.random
						.nextInt(play_3.shapeKinds.length)]);
				play_3.array.add(play_3.shapeKinds[play_3.random
						.nextInt(play_3.shapeKinds.length)]);
				play_3.array.add(play_3.shapeKinds[play_3.random
						.nextInt(play_3.shapeKinds.length)]);
				play_3.array.add(play_3.shapeKinds[play_3.random
						.nextInt(play_3.shapeKinds.length)]);
				play_3.array.add(play_3.shapeKinds[play_3.random
						.nextInt(play_3.shapeKinds.length)]);
				play_3.array.add(play_3.shapeKinds[play_3.random
						.nextInt(play_3.shapeKinds.length)]);
				play_3.slide = 0;
				play_3.slide1 = 0;
				play_3.color[0] = play_3.palette[play_3.random
						.nextInt(play_3.palette.length)];
				Over_1.submitted = false;
			}
			if (button2.contains(event.getX(), event.getY())) {
				GameCanvas.mode_page = false;
				GameCanvas.game_canvas = false;
				GameCanvas.play_page = true;
				// Unlike the other two modes, flag starts at zero here rather than at 2% of the
				// width.
				play.flag = 0;
				play.tilenumber.clear();
				play.y = 0;
				play.x = 0;
				play.p = 0;
				play.scrollBase = 0;
				play.gameOver = 0;
				play.time = 0;
				play.timer = false;
				play.moving = false;
				play.missed = false;
				play.slide = 0;
				play.slide1 = 0;
				play.speed = 0.01f;
				// The first shape is drawn independently of the six queued picks below.
				play.shape[0] = play.shapeChoices[play.random
						.nextInt(play.shapeChoices.length)];
				play.array.clear();
				play.array.add(play.shapeChoices[play.random
						.nextInt(play.shapeChoices.length)]);
				play.array.add(play.shapeChoices[play.random
						.nextInt(play.shapeChoices.length)]);
				play.array.add(play.shapeChoices[play.random
						.nextInt(play.shapeChoices.length)]);
				play.array.add(play.shapeChoices[play.random
						.nextInt(play.shapeChoices.length)]);
				play.array.add(play.shapeChoices[play.random
						.nextInt(play.shapeChoices.length)]);
				play.array.add(play.shapeChoices[play.random
						.nextInt(play.shapeChoices.length)]);
				play.color[0] = play.palette[play.random
						.nextInt(play.palette.length)];
				play_over.submitted = false;

			}
			break;
		}
	}

}
