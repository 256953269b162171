/*
 * EditText that reports cut, copy and paste menu actions to its hosting Context when that Context
 * implements IClipCallListener, and then lets the normal handling run. The callbacks always
 * receive null as their argument.
 */
package com.ixvovel.mobile.main.brandcircle.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class MyEditText extends AppCompatEditText {
    private Context mContext;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MyEditText(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Each notification happens before super runs the action, so at callback time the text and
        // the clipboard are still unchanged.
        switch (id) {
            case android.R.id.cut:
                if(mContext instanceof IClipCallListener){
                    ((IClipCallListener) mContext) .onCut(null);
                }
                break;

            case android.R.id.copy:
                if(mContext instanceof IClipCallListener){
                    ((IClipCallListener) mContext) .onCopy(null);
                }
                break;

            case android.R.id.paste:
                if(mContext instanceof IClipCallListener){
                    ((IClipCallListener) mContext) .onPaste(null);
                }
                break;
        }
        // The call is always delegated, whether or not a callback fired, so the menu actions keep
        // working and the return value is the framework's.
        return super.onTextContextMenuItem(id);
    }

    public IClipCallListener iClipCallListener;

    public interface IClipCallListener {
        void onCut(Object object);

        void onCopy(Object object);

        void onPaste(Object object);

    }

    public void setiClipCallListener(IClipCallListener iClipCallListener) {
        this.iClipCallListener = iClipCallListener;
    }
}
