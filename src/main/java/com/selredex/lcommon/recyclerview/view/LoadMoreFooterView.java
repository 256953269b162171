/*
 * Footer view that shows one of four loading states. The constructors inflate the footer layout
 * into this frame, look up its text, progress bar and container, and start hidden. setStatus then
 * stores the new LoadMoreStatus, and change() applies it to those views.
 */
package com.selredex.lcommon.recyclerview.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selredex.lcommon.R;

public class LoadMoreFooterView extends FrameLayout {
    private TextView tv;
    private ProgressBar pro;
    private LoadMoreStatus status;
    private RelativeLayout footer_view;

    public LoadMoreFooterView(@NonNull Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so on every path the inflation and the initial GONE
     * state happen once.
     */
    public LoadMoreFooterView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.load_more_view, this, true);

        tv = (TextView) findViewById(R.id.load_tv);
        footer_view = findViewById(R.id.footer_view);
        pro = findViewById(R.id.pro);

        setStatus(LoadMoreStatus.GONE);
    }

    public void setStatus(LoadMoreStatus status) {
        this.status = status;

        change();
    }

    private void change() {
        // A null status makes this enum switch throw NullPointerException, so setStatus must
        // receive a real constant.
        switch (status) {
            case GONE:
                // Unqualified GONE and VISIBLE here are View's inherited int flags, not
                // LoadMoreStatus.GONE, because only case labels resolve to the enum. Hiding leaves
                // the text and the progress bar as they were.
                footer_view.setVisibility(GONE);
                break;
            case LOADING:
                footer_view.setVisibility(VISIBLE);
                tv.setText("正在加载中...");
                pro.setVisibility(VISIBLE);
                break;
            case ERROR:
                pro.setVisibility(GONE);
                footer_view.setVisibility(VISIBLE);
                tv.setText("加载失败");
                break;
            case END:
                pro.setVisibility(GONE);
                footer_view.setVisibility(VISIBLE);
                tv.setText("没有更多数据了");
                break;
        }
    }

    public enum LoadMoreStatus {
        GONE, LOADING, ERROR, END,
    }
}
