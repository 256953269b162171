/*
 * Extends the JiaoZi standard video player so that it remembers its last UI state and releases
 * playback when its window is hidden or gone.
 */
package com.ixvovel.mobile.view;

import android.content.Context;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class MyJVideo extends JCVideoPlayerStandard {

    /**
     * Holds 0 until setUiWitStateAndScreen is first called.
     */
    private int state=0;

    public MyJVideo(Context context) {
        super(context);
    }

    public MyJVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        // Recorded after the parent has applied the state, so getState reports the value most
        // recently passed in.
        this.state=state;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if(visibility==VISIBLE){
        }else if(visibility==INVISIBLE || visibility==GONE){
            // The release happens on every transition to INVISIBLE or GONE, including when the
            // window is only hidden.
            release();
        }
    }

    public int getState(){
        return state;
    }
}
