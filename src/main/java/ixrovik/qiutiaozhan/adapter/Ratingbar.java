/*
 * Centered dialog holding two rating bars, a close icon and a submit icon, all of which report to
 * an IRatingView. getdismiss must be called before the user touches any control, since every
 * listener calls iRatingView, which stays null until then. Each rating change is pushed to the
 * view at once and also kept in data or datas. The submit icon then sends both kept values to
 * evaLuate.
 */
package ixrovik.qiutiaozhan.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.view.IRatingView;

public class Ratingbar extends Dialog {

    private RatingBar raQiuji;
    private RatingBar raQiupin;
    private ImageView ivDelete;
    private ImageView ivPingjia;
    private Context context;
    private IRatingView iRatingView;
    /**
     * Last rating from raQiuji; stays 0 until that bar is changed.
     */
    private float data;
    /**
     * Last rating from raQiupin; stays 0 until that bar is changed.
     */
    private float datas;


    public Ratingbar(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public Ratingbar(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected Ratingbar(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are inflated and wired here, so the controls exist only once the dialog has been
        // created.
        init();

    }

    private void init() {
        View topic = LayoutInflater.from(context).inflate(R.layout.item_ratingbar, null);
        setContentView(topic);

        ivDelete = (ImageView) topic.findViewById(R.id.iv_delete);
        raQiuji = (RatingBar) topic.findViewById(R.id.rating_qiuji);
        raQiupin = (RatingBar) topic.findViewById(R.id.rating_qiupin);
        // Looked up through the dialog rather than the inflated view; this works only because
        // setContentView has already run.
        ivPingjia = (ImageView) findViewById(R.id.iv_pingjia);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iRatingView.dismis();
            }
        });

        raQiuji.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                Log.i("------------------", String.valueOf(rating));
                raQiuji.setRating(rating);
                // Both bars call the same getRating, so that call alone does not tell the view
                // which bar changed.
                iRatingView.getRating(rating);
                data = rating;
            }
        });

        raQiupin.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                raQiupin.setRating(v);
                iRatingView.getRating(v);
                datas = v;
            }
        });

        ivPingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the raQiuji value first and the raQiupin value second.
                iRatingView.evaLuate(data, datas);
            }
        });


        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);
    }

    /**
     * Only stores the callback that every listener in init calls.
     */
    public void getdismiss(IRatingView iRatingView) {
        this.iRatingView = iRatingView;
    }


}
