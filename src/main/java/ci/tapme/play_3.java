/*
 * Runs one tap-the-shape game screen: rows of outlined shapes, one row per entry of a shared list,
 * scroll down the canvas, and the player must tap the shape drawn in the round's one randomly
 * chosen color in each target row. The draw method renders every row from that list and the
 * tapped-row list, advances the scroll offset, counts down a short delay after a wrong tap, and
 * sets the static GameCanvas page flags to switch to the game-over screen. The touch method does
 * the hit tests, raises the score and appends new rows. The two methods share their state through
 * static fields (scroll offsets, speed, miss and start flags, score), so draw reads what touch
 * sets. Play starts only after a tap on either of the two rounded bars below the rows, which then
 * slide apart off screen.
 */
package ci.tapme;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

public class play_3 extends ScreenManager {

	/**
	 * Vertical offset for the two start bars; half of it, 0.1 of the height, places them below the
	 * top of the fourth row slot.
	 */
	float horizontzl = getHeight() * .2f;
	float touchx,touchy,touch_x, touch_y;
	/**
	 * Scroll offset in pixels added to every row's top; row j's top is j * -0.2 * height + flag,
	 * so with height 1000 and flag 20, row 1 sits at -180 and row -2 at 420. flag1 grows at the
	 * same rate but is reset on its own once lastScrollY + flag1 passes the height.
	 */
	static float  flag=width*0.02f, flag1=width*0.02f;
	Paint touchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	static float x = 0, y = 0;
	float stopY = getHeight();
	/**
	 * Fraction of the screen height scrolled each frame: at 0.01 and height 1000, rows move 10 px
	 * a frame.
	 */
	static float speed=0.01f;
	int[] arr;
	float tileWidth = getWidth() * 0.2f, tileHeight = getHeight() * 0.2f;
	/**
	 * Horizontal shifts of the left and right start bars, changed by 10 px a frame once play
	 * begins.
	 */
	static int slide, slide1;
	int tileCount;
	int top = -1;
	Paint fillPaint = new Paint();
	RectF swipe = new RectF();
	RectF swipe1 = new RectF();
	/**
	 * Shape kind, 1 to 4, per row; entry i is drawn as row j = i - 3, and the value also picks the
	 * column the shape sits in.
	 */
	static ArrayList<Integer> array = new ArrayList<Integer>();
	static Random random = new Random();

	/**
	 * Row numbers j that were tapped, with the latest hit last; each hit also puts a -4 at the
	 * front, a value no row takes since j starts at -3.
	 */
	static ArrayList<Integer> tilenumber = new ArrayList<Integer>();
	static int[] shapeKinds;

	// The score
	public static int p = 0;
	/**
	 * Top of the row that lies partly above the screen edge; recorded during draw and copied into
	 * lastScrollY when flag1 is reset.
	 */
	float topRowY;
	/**
	 * Single-entry array holding the round's target color, picked in the constructor; the score,
	 * bars and target shapes are drawn in it.
	 */
	static int[] color;
	static int[] palette = { Color.rgb(195, 11, 78), Color.rgb(0, 168, 107),
			Color.rgb(227, 66, 52), Color.rgb(201, 160, 220),
			Color.rgb(248, 248, 255), Color.rgb(120, 24, 74) };
	static int clrinc = 0;
	static int gameOver = 0;
	static float startY = 0, lastScrollY = 0;
	/**
	 * Extra radius of the ring around the latest tapped target; reset to width * 0.04 on each
	 * press and shrunk in draw.
	 */
	float circleRadius = width * .04f;
	/**
	 * moving lets draw scroll the rows; timer is set by a tap on a start bar and marks that play
	 * has begun.
	 */
	static boolean moving = false,timer=false;

	static double time = 0;
	/**
	 * missed is set by a wrong tap and stops scrolling; tapHit records whether the latest press
	 * landed on a bar or a target.
	 */
	static boolean missed = false,tapHit=true;

	static float stop = (int) -height;
	/**
	 * After a miss both hold the press time; draw then adds 1 to time1 each frame, so game over
	 * comes 50 frames later, whatever the frame rate.
	 */
	long time1, currenttime;
	/**
	 * Count of newly scored rows since the last speed increase; draw resets it at 20.
	 */
	static int inc=0;
	/**
	 * Picks the target color and appends six random shape kinds to the static row list, which is
	 * shared by all instances, giving rows -3 to 2.
	 */
	public play_3() {

		shapeKinds = new int[] { 1, 2, 3, 4 };
		color = new int[] { palette[random.nextInt(palette.length)] };

		array.add(shapeKinds[random.nextInt(shapeKinds.length)]);
		array.add(shapeKinds[random.nextInt(shapeKinds.length)]);
		array.add(shapeKinds[random.nextInt(shapeKinds.length)]);
		array.add(shapeKinds[random.nextInt(shapeKinds.length)]);
		array.add(shapeKinds[random.nextInt(shapeKinds.length)]);
		array.add(shapeKinds[random.nextInt(shapeKinds.length)]);

	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		canvas.drawBitmap(GameCanvas.ply_bg, 0, 0, null);
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Style.FILL_AND_STROKE);
		fillPaint.setStrokeWidth(6);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeWidth(4f);

		// Larger j lie higher: the first four entries, j -3 to 0, start on screen, and entries
		// appended by touch start above it and scroll in.
		for (int i = 0, j = -3; i < array.size(); i++, j++) {

			if (array.get(i) != 0) {
				// Untapped rows take this branch; rows listed in tilenumber take the else branch
				// below.
				if (!tilenumber.contains(j)) {

					// a target row that scrolled off the bottom ends the game
					if (j * -getHeight() * .2f + flag >= getHeight()) {
						// Java's % keeps the sign of j, so -3 % 2 is -1: rows with negative odd j
						// match neither the odd nor the even tests and draw nothing here, and only
						// odd j of 1 or more are target rows that can end the game.
						if (j % 2 == 1) {
							missed = false;
							moving = false;
							flag = width * .02f;
							flag1 = width * .02f;
							timer=false;
							GameCanvas.Over_page1=true;
							GameCanvas.play3_page=false;
							time1=0;
						}

					}

					// Target shape at column value in the target color: 2 a diamond, 1 a circle of
					// radius tileWidth / 2, 3 a triangle, 4 a square inset by 10 px.
					if (j % 2 == 1) {
						paint.setColor(color[0]);
						paint.setShadowLayer(10, 0, 0, color[0]);

						if (array.get(i) == 2) {

							// Diamond corners are top middle, left middle, bottom middle and right
							// middle; each side starts with its own moveTo, so the outline is four
							// separate lines.
							Point a = new Point((int) (array.get(i) * tileWidth
									+ 10 + tileWidth / 2),
									(int) (j * -getHeight() * .2f + flag + 10));

							Point b = new Point((int) (array.get(i) * tileWidth
									+ 10), (int) (j * -getHeight() * .2f + flag
									+ tileHeight / 2));

							Point c = new Point((int) (array.get(i) * tileWidth
									+ tileWidth / 2), (int) (j * -getHeight()
									* .2f + flag + tileHeight));

							Point d = new Point((int) (array.get(i) * tileWidth
									+ tileWidth), (int) (j * -getHeight() * .2f
									+ flag + tileHeight / 2));

							Path path = new Path();

							path.moveTo(a.x, a.y);
							path.lineTo(b.x, b.y);
							path.moveTo(b.x, b.y);
							path.lineTo(c.x, c.y);
							path.moveTo(c.x, c.y);
							path.lineTo(d.x, d.y);
							path.moveTo(d.x, d.y);
							path.lineTo(a.x, a.y);
							path.close();
							canvas.drawPath(path, paint);

						} else if (array.get(i) == 1) {
							canvas.drawCircle(array.get(i) * tileWidth
									+ tileWidth / 2 + 10, j * -getHeight()
									* .2f + flag + 10 + tileHeight / 2,
									tileWidth / 2, paint);

						} else if (array.get(i) == 3) {

							Point a = new Point((int) (array.get(i) * tileWidth
									+ 10 + tileWidth / 2),
									(int) (j * -getHeight() * .2f + flag + 10));

							Point b = new Point((int) (array.get(i) * tileWidth
									+ 10), (int) (j * -getHeight() * .2f + flag
									+ tileHeight));

							Point c = new Point(
									(int) (array.get(i) * tileWidth + tileWidth),
									(int) (j * -getHeight() * .2f + flag
											+ tileHeight));

							Path path = new Path();

							path.moveTo(a.x, a.y);
							path.lineTo(b.x, b.y);
							path.moveTo(b.x, b.y);
							path.lineTo(c.x, c.y);
							path.moveTo(c.x, c.y);
							path.lineTo(a.x, a.y);
							path.close();
							canvas.drawPath(path, paint);

						} else if (array.get(i) == 4) {
							canvas.drawRect(10 + array.get(i) * tileWidth, 10
									+ (j * -getHeight() * .2f + flag),
									array.get(i) * tileWidth + tileWidth - 10,
									j * -getHeight() * .2f + flag + tileHeight
											- 10, paint);
						}

					}

					// A blue circle one column left of the target on every target row; value 1
					// puts it in column 0.
					if (j % 2 == 1) {
						paint.setColor(0xFF0000FF);
						paint.setShadowLayer(5, 0, 0, 0xFF0000FF);
						 canvas.drawCircle((array.get(i) - 1) * tileWidth
						 + tileWidth / 2, j * -getHeight() * .2f + flag+10 + tileHeight / 2,
						 tileWidth / 2, paint);
					}

					// Even rows hold only decoys placed from the row's value: a triangle two
					// columns left, a diamond one column right and a square two columns right;
					// with value 2 they fill columns 0, 3 and 4.
					if (j % 2 == 0) {
						paint.setColor(Color.rgb(248, 131, 121));
						paint.setShadowLayer(5, 0, 0, Color.rgb(248, 131, 121));
						Point a = new Point((int) ((array.get(i) - 2)
								* tileWidth + 10 + tileWidth / 2),
								(int) (j * -getHeight() * .2f + flag + 10));

						Point b = new Point(
								(int) ((array.get(i) - 2) * tileWidth + 10),
								(int) (j * -getHeight() * .2f + flag + tileHeight));

						Point c = new Point(
								(int) ((array.get(i) - 2) * tileWidth
										+ tileWidth),
								(int) (j * -getHeight() * .2f + flag + tileHeight));

						Path path = new Path();

						path.moveTo(a.x, a.y);
						path.lineTo(b.x, b.y);
						path.moveTo(b.x, b.y);
						path.lineTo(c.x, c.y);
						path.moveTo(c.x, c.y);
						path.lineTo(a.x, a.y);
						path.close();
						canvas.drawPath(path, paint);
					}
					if (j % 2 == 0) {
						paint.setColor(Color.rgb(127, 255, 212));
						paint.setShadowLayer(5, 0, 0, Color.rgb(127, 255, 212));
						Point a = new Point((int) ((array.get(i) + 1)
								* tileWidth + 10 + tileWidth / 2),
								(int) (j * -getHeight() * .2f + flag + 10));

						Point b = new Point(
								(int) ((array.get(i) + 1) * tileWidth + 10),
								(int) (j * -getHeight() * .2f + flag + tileHeight / 2));

						Point c = new Point(
								(int) ((array.get(i) + 1) * tileWidth
										+ tileWidth / 2),
								(int) (j * -getHeight() * .2f + flag + tileHeight));

						Point d = new Point(
								(int) ((array.get(i) + 1) * tileWidth
										+ tileWidth),
								(int) (j * -getHeight() * .2f + flag + tileHeight / 2));

						Path path = new Path();

						path.moveTo(a.x, a.y);
						path.lineTo(b.x, b.y);
						path.moveTo(b.x, b.y);
						path.lineTo(c.x, c.y);
						path.moveTo(c.x, c.y);
						path.lineTo(d.x, d.y);
						path.moveTo(d.x, d.y);
						path.lineTo(a.x, a.y);
						path.close();
						canvas.drawPath(path, paint);
					}
					if (j % 2 == 0) {
						paint.setColor(Color.rgb(0, 149, 182));
						paint.setShadowLayer(5, 0, 0, Color.rgb(0, 149,
								182));
						canvas.drawRect(10 + (array.get(i)+2 ) * tileWidth, 10
								+ (j * -getHeight() * .2f + flag),
								(array.get(i) +2)* tileWidth + tileWidth - 10,
								j * -getHeight() * .2f + flag + tileHeight
										- 10, paint);
					}
					
					// Rows are 0.2 * height apart and both bounds are strict, so at most one row's
					// top matches.
					if((j * -getHeight() * .2f + flag<0)&&(j * -getHeight() * .2f + flag>-getHeight()*.2f)){
						topRowY=j * -getHeight() * .2f + flag;
					}

					// After a wrong tap, the warning is drawn at the press's y and circleRadius
					// shrinks by width * 0.002, once for each untapped row in the loop, not once a
					// frame.
					if (missed&&timer) {
						if(!tapHit){
                        fillPaint.setStyle(Style.FILL);
                        fillPaint.setTextAlign(Align.CENTER);
                        canvas.drawText("YOU TOUCHED OTHER", width/2.0f, touchy, fillPaint);


						if ((circleRadius
								+ (GameCanvas.screen_height * .03f)) >= 0) {
							circleRadius -= width * .002f;
						}}
					}
				} else {
					// Tapped rows are drawn only while their top is above the bottom edge.
					if (j * -getHeight() * .2f + flag < getHeight()) {
						if (j % 2 == 1) {
							paint.setColor(color[0]);
							// Only the most recent hit gets the ring, with radius screen_height *
							// 0.02 + circleRadius.
							if (tilenumber.get(tilenumber.size() - 1) == j) {
								canvas.drawCircle(array.get(i) * tileWidth
										+ tileWidth / 2, j * -getHeight() * .2f
										+ flag + 10 + tileHeight / 2,
										(GameCanvas.screen_height * .02f + circleRadius), paint);

								// This shrink runs once a frame, for the ringed row only. It stops
								// once the drawn radius, screen_height * 0.02 + circleRadius,
								// reaches about zero.
								if ((circleRadius
										+ (GameCanvas.screen_height * .02f)) >=0) {
									circleRadius -= width * .002f;
								}
							}
						}
						if (j % 2 == 1) {
							paint.setColor(0xFF0000FF);
							canvas.drawCircle((array.get(i) - 1) * tileWidth
									+ tileWidth / 2, j * -getHeight() * .2f
									+ flag + 10 + tileHeight / 2, tileWidth / 2,
									paint);
						}
						if (j % 2 == 0) {
							paint.setColor(Color.rgb(248, 131, 121));
							canvas.drawRect(
									10 + (array.get(i) - 2) * tileWidth,
									10 + (j * -getHeight() * .2f + flag),
									(array.get(i) - 2) * tileWidth + tileWidth
											- 10,
									j * -getHeight() * .2f + flag + tileHeight
											- 10, paint);
						}
						if (j % 2 == 0) {
							paint.setColor(Color.rgb(127, 255, 212));
							canvas.drawRect(
									10 + (array.get(i) + 1) * tileWidth,
									10 + (j * -getHeight() * .2f + flag),
									(array.get(i) + 1) * tileWidth + tileWidth
											- 10,
									j * -getHeight() * .2f + flag + tileHeight
											- 10, paint);
						}
						if (j % 2 == 0) {
							paint.setColor(Color.rgb(0, 149, 182));
							canvas.drawRect(10 + (array.get(i) +2) * tileWidth, 10
									+ (j * -getHeight() * .2f + flag),
									(array.get(i) + 2) * tileWidth + tileWidth - 10,
									j * -getHeight() * .2f + flag + tileHeight
											- 10, paint);
						}
					}
					if (missed&&timer) {

					}
				}
			}

		}

		// Scrolling runs only while play is on and no miss is pending; with speed 0.01 and height
		// 1000, both offsets rise 10 px a frame.
		if (moving&&!missed) {
			flag += height * speed;
			flag1 += height * speed;
			// After 20 newly scored rows, speed grows by 0.002, so rows then move 12 px a frame at
			// height 1000, and the count restarts.
			if (inc == 20) {
				speed += 0.002f;
				inc = 0;
			}

			// When flag1 plus the saved top passes the height, flag1 restarts at width * 0.02 and
			// lastScrollY takes the current topRowY.
			if(lastScrollY+ flag1>getHeight()){
				flag1=width * .02f;
				lastScrollY =topRowY;
				stop= (-height+topRowY);
				
			}

		}
		// time1 counts frames up from the press time; after 50 draw calls the state is reset and
		// GameCanvas switches to the game-over page.
		if(missed&&timer&&!tapHit){
			if(time1<currenttime+50){
				time1+=1;
			}
			if(time1>=currenttime+50){
				missed = false;
				moving = false;
				flag = width * .02f;
				flag1 = width * .02f;
				timer=false;
				GameCanvas.Over_page1=true;
				GameCanvas.play3_page=false;
				time1=0;
			}
		}
		
		fillPaint.setTextSize(width/14.0f);
        fillPaint.setColor(color[0]);
        fillPaint.setTextAlign(Align.CENTER);
        fillPaint.setTypeface(GameCanvas.type);
        fillPaint.setStyle(Style.FILL);
		// Left start bar, from -tileWidth + slide to screen_height / 2 + slide across, and from
		// 0.7 * height + flag down by tileHeight / 2; height 1000 and flag 20 give 720 to 820.
		swipe.set(-tileWidth + slide, (3 * getHeight() * .2f+flag+(horizontzl/2)),
				-tileWidth + GameCanvas.screen_height / 2.0f + tileWidth + slide, 3 * getHeight()
						* .2f+flag + (horizontzl/2)+(tileHeight / 2));
		// Once play starts, the bars slide apart 10 px a frame until the left bar's right edge,
		// screen_height / 2 + slide, reaches 0; both bars test that same edge, so they stop
		// together.
		if(timer&&(-tileWidth + GameCanvas.screen_height / 2.0f + tileWidth + slide>0)){
		slide -=10;
		}
		canvas.drawRoundRect(swipe, 80,80, fillPaint);
		// Right start bar, from screen_height / 2 + slide1 to tileWidth * 6 further right, at the
		// same height as the left one.
		swipe1.set(0 + (GameCanvas.screen_height / 2.0f) + slide1, (3 * getHeight() * .2f+flag+(horizontzl/2)),
				GameCanvas.screen_height / 2.0f + tileWidth * 6 + slide1, 3 * getHeight() * .2f+flag+(horizontzl/2) + (tileHeight /2));
		if(timer&&(-tileWidth + GameCanvas.screen_height / 2.0f + tileWidth + slide>0)){	
		slide1 +=10;
		}
		canvas.drawRoundRect(swipe1,80,80, fillPaint);
         // The prompt is drawn on the bars only before play begins.
         if(!timer){
		fillPaint.setColor(Color.BLACK);
		fillPaint.setTypeface(GameCanvas.type);
		canvas.drawText("Tap this color Shapes",(GameCanvas.screen_height / 2.0f+GameCanvas.screen_height*.04f),  3 * getHeight()*.2f+(getHeight()*.07f)+flag+(horizontzl/2), fillPaint);
         }
    	paint.setAntiAlias(true);
      paint.setTypeface(GameCanvas.type);
      paint.setTextSize(GameCanvas.screen_height/10.0f);
      paint.setStyle(Style.FILL);
      paint.setColor(color[0]);
      // Score drawn at 0.3 of the width, with its baseline 0.2 of the height down.
      canvas.drawText("" + p, width *.3f, 1*getHeight()*0.2f, paint);

	}

	private float getWidth() {
		return width;
	}

	private float getHeight() {
		return height;
	}

	/**
	 * Handles only ACTION_DOWN and ignores presses while a miss is pending; a press checks the two
	 * start bars first, then every target row, and one that hits nothing after play has begun
	 * starts the game-over delay.
	 */
	@Override
	public void touch(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if(!missed){
			touchx=ev.getX();
			touchy=ev.getY();
			circleRadius = width * .04f;
			// tapHit starts false and is set again only by a bar or target hit.
			tapHit = false;

			// A bar press starts play and appends four rows so that new rows keep coming in above
			// the screen.
			if (swipe.contains(ev.getX(), ev.getY())) {
				tapHit = true;
				timer=true;
				moving = true;
				array.add((array.size()), shapeKinds[random
						.nextInt(shapeKinds.length)]);
				array.add((array.size()), shapeKinds[random
						.nextInt(shapeKinds.length)]);
				array.add((array.size()), shapeKinds[random
						.nextInt(shapeKinds.length)]);
				array.add((array.size()), shapeKinds[random
						.nextInt(shapeKinds.length)]);

			} else if (swipe1.contains(ev.getX(), ev.getY())) {
				tapHit = true;
				timer=true;
				moving = true;
				array.add((array.size()), shapeKinds[random
						.nextInt(shapeKinds.length)]);
				array.add((array.size()), shapeKinds[random
						.nextInt(shapeKinds.length)]);
				array.add((array.size()), shapeKinds[random
						.nextInt(shapeKinds.length)]);
				array.add((array.size()), shapeKinds[random
						.nextInt(shapeKinds.length)]);
			}

			// The press must lie in the target's column, x from value * tileWidth to that plus
			// tileWidth, and inside the row's vertical span; value 3 with tileWidth 200 accepts x
			// 600 to 800. Only odd j, the target rows, count.
			for (int i = 0, j = -3;  i < array.size(); i++, j++) {

				if (touchx >= array.get(i) * tileWidth
						&& touchx <= array.get(i) * tileWidth
								+ tileWidth

						&& touchy >= -j * height * .2f
								+ flag
						&& touchy <= -j * height * .2f
								+ flag + tileHeight && j % 2 == 1) {
					tapHit = true;

					// A row already in tilenumber adds no score when tapped again, but is still
					// added to tilenumber again and still appends four rows.
					if (!tilenumber.contains(j)) {
						p++;
						inc += 1;
					}
					tilenumber.add(0, -4);
					tilenumber.add(j);

					array.add((array.size()), shapeKinds[random
							.nextInt(shapeKinds.length)]);
					array.add((array.size()), shapeKinds[random
							.nextInt(shapeKinds.length)]);
					array.add((array.size()), shapeKinds[random
							.nextInt(shapeKinds.length)]);
				    array.add((array.size()), shapeKinds[random
							.nextInt(shapeKinds.length)]);

					System.out.println("============" + (array.size()));
					// Past 100 entries the field restarts: rows and hits are cleared, both offsets
					// return to width * 0.02, and ten new rows fill j -3 to 6, while speed, score
					// and inc are kept.
					if (array.size() > (100)) {

						array.clear();
						tilenumber.clear();
						flag = width * .02f;
						flag1=width*.02f;
						array.add((array.size()), shapeKinds[random
								.nextInt(shapeKinds.length)]);
						array.add((array.size()), shapeKinds[random
								.nextInt(shapeKinds.length)]);
						array.add((array.size()), shapeKinds[random
								.nextInt(shapeKinds.length)]);
						array.add((array.size()), shapeKinds[random
								.nextInt(shapeKinds.length)]);
						array.add((array.size()), shapeKinds[random
								.nextInt(shapeKinds.length)]);
						array.add((array.size()), shapeKinds[random
								.nextInt(shapeKinds.length)]);
						array.add((array.size()), shapeKinds[random
								.nextInt(shapeKinds.length)]);
						array.add((array.size()), shapeKinds[random
								.nextInt(shapeKinds.length)]);
						array.add((array.size()), shapeKinds[random
								.nextInt(shapeKinds.length)]);
						array.add((array.size()), shapeKinds[random
								.nextInt(shapeKinds.length)]);
					}

				}
				else if(touchx>0&&touchx<width&&touchy>= -j * height * .2f
								+ flag
						&& touchy <= -j * height * .2f
								+ flag + tileHeight ){
					touch_y=-j * height * .2f
							+ flag ;
				}
			}
			// a touch outside any target while the game runs starts the game-over delay
			if (timer&&!tapHit&&!missed) {
				 touch_x = (ev.getX()) ;
				
				int xx=(int)(touch_x/tileWidth);
			    touch_x=xx*tileWidth;
				
					// The press time goes into both fields so that draw's count toward currenttime
					// + 50 starts from zero.
					time1=System.currentTimeMillis();
					currenttime=time1;
					// Scrolling stops at once; the warning text and shrinking ring run in draw
					// while the delay counts down.
					moving = false;
					missed = true;
				
			}

		}

		}
	}
}
