/*
 * Draws a static About page: a background bitmap, a large centred "About" title and the info text
 * broken into centred lines. The Paint objects are shared statics that are reconfigured on every
 * draw call, with sizes scaled to the current screen width.
 */
package ci.tapme;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class About_screen{

	static String infotext = "Tap Me \n Powered by \n Example Studio \n Copyright© 2014-2015 ";
	static Paint abtpaint = new Paint();
	static Paint bluePaint = new Paint();
	static Paint infoPaint = new Paint();
	
	public static void draw(Canvas canvas){
		canvas.drawBitmap(GameCanvas.mainbitmap,0,0,null);
		
		// The title size is 15% of the width, three times the info size, so for a 1080-pixel width
		// that is 162 versus 54.
		abtpaint.setTextSize(ScreenManager.width * 0.15f);
		abtpaint.setARGB(255, 255, 255, 0);
		abtpaint.setTypeface(GameCanvas.type);
		abtpaint.setFilterBitmap(true);
		abtpaint.setSubpixelText(true);
		abtpaint.setAntiAlias(true);
		
		bluePaint.setTextSize(ScreenManager.width * 0.05f);
		bluePaint.setARGB(255, 0, 0, 255);
		bluePaint.setTypeface(GameCanvas.type);
		bluePaint.setFilterBitmap(true);
		bluePaint.setSubpixelText(true);
		bluePaint.setAntiAlias(true);
		
		infoPaint.setTextSize(ScreenManager.width * 0.05f);
		infoPaint.setARGB(255, 255, 255, 0);
		infoPaint.setTypeface(GameCanvas.type);
		infoPaint.setFilterBitmap(true);
		infoPaint.setSubpixelText(true);
		infoPaint.setAntiAlias(true);
		infoPaint.setStrokeWidth(ScreenManager.width * 0.005f);
		
		abtpaint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("About", ScreenManager.width / 2.0f,
				ScreenManager.height * 0.3f, abtpaint);
		
		// one centered line per segment of the info text
		String[] str = infotext.split("\n");
		for(int i=0;i<str.length;i++ ){
			// infoPaint keeps its default left alignment, so half of each measured width is
			// subtracted to centre the line. For width 1080 and height 1920 the lines sit 108
			// pixels apart, starting at y 806.4.
			canvas.drawText(str[i],
					ScreenManager.width / 2.0f - infoPaint.measureText(str[i])/2,
					ScreenManager.height * 0.42f  + ScreenManager.width * 0.1f*i,
					infoPaint);
		}
	}
	
	public static void ontouch(MotionEvent event){
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			event.getX();
			event.getY();
			break;
		}
	}
	
}
