/*
 * Renders the leaderboard page from the flat string lists that ScoreFetch fills, and keeps a tab
 * choice in static state. Score_Canvas draws GameCanvas.mainbitmap as the background. When
 * dispflag is 2 it lays out XMLParser.Arrlen rows from list3 (the month results) in name, score
 * and country columns, then draws yellow headers. click maps taps in a band between 10% and 20% of
 * the height to dispflag 0, 1 or 2, with a one-hot choiceFlags.
 */
package leaderBoard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import ci.tapme.GameCanvas;

public class ScoreDisplay
{
	public static boolean isScorePage;
	/**
	 * Selects which list is shown; 2 matches list3, which ScoreFetch fills with month results.
	 */
	static int dispflag = 2;
	/**
	 * One entry per tab, set to 1 for the selected tab and 0 for the others.
	 */
	static int[] choiceFlags;
	static Paint textPaint;
	static Paint scorePaint;

	static
	{
		choiceFlags = new int[3];
		choiceFlags[0] = 1;
		textPaint = new Paint();
		scorePaint = new Paint();
	}

	public static void Score_Canvas(Canvas c)
	{
		scorePaint.setTypeface(GameCanvas.type);
		float myy = 0;
		c.drawBitmap(GameCanvas.mainbitmap, 0, 0, null);

		textPaint.setTextSize(GameCanvas.screen_width/28f);
		scorePaint.setTextSize(GameCanvas.screen_width/30f);
		// The lists are filled by ScoreFetch's background thread; an IndexOutOfBoundsException
		// from a list still shorter than needed is swallowed, and the headers are still drawn.
		try
		{
			if (ScoreFetch.list1.get(0)!="NA" && dispflag == 2) {
				// Row x reads entries x*3, x*3+1 and x*3+2; rows start at 20% of the height and
				// step 6.4% down, so row 2 sits at 32.8%.
				for(int x= 0;x< XMLParser.Arrlen;x++)
				{
					c.drawText("" + ScoreFetch.list3.get(x * 3), (float) (GameCanvas.width * 0.21 - textPaint.measureText(ScoreFetch.list3.get(x * 3)) / 2), (float) (GameCanvas.height * 0.2 + myy), scorePaint);
					c.drawText(""+ScoreFetch.list3.get(x*3+1), (float)(GameCanvas.width*0.49-textPaint.measureText(ScoreFetch.list3.get(x*3+1))/2), (float)(GameCanvas.height*0.2+myy), scorePaint);
					c.drawText(""+ScoreFetch.list3.get(x*3+2), (float)(GameCanvas.width*0.77-textPaint.measureText(ScoreFetch.list3.get(x*3+2))/2), (float)(GameCanvas.height*0.2+myy), scorePaint);
					myy += GameCanvas.height*0.064;
				}
			}
		}
		catch(Exception e) {
		}

		// Column headers
		scorePaint.setTextSize(GameCanvas.height/32f);
		scorePaint.setColor(Color.YELLOW);
		c.drawText("Name", GameCanvas.width*0.21f-textPaint.measureText("Name")/2 , GameCanvas.height*0.12f, scorePaint);
		c.drawText("Score", GameCanvas.width*0.49f-textPaint.measureText("Score")/2, GameCanvas.height*0.12f, scorePaint);
		c.drawText("Country", GameCanvas.width*0.74f-textPaint.measureText("Country")/3, GameCanvas.height*0.12f, scorePaint);

		scorePaint.setColor(Color.WHITE);

		scorePaint.setColor(Color.WHITE);

	}

	public static boolean onTouchEvent(MotionEvent ev )
	{
		switch(ev.getAction())
		{
			case MotionEvent.ACTION_DOWN :
				float touchX = (int) ev.getX();
				float touchY = (int) ev.getY();
				break;
			default:
				break;

		}
		return true;
	}

	private static void Button_Rect(Canvas canvas, float startX, float startY, float finalX, float finalY, int b)
	{
		// b picks a half of GameCanvas.test: with a width of 200, b=0 copies x 0–100 and b=1
		// copies x 100–200.
		Rect source = new Rect(GameCanvas.test.getWidth()*b/2, 0, GameCanvas.test.getWidth()*b/2+GameCanvas.test.getWidth()/2,GameCanvas.test.getHeight());
		Rect dest = new Rect((int)startX,(int)startY,(int)finalX,(int)finalY);
		canvas.drawBitmap(GameCanvas.test, source, dest, textPaint);
	}

	private static void click(float x, float y)
	{
		// Three tab bands sit at 8–35%, 36–63% and 64–91% of the width; taps in the 1% gaps change
		// nothing.
		if (x>=GameCanvas.width*0.08 && x<=GameCanvas.width*0.35 && y >= GameCanvas.height*0.1 && y <= GameCanvas.height*0.2)
		{
			dispflag = 0;
			choiceFlags[0] = 1;
			choiceFlags[1] = 0;
			choiceFlags[2] = 0;
		}
		if (x>=GameCanvas.width*0.36 && x<=GameCanvas.width*0.63 && y >= GameCanvas.height*0.1 && y <= GameCanvas.height*0.2)
		{
			dispflag = 1;
			choiceFlags[0] = 0;
			choiceFlags[1] = 1;
			choiceFlags[2] = 0;
		}
		if (x>=GameCanvas.width*0.64 && x<=GameCanvas.width*0.91 && y >= GameCanvas.height*0.1 && y <= GameCanvas.height*0.2)
		{
			dispflag = 2;
			choiceFlags[0] = 0;
			choiceFlags[1] = 0;
			choiceFlags[2] = 1;
		}
	}
}
