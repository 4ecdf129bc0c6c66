/*
 * Runs one tap-the-tile game screen. Each frame, draw renders and scrolls a stack of tile rows,
 * and touch hit-tests presses against the same row geometry to start the round, score it or end
 * it. Both methods index rows the same way: row i of the static list array has j = i - 3, and its
 * top sits at flag - j*0.2*height, so raising flag moves every row down while rows with higher j
 * wait above the screen. Almost all state is static, so draw, touch and every instance share it:
 * the row list, the hit rows in tilenumber, the score p, speed, and the flags timer, moving,
 * missed and tapHit. A round starts when a start bar is tapped. It ends with GameCanvas.Over_page
 * set, either when an unhit target row passes the bottom or 50 frames after a wrong tap.
 */
package ci.tapme;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game screen where rows of tiles scroll down and the player taps the color[0] tile in each target
 * row. Missing a target row or tapping elsewhere sets GameCanvas.Over_page.
 */
public class play_2 extends ScreenManager {
    /**
     * Vertical scroll offsets in pixels, both starting at 2% of width. flag is added to every
     * row's top, while flag1 only drives the scrollBase check at the end of draw. Being static,
     * they take width as it stands when the class loads.
     */
    static float flag = width * 0.02f, flag1 = width * 0.02f;
    int[] arr;

    /**
     * Height of one row, 20% of the screen; the start bars use half of it as a downward offset.
     */
    float horizontzl = getHeight() * 0.2f;
    /**
     * Tile size is a fifth of the width and a fifth of the height, giving five columns and five
     * rows on screen.
     */
    float wid;
    float hght;
    Paint fillPaint;
    /**
     * Extra radius of the hit circle; touch resets it to 4% of width and draw shrinks it every
     * frame.
     */
    float ringRadius;
    int n;
    /**
     * Scroll step as a fraction of height per frame: at 0.01 a row 0.2*height tall moves one slot
     * in 20 frames.
     */
    static float speed = 0.01f;
    /**
     * Candidate target columns 1 to 4; every row in array takes one of these at random.
     */
    static int n1[];
    /**
     * Row indices j that have been tapped; draw switches these rows to the hit rendering, and
     * touch uses the list to score each row once.
     */
    static ArrayList<Integer> tilenumber=new ArrayList<>();
    /**
     * Single-entry array holding this round's target color, picked at random from palette in the
     * constructor.
     */
    static int color[];
     static int[]
            palette={Color.rgb(195, 11, 78),
            Color.rgb(0, 168, 107),
            Color.rgb(227, 66, 52),
            Color.rgb(201, 160, 220),
            Color.rgb(248, 248, 255),
            Color.rgb(120, 24, 74)};

    static int clrinc=0;
    float touchx, touchy;
    /**
     * inc counts scoring taps since the last speed increase.
     */
    static int inc,gameOver = 0;
    /**
     * Set by a press that misses every target tile; it freezes scrolling and blocks further
     * presses until the game-over delay ends.
     */
    static boolean missed;
    static float startY = 0, scrollBase = 0, x = 0, y = 0;
    /**
     * Horizontal pixel offsets that push the two start bars apart once the round starts.
     */
    static int slide, slide1;
    /**
     * Score: one point for each distinct target row tapped.
     */
    public static int p = 0;
    static double time = 0;
    float stopY;
    /**
     * True from the start-bar tap until game over; it hides the start texts and enables the
     * wrong-tap check.
     */
    static boolean timer;
    static boolean moving;
    /**
     * False from the start of each press until a target tile or a start bar is found under it.
     */
    static boolean tapHit = true;
    float topRowY;
    static float stop = (int) -height;
    /**
     * Target column of each row, stacked upward in list order, so every append adds a row above
     * the others.
     */
    static ArrayList<Integer> array = new ArrayList<Integer>();
    static Random random = new Random();

    Paint touchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    int top = -1;
    /**
     * Left and right halves of the start bar; draw sets their bounds each frame and touch tests
     * presses against them.
     */
    RectF swipe,swipe1;
    float touch_x, touch_y;
    /**
     * touch sets both to the current time in milliseconds, so time1 only has to grow by 50 for the
     * delay to end.
     */
    long time1;
    long currenttime;

    /**
     * Because array is static, each construction appends six rows to whatever the list already
     * holds.
     */
    public play_2() {
        swipe=new RectF();
        swipe1=new RectF();
        stopY = getHeight();
        wid = getWidth() * 0.2f;
        hght = getHeight() * 0.2f;
        fillPaint = new Paint();
        ringRadius = width * .04f;
        n1 = new int[]{1, 2, 3, 4};

        color = new int[] {palette[random.nextInt(palette.length)]};

        // Six rows give j = -3 to 2, with tops at 0.6, 0.4, 0.2, 0, -0.2 and -0.4 of height, plus
        // flag.
        array.add(n1[random.nextInt(n1.length)]);
        array.add(n1[random.nextInt(n1.length)]);
        array.add(n1[random.nextInt(n1.length)]);
        array.add(n1[random.nextInt(n1.length)]);
        array.add(n1[random.nextInt(n1.length)]);
        array.add(n1[random.nextInt(n1.length)]);
    }

    @Override

    public void draw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(GameCanvas.ply_bg, 0, 0, null);
        fillPaint.setAntiAlias(true); // for smooth edges
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(6);                     // border width
        // Tiles come out as outlines: paint ends in STROKE mode with a 4-pixel width, the last
        // value set.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10);
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);

       // rows start three tile heights above the screen; odd rows hold the target tile
       for (int i = 0, j = -3; i < array.size(); i++, j++) {

                if (array.get(i)!=0)
               {
                   // Rows not yet hit draw their full set of tiles; hit rows take the else branch
                   // below.
                   if (!tilenumber.contains(j)) {
                       // an untouched target row has scrolled past the bottom: game over
                       if (j * -getHeight() * 0.2f + flag >= getHeight() && (j) % 2 == 1) {
                           // Game over resets only the scroll offsets and play flags; this class
                           // leaves array, tilenumber, p and speed as they are.
                           missed = false;
                           moving=false;
                           flag = width*0.02f;
                           flag1 = width*0.02f;
                           timer=false;
                           GameCanvas.Over_page=true;
                           GameCanvas.play2_page=false;
                           time1 = 0;
                       }

                    // Java's % keeps the sign of j, so j = -3 and -1 give -1 and match neither
                    // this test nor the even one. Those two rows draw nothing, and the target rows
                    // are j = 1, 3, 5 and so on.
                    if ((j) % 2 == 1) {
                        paint.setColor(color[0]); 
                        paint.setShadowLayer(10, 0, 0, color[0]);
                        // Target tile in column v = array.get(i), inset 10 px on each side. With
                        // width 720, wid is 144, and v = 3 spans x from 442 to 566.
                        canvas.drawRect(array.get(i) * wid + 10,
                                  j * -getHeight() * 0.2f + flag + 10,
                                array.get(i) * wid + wid - 10,
                                j * -getHeight() * 0.2f + flag + hght - 10, paint);
                    }

                        if ((j) % 2 == 1) {
                            paint.setColor(Color.BLUE);
                            paint.setShadowLayer(5,0,0,Color.BLUE);
                            canvas.drawRect((array.get(i)-1)  * wid + 10,
                                     j * -getHeight() * 0.2f + flag + 10,
                                     (array.get(i)-1) * wid + wid - 10, j * -getHeight() * 0.2f + flag + hght - 10, paint);
                        }

                        if ((j) % 2 == 0) {
                            paint.setColor(Color.rgb(248, 131, 121));
                            paint.setShadowLayer(5,0,0,Color.rgb(248, 131, 121));
                            // Even rows get three decoys, in columns v-2, v+1 and v+2. With v = 1
                            // the first starts at -wid, and with v = 4 the last starts at 6*wid.
                            canvas.drawRect((array.get(i)-2) * wid + 10,
                                    j * -getHeight() * 0.2f + flag + 10,
                                    (array.get(i)-2) * wid + wid - 10, j * -getHeight() * 0.2f + flag + hght - 10, paint);
                        }
                        if ((j) % 2 == 0) {
                            paint.setColor(Color.rgb(127, 255, 212));
                            paint.setShadowLayer(5,0,0,Color.rgb(127, 255, 212));
                            canvas.drawRect((array.get(i)+1) * wid + 10,
                                    j * -getHeight() * 0.2f + flag + 10,
                                    (array.get(i)+1) * wid + wid - 10, j * -getHeight() * 0.2f + flag + hght - 10, paint);
                        }

                        if ((j) % 2 == 0) {
                            paint.setColor(Color.rgb(0, 149, 182));
                            paint.setShadowLayer(5,0,0,Color.rgb(0, 149, 182));
                            canvas.drawRect((array.get(i)+2) * wid + 10,
                                    j * -getHeight() * 0.2f + flag + 10,
                                    (array.get(i)+2) * wid + wid - 10, j * -getHeight() * 0.2f + flag + hght - 10, paint);
                        }

                        // Keeps the top of the row now straddling the upper edge. If several rows
                        // match, the last one in the loop wins. It feeds scrollBase and stop below.
                        if (j * -getHeight() * 0.2f + flag < 0 && j * -getHeight() * 0.2f + flag > -getHeight() * 0.2f) {
                            topRowY = j * -getHeight() * 0.2f + flag;
                        }

                        // The message is drawn at the press's y once for each unhit row, so the
                        // same text lands in one spot.
                        if (missed && timer && !tapHit) {
                            fillPaint.setTextSize(width/14f);
                            fillPaint.setStyle(Paint.Style.FILL);
                            fillPaint.setTextAlign(Paint.Align.CENTER);
                            canvas.drawText("YOU TOUCHED OTHER", width/2f,touchy, fillPaint);
                        }
                    }
                   else
                   {
                       // Hit rows are drawn only while their top is above the bottom edge, and
                       // they never reach the game-over check.
                       if (j * -getHeight() * 0.2f + flag < getHeight())
                       {
                           if ((j) % 2 == 1)
                           {
                               // Once a row is hit its target tile is no longer drawn; only the
                               // circle marks it, and only on the row tapped last.
                               paint.setColor(color[0]);
                               // shrinking circle on the most recently touched tile
                               if(tilenumber.get(tilenumber.size()-1)==j)
                               {
                                   // The radius starts at 4% of width plus 2% of screen_height.
                                   canvas.drawCircle(array.get(i) * wid + wid / 2,
                                           j * -getHeight() * 0.2f + flag + 10+hght/2, ringRadius+(GameCanvas.screen_height*0.02f), paint);
                                   // Shrinks once per frame. It can end one step below a zero
                                   // radius.
                                   if((ringRadius+(GameCanvas.screen_height*0.02f))>=0){
                                       ringRadius=ringRadius-width*0.002f;
                                   }
                               }
                           }
                           if ((j) % 2 == 1) {
                               paint.setColor(Color.BLUE);
                               canvas.drawRect((array.get(i)-1)  * wid + 10,
                                       j * -getHeight() * 0.2f + flag + 10,
                                       (array.get(i)-1) * wid + wid - 10, j * -getHeight() * 0.2f + flag + hght - 10, paint);
                           }
                           if ((j) % 2 == 0) {
                               paint.setColor(Color.rgb(248, 131, 121));
                               canvas.drawRect((array.get(i)-2) * wid + 10,
                                       j * -getHeight() * 0.2f + flag + 10,
                                       (array.get(i)-2) * wid + wid - 10, j * -getHeight() * 0.2f + flag + hght - 10, paint);
                           }
                           if ((j) % 2 == 0) {
                               paint.setColor(Color.rgb(127, 255, 212));
                               canvas.drawRect((array.get(i)+1) * wid + 10,
                                       j * -getHeight() * 0.2f + flag + 10,
                                       (array.get(i)+1) * wid + wid - 10, j * -getHeight() * 0.2f + flag + hght - 10, paint);
                           }

                           if ((j) % 2 == 0) {
                               paint.setColor(Color.rgb(0, 149, 182));
                               canvas.drawRect((array.get(i)+2) * wid + 10,
                                       j * -getHeight() * 0.2F + flag + 10,
                                       (array.get(i)+2) * wid + wid - 10, j * -getHeight() * 0.2F + flag + hght - 10, paint);
                           }
                       }
                       if(missed && timer)
                       {
                       }

                   }
               }
                if (i * height * 0.2F + flag > getHeight()) {
                }

            }


        // Scrolling waits for the start tap (moving) and stops on a wrong tap (missed).
        if (moving && !missed) {
            // At the initial speed of 0.01 and a height of 1280, every row moves 12.8 px down per
            // frame.
            flag = flag + height * speed;
            flag1 = flag1 + height * speed;

            // inc rises in touch, so this runs on the frame after the 20th scoring tap, taking
            // speed from 0.01 to 0.012, then 0.014.
            if(inc==20)
            {
                speed = (speed + .002f);
                inc=0;
            }

            // When flag1 plus scrollBase passes the bottom, flag1 restarts, and scrollBase and
            // stop are rebased on the row straddling the top edge.
            if (scrollBase + flag1 > getHeight() ) {

                flag1 = width * .02f;
                scrollBase = topRowY;
                stop = -height + topRowY ;
            }
        }
        // wrong tile touched: show the message for a few frames, then end the game
        if(missed && timer && !tapHit) {
            // time1 started equal to currenttime, so this counts frames, not milliseconds: the
            // message stays up for 50 frames.
            if(time1< currenttime+50) {
                time1=time1+1;
            }
            if(time1 >=currenttime+50) {
                missed = false;
                moving=false;
                flag=width*0.02f;
                flag1=width*0.02f;
                 timer=false;
                GameCanvas.Over_page=true;
                GameCanvas.play2_page=false;
                time1=0;
            }
        }
        fillPaint.setTextSize(width * 0.1f);
        fillPaint.setColor(color[0]);
        fillPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setStyle(Paint.Style.STROKE);

          fillPaint.setTypeface(GameCanvas.type);

            fillPaint.setStyle(Paint.Style.FILL);
            // The left bar spans from slide - wid to screen_height/2 + slide and sits at
            // 0.7*height + flag, half a row tall, so it scrolls with the rows.
            swipe.set((-wid + slide), 3 * getHeight() * 0.2f + flag + horizontzl/2, (-wid+ (GameCanvas.screen_height/2f) + wid + slide), 3 * getHeight() * 0.2f + flag + horizontzl/2 + (hght/2));
            // Once the round starts, each bar moves 10 px per frame away from the other until the
            // left bar's right edge reaches 0. Both bars use the same test, so they stop together.
            if (timer && (-wid+ (GameCanvas.screen_height/2f) + wid + slide) > 0) {
                slide = slide - 10;
            }
            canvas.drawRoundRect(swipe, 80, 80, fillPaint);

            // The right bar starts where the left one ends and reaches 6*wid further right.
            swipe1.set(((GameCanvas.screen_height/2f) + 0 + slide1), 3 * getHeight() * 0.2f + flag + horizontzl/2, (GameCanvas.screen_height/2f)  + 6 * wid + slide1, 3 * getHeight() * 0.2f + flag + horizontzl/2 + (hght/2));
            if (timer && (-wid+ (GameCanvas.screen_height/2f) + wid + slide) > 0) {
                slide1 = slide1 + 10;
            }
            canvas.drawRoundRect(swipe1, 80, 80, fillPaint);
            if (timer == false) {

                    fillPaint.setColor(Color.BLACK);
                    canvas.drawText("Start", (GameCanvas.screen_height/2f), 3 * getHeight() * 0.2f + getHeight()*.07F + flag + horizontzl/2, fillPaint);
                fillPaint.setColor(Color.WHITE);
                fillPaint.setTextSize(width / 17f);
                canvas.drawText("Tap this Color Shape", (GameCanvas.screen_height/2f), 3 * getHeight() * 0.2f +getHeight()*.07F+ flag + horizontzl ,fillPaint);
                canvas.save();
                // Rotates 90 degrees about the image's top-left corner; restore then undoes the
                // rotation before the score is drawn.
                canvas.rotate(90,GameCanvas.screen_height *0.2f,3 * getHeight() * 0.2f + getHeight()*.09F+ flag + horizontzl/2);
                canvas.drawBitmap(GameCanvas.previous, GameCanvas.screen_height *0.2f, 3 * getHeight() * 0.2f + getHeight()*.09F+ flag + horizontzl/2, null);
                 canvas.restore();
            }
            paint.setAntiAlias(true);
            paint.setTypeface(GameCanvas.type);
            paint.setTextSize((GameCanvas.screen_height)/10f);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color[0]);
            // Score drawn in the target color, with its baseline at 0.2*height.
            canvas.drawText("" + p, width*0.3f, 1*getHeight()*0.2f, paint);

    }

    private float getWidth() {
        return width;
    }

    private float getHeight() {
        return height;
    }

    @Override
    public void touch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Presses are ignored while the wrong-tap message is on screen.
                if (!missed) {
                    touchx = ev.getX();
                    touchy = ev.getY();
                    // Restarts the hit circle at full size for this press.
                    ringRadius = width * .04f;
                    tapHit = false;

                    // Tapping either start-bar half begins the round and adds four rows above the
                    // others.
                    if (swipe.contains(ev.getX(), ev.getY())) {
                        tapHit = true;
                        timer = true;
                        moving = true;

                        array.add(array.size(), n1[random.nextInt(n1.length)]);
                        array.add(array.size(), n1[random.nextInt(n1.length)]);
                        array.add(array.size(), n1[random.nextInt(n1.length)]);
                        array.add(array.size(), n1[random.nextInt(n1.length)]);

                    }
                    else if (swipe1.contains(ev.getX(), ev.getY())) {
                        tapHit = true;
                        timer = true;
                        moving = true;

                        array.add(array.size(), n1[random.nextInt(n1.length)]);
                        array.add(array.size(), n1[random.nextInt(n1.length)]);
                        array.add(array.size(), n1[random.nextInt(n1.length)]);
                        array.add(array.size(), n1[random.nextInt(n1.length)]);

                    }
                    for (int i = 0, j = -3; i < array.size(); i++, j++) {

                        // The test uses the same geometry as draw: column v, inside the band from
                        // the row's top down by hght, on target rows only. The loop reads
                        // array.size() on every pass, so rows appended during the loop are checked
                        // too.
                        if ((touchx >= (array.get(i) * wid) &&
                                touchx <= (array.get(i) * wid + wid) &&
                                touchy >= -j * height * .2f + flag &&
                                touchy <= -j * height * .2f + flag + hght)
                                && ((j%2)==1)) {
                                tapHit = true;
                                System.out.println("recent" + j);
                            // Tapping a row already in tilenumber scores nothing, though it still
                            // adds four rows.
                            if(!tilenumber.contains(j))
                            {
                                p++;
                                inc = inc+1;
                            }
                            // Puts -4 at the front of the list. Row indices start at -3, so it
                            // never matches a row, and the last element stays j, which draw reads
                            // to place the circle.
                            tilenumber.add(0,-4);
                            tilenumber.add(j);
                            array.add(array.size(), n1[random.nextInt(n1.length)]);
                            array.add(array.size(), n1[random.nextInt(n1.length)]);
                            array.add(array.size(), n1[random.nextInt(n1.length)]);
                            array.add(array.size(), n1[random.nextInt(n1.length)]);
                            System.out.println("============" + array.size());

                            // restart the board once the row list grows too long
                            if (array.size() > 100) {
                               // With 10 rows after the start tap and four added per hit, the 23rd
                               // hit brings the list to 102 rows. The board then restarts with ten
                               // fresh rows at the initial offset, and score and speed are kept.
                               array.clear();
                               tilenumber.clear();
                               flag=width*0.02f;
                               flag1=width*0.02f;
                                array.add(array.size(), n1[random.nextInt(n1.length)]);
                                array.add(array.size(), n1[random.nextInt(n1.length)]);
                                array.add(array.size(), n1[random.nextInt(n1.length)]);
                                array.add(array.size(), n1[random.nextInt(n1.length)]);
                                array.add(array.size(), n1[random.nextInt(n1.length)]);
                                array.add(array.size(), n1[random.nextInt(n1.length)]);
                                array.add(array.size(), n1[random.nextInt(n1.length)]);
                                array.add(array.size(), n1[random.nextInt(n1.length)]);
                                array.add(array.size(), n1[random.nextInt(n1.length)]);
                                array.add(array.size(), n1[random.nextInt(n1.length)]);
                            }

                        }
                        else if (touchx > 0 && touchx < width &&
                                    touchy >= -j * height * .2f + flag &&
                                    touchy <=  -j * height * .2f + flag + hght


                            ) {
                                // A press inside a row's band but off its target tile stores that
                                // row's top in touch_y.
                                touch_y = j * -height * .2f + flag;
                            }


                    }

                    // touched outside any target tile while playing
                    if (timer && !tapHit &&!missed) {
                        // Snaps the press to the left edge of its column: with wid 144, an x of
                        // 250 gives column 1 and a touch_x of 144. This local x hides the static
                        // field x.
                        touch_x = ev.getX();
                        int x = (int) (touch_x / wid);
                        touch_x = x * wid;
                        // From here draw counts 50 frames before it ends the round.
                        time1=System.currentTimeMillis();
                        currenttime=time1;
                       moving=false;
                        missed=true;


                    }
                }
                break;
        }
    }
}
