/*
 * Builds a full-size popup with a half-transparent black background that holds the folder list,
 * sized to half the screen height. showAsDropDown places the popup below an anchor and slides the
 * list in. outPopupWindow slides the list out and dismisses 250 ms later so the out animation can
 * play. A tap on the root outside the list only calls the host's onCancel, which leaves closing to
 * the host. Folders reach the list through setFolderList or through the adapter from
 * getAlbumAdapter.
 */
package com.ixvovel.mobile.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.adapter.AlbumFolderAdapter;
import com.ixvovel.mobile.album.bean.Folder;
import com.ixvovel.mobile.utils.ScreensUitls;

import java.util.List;

/**
 * The album's folder drop-down under the title bar: a dimmed window whose list slides in, and
 * slides out before it is dismissed; a tap beside the list asks the host to close it.
 */
public class AlbumPopupWidow extends PopupWindow {
    private Context context;
    private RecyclerView rv;
    private AlbumFolderAdapter mAdapter;
    private onCancelPopupWindow mOnCancelPopupWindow;
    /**
     * Bound to the looper of the thread that builds the popup; it runs the delayed dismiss.
     */
    private Handler mHandler = new Handler();

    public AlbumPopupWidow(Context context) {
        super(context);
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.album_folder_popup_window, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        // Not focusable and not outside-touchable, so touches outside the window reach the views
        // below and the window closes only from code.
        setFocusable(false);
        setOutsideTouchable(false);
        rv = (RecyclerView) v.findViewById(R.id.album_folder_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setBackgroundColor(Color.WHITE);
        mAdapter = new AlbumFolderAdapter(context, R.layout.album_popup_widow_item);
        rv.setAdapter(mAdapter);
        ViewGroup.LayoutParams params = rv.getLayoutParams();
        // Half the screen height, e.g. 960 px on a 1920 px screen; the rest of the window shows
        // the dim background.
        params.height = ScreensUitls.getScreenHeight(context) / 2;
        rv.setLayoutParams(params);
        // Row clicks are handled by the rows themselves, so this fires for taps on the dimmed area
        // around the list.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCancelPopupWindow != null) {
                    mOnCancelPopupWindow.onCancel();
                }
            }
        });
        setContentView(v);
    }

    public AlbumFolderAdapter getAlbumAdapter() {
        return mAdapter;
    }

    public void setFolderList(List<Folder> folders) {
        mAdapter.refreshItem(folders);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above the height becomes the space from the anchor's bottom to the
        // display's bottom, so the window fits below the anchor; e.g. an anchor bottom at 200 on a
        // 1920 px display gives 1720.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);
        rv.startAnimation(AnimationUtils.loadAnimation(context, R.anim.album_folder_popup_in));
    }

    public void outPopupWindow() {
        rv.startAnimation(AnimationUtils.loadAnimation(context, R.anim.album_folder_popup_out));
        // The 250 ms delay gives the out animation time to run before the window goes away.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 250);
    }

    public void onCancelPopupWindow(onCancelPopupWindow onCancelPopupWindow) {
        this.mOnCancelPopupWindow = onCancelPopupWindow;
    }

    public interface onCancelPopupWindow {
        void onCancel();
    }
}
