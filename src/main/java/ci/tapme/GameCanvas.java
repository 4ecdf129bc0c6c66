/*
 * Runs every screen of the game on one SurfaceView. The constructor records the display size,
 * creates one object per screen, and loads and scales the shared menu bitmaps. The surface
 * callbacks start a GameThread and later stop it. The current screen is chosen by static boolean
 * flags: onDraw renders the first flag that is set (showing or hiding the top and bottom ads as it
 * goes) and draws the main menu when none is set. onTouchEvent forwards each event to the screen
 * of the first set flag in a similar order. On the main menu it hit-tests the icons itself, flips
 * flags, and resets a game mode's static state before entering it.
 */
package ci.tapme;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import leaderBoard.ScoreDisplay;
import leaderBoard.ScoreFetch;

import utility.Defaultdata;

public class GameCanvas extends SurfaceView implements SurfaceHolder.Callback {

	// screen_height holds the display width in pixels, screen_width the
	// display height
	public static float screen_width, screen_height, height, width;

	public static Typeface type;

	static boolean game_canvas = false;

	static boolean play_page = false;

	static boolean play2_page = false;

	static boolean play3_page = false;

	static boolean play4_page = false;

	public static boolean Over_page = false;

	public static boolean Over_page1 = false;

	static boolean level1 = false;

	static boolean Over_page2 = false;

	static boolean classic_overpage = false;

	public static boolean play_overpage = false;

	static Bitmap ply_bg;

	static Bitmap play1;

	public static Bitmap about, help, score, more_games, escape, test, submit,
			previous, topadd, mainbitmap;

	static boolean main_page = false;

	// make boolean variable in true for splash screen
	static boolean screen_splash = true;

	static boolean help_screen = false;

	static boolean about_screen = false;

	static boolean selectshape = false;

	static boolean mode_page = false;

	static play_over playOverScreen;

	// pointer for GameThread and SplashScreen
	static play ply;
	static play_2 ply_2;
	static play_3 ply_3;
	GameThread thread;
	SplashScreen splash;
	About abt;
	Over ovr;
	Over_1 ovr_1;
	static help hel;
	static Help_screen hlp_scrn;
	static About_screen abt_scrn;

	// getcontext
	public static Context newContext;

	static boolean scorepage=false;
	RectF button = new RectF();
	RectF button1 = new RectF();
	RectF button2 = new RectF();
	RectF button3 = new RectF();
	RectF button4 = new RectF();
	RectF button5 = new RectF();
	RectF button6 = new RectF();
	Paint paint;
	float touchx, touchy;
	float flag = (screen_height * 0.02f) + 30;

	public GameCanvas(Context context, AttributeSet attrs) {

		// call SurfaceView constructor
		super(context, attrs);

		// SurfaceHolder.Callback interface is used for getting information
		// about changes into SurfaceView
		getHolder().addCallback(this);

		// it tells the surfaceholder to direct other object to currently
		// selected object for further processing.
		setFocusable(true);

		// store the width and height of screen in metrics
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();

		// Kept in a static field so onTouchEvent can later start the more-games activity with it;
		// each new GameCanvas replaces it.
		newContext = context;

		// store width and height to width and height keys
		screen_height = metrics.widthPixels;
		screen_width = metrics.heightPixels;
		width = screen_height;
		height = screen_width;

		// invoke splashScreen class constructor to display SplashCanvas.
		splash = new SplashScreen(context, screen_height, screen_width);

		hel = new help();
		abt = new About();
		ply = new play();
		ply_2 = new play_2();
		ovr = new Over();
		ply_3 = new play_3();
		ovr_1 = new Over_1();
		playOverScreen = new play_over();
		hlp_scrn = new Help_screen();
		abt_scrn = new About_screen();
		paint = new Paint();
		// Loaded once into the static field, so Help_screen and the menu text share the same font.
		type = Typeface.createFromAsset(context.getAssets(), "COLUMBUS_1.ttf");

		paint.setColor(Color.GREEN);

		// Icons are scaled to fractions of the display. For example, at 1080x1920 play1 becomes
		// 120 wide (1080/9) and 213 tall (1920/9), and help becomes 270 wide (1080/4).
		play1 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.play);
		play1 = Bitmap.createScaledBitmap(play1, (int) screen_height / 9,
				(int) screen_width / 9, true);
		about = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.about);
		about = Bitmap.createScaledBitmap(about, (int) (screen_height / 5),
				(int) (screen_width / 9), true);
		help = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.help);
		help = Bitmap.createScaledBitmap(help, (int) screen_height / 4,
				(int) screen_width / 9, true);
		score = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.score);
		score = Bitmap.createScaledBitmap(score, (int) (screen_height / 4),
				(int) (screen_width / 9), true);
		more_games = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.more);
		more_games = Bitmap.createScaledBitmap(more_games,
				(int) screen_height / 6, (int) (screen_width / 9), true);
		// Backgrounds are scaled to exactly the full display so they can be drawn at 0,0 with no
		// offset.
		ply_bg = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.playbg2);
		ply_bg = Bitmap.createScaledBitmap(ply_bg, (int) screen_height,
				(int) screen_width, true);
		mainbitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.mainpage);
		mainbitmap = Bitmap.createScaledBitmap(mainbitmap, (int) screen_height,
				(int) screen_width, true);
		escape = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.escape);
		escape = Bitmap.createScaledBitmap(escape, (int) screen_height,
				(int) screen_width, true);
		// test and topadd are kept at their decoded size and are not scaled.
		test = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.test);
		submit = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.submit);
		submit = Bitmap.createScaledBitmap(submit, (int) (screen_height / 2),
				(int) (screen_width / 8), true);
		previous = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.previous);
		previous = Bitmap.createScaledBitmap(previous,
				(int) (screen_height / 8), (int) (screen_width / 12), true);
		topadd = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.topadd);
		ScoreFetch.Score_Thread();

	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

	}

	// when the surface is created, the game thread is started.
	@Override

	public void surfaceCreated(SurfaceHolder arg0) {
		// create a new thread with additional data like holder,this
		thread = new GameThread(getHolder(), this);

		// invoking setRunning() method of GameThread.Class and send true
		// argument to run it.
		thread.setRunning(true);

		// start the thread
		thread.start();

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		// keep looping till thread is not stopped.
		boolean retry = true;

		// invoking setRunning() method of GameThread.Class and send false
		// argument to stop it.
		thread.setRunning(false);

		// join is retried after every InterruptedException, so this method returns only once the
		// thread has really finished.
		while (retry) {

			try {
				// invoking join(), thread gets terminate.
				thread.join();

				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}
	}

	public void onDraw(Canvas canvas) {
		// Exactly one branch runs per call: the first true flag in this else-if chain, starting
		// with the splash. A flag lower down therefore has an effect only while every earlier flag
		// is false. Any exception is printed, and the rest of that frame is skipped.
		try {
			// invoking SplashCanvas() method of SplashScreen class.
			if (screen_splash) {
				splash.SplashCanvas(canvas, screen_height, screen_width);
			}

			else if (Over_page) {
				MainActivity.adService.isTopAdVisible(true);
				MainActivity.adService.isBottomAdVisible(true);
				ovr.draw(canvas);
			}

			else if (play2_page) {

				// In-game screens hide the top ad and keep the bottom one, while menus and
				// game-over screens show both.
				MainActivity.adService.isTopAdVisible(false);
				MainActivity.adService.isBottomAdVisible(true);
				ply_2.draw(canvas);
			} else if (play_page) {
				

				// On the play_page screen, selectshape picks between the shape chooser and the
				// running game.
				if (!selectshape) {
					MainActivity.adService.isTopAdVisible(true);
					MainActivity.adService.isBottomAdVisible(true);
					// Before a shape is chosen, the static shape picker is drawn; after that, the
					// ply instance draws the running round.
					play.shape(canvas);
				}
				else if (selectshape) {
			
					MainActivity.adService.isTopAdVisible(false);
					MainActivity.adService.isBottomAdVisible(true);
					ply.draw(canvas);
				}

			} else if (play3_page) {

				MainActivity.adService.isTopAdVisible(false);
				MainActivity.adService.isBottomAdVisible(true);
				ply_3.draw(canvas);
			} else if (Over_page1) {

				MainActivity.adService.isTopAdVisible(true);
				MainActivity.adService.isBottomAdVisible(true);
				ovr_1.draw(canvas);
			} 
			
			else if (level1) {
			}
			else if (play4_page) {
			}
			else if (Over_page2) {
			} else if (classic_overpage) {
			} else if (play_overpage) {

				MainActivity.adService.isTopAdVisible(true);
				MainActivity.adService.isBottomAdVisible(true);
				playOverScreen.draw(canvas);
			} else if (mode_page) {

				MainActivity.adService.isTopAdVisible(true);
				MainActivity.adService.isBottomAdVisible(true);
				abt.draw(canvas);
			} else if (help_screen) {

				MainActivity.adService.isTopAdVisible(true);
				MainActivity.adService.isBottomAdVisible(true);

				hlp_scrn.draw(canvas);
			} else if (about_screen) {

				MainActivity.adService.isTopAdVisible(true);
				MainActivity.adService.isBottomAdVisible(true);

				abt_scrn.draw(canvas);
			}else if(scorepage){
				MainActivity.adService.isTopAdVisible(true);
				MainActivity.adService.isBottomAdVisible(true);
				
				ScoreDisplay.Score_Canvas(canvas);
				
			}
			else {

				paint.setStyle(Paint.Style.STROKE);

				// Rebuilt every frame to sit exactly over the play1 icon drawn below, so the tap
				// test uses the same box. At 1080x1920 it spans x 468 to 588 (360 + 108, plus the
				// width of 120) and y 734.4 to about 947.
				button3.set((screen_height / 3) + (screen_height * 0.1F),
						(screen_height / 2) - (screen_height * 0.12F)
								+ (screen_height * 0.3F),
						(screen_height / 3) + (screen_height * 0.1F)
								+ play1.getWidth(),
						(screen_height / 2) - (screen_height * 0.12F)
								+ (screen_height * 0.3F) + play1.getHeight());

				canvas.drawBitmap(mainbitmap, 0, 0, paint);
				paint.setColor(Color.WHITE);
				paint.setTypeface(type);
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setStyle(Paint.Style.FILL);
				paint.setTextSize(screen_height / 5);
				// Centred horizontally on the display width, with the baseline at one tenth of the
				// display height.
				canvas.drawText("Tap Me", screen_height / 2, screen_width * 0.1F, paint);
				canvas.drawBitmap(play1, (screen_height / 3)
						+ (screen_height * 0.1F),
						(screen_height / 2) - (screen_height * 0.12F)
								+ (screen_height * 0.3F), paint);

				// Each icon is rotated about its own top-left corner between save and restore.
				// Without the restore, the tilt would carry over to every later drawing.
				canvas.save();
				canvas.rotate(20, (screen_height * 0.1F)
						- (screen_height * 0.03F), (float) (screen_width * 0.7));
				canvas.drawBitmap(help, (screen_height * 0.1F)
						- (screen_height * 0.03F), (float) (screen_width * 0.7),
						null);
				canvas.restore();
				
				canvas.save();
				canvas.rotate(-10, (float) (screen_height * 0.8
						- screen_height * 0.02F), (float) (screen_width * 0.7));
				canvas.drawBitmap(score, (float) (screen_height * 0.8
						- screen_height * 0.02F), (float) (screen_width * 0.7),
						null);
				canvas.restore();
				canvas.save();
				canvas.rotate(-25, (screen_height * 0.3F)
						- (screen_height * 0.02F), (float) (screen_width * 0.8));
				canvas.drawBitmap(about, (screen_height * 0.3F)
						- (screen_height * 0.02F), (float) (screen_width * 0.8),
						null);
				canvas.restore();

				canvas.save();
				canvas.rotate(-25, (float) (screen_height * 0.6),
						(float) (screen_width * 0.8));
				canvas.drawBitmap(more_games, (float) (screen_height * 0.6),
						(float) (screen_width * 0.8), null);
				canvas.restore();

				// Ad visibility is set after the menu is drawn. The menu keeps only the bottom ad.
				MainActivity.adService.isTopAdVisible(false);
				MainActivity.adService.isBottomAdVisible(true);

			}

		}

		catch (Exception e)

		{
			e.printStackTrace();
		}

	}

	// The onTouchEvent() method will be called only when you touch
	// on the touchscreen, move finger on the screen and lift your finger
	// from the screen.
	public synchronized boolean onTouchEvent(MotionEvent event) {
		// Touch goes to the first true flag in this chain. Its order is not the same as in onDraw
		// (classic_overpage comes before play_page here), so with several flags set a tap may
		// reach a screen other than the one drawn.
		if (Over_page)
			ovr.touch(event);

		else if (classic_overpage)

		{
		}

		else if (play_page) {
			ply.touch(event);
		} else if (play2_page) {
			ply_2.touch(event);
		}

		else if (play3_page) {

			ply_3.touch(event);
		}

		else if (Over_page1) {

			ovr_1.touch(event);
		} else if (level1) {
		}
		else if (play4_page) {
		}
		
		else if (Over_page2)

		{
		}

		else if (play_overpage)

		{
			playOverScreen.touch(event);
		} else if (mode_page) {

			abt.touch(event);
		} else if (help_screen) {

			Help_screen.ontouch(event);
		} else if (about_screen) {
			About_screen.ontouch(event);
		}else if (scorepage) {
			
			ScoreDisplay.onTouchEvent(event);
		}

		else {

			// getAction() checks what event occurs on screen.
			switch (event.getAction()) {

			// Only ACTION_DOWN is handled here; move and up events reach this branch but change
			// nothing.
			case MotionEvent.ACTION_DOWN:

				// if touch down then it accurate point is helpful to click a
				// particular portion of possible list items.
				touchx = event.getX();
				touchy = event.getY();

				// Each menu hit box is the icon's unrotated bounds anchored at the same top-left
				// corner that onDraw rotates around. The tests are separate ifs, not else-ifs, so
				// overlapping boxes can set more than one flag on a single tap.
				if (touchx >= (screen_height * 0.3F) - (screen_height * 0.02F)
						&& touchx <= (screen_height * 0.3F) - (screen_height * 0.02F) + about.getWidth()
						&& touchy >= (screen_width * 0.8)
						&& touchy <= (screen_width * 0.8) + about.getHeight()) {
					
					// mode_page is cleared here, unlike the other menu taps. It comes earlier in the onDraw
					// chain, so leaving it set would hide the about screen.
					about_screen = true;
				mode_page=false;
					game_canvas = false;

				}
				if (touchx >= (screen_height * 0.1F)
						- (screen_height * 0.03F)
						&& touchx <= (screen_height * 0.1F)
								- (screen_height * 0.03F) + help.getWidth()
						&& touchy >= (screen_width * 0.7)
						&& touchy <= (screen_width * 0.7) + help.getHeight()) {
					
					help_screen = true;
					game_canvas = false;

				}

				if (touchx >= (screen_height * 0.6)
						&& touchx <= (screen_height * 0.6)
								+ more_games.getWidth()
						&& touchy >= (screen_width * 0.8)
						&& touchy <= (screen_width * 0.8)
								+ more_games.getHeight()) {
					
					// Opens the default link in whatever app handles ACTION_VIEW, started from the
					// stored context.
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(Defaultdata.defaultUrl));
					newContext.startActivity(intent);

					game_canvas = true;

				}
				
				if (touchx >= (screen_height * 0.8)- (screen_height * 0.02F)
						&& touchx <= (screen_height * 0.8)- (screen_height * 0.02F)
								+ score.getWidth()
						&& touchy >= (screen_width * 0.7)
						&& touchy <= (screen_width * 0.7)
								+ score.getHeight()) {
					
					scorepage = true;
					game_canvas = false;

				}

				if (button.contains(event.getX(), event.getY())) {
					
					level1 = true;
					play2_page = false;
					play_page = false;
					game_canvas = false;
				}

				if (button1.contains(event.getX(), event.getY())) {

					play_page = false;
					game_canvas = false;
					play2_page = true;
					Over_page = false;

					// play_2's round state lives in static fields, so it is put back to its start
					// values before the mode is shown. Otherwise a new round would continue from
					// the last one.
					play_2.tilenumber.clear();
					play_2.y = 0;
					play_2.x = 0;
					play_2.p = 0;
					play_2.scrollBase = 0;
					play_2.gameOver = 0;
					play_2.flag = ScreenManager.width * 0.02F;
					play_2.flag1 = ScreenManager.width * 0.02F;
					play_2.moving = false;
					play_2.scrollBase = 0;
					play_2.stop = -(ScreenManager.height);
					play_2.timer = false;
					play_2.inc = 0;
					play_2.speed = 0.01f;
					play_2.array.clear();
					// The queue is refilled with six entries drawn independently from n1, so
					// repeats are possible.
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

					// The first target colour is picked at random from the palette.
					play_2.color[0] = play_2.palette[play_2.random
							.nextInt(play_2.palette.length)];

				}

				if (button2.contains(event.getX(), event.getY())) {

					play_page = true;
					Over_page = false;
					play2_page = false;
					game_canvas = false;

					// The same reset is applied to play's static state. selectshape is not touched
					// here, so whether the shape picker appears depends on its current value.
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

				}

				if (button3.contains(event.getX(), event.getY())) {

					// Setting mode_page leads onDraw and onTouchEvent to the About object (abt).
					// play_3's static round state is reset at the same time.
					mode_page = true;
					Over_page = false;
					play2_page = false;
					game_canvas = false;

					play_3.tilenumber.clear();
					play_3.y = 0;
					play_3.x = 0;
					play_3.p = 0;
					play_3.lastScrollY = 0;
					play_3.gameOver = 0;
					play_3.flag = ScreenManager.width * 0.02F;
					play_3.moving = false;
					play_3.stop = ScreenManager.height;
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

				}

				if (button4.contains(event.getX(), event.getY())) {

					play4_page = true;
					Over_page = false;
					play2_page = false;
					game_canvas = false;
					Over_page2 = false;

				}

				if (button5.contains(event.getX(), event.getY())) {

					mode_page = true;
					play4_page = false;
					Over_page = false;
					play2_page = false;
					game_canvas = false;
					Over_page2 = false;

				}

			}
		}
		// Returning true for every event, including ACTION_DOWN, tells Android the view consumed
		// it, so the rest of the gesture keeps arriving here.
		return true;
	}
}
