/*
 * Full-screen publish chooser shown as a DialogFragment. Three option buttons each report a code
 * (1, 2 or 3) to one optional listener and dismiss at once, while cancel, a tap on the background
 * layout or the back key run exit animations and dismiss 400 ms later. Entry animations play only
 * when it is opened through dialogShow, which sets isShow before the view exists; onResume sizes
 * the window to screen height minus status bar.
 */
package com.ixvovel.mobile.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.selredex.lcommon.utils.StatusBarUtil;

public class PublishDialog extends DialogFragment {


    private RelativeLayout dialog_layout;
    private LinearLayout bottom_layout;

    private TextView btn_evaluating, btn_cancle, btn_record, btn_album;

    private ImageView iv_b;

    private Handler mHandler;
    /**
     * Set by dialogShow, cleared by inDialog.
     */
    boolean isShow = false;

    public View mainView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so neither back nor an outside touch dismisses at once; the key listener
        // and the background click send both through outDialog and its exit animations instead.
        setCancelable(false);
        setStyle(STYLE_NORMAL, R.style.publishdialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.publish_dialog, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialog_layout = (RelativeLayout) view.findViewById(R.id.dialog_layout);
        bottom_layout = (LinearLayout) view.findViewById(R.id.bottom_layout);

        btn_evaluating = (TextView) view.findViewById(R.id.btn_evaluating);
        btn_cancle = (TextView) view.findViewById(R.id.btn_cancle);
        btn_record = (TextView) view.findViewById(R.id.btn_record);
        btn_album = (TextView) view.findViewById(R.id.btn_album);

        iv_b = (ImageView) view.findViewById(R.id.iv_b);

        // show commits a fragment transaction that runs later, so isShow set by dialogShow just
        // after show is already true here.
        if (isShow) {
            inDialog();
        }

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outDialog();
            }
        });

        dialog_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outDialog();
            }
        });

        btn_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the option buttons only dismiss.
                if (onPublishDilaogClickLisenter != null) {
                    onPublishDilaogClickLisenter.dialogCancleClick(2);
                }

                // Option buttons skip the exit animations that cancel plays.
                dismiss();

            }
        });

        btn_evaluating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPublishDilaogClickLisenter != null) {
                    onPublishDilaogClickLisenter.dialogCancleClick(1);
                }

                dismiss();
            }
        });

        btn_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPublishDilaogClickLisenter != null) {
                    onPublishDilaogClickLisenter.dialogCancleClick(3);
                }
                dismiss();
            }
        });
        // No click or key event arrives before onViewCreated returns, so this handler exists by
        // the time outDialog first runs.
        mHandler = new Handler();


        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Acting only on ACTION_UP runs outDialog once per back press; returning true
                // consumes it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    outDialog();
                    return true;
                } else
                    return false;
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        int Height = ScreensUitls.getScreenHeight(getActivity());
        int StatusHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        Window mWindow = getDialog().getWindow();

        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        // Example: a 1920-pixel screen with a 72-pixel status bar gives a 1848-pixel-tall window.
        mLayoutParams.height = Height - StatusHeight;//高度

        mWindow.setAttributes(mLayoutParams);
    }

    private void inDialog() {
        dialog_layout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.publish_dialog_in));
        bottom_layout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.publish_dialog_bottom_in));
        // Clearing the flag keeps a later view creation from replaying the entry animations.
        isShow = false;
    }

    private void outDialog() {
        dialog_layout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.publish_dialog_out));
        bottom_layout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.publish_dialog_bottom_out));
        // The 400 ms delay lets the exit animations play before dismiss removes the window; keep
        // it in step with their length.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 400);
    }

    public void dialogShow(FragmentManager manager, String tag) {
        show(manager, tag);
        isShow = true;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }


    //声明点击接口
    public interface onPublishDilaogClickLisenter {
        /**
         * type is 1 for evaluating, 2 for record, 3 for album; cancel paths never call it.
         */
        void dialogCancleClick(int type);
    }

    private onPublishDilaogClickLisenter onPublishDilaogClickLisenter;

    /**
     * A later call replaces the listener; null turns callbacks off.
     */
    public void onPublishDilaogClickLisenter(onPublishDilaogClickLisenter onPublishDilaogClickLisenter) {
        this.onPublishDilaogClickLisenter = onPublishDilaogClickLisenter;
    }
}
