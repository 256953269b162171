/*
 * Sets up a toolbar that inflates its own back button, title, right-hand text and more button.
 * Callers attach click handlers and text to these views through setters.
 */
package com.ixvovel.mobile.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixvovel.mobile.R;

public class MyToolbar extends Toolbar {

    private ImageButton btn_back, btn_more;
    private TextView title,tvRight;

    public MyToolbar(Context context) {
        // Every constructor chains to the three-argument one, so init runs exactly once whichever
        // constructor is used.
        this(context, null);
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates with this toolbar as parent, so the child views are attached to it. They can
        // then be found directly and used by the setters as soon as construction finishes.
        LayoutInflater.from(context).inflate(R.layout.tool_bar_layout, this);
        btn_back = findViewById(R.id.btn_back);
        title = findViewById(R.id.title);
        tvRight=findViewById(R.id.tv_scan);
        btn_more = findViewById(R.id.btn_more);

    }

    public void setBackLisenter(OnClickListener l) {
        btn_back.setOnClickListener(l);
    }

    /**
     * This overload takes a String, so a call with a String argument sets the inflated title view
     * rather than the Toolbar's own title.
     */
    public void setTitle(String s) {
        title.setText(s);
    }

    public void setTitleHV(boolean b) {
        title.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void setRightLisenter(OnClickListener l) {
        btn_more.setOnClickListener(l);
    }

    public void setTvRightLisenter(OnClickListener l) {
        // Attaches to the view with id tv_scan, which is separate from the more button that
        // setRightLisenter uses.
        tvRight.setOnClickListener(l);
    }
}
