/*
 * Draws the end-of-round screen for the play mode and handles taps on it. draw paints the round
 * score play.p and raises MainActivity.maingamescore2 to it when it is higher. While play.p is
 * above 25 and the static submitted flag is unset, draw also shows a submit image; once play.time
 * reaches 1000 it adds a pulsing "Time Out" label. On ACTION_DOWN, touch opens ScoreFetch's name
 * dialog when the submit image is hit. A hit inside button resets play's static state and switches
 * GameCanvas from play_overpage back to play_page. button only gets bounds inside draw, so a tap
 * before the first frame hits nothing.
 */
package ci.tapme;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import leaderBoard.ScoreFetch;

public class play_over extends ScreenManager {
    Paint paint = new Paint();
    float flag = 30 + width * 0.02f;
    float flag1 = 30 + width * 0.02f;
    float wiid = getWidth() / 2;
    float hite = getHeight() / 3;
    int best = 0;
    float horizontzl = getHeight() * 0.2f;
    boolean move, move_X;
    RectF button = new RectF();
    RectF button1 = new RectF();
    RectF button2 = new RectF();
    RectF button3 = new RectF();
    RectF button4 = new RectF();
    RectF button5 = new RectF();
    float touchx, touchy;
    /**
     * Static, so the flag outlives this screen object: it is set when the submit image is tapped
     * and cleared only by the restart tap.
     */
    static boolean submitted;
    Paint timeOutPaint = new Paint();
    /**
     * Font size of the "Time Out" label, cycled by draw; it starts at 4% of the width.
     */
    float timeOutSize=width*0.04f;

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(50, 24, 74));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        timeOutPaint.setColor(Color.YELLOW);
        timeOutPaint.setTypeface(GameCanvas.type);
        paint.setTextSize(50);
        // The second setTextSize wins, so the score is drawn at 20% of the screen width.
        paint.setTextSize(width * 0.2f);
        paint.setAntiAlias(true);
        paint.setTypeface(GameCanvas.type);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(play.p + "", width / 2f, getHeight() * 1 * 0.2f, paint);

        // The best score is updated inside draw, so it changes on the first frame and the BEST
        // line below already shows the new value.
        if (MainActivity.maingamescore2 < play.p) MainActivity.maingamescore2 = play.p;

        paint.setTextSize(width * 0.1f);
        paint.setAntiAlias(true);
        paint.setTypeface(GameCanvas.type);

        if (play.p > 25 && submitted == false) {
            paint.setColor(Color.BLACK);

            // The image's top-left sits at 23% of the width and 52% of the height; touch hit-tests
            // the same offsets plus the bitmap's size, so both places must change together.
            canvas.drawBitmap(GameCanvas.submit, width * 0.20f + width * 0.03f, height / 2f + height * 0.02f, null);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Submit ", width / 2f, height * 0.60f, paint);
        }
        paint.setColor(Color.WHITE);

        canvas.drawText("BEST  " + MainActivity.maingamescore2, width / 2f, getHeight() * 1 * 0.3f, paint);
        canvas.drawText("Again ", width / 2f, getHeight() * 4 * 0.2f, paint);

        paint.setStyle(Paint.Style.STROKE);
        // The restart area runs from 40% to 70% of the width and from 70% to 90% of the height,
        // centred on the "Again" baseline at 80%: 0.8h - 0.1h = 0.7h, then + 0.2h = 0.9h.
        button.set(width * 0.4f, (getHeight() * 4 * 0.2f) - getHeight() * 0.2f / 2, (float) (width * 0.4f + getWidth() * 0.3), (getHeight() * 4 * 0.2f) - getHeight() * 0.2f / 2 + getHeight() * 0.2f);
        // Pulsing "Time Out" label when the round ended by timeout
        if (play.time >= 1000) {
            // With a width of 1000 the size grows by 2 each frame from 40 until it passes 80,
            // reaching 82, and the next frame snaps it back to 40, giving a pulse about 21 frames
            // long.
            if (timeOutSize <= width * 0.08f)
                timeOutSize+=width*0.002f;
            else timeOutSize = width * 0.04f;
            timeOutPaint.setTextSize(timeOutSize);
            // timeOutPaint keeps left alignment, so the x position subtracts half the measured
            // text width to centre the label.
            canvas.drawText("Time Out", width / 2f-timeOutPaint.measureText("Time Out")/2, ScreenManager.height*0.65f, timeOutPaint);
        }

    }

    private float getHeight() {
        return height;
    }

    private float getWidth() {
        return width;
    }

    @Override
    public void touch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchx = ev.getX();
                touchy = ev.getY();
                if (play.p > 25 && submitted == false) {
                    // The same rectangle draw uses for the submit bitmap, sized by
                    // GameCanvas.submit's pixel dimensions.
                    if (touchx >= width * 0.20f + width * 0.03f && touchx <= width * 0.20f + width * 0.03f + GameCanvas.submit.getWidth() && touchy >= height / 2f + height * 0.02f && touchy <= height / 2f + height * 0.02f + GameCanvas.submit.getHeight()) {
                        // The flag is set before the dialog opens, so closing the dialog without
                        // submitting still hides the image until the next round.
                        submitted = true;
                        ScoreFetch.submitDialog();
                    }
                }
                if (button.contains(ev.getX(), ev.getY())) {
                    move = true;
                    if (move) {
                        // Reset the game state for a new round
                        submitted = false;
                        GameCanvas.play_overpage = false;

                        flag = 30 + width * 0.02f;
                        // All of play's round state lives in statics, so each field is reset by
                        // hand here; any field missed would carry over into the new round.
                        play.tilenumber.clear();

                        play.y = 0;
                        play.x = 0;

                        play.p = 0;
                        play.scrollBase = 0;

                        GameCanvas.play_page = true;
                        play.gameOver = 0;
                        play.time = 0;
                        play.slide = 0;
                        play.slide1 = 0;
                        play.speed = 0.01f;

                        // The queue of upcoming shapes is refilled with six random picks from
                        // shapeChoices, and the first colour and shape are drawn afresh.
                        play.array.clear();
                        play.array.add(play.shapeChoices[play.random.nextInt(play.shapeChoices.length)]);
                        play.array.add(play.shapeChoices[play.random.nextInt(play.shapeChoices.length)]);
                        play.array.add(play.shapeChoices[play.random.nextInt(play.shapeChoices.length)]);
                        play.array.add(play.shapeChoices[play.random.nextInt(play.shapeChoices.length)]);
                        play.array.add(play.shapeChoices[play.random.nextInt(play.shapeChoices.length)]);
                        play.array.add(play.shapeChoices[play.random.nextInt(play.shapeChoices.length)]);
                        play.color[0] = play.palette[play.random.nextInt(play.palette.length)];
                        play.shape[0] = play.shapeChoices[play.random.nextInt(play.shapeChoices.length)];
                        GameCanvas.selectshape = false;
                    }
                }
                System.out.print(touchx);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
    }
}
