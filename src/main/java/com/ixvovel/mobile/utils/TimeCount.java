package com.ixvovel.mobile.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down on the "get code" button, which stays disabled until the count ends.
 */
public class TimeCount extends CountDownTimer {
    private Button mButton;

    /**
     * millisInFuture and countDownInterval are in milliseconds, as CountDownTimer takes them.
     */
    public TimeCount(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The button is disabled on every tick, so it stays off for as long as the count runs.
        mButton.setEnabled(false);
        // Whole seconds left, rounded down: 59 500 ms shows 59.
        mButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText("重新获取验证码");
    }
}
