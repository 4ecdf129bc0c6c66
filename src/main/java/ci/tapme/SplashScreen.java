/*
 * Splash animation drawn one frame per SplashCanvas call. The logo, scaled to a square half the
 * width, is centred horizontally at 0.2H. "Loading" is revealed one more letter every ten calls.
 * Once the per-instance frame counter reaches 70, it sets GameCanvas's flags so the main canvas
 * shows next.
 */
package ci.tapme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

public class SplashScreen {

	private Bitmap comp_logo;
	private Context ctx;
	private Paint paint = new Paint();
	private int count = 0;
	private ArrayList<String> text = new ArrayList<String>();
	private ArrayList<Float> x = new ArrayList<Float>();

	public SplashScreen(Context context, float W, float H) {
		ctx = context;
		comp_logo = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.ci);
		// The logo becomes a square W*0.5 on each side. For example, W=1080 gives 540x540.
		comp_logo = Bitmap.createScaledBitmap(comp_logo, (int) (W * 0.5),
				(int) (W * 0.5), true);
		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
		paint.setTextSize((float) (H * 0.07));
		paint.setColor(Color.YELLOW);
           textOffset = 0;
           // Because textOffset starts at 0, factor is 0/50 = 0. Each later textOffset - factor
           // therefore leaves it at 0, and the text's left edge stays at W/2 minus half the width
           // of "LOADING".
           factor = textOffset / 50;
			System.out.println("a:"+textOffset);
		text.add(0, "L"); 
		text.add(1, "o");
		text.add(2, "a");
		text.add(3, "d");
		text.add(4, "i");
		text.add(5, "n");
		text.add(6, "g");
		float tempx = (float) (W / 2 + textOffset - paint.measureText("LOADING") / 2);
		x.add(0, tempx); 
		x.add(0, tempx + 0.01f * W);
		x.add(0, tempx + 0.02f * W);
		x.add(0, tempx + 0.03f * W);
		x.add(0, tempx + 0.04f * W);
		x.add(0, tempx + 0.05f * W);
		x.add(0, tempx + 0.01f * W);
	}
	float factor;
	float textOffset ;
	public void SplashCanvas(Canvas canvas, float W, float H) {
		canvas.drawColor(Color.BLACK);
		
		canvas.drawBitmap(comp_logo, W / 2 - comp_logo.getWidth() / 2, 0.2f*H, null);
		// count goes up once per call. Calls 1–10 draw "L", 11–20 "Lo", and so on in steps of ten
		// up to 61–70, which draw "Loading". Later calls take the final else.
		count++;
		if (count <= 10) {
			canvas.drawText("L", W / 2
					+ textOffset - paint.measureText("LOADING") / 2,
					.7f * H, paint);
			// The (int) cast truncates the offset to a whole pixel count.
			textOffset = (int) (textOffset - factor);
		} else if (count <= 20) {
			canvas.drawText("Lo",
					W / 2 + textOffset
							- paint.measureText("LOADING") / 2,
					.7f * H, paint);
			textOffset = (int) (textOffset - factor);
		} else if (count <= 30) {
			canvas.drawText("Loa", W / 2 + textOffset
					- paint.measureText("LOADING") / 2,
					.7f * H, paint);
			textOffset = (int) (textOffset - factor);
		} else if (count <= 40) {
			canvas.drawText("Load", W / 2 + textOffset
					- paint.measureText("LOADING") / 2,
					.7f * H, paint);
			textOffset = (int) (textOffset - factor);
		} else if (count <= 50) { 
			canvas.drawText("Loadi", W / 2 + textOffset
					- paint.measureText("LOADING") / 2,
					.7f * H, paint); 
			textOffset = (int) (textOffset - factor);
		} else if (count <= 60) {
			canvas.drawText("Loadin", W / 2 + textOffset
					- paint.measureText("LOADING") / 2,
					.7f * H, paint);
			textOffset = (int) (textOffset - factor);
		} else if (count > 60 && count <= 70) {
			canvas.drawText("Loading", W / 2 + textOffset
					- paint.measureText("LOADING") / 2,
					.7f * H, paint);
			textOffset = (int)(textOffset - factor);
		}else
			canvas.drawText("Loading",  W / 2
					- paint.measureText("LOADING") / 2,
					.7f * H, paint);

		// At count 70 the splash flag is cleared and the main canvas flag is raised. Any later
		// call sets them the same way again.
		if (count >= 70) {
			GameCanvas.screen_splash = false;
			GameCanvas.game_canvas = true;
		}

	}

}
