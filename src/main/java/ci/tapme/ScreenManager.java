/*
 * Base class for the drawable screens. Its constructor reads the display size into the static
 * width and height, which every screen shares. Each new screen overwrites them. Subclasses
 * implement draw and touch.
 */
package ci.tapme;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

/**
 * parent class for all other classes drawing on the canvas
 */
public abstract class ScreenManager {


	public static float width, height;
	/**
	 * This paint is static, so its flags are set again each time a screen is built. A subclass
	 * that declares its own paint field hides this one.
	 */
	protected static Paint paint = new Paint();
	DisplayMetrics DisplayMetrics = new DisplayMetrics();
	protected float touchx, touchy;
	protected Paint text_paint = new Paint();
	
	protected Paint text_stroke =  new Paint();
	
	
	

	public ScreenManager() {
		
		// GameCanvas.newContext must already be set before any screen is constructed.
		DisplayMetrics = GameCanvas.newContext.getResources().getDisplayMetrics();
		width = DisplayMetrics.widthPixels;
		height = DisplayMetrics.heightPixels;
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		text_paint.setAntiAlias(true);
		text_stroke.setAntiAlias(true); 
		text_stroke.setStyle(Paint.Style.STROKE);
		text_stroke.setStrokeWidth(2);
	}

	/**
	 * Scales the whole image into the rectangle from (X1, Y1) to (X2, Y2), stretching it if the
	 * aspect ratios differ.
	 */
	public void Draw_Bitmap(float X1, float Y1, float X2, float Y2,
			Canvas canvas, Bitmap image, Paint p) {

		Rect src = new Rect(0, 0, image.getWidth(), image.getHeight());

		RectF dst = new RectF(X1, Y1, X2, Y2);

		canvas.drawBitmap(image, src, dst, p);
	}

	public abstract void draw(Canvas canvas);

	public abstract void touch(MotionEvent ev);

}
