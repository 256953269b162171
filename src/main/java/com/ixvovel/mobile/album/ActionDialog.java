/*
 * Shows a bottom sheet with send, save and cancel buttons and reports the chosen action to one
 * listener.
 */
package com.ixvovel.mobile.album;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ixvovel.mobile.R;

/**
 * Long-press menu of a shown picture: send it to a friend or save it.
 */
public class ActionDialog extends Dialog implements View.OnClickListener {
    private ActionListener mActionListener;

    public ActionDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.action_dialog);
        setCanceledOnTouchOutside(true);
        // Bottom gravity with full width and wrap-content height makes the dialog sit as a sheet
        // along the screen's lower edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.action_send).setOnClickListener(this);
        findViewById(R.id.action_save).setOnClickListener(this);
        findViewById(R.id.action_cancel).setOnClickListener(this);
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before dispatch, so any button, cancel included, closes the dialog even when
        // no listener is set.
        dismiss();
        if (mActionListener == null) {
            return;
        }
        if (v.getId() == R.id.action_send) {
            mActionListener.send();
        } else if (v.getId() == R.id.action_save) {
            mActionListener.save();
        }
    }

    public interface ActionListener {
        void send();

        void save();
    }
}
