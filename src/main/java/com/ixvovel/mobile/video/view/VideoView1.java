/*
 * Builds a recording control from a progress button and two round images, and passes the button's
 * progress events on to an OnVideoTapeListener. When the recording finishes, onProgressFinsh
 * reports the time, sizes both images to two ninths of the screen width and runs initFinishAnim.
 * That animation shows the images, spreads them left and right and hides the button. A tap on the
 * right image runs initReStartAnim to slide them back and show the button again, unless
 * setNeedBackAnim turned that off.
 */
package com.ixvovel.mobile.video.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.listener.OnProgressListener;
import com.ixvovel.mobile.listener.OnVideoTapeListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoView1 extends RelativeLayout {
    private VideoButton mv;
    private CircleImageView iv1, iv2;
    private Bitmap bitmapLeft, bitmapRight;
    private AnimatorSet animatorUp;
    private OnVideoTapeListener onVideoTapeListener;
    private int width;
    /**
     * Read on each tap of the right image; when false the images stay spread out and the button
     * stays hidden.
     */
    private boolean needBackAnim =true;
    /**
     * Handed to the button in init. The two-argument constructor reads it from the attributes with
     * a default of 10; the others leave it at 0 until setProgressTime.
     */
    private int progressTime;

    public void setNeedBackAnim(boolean needBackAnim) {
        this.needBackAnim = needBackAnim;
    }

    private void init() {
        // Inflated into this layout, so the findViewById calls below search the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.videoview, this, true);
        iv1 = (CircleImageView) findViewById(R.id.tv1);
        // bitmapLeft is decoded only in the two-argument constructor; with the others it is still
        // null at this point.
        iv1.setImageBitmap(bitmapLeft);
        iv2 = (CircleImageView) findViewById(R.id.tv2);
        iv2.setImageBitmap(bitmapRight);
        iv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onVideoTapeListener!=null)onVideoTapeListener.onLeftClick(v);
            }
        });
        iv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(needBackAnim){
                    initReStartAnim();
                }
                if(onVideoTapeListener!=null)onVideoTapeListener.onRightClick(v);
            }
        });
        mv = (VideoButton) findViewById(R.id.myview);
        mv.setProgressTime(progressTime);
        mv.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgressFinsh(int time) {
                // The listener gets the finish time first, then the images are resized and the
                // finish animation starts.
                if (onVideoTapeListener != null) onVideoTapeListener.onEnd(time);
                ViewGroup.LayoutParams layoutParams = iv1.getLayoutParams();
                ViewGroup.LayoutParams layoutParams2 = iv2.getLayoutParams();
                // Both images are set to two ninths of the screen width, for example 240 px on a
                // 1080 px screen. The params object is changed in place and then set back on each
                // image so that a new layout pass applies the size.
                layoutParams.width = width * 2 / 9;
                layoutParams.height = width * 2 / 9;
                layoutParams2.width = width * 2 / 9;
                layoutParams2.height = width * 2 / 9;
                iv1.setLayoutParams(layoutParams);
                iv2.setLayoutParams(layoutParams2);
                initFinishAnim();
            }

            @Override
            public void start(int countDown) {
                if (onVideoTapeListener != null) {
                    onVideoTapeListener.onstart(countDown);
                }
            }

            @Override
            public void stop(int time, int progress) {
                if (onVideoTapeListener != null) {
                    onVideoTapeListener.onStop(time, progress);
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onTakePhoto() {

            }
        });
    }

    /**
     * Spreads the images outward from where the layout places them over 600 ms. With a width of
     * 1080 the left one ends at 180 - 540 = -360 px and the right one at 900 - 540 = 360 px, which
     * is one sixth and five sixths of the screen if they start centred.
     */
    private void initFinishAnim() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(iv1, "translationX", 0, width / 6 - width / 2);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(iv2, "translationX", 0, width * 5 / 6 - width / 2);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Both images are shown when the slide starts, and the recording button is hidden
                // 100 ms later, so it disappears as the images move apart.
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.VISIBLE);
                mv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mv.setVisibility(View.INVISIBLE);
                    }
                }, 100);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        //同时执行两个动画
        set.play(objectAnimator1).with(objectAnimator3);
        //设置加速器
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        //设置时间
        set.setDuration(600);
        set.start();
    }

    /**
     * width is measured after init; nothing built in init reads it until a callback or a tap
     * fires.
     */
    public VideoView1(Context context) {
        super(context);
        init();
        width = getScreen(context);
    }

    public VideoView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.wx_style);
        // The default recording time here is 10. Indices 0 and 1 give the left and right image
        // resources, and the array is recycled before init.
        progressTime = array.getInt(2, 10);
        int idLeft = array.getResourceId(0, R.mipmap.gou);
        bitmapLeft = BitmapFactory.decodeResource(getResources(), idLeft);
        int idRight = array.getResourceId(1, R.mipmap.xx);
        bitmapRight = BitmapFactory.decodeResource(getResources(), idRight);
        array.recycle();
        init();
        width = getScreen(context);
    }

    public VideoView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        width = getScreen(context);
    }

    /**
     * Width in pixels of the default display; the resize in onProgressFinsh and both animations
     * derive their sizes and offsets from it.
     */
    private int getScreen(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;

    }

    private float getScreenDenity(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.density;
    }

    /**
     * Runs the finish slide backwards over 600 ms, from the spread offsets to 0.
     */
    private void initReStartAnim() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(iv1, "translationX", width / 6 - width / 2, 0f);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(iv2, "translationX", width * 5 / 6 - width / 2, 0f);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The button is shown again 200 ms into the slide back.
                mv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mv.setVisibility(View.VISIBLE);
                    }
                }, 200);

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        //同时执行两个动画
        set.play(objectAnimator1).with(objectAnimator3);
        //设置加速器
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        //设置时间
        set.setDuration(600);
        set.start();

    }

    /**
     * Updates the field and the button at once, because init has already passed the earlier value
     * on.
     */
    public void setProgressTime(int progressTime) {
        this.progressTime = progressTime;
        mv.setProgressTime(progressTime);
    }

    /**
     * Every callback checks this for null, so a listener set late misses the events that came
     * before it.
     */
    public void setOnVideoTapeListener(OnVideoTapeListener listener) {
        this.onVideoTapeListener = listener;
    }
}
