/*
 * Runs the play screen of a tap game: rows scroll down, and the player must tap the prompted
 * shape, in the prompted colour, in each target row before it reaches the bottom. Row state lives
 * in static fields, so every instance shares it: array holds one column value per row, tilenumber
 * the row indexes already hit, and flag the scroll offset added to every row's y. draw paints the
 * rows, advances flag while moving and runs the miss countdown. touch starts the game from the two
 * Start panels, scores hits, appends rows and flags misses. Both methods reach the game-over page
 * by setting GameCanvas flags.
 */
package ci.tapme;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

/**
 * Takes width, height and paint from ScreenManager, and overrides its draw and touch.
 */
public class play extends ScreenManager{
    Paint touchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Downward scroll offset in pixels, added to every row's y. It starts at 2% of width and grows
     * by height*speed on each moving frame. It returns to that start on game over and when touch
     * rebuilds the rows.
     */
    static float flag = width*0.02f;
    /**
     * Second scroll counter that moves in step with flag. When scrollBase plus this counter passes
     * the screen height it restarts, and the y of the current top row is saved.
     */
    static float flag1 = width*0.02f;
    int n;

    int[] arr;
    static boolean moving;
    /**
     * Fraction of height the rows fall per frame. At 0.01 they drop 1% of the screen per draw;
     * every 20 scored taps add 0.002, so after 40 hits the step is 0.014.
     */
    static float speed = 0.01f;
    /**
     * Only half of this, 10% of height, is used: draw adds it to the Start panels' top edge.
     */
    static float horizontzl = height*0.2f;
    /**
     * Row indexes j that have been hit, newest at the end. draw reads the last entry to choose
     * which row gets the shrinking ring, and contains() stops a row from scoring twice or ending
     * the game.
     */
    static ArrayList<Integer> tilenumber = new ArrayList<Integer>();
    static int[] shapeChoices;
    /**
     * One-element holder for the target shape code: 1 circle, 2 diamond, 3 triangle, 4 square,
     * matching the branches in shape() and draw().
     */
    static int[] shape;
    /**
     * Scored hits since the last speed-up; draw raises speed and resets this when it reaches 20.
     */
    static int inc;

    static int[] palette = {Color.rgb(0xc3,0x0b,0x4e), Color.rgb(0,0xa8,0x6b), Color.rgb(0xe3,0x42,0x34), Color.rgb(201,160,220), Color.rgb(248,248,255), Color.rgb(120,24,74)};
    /**
     * One-element holder for the target colour, picked from palette; the Start panels and the
     * score use it too.
     */
    static int[] color;
    static int clrinc = 0;
    static int gameOver=0;
    static float startY = 0;
    static float scrollBase = 0;
    static float x=0;
    static float y=0;
    /**
     * Column width and row height are a fifth of the screen, so five columns fit across. Both are
     * computed once, when the class is initialised.
     */
    static float tileWidth = getWidth() * 0.2f;
    static float tileHeight = getHeight() * 0.2f;
    float stopY = getHeight();
    public static int p = 0;
    static double time = 0;
    float touch_x,touch_y;
    static boolean missed;
    /**
     * touch clears this on each touch-down and sets it again if the touch lands on a Start panel
     * or a target tile. A touch that leaves it false after the start counts as a miss.
     */
    static boolean tapHit=true;
    /**
     * True once a Start panel has been tapped. It gates the miss test, hides the Start label and
     * makes the panels slide apart.
     */
    static boolean timer;
    Paint fillPaint = new Paint();
    int top = -1;
    /** sliding swipe **/
    RectF swipe = new RectF();
    RectF swipe1 = new RectF();
    static int slide=0; // the sliding control
    static int slide1;


    /**
     * Extra radius of the ring on the last hit tile. Each touch-down resets it to 4% of width; it
     * then shrinks by 0.2% of width per pass while the ring's total radius stays non-negative.
     */
    float ringRadius = width * 0.04f;
    /**
     * Set to topRowY minus height each time flag1 restarts.
     */
    static float stop = (int)-height;
    /**
     * Wall-clock milliseconds at the moment of a miss; the countdown ends when time1 reaches this
     * plus 50.
     */
    long currenttime;
    /**
     * Starts equal to currenttime on a miss and gains one per draw, so game over comes 50 frames
     * after the miss, not 50 milliseconds.
     */
    long time1;
    /**
     * The y of the row straddling the top edge. It is saved into scrollBase when flag1 restarts.
     */
    float topRowY;
    /**
     * One entry per row, a value from 1 to 4. It gives the target column of odd rows and places
     * the decoys of even rows. Index i maps to row j = i - 3, and the list grows at the end by
     * four rows per start or hit.
     */
    static ArrayList<Integer> array = new ArrayList<Integer>();
    static Random random = new Random();


    /**
     * Picks a random target shape and colour, then appends six random rows. Because array is
     * static, a second instance adds to the rows already there rather than replacing them.
     */
    public play(){

        shapeChoices=new int[]{1,2,3,4};
        shape=new int[]{shapeChoices[random.nextInt(shapeChoices.length)]};
        color=new int[]{palette[random.nextInt(palette.length)]};

        array.add(shapeChoices[random.nextInt(shapeChoices.length)]);
        array.add(shapeChoices[random.nextInt(shapeChoices.length)]);
        array.add(shapeChoices[random.nextInt(shapeChoices.length)]);
        array.add(shapeChoices[random.nextInt(shapeChoices.length)]);
        array.add(shapeChoices[random.nextInt(shapeChoices.length)]);
        array.add(shapeChoices[random.nextInt(shapeChoices.length)]);



    }

    /**
     * Paints the prompt: background, the instruction and an outline of the target shape in the
     * target colour. The shape sits in a tileWidth by tileHeight box at 40% of width and a third
     * of height, the same box touch tests to set GameCanvas.selectshape.
     */
    public static void shape(Canvas cs){

        cs.drawBitmap(GameCanvas.ply_bg,0,0,null);

        paint.setColor(Color.WHITE);
        paint.setTextSize(width/15.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        cs.drawText("Tap this Shape and Color", GameCanvas.screen_height/2.0f,height*0.2f, paint);

        paint.setStyle(Paint.Style.STROKE);
        if (shape[0] == 4){
            paint.setColor(color[0]);
            cs.drawRect(width*0.4f, height/3.0f, (width *0.4f)+tileWidth, (height/3.0f)+tileHeight, paint);
        }
        else if (shape[0] == 1){
            paint.setColor(color[0]);
            cs.drawCircle(width*0.4f+(tileWidth/2.0f), height/3.0f +(tileHeight/2.0f), tileWidth/2.0f, paint);
        }
        else if (shape[0] == 2){
            paint.setColor(color[0]);
            Point top11 = new Point((int)((width*0.4f)+(tileWidth/2.0f)),(int)(height/3.0f));
            Point left =  new Point((int)(width*0.4f),(int)((height/3.0f)+tileHeight/2.0f));
            Point right = new Point((int)((width*0.4f)+tileWidth) ,(int)(height/3.0f+tileHeight/2.0f));
            Point bottom = new Point((int)(width*0.4f+tileWidth/2.0f),(int)(height/3.0f+tileHeight));
            // Each moveTo starts a new subpath, so the diamond is four separate edges. Stroked,
            // they still join into one outline.
            Path path = new Path();
            path.moveTo(top11.x, top11.y);
            path.lineTo(left.x, left.y);
            path.moveTo(left.x, left.y);
            path.lineTo(bottom.x, bottom.y);
            path.moveTo(bottom.x, bottom.y);
            path.lineTo(right.x, right.y);
            path.moveTo(right.x, right.y);
            path.lineTo(top11.x, top11.y);
            path.close();
            cs.drawPath(path, paint);
        }
        else if (shape[0] == 3){
            paint.setColor(color[0]);
            // Apex at the top centre of the box, base along its bottom edge.
            Point top1 = new Point((int)((width*0.4f) + tileWidth/2.0f),(int)(height/3.0f));
            Point left =  new Point((int)(width*0.4f),(int)((height/3.0f)+tileHeight));
            Point right = new Point((int)((width*0.4f)+tileWidth) ,(int)(height/3.0f+tileHeight));

            Path path = new Path();
            path.moveTo(top1.x, top1.y);
            path.lineTo(left.x, left.y);
            path.moveTo(left.x, left.y);
            path.lineTo(right.x, right.y);
            path.moveTo(right.x, right.y);
            path.lineTo(top1.x, top1.y);
            path.close();
            cs.drawPath(path, paint);
        }
    }

    /**
     * Called once per frame. It paints every row, then advances the scroll, runs the miss
     * countdown, and draws the Start panels and the score. The row loop comes first because it
     * sets topRowY, so the scroll step reads this frame's value.
     */
    @Override
    public void draw(Canvas canvas) {
        // clear canvas
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(GameCanvas.ply_bg,0,0,null);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(6);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND); // For rounded corners
        paint.setStrokeWidth(4.0f);

//===================================================
        int j = -3 ;
        // Row j starts at -3 for index 0, and its top is flag - j*0.2*height. With flag 0, row -3
        // sits at 60% of height, row 0 at the top edge, and positive rows above the screen until
        // flag grows. Java's % keeps the sign, so j % 2 == 1 holds only for positive odd j; rows
        // -3 and -1 give -1 and draw no shapes, while even rows, including -2 and 0, carry decoys
        // only.
        for (int i = 0; i < array.size(); i += 1, j += 1) {
            if (array.get(i) != 0) {
                if (!tilenumber.contains(j)) {
                    // An unhit target row whose top has reached the screen height ends the game:
                    // state is reset and GameCanvas switches from the play page to the game-over
                    // page.
                    if (j*-height*0.2f+flag >=  height && (j % 2 ==1)) {
                        missed = false;
                        moving = false;
                        flag = width * 0.02f;
                        flag1 = width * 0.02f;
                        timer = false;
                        GameCanvas.play_overpage = true;
                        GameCanvas.play_page = false;
                        time1 = 0;
                    }
                    // Target tile: the chosen shape in the chosen colour, in column array.get(i),
                    // inset 10 px. For example, value 2 with tileWidth 216 spans x 432 to 648, the
                    // same span touch tests for a hit.
                    if (j % 2 ==1) {
                        paint.setColor(color[0]);
                        paint.setShadowLayer(10,0,0,color[0]);

                        if (shape[0] == 2){
                            Point p1 = new Point((int) ((array.get(i) * tileWidth)+10+(tileWidth/2.0f)), (int) (j*-height 	  *0.2f+flag+10f));
                            Point p2 = new Point((int) (array.get(i)*   tileWidth+10), (int) ( (j*-height*0.2f+flag)+(tileHeight/2.0f)));
                            Point p4 = new Point((int) ((array.get(i) * tileWidth)+(tileWidth/2.0f)), (int) (j*-height*0.2f+flag + tileHeight));
                            Point p3 = new Point((int) ((array.get(i) * tileWidth)+tileWidth), (int) (j*-height*0.2f+flag+(tileHeight/2.0f)));
                            Path path = new Path();
                            path.moveTo(p1.x, p1.y);
                            path.lineTo(p2.x, p2.y);
                            path.moveTo(p2.x, p2.y);
                            path.lineTo(p4.x, p4.y);
                            path.moveTo(p4.x, p4.y);
                            path.lineTo(p3.x, p3.y);
                            path.moveTo(p3.x, p3.y);
                            path.lineTo(p1.x, p1.y);
                            path.close();
                            canvas.drawPath(path, paint);
                        }
                        else if (shape[0] == 1){
                            canvas.drawCircle((array.get(i)*tileWidth)+(tileWidth/2.0f)+10, (j*-height*0.2f+flag+10 )+(tileHeight/2.0f), (tileWidth/2.0f), paint);
                        }
                        else if (shape[0] == 3){

                            Point p1 = new Point((int) ((array.get(i) * tileWidth)+10+(tileWidth/2.0f)), (int) (j*-height 	  *0.2f+flag+10f));
                            Point p2 = new Point((int) (array.get(i)*   tileWidth+10), (int) (   j*-height*0.2f+flag +tileHeight   ));
                            Point p3 = new Point((int) ((array.get(i) * tileWidth)+tileWidth), (int) (j*-height*0.2f+flag+tileHeight));

                            Path path = new Path();
                            path.moveTo(p1.x, p1.y);
                            path.lineTo(p2.x, p2.y);
                            path.moveTo(p2.x, p2.y);
                            path.lineTo(p3.x, p3.y);
                            path.moveTo(p3.x, p3.y);
                            path.lineTo(p1.x, p1.y);
                            path.close();
                            canvas.drawPath(path, paint);
                        }
                        else if (shape[0] == 4){
                            canvas.drawRect(10+array.get(i) * tileWidth, 10+(j*-height*0.2f+flag), array.get(i) * tileWidth + tileWidth-10, j*-height*0.2f+flag + tileHeight-10, paint);
                        }
                    }
                    // Blue circle decoy one column left of the target, so value 1 puts it in
                    // column 0.
                    if (j  % 2 ==1){
                        paint.setColor(Color.BLUE);
                        paint.setShadowLayer(5,0,0,Color.BLUE);
                        canvas.drawCircle((array.get(i)-1)*tileWidth+(tileWidth/2), j*-height*0.2f+flag+10+(tileHeight/2), tileWidth/2, paint);
                    }
                    // Even rows carry three decoys placed from the row's value: a triangle at
                    // column value-2, a diamond at value+1 and a square at value+2. With value 4
                    // the square starts at 6*tileWidth, past the right edge; with value 1 the
                    // triangle falls in column -1.
                    if (j  % 2 ==0){
                        paint.setColor(Color.rgb(248,131,121));
                        paint.setShadowLayer(5,0,0,Color.rgb(248,131,121));
                        Point p1 = new Point((int) (((array.get(i)-2)*tileWidth)+10+(tileWidth/2.0f)), (int) (  j*-height*0.2f+flag+10f));
                        Point p2 = new Point((int)  (( (array.get(i)-2)*   tileWidth)+10), (int) ((j*-height*0.2f+flag)+(tileHeight)));
                        Point p3 = new Point((int)  (( (array.get(i)-2)*   tileWidth)+tileWidth), (int) (  j*-height*0.2f+flag+(tileHeight)));
                        Path path = new Path();
                        path.moveTo(p1.x, p1.y);
                        path.lineTo(p2.x, p2.y);
                        path.moveTo(p2.x, p2.y);
                        path.lineTo(p3.x, p3.y);
                        path.moveTo(p3.x, p3.y);
                        path.lineTo(p1.x, p1.y);
                        path.close();
                        canvas.drawPath(path, paint);

                    }
                    if (j  % 2 ==0){
                        paint.setColor(Color.rgb(127,255,212));
                        paint.setShadowLayer(5,0,0,Color.rgb(127,255,212));
                        Point p1 = new Point((int) ((((array.get(i)+1)  * tileWidth)+10+(tileWidth/2.0f))), (int) ( j*-height 	  *0.2f+flag+10f));
                        Point p2 = new Point((int) ((((array.get(i)+1) *   tileWidth)+10)), (int) ((j*-height*0.2f+flag)+(  tileHeight/2.0f)));
                        Point p4 = new Point((int) ((((array.get(i)+1)* tileWidth)+(tileWidth/2.0f))), (int) (j*-height*0.2f+flag + tileHeight));
                        Point p3 = new Point((int) ((((array.get(i)+1) * tileWidth)+tileWidth)), (int) (j*-height*0.2f+flag+(tileHeight/2.0f)));
                        Path path = new Path();
                        path.moveTo(p1.x, p1.y);
                        path.lineTo(p2.x, p2.y);
                        path.moveTo(p2.x, p2.y);
                        path.lineTo(p4.x, p4.y);
                        path.moveTo(p4.x, p4.y);
                        path.lineTo(p3.x, p3.y);
                        path.moveTo(p3.x, p3.y);
                        path.lineTo(p1.x, p1.y);
                        path.close();
                        canvas.drawPath(path, paint);
                    }
                    if (j  % 2 ==0){
                        paint.setColor(Color.rgb(0,149,182));
                        paint.setShadowLayer(5,0,0,Color.rgb(0,149,182));
                        canvas.drawRect(10+((array.get(i)+2) * tileWidth) , 10+(j*-height*0.2f+flag), ( (array.get(i)+2) * tileWidth) + tileWidth-10, j*-height*0.2f+flag + tileHeight-10, paint);
                    }
                    // Rows are 20% of height apart and this interval is open, so at most one row
                    // matches per frame.
                    if (j*-height*0.2f+flag <  0 && j*-height*0.2f+flag > -height*0.2f) {
                        topRowY = j*-height*0.2f+flag;
                    }
                    // After a miss, the warning is drawn at the touched y and ringRadius shrinks.
                    // This block runs once per unhit row each frame, not once per frame.
                    if (missed && timer && !tapHit){
                        fillPaint.setStyle(Paint.Style.FILL);
                        fillPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText("YOU TOUCHED OTHER", width/2.0f, touchy ,fillPaint);
                        if (GameCanvas.screen_height * 0.03f + ringRadius >= 0) {
                            ringRadius -= width*0.002f;
                        }}

                } else {
                    // Hit rows are drawn only while above the bottom edge, and they have no
                    // game-over test.
                    if (j*-height*0.2f+flag < height) {
                        if (j % 2 == 1) {
                            paint.setColor(color[0]);
                            // Only the latest hit gets the ring. Its radius is 2% of screen_height
                            // plus ringRadius, which drops by 0.2% of width per frame until the
                            // sum goes negative.
                            if (tilenumber.get(tilenumber.size()-1) == j){
                                canvas.drawCircle(array.get(i) * tileWidth + tileWidth / 2.0f, j * -height * 0.2f + flag + 10 + tileHeight / 2, GameCanvas.screen_height * 0.02f + ringRadius, paint);
                                if ( GameCanvas.screen_height * 0.02f + ringRadius >= 0) {
                                    ringRadius -= width*0.002f;
                                }
                            }
                        }
                        if (j  % 2 ==1){
                            paint.setColor(Color.BLUE);
                            canvas.drawCircle((array.get(i)-1)*tileWidth+(tileWidth/2), j*-height*0.2f+flag+10+(tileHeight/2), tileWidth/2, paint);
                        }
                        // Hit even rows redraw their decoys as plain squares at the same columns.
                        if (j  % 2 ==0){
                            paint.setColor(Color.rgb(248,131,121));
                            canvas.drawRect(10+((array.get(i)-2) * tileWidth) , 10+(j*-height*0.2f+flag), ( (array.get(i)-2) * tileWidth) + tileWidth-10, j*-height*0.2f+flag + tileHeight-10, paint);
                        }
                        if (j  % 2 ==0){
                            paint.setColor(Color.rgb(127,255,212));
                            canvas.drawRect(10+((array.get(i)+1) * tileWidth) , 10+(j*-height*0.2f+flag), ( (array.get(i)+1) * tileWidth) + tileWidth-10, j*-height*0.2f+flag + tileHeight-10, paint);

                        }
                        if (j  % 2 ==0){
                            paint.setColor(Color.rgb(0,149,182));
                            canvas.drawRect(10+((array.get(i)+2) * tileWidth) , 10+(j*-height*0.2f+flag),    ( (array.get(i)+2) * tileWidth) + tileWidth-10, j*-height*0.2f+flag + tileHeight-10, paint);
                        }
                    }
                    if (missed && timer) {

                    }

                }
            }
        }
//===========================================================

        if (moving && !missed) {
            // Both counters move by height*speed, for example 1% of height per frame at the
            // starting speed.
            flag += height*speed;
            flag1 += height*speed;

            if (inc == 20){
                speed+=0.002f;
                inc=0;
            }

            // When the second counter passes the screen height it restarts, and this frame's
            // top-row y is stored.
            if (scrollBase + flag1 > getHeight()){
                flag1 = width*0.02f;
                scrollBase = topRowY;
                stop = -height+topRowY;
            }

        }
        // Miss countdown: time1 starts at currenttime and gains one per frame. At currenttime+50
        // the same game-over reset runs as when a target row reaches the bottom.
        if (missed && timer && !tapHit){
            if(time1 <  currenttime+50){
                time1+=1;
            }
            if (time1 >= currenttime+50){
                missed = false;
                moving = false;
                flag = width * 0.02f;
                flag1 = width * 0.02f;
                timer = false;
                GameCanvas.play_overpage = true;
                GameCanvas.play_page = false;
                time1 = 0;
            }

        }

        //draw swipe_

        fillPaint.setTextSize(width /14.0f);

        fillPaint.setColor(color[0]);

        fillPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setTypeface(GameCanvas.type);
        fillPaint.setStyle(Paint.Style.FILL);
        // Left Start panel: x runs from slide-tileWidth to screen_height/2+slide. Its top is 70%
        // of height plus flag and it is half a tile tall, so it scrolls with the rows.
        swipe.set(0-tileWidth+(slide), 0+3*height*0.2f + flag + horizontzl / 2, 0-tileWidth+GameCanvas.screen_height/2.0f + tileWidth+(slide), 0+
                3*height*0.2f + flag + horizontzl / 2 + tileHeight / 2);


        // Once started, the left panel moves 10 px left per frame until its right edge reaches 0.
        // The right panel's test also uses slide, so both panels stop together.
        if (!timer) {

        }else if(0-tileWidth+GameCanvas.screen_height/2.0f + tileWidth+(slide)>0){
            slide-=10;
        }
        canvas.drawRoundRect(swipe, 80, 80, fillPaint);
        // Right panel: from screen_height/2 + slide1 to six tile widths beyond that, at the same
        // height as the left one.
        swipe1.set(0+(GameCanvas.screen_height/2.0f) + slide1, 0+3*height*0.2f + flag + horizontzl / 2, GameCanvas.screen_height/2.0f
                +6* tileWidth+(slide1), 0+3*height*0.2f + flag + horizontzl / 2 + tileHeight / 2);
        if (!timer) {

        }else if(0-tileWidth+GameCanvas.screen_height/2.0f + tileWidth+(slide)>0){
            slide1+=10;
        }
        canvas.drawRoundRect(swipe1, 80, 80,fillPaint);
        // Start label appears only before the game begins, drawn over the panels.
        if (!timer) {
            fillPaint.setColor(Color.BLACK);
            fillPaint.setTypeface(GameCanvas.type);
            canvas.drawText("Start", GameCanvas.screen_height/2.0f, 0+3*height*0.2f + (getHeight()*0.07f) + flag + horizontzl / 2, fillPaint);}

        paint.setAntiAlias(true);
        paint.setTypeface(GameCanvas.type);
        paint.setTextSize(GameCanvas.screen_height/10.0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color[0]);
        // Score p, drawn at 30% of width and 20% of height.
        canvas.drawText(p+"", width*0.3f,1*height*0.2f,paint);
    }


    /**
     * Static accessors, so the static field initialisers above can read the size.
     */
    private static float getWidth() {
        return width;
    }

    private static float getHeight() {
        return height;
    }
    /**
     * Last touch-down position; touchy is also where the miss warning is drawn.
     */
    float touchx, touchy;
    /**
     * Handles touch-down only, and ignores it after a miss so the countdown can finish. Order
     * matters: tapHit is cleared, a Start panel or target hit may set it, and only then is the
     * miss test run.
     */
    @Override
    public void touch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!missed) {
                    touchx = ev.getX();
                    touchy = ev.getY();
                    ringRadius = width * 0.04f;

                    // A tap inside the prompt box sets GameCanvas.selectshape.
                    if (touchx >= width*0.4f && touchx<=(width *0.4f)+tileWidth && touchy>= height/3.0f && touchy <= (height/3.0f)+tileHeight){
                        GameCanvas.selectshape=true;
                    }
                    tapHit = false;

                    // Tapping either Start panel starts the game and appends four rows.
                    if (swipe.contains(ev.getX(), ev.getY())) {
                        tapHit = true;
                        timer = true;
                        moving = true;

                        array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                        array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                        array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                        array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                    }

                    else if (swipe1.contains(ev.getX(), ev.getY())){
                        tapHit = true;
                        timer = true;
                        moving = true;
                        array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                        array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                        array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                        array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                    }
                    int j=-3;
                    // Uses the same row mapping as draw: row j spans tileHeight from flag -
                    // j*0.2*height. A hit needs a positive odd row and x within column
                    // array.get(i). For example, j=1, flag 400 and height 1920 give y 16 to 400.
                    for (int i = 0; i < array.size(); i += 1,j+=1){
                        if (touchx >= array.get(i)*tileWidth && touchx <= array.get(i)* tileWidth + tileWidth && touchy >= -j*height*0.2f+flag && touchy<= -j* height*0.2f+flag+tileHeight &&  (j % 2 ==1)){
                            tapHit = true; // 내가지금 반드시 터치해야한다는것을 참인처리.
                            // A row scores only on its first hit; later taps on it still count as
                            // hits, so they are not misses.
                            if (!tilenumber.contains(j)){
                                p += 1;
                                inc+=1;
                            }
                            // Adds the hit row at the end, where draw looks for the ring. The -4
                            // put at the front matches no row, since j starts at -3.
                            tilenumber.add(0,-4);
                            tilenumber.add(j);

                            // Each hit appends four rows, which keeps the list ahead of the
                            // scroll.
                            array.add(array.size(),(shapeChoices[random.nextInt(shapeChoices.length)]));
                            array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                            array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                            array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                            System.out.println("============"+array.size());
                            // Past 100 rows the board is rebuilt: rows and hits are cleared, flag
                            // returns to its start and ten new rows are added. The score and speed
                            // are kept.
                            if (array.size() > 100) {
                                array.clear();
                                tilenumber.clear();
                                flag = width * 0.02f;
                                flag1 = width * 0.02f;
                                array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                                array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                                array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                                array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                                array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                                array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                                array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                                array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                                array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                                array.add(array.size(),shapeChoices[random.nextInt(shapeChoices.length)]);
                            }
                        }else if( touchx > 0 && touchx < width && touchy >= -j*height*0.2f+flag && touchy <= -j* height*0.2f+flag+tileHeight){
                            touch_y =j*-height*0.2f+flag;
                        }
                    }

                    // After the start, a touch that hit neither a panel nor a target is a miss. x
                    // snaps to its column's left edge (tileWidth 216 and x 500 give column 2, so
                    // 432), scrolling stops and the countdown starts from the current time.
                    if (timer && !tapHit && !missed){
                        touch_x=ev.getX();
                        int ll=(int)(touch_x/tileWidth);
                        touch_x=ll*tileWidth;
                        time1=System.currentTimeMillis();
                        currenttime=time1;
                        moving = false;
                        missed=true;
                    }

                }
                break;

            default:
                break;
        }
    }
}
