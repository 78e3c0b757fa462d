/*
 * Draws a horizontal progress bar with a marker image riding at the current progress and a text
 * label drawn over the marker. The track bitmap and marker bitmap come either from styled
 * attributes or from drawable ids passed to the three-argument constructor. setMaxInt updates max,
 * progress and text and then redraws. onDraw places everything from the track width times
 * progress/max, and it reads both bitmaps and both paints.
 */
package ixrovik.qiutiaozhan.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import ixrovik.qiutiaozhan.R;

public class UserView extends View {
    private Bitmap mBitmap;
    private int widthSize;//控件的宽
    private int heightSize;//控件的高
    private Bitmap mBitmap1;//自定义进度条图片
    public float max = 100;//进度条最大进度
    public float progress=100;//进度条当前进度
    private Paint paint;
    private Paint textPaint;
    public String text=" ";
    private RectF rect;
    /**
     * Only calls super; the bitmaps and paints are filled in by the constructors that chain here.
     */
    public UserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Delegates to the attrs constructor with null attrs, which obtains styled attributes and
     * skips decoding when no resource id is set. The bitmaps and paint set here are then used.
     */
    public UserView(Context context, int userView, int bottom) {
        this(context,null);
        // These bitmaps and the red paint below replace whatever the attrs constructor set.
        mBitmap = ((BitmapDrawable) getResources().getDrawable(userView)).getBitmap();
        mBitmap1 = ((BitmapDrawable) getResources().getDrawable(bottom)).getBitmap();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);      //抗锯齿
        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        paint.setTextSize(18);//设置字体的大小
        paint.setColor(Color.RED);//画笔颜色
    }


    public UserView(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UserView);
        // Indexes 0 and 1 of the UserView styleable give the track and marker drawables; 0 means
        // the attribute is unset, and decoding is then skipped.
        int userView = ta.getResourceId(0, 0);
        int userBg = ta.getResourceId(1, 0);
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#517600"));
        textPaint.setTextSize(26);
        textPaint.setStyle(Paint.Style.FILL);
        // With center alignment, the x passed to drawText is the middle of the label.
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (userView != 0) mBitmap = ((BitmapDrawable) getResources().getDrawable(userView)).getBitmap();//背景
        if (userBg != 0) mBitmap1=((BitmapDrawable) getResources().getDrawable(userBg)).getBitmap();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);      //抗锯齿
        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        paint.setTextSize(18);//设置字体的大小
        paint.setColor(Color.parseColor("#abdf3a"));//画笔颜色
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

    }

    /**
     * The track is drawn shifted right by the marker width minus 10 and down by the marker height
     * plus 11, so the marker sits above the track's start.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //要裁剪的矩形
        Rect mSrcRect = new Rect(0, 0, mBitmap.getWidth(),mBitmap.getHeight()+11+mBitmap1.getHeight());
        //目标矩形（表示大小）
        Rect mDestRect = new Rect(mBitmap1.getWidth()-10, mBitmap1.getHeight()+11, mBitmap.getWidth(), mBitmap.getHeight()+mBitmap1.getHeight()+11);
        //画图片
        canvas.drawBitmap(mBitmap, mSrcRect, mDestRect, paint);

        // The filled bar runs to trackWidth/max*progress; with a 300-pixel track, max 100 and
        // progress 40, it ends at x 120, and the marker's right edge is also drawn at 120.
        int heg=mBitmap1.getHeight();


        //渲染进度条的的圈圈
        RectF oval1 = new RectF(mBitmap1.getWidth()-10, mBitmap1.getHeight()+11+2, mBitmap.getWidth()/max*progress, mBitmap.getHeight()+mBitmap1.getHeight()-2+11);
        RectF oval = new RectF(mBitmap.getWidth()/max*progress-mBitmap1.getWidth(), 0, mBitmap.getWidth()/max*progress, mBitmap.getHeight());
      RectF oval2;
        // With positive progress the rounded fill and the marker at the progress point are drawn;
        // otherwise only the marker is drawn, at the left edge, with no fill.
        if (progress>0){
            oval2 = new RectF(mBitmap.getWidth()/max*progress-mBitmap1.getWidth(), 0, mBitmap.getWidth()/max*progress, mBitmap1.getHeight()-heg/5);
            //圆圈
            canvas.drawRoundRect(oval1,8,8, paint);
            //雷达方向
            canvas.drawBitmap(mBitmap1,mBitmap.getWidth()/max*progress-mBitmap1.getWidth(), 0, paint);
        }else {
            // The label box is the marker's area minus its bottom fifth, so the text centers in
            // the marker's upper part.
            oval2 = new RectF(0, 0, mBitmap1.getWidth(), mBitmap1.getHeight()-heg/5);
            //雷达方向
            canvas.drawBitmap(mBitmap1,0, 0, paint);
        }


        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;//基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//基线到字体下边框的距离
        // top is negative and bottom positive, so subtracting their half-sum centers the glyphs;
        // with top -24 and bottom 6 the baseline lands 9 pixels below the box center.
        int baseLineY = (int) (oval2.centerY() - top/2 - bottom/2);
        canvas.drawText(text, oval2.centerX(), baseLineY, textPaint);

        Log.e("width1",""+(mBitmap1.getHeight()/2.0F));
        Log.e("width2",""+(getStringHeight(text)/2.0F));
        Log.e("width3",""+(mBitmap.getWidth()/max*progress-mBitmap1.getWidth()));
    }

    /**
     * max must be nonzero; with 0, the float division in onDraw gives infinite or NaN positions.
     */
    public void setMaxInt(float max, float progress, String text) {
        this.max = max;
        this.progress = progress;
        this.text = text;
        invalidate();
    }

    /**
     * 获取字符串的宽度
     */
    private int getStringWidth(String text) {
        return (int) paint.measureText(text);
    }

    /**
     * 获取字符串的高度
     */
    private int getStringHeight(String text) {
        // Height comes from paint, not the label's textPaint: descent minus top, rounded up, plus
        // 2 pixels.
        Paint.FontMetrics fr = paint.getFontMetrics();
        return (int) Math.ceil(fr.descent - fr.top) + 2;
    }

}
