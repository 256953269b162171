/*
 * Builds a recording control from a progress button, a camera-switch label, a delete-last-segment
 * label and two round images. It passes the button's progress events and the taps on to an
 * OnVideoTapeListener. Each constructor first reads any attributes, then init inflates the layout
 * and wires every listener, and only after that is the screen width measured; the width is read
 * only later, when an animation is built. The listener is attached afterwards through
 * setOnVideoTapeListener, and every callback checks it for null. The two labels follow the
 * recording: both hide on start, delete shows on pause, and the start layout returns once the
 * record list holds one entry after a deletion.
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
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.listener.OnProgressListener;
import com.ixvovel.mobile.listener.OnVideoTapeListener;
import com.selredex.lcommon.utils.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoView extends RelativeLayout {
    private VideoButton1 mv;
    private TextView btn1,btn2;
    private CircleImageView iv1, iv2;
    private Bitmap bitmapLeft, bitmapRight;
    private AnimatorSet animatorUp;
    private OnVideoTapeListener onVideoTapeListener;
    private int width;
    /**
     * When true, a tap on the right image first slides both images back to their starting place
     * through initReStartAnim.
     */
    private boolean needBackAnim =true;
    /**
     * Recording time handed to the button in init. The two-argument constructor reads it from the
     * attributes with a default of 30; the others leave it at 0 until setProgressTime is called.
     */
    private int progressTime;
    /**
     * showDialog builds the delete dialog with this context whenever it is not null.
     */
    private Context mContext;

    public void setNeedBackAnim(boolean needBackAnim) {
        this.needBackAnim = needBackAnim;
    }
    /**
     * Overrides the context used for the delete dialog. The two constructors that take attributes
     * never set mContext, so the view's own context is used until it is set.
     */
    public void setContent(Context mContext){
        this.mContext = mContext;
    }

    private void init() {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.videoview, this, true);
        btn1 = (TextView) findViewById(R.id.btn_getPhoto);
        btn2 = (TextView) findViewById(R.id.btn_del);
        iv1 = (CircleImageView) findViewById(R.id.tv1);
        // bitmapLeft and bitmapRight are decoded only by the two-argument constructor; with the
        // other constructors they are still null at this point.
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
        mv = (VideoButton1) findViewById(R.id.myview);
        // In the two-argument constructor the attributes are read before init, so the button gets
        // the configured time; the other constructors pass 0.
        mv.setProgressTime(progressTime);
        mv.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgressFinsh(int time) {
            }

            @Override
            public void start(int countDown) {
                // The labels are hidden only when a listener is attached; without one the start
                // event changes nothing.
                if (onVideoTapeListener != null) {
                    onVideoTapeListener.onstart(countDown);
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                }
            }

            @Override
            public void stop(int time, int progress) {
                LogUtil.showLog("msg--->暂停");
                if (onVideoTapeListener != null) {
                    onVideoTapeListener.onStop(time, progress);
                    // After a pause only the delete label comes back; the camera-switch label
                    // stays hidden until a deletion leaves one recorded entry.
                    btn2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onEnd() {
                // The end event always reports 1 to the listener, not a recorded time.
                if (onVideoTapeListener != null) onVideoTapeListener.onEnd(1);
            }

            @Override
            public void onTakePhoto() {
                if(onVideoTapeListener!=null)onVideoTapeListener.onTakePhoto();
            }
        });

        btn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onVideoTapeListener!=null){
                    // The camera is switched through the listener before the button updates its
                    // own view; with no listener attached the tap does nothing.
                    onVideoTapeListener.swichCamera();
                    mv.swichCameraView();
                }
            }
        });
        btn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    private void showDialog() {
        final DelVideoDialog dialog = new DelVideoDialog(mContext != null ? mContext : getContext());
        dialog.setTitle("确定删除上一段视频？");
        dialog.show();
        // The listener is set after show. Confirming removes the last segment from the button,
        // tells the listener to delete it and then closes the dialog.
        dialog.onDialogListener(new DelVideoDialog.setOnDialogListener() {
            @Override
            public void onClickEnter() {
                mv.setDetProgress();
                if(onVideoTapeListener!=null)onVideoTapeListener.delLastVideo();
                dialog.dismiss();
                LogUtil.showLog("msg---默认长度:"+mv.getNodeRecordBeen().size());
                // If the button's record list holds exactly one entry after the removal, the start
                // layout returns: delete hidden, camera switch shown.
                if(mv.getNodeRecordBeen().size() == 1){
                    btn2.setVisibility(GONE);
                    btn1.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onCancle() {
                dialog.dismiss();
            }
        });
    }

    private void initFinishAnim() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(iv1, "translationX", 0, width / 6 - width / 2);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(iv2, "translationX", 0, width * 5 / 6 - width / 2);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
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
     * Only this constructor stores the context for the delete dialog. width is read after init
     * because the listeners built there use it only when they fire.
     */
    public VideoView(Context context) {
        super(context);
        mContext = context;
        init();
        width = getScreen(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute index 2 is the recording time with a default of 30, and indices 0 and 1 are
        // the left and right image resources with bundled defaults. The array is recycled before
        // init runs.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.wx_style);
        progressTime = array.getInt(2, 30);
        int idLeft = array.getResourceId(0, R.mipmap.gou);
        bitmapLeft = BitmapFactory.decodeResource(getResources(), idLeft);
        int idRight = array.getResourceId(1, R.mipmap.xx);
        bitmapRight = BitmapFactory.decodeResource(getResources(), idRight);
        array.recycle();
        init();
        width = getScreen(context);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        width = getScreen(context);
    }

    /**
     * Width in pixels of the default display, read fresh on each call; the animation offsets are
     * computed from it.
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
     * Reverses the spread over 600 ms: with a width of 1080 the left image moves from 180 - 540 =
     * -360 px to 0 and the right one from 900 - 540 = 360 px to 0.
     */
    private void initReStartAnim() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(iv1, "translationX", width / 6 - width / 2, 0f);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(iv2, "translationX", width * 5 / 6 - width / 2, 0f);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The recording button reappears 200 ms after the slide starts, while the images
                // are still moving back.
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
     * Keeps the field in step and forwards the value to the button straight away, because init has
     * already passed the earlier value on.
     */
    public void setProgressTime(int progressTime) {
        this.progressTime = progressTime;
        mv.setProgressTime(progressTime);
    }

    public void setProgress(int progress) {
        mv.setProgress(progress);
    }

    /**
     * Forwards a progress value together with the total time to the button.
     */
    public void setCachePorgress(int progress, long totalTime) {
        mv.setCacheProgress(progress, totalTime);
    }

    public void setOnVideoTapeListener(OnVideoTapeListener listener) {
        this.onVideoTapeListener = listener;
    }

    public void setCountDown(boolean b) {
        mv.setCountDown(b);
    }

    public void setSpeedTime(float speed) {
        mv.setSpeedTime(speed);
    }
}
