/*
 * Game-over screen for the play_2 mode. draw shows the last score play_2.p and raises
 * MainActivity.maingamescore when it is beaten. It offers a Submit button when the score is above
 * 25 and has not yet been submitted. The "Again" button resets play_2's state and sets play2_page
 * so play starts over. touch relies on the Again rectangle that draw computes, so a touch before
 * the first draw hits nothing, because an empty RectF contains no point.
 */
package ci.tapme;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.view.MotionEvent;

import leaderBoard.ScoreFetch;

public class Over extends ScreenManager {


	Paint paint = new Paint();
	/**
	 * These initializers run after the ScreenManager constructor, so width and height already hold
	 * the display size here.
	 */
	float flag = width*0.02f+30;
	float flag1 = width*0.02f+30;
	float wiid = getWidth() / 2;
	float hite = getHeight() / 3;
	int best = 0;
	float horizontzl = getHeight() * .2f;
	RectF button = new RectF(), button1 = new RectF(), button2 = new RectF(), button3 = new RectF(), button4 = new RectF(), button5 = new RectF();
	boolean move,move_X;
	/**
	 * submitted is static, so it is shared by every Over instance. It blocks a second submission
	 * until Again resets it.
	 */
	static boolean submitted;

	@Override
	public void draw(Canvas canvas) {
		
        canvas.drawColor(Color.rgb(120, 24, 74));
        paint.setStyle(Style.FILL);
		paint.setColor(Color.WHITE);
		paint.setTextSize(width*0.2f);
		paint.setAntiAlias(true);
		paint.setTypeface(GameCanvas.type);
		paint.setTextAlign(Align.CENTER);
		canvas.drawText("" + play_2.p, width/2,getHeight() * 1.0f* .2f, paint);
        // The best score is raised before the BEST line below is drawn, so a new best shows at
        // once. MainActivity.saveState persists it later.
        if(MainActivity.maingamescore < play_2.p){
			MainActivity.maingamescore = play_2.p;
			
		}
        paint.setTextSize(width*0.1f);
		paint.setAntiAlias(true);
		paint.setTypeface(GameCanvas.type);

		if (play_2.p > 25 && !submitted) {
			paint.setColor(Color.BLACK);
			// The submit bitmap's top-left corner is at (0.23*width, 0.52*height). For width 1080
			// and height 1920 that is (248.4, 998.4). touch tests the same box.
			canvas.drawBitmap(GameCanvas.submit, width*0.2f+width*0.03f, height/2+height*0.02f, null);
			paint.setTextAlign(Align.CENTER);
			canvas.drawText("Submit ", width/2, height*0.6f, paint);
		}
		paint.setColor(Color.WHITE);
		canvas.drawText("BEST  " + MainActivity.maingamescore, width/2,
				getHeight() * 1.0f * .3f, paint);
		canvas.drawText("Again ", width/2, getHeight() * 4.0f * .2f, paint);

		paint.setStyle(Style.STROKE);
		// The Again rectangle spans 0.4w to 0.7w horizontally and 0.7h to 0.9h vertically, centred
		// vertically on the text baseline at 0.8h.
		button.set(width*0.4f, getHeight() * 4.0f * .2f - getHeight() * .2f / 2, (float) (width*0.4f + getWidth() * 0.3), getHeight() * 4.0f * .2f - getHeight() * .2f / 2 + getHeight() * .2f);
		
	}

	private float getHeight() {
		return height;
	}

	private float getWidth() {
		return width;
	}

	float touchx, touchy;

	@Override
	public void touch(MotionEvent ev) {
		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:

			touchx = ev.getX();
			touchy = ev.getY();
			
			// This bounding box is the same as the one draw uses for the submit bitmap, so only a
			// tap on the visible button submits.
			if (play_2.p > 25 && !submitted) {
				if(touchx >=width*0.2f+width*0.03f && touchx <= width*0.2f+width*0.03f+GameCanvas.submit.getWidth() && touchy >=height/2+height*0.02f && touchy <= height/2+height*0.02f+GameCanvas.submit.getHeight()){
					submitted=true;
					ScoreFetch.submitDialog();
				}

			}
		if(button.contains(ev.getX(), ev.getY())){
			move = true;
			if (move) {
				GameCanvas.Over_page = false;
				play_2.flag=width*0.02f;
				play_2.tilenumber.clear();
				
				play_2.y=0;
				play_2.x=0;
				play_2.p = 0;
				play_2.scrollBase = 0;
				GameCanvas.play2_page = true;
				play_2.gameOver=0;
				// play_2 is put back to its starting values here. scroll and slide go to 0, stop
				// goes to -height and speed to 0.01f.
				play_2.stop = -height;
				play_2.inc = 0;
				play_2.speed = 0.01f;
				play_2.scrollBase = 0;
				play_2.slide = 0;
				play_2.slide1 = 0;
				play_2.array.clear();
				// Refills the queue with six entries drawn at random from n1 and picks a new
				// random palette colour for color[0].
				play_2.array.add(play_2.n1[play_2.random.nextInt(play_2.n1.length)]);
				play_2.array.add(play_2.n1[play_2.random.nextInt(play_2.n1.length)]); 
				play_2.array.add(play_2.n1[play_2.random.nextInt(play_2.n1.length)]); 
				play_2.array.add(play_2.n1[play_2.random.nextInt(play_2.n1.length)]); 
				play_2.array.add(play_2.n1[play_2.random.nextInt(play_2.n1.length)]); 
				play_2.array.add(play_2.n1[play_2.random.nextInt(play_2.n1.length)]); 
				play_2.color[0]=play_2.palette[play_2.random.nextInt(play_2.palette.length)];
				submitted = false;
			}
		}

			System.out.print(touchx);
			break;
		}
	}
}
