/*
 * Help screen that fills the canvas with green and ignores touches. rect covers the full screen
 * size read at construction.
 */
package ci.tapme;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;

public class help  extends ScreenManager{

	RectF rect;
	public help() {
		rect = new RectF(0,0,width,height);
	}
	@Override
	public void draw(Canvas canvas) {
		canvas.drawColor(Color.GREEN);
	}

	@Override
	public void touch(MotionEvent ev) {
		
		
	}

}
