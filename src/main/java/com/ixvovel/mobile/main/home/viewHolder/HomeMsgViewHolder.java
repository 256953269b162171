/*
 * Rotates brand messages through a ViewSwitcher like a vertical ticker. setMessage stores the
 * list, replaces the Timer and its task, sets up the switcher's view factory and slide animations,
 * and then schedules the task: first after 1 s, then every 5 s. The timer thread only sends an
 * empty message. mHandler, bound to the looper of the thread that built the holder, does all the
 * view work. It cycles messagePosition through the list and fills the hidden view before showing
 * it.
 */
package com.ixvovel.mobile.main.home.viewHolder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.BrandMessage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeMsgViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private ViewSwitcher viewSwitcher;
    private List<BrandMessage> brandMessages = new ArrayList<>();
    /**
     * Not reset by setMessage; the handler wraps it to 0 once it passes the end. So if the
     * position is at 5 and a new list of 3 arrives, the next tick shows item 0.
     */
    int messagePosition = 0;
    Timer mTimer;
    TimerTask mTimerTask;


    public HomeMsgViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        viewSwitcher = (ViewSwitcher) itemView.findViewById(R.id.viewSwitcher);
    }

    public void setMessage(List<BrandMessage> message) {
        this.brandMessages = message;
        setTimer();
        setViewSwitch(viewSwitcher);
        // Must come after setTimer, because a cancelled Timer or TimerTask cannot be scheduled
        // again and would throw IllegalStateException.
        mTimer.schedule(mTimerTask, 1000, 5000);

    }

    private void setTimer() {

        // A new Timer is made on every call, and the old timer's thread and task are cancelled.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        if (mTimerTask != null) {
            mTimerTask.cancel(); //将原任务从队列中移除
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);//发送一个空消息
            }
        };
    }

    /**
     * 设置切换
     */
    private void setViewSwitch(ViewSwitcher viewSwitch) {
        // ViewSwitcher accepts at most two children and setFactory inflates two new ones, so the
        // old children must be removed before a repeat call.
        viewSwitch.removeAllViews();
        viewSwitch.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return LayoutInflater.from(context).inflate(R.layout.home_message_list_item, null);
            }
        });
        // The incoming view slides up from 170 px below, and the outgoing one slides 170 px up;
        // both take 600 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                170, 0);
        translateAnimation.setDuration(600);
        TranslateAnimation animationBottom = new TranslateAnimation(0, 0, 0,
                -170);
        // Keeps the outgoing view at its end offset once the animation finishes.
        animationBottom.setFillAfter(true);
        animationBottom.setDuration(600);
        viewSwitch.setInAnimation(translateAnimation);
        viewSwitch.setOutAnimation(animationBottom);
    }

    /**
     * Created without a Looper argument, so it runs on the thread that constructed the holder;
     * this keeps view updates off the Timer thread.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            //发送消息后，触发下面方法执行
            if (messagePosition >= brandMessages.size()) {
                messagePosition = 0;
            }
            BrandMessage dataObject = brandMessages.get(messagePosition);

            // Fills the hidden next view, so showNext animates in text that is already set.
            TextView messageOne = (TextView) viewSwitcher.getNextView().findViewById(R.id.message_content_one);
            SimpleDraweeView message_iv = (SimpleDraweeView) viewSwitcher.getNextView().findViewById(R.id.message_iv);

            message_iv.setImageResource(R.mipmap.logo_sy);

            // A fixed prefix goes in front of the description, and StringUtil.style colours just
            // that prefix with the cea2533 colour.
            SpannableStringBuilder builder = StringUtil.style("【好友动态】" + dataObject.getDescribe(), "【好友动态】", context.getResources().getColor(R.color.cea2533));

            messageOne.setText(builder);
            viewSwitcher.showNext();
            messagePosition++;
        }
    };


}
