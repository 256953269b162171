/*
 * Binds Folder objects to rows that each show a cover image, a name and an image count, with one
 * row highlighted as selected. Row 0 is treated as a combined entry. It gets a fixed label and a
 * count summed over every folder in the list, row 0 included. The selected index lives in this
 * adapter and changes only through setSelectIndex, which redraws every row.
 */
package com.ixvovel.mobile.album.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Folder;
import com.ixvovel.mobile.utils.SimpleDraweeViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class AlbumFolderAdapter extends CommonRecyclerViewAdapter<Folder> {
    /**
     * Index of the highlighted row; it starts at 0, so the combined first row is highlighted until
     * setSelectIndex picks another.
     */
    private int selected = 0;

    public AlbumFolderAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void refreshItem(List<Folder> folders) {
        // The caller's list becomes the adapter's data by reference, so later changes to it appear
        // on the next redraw.
        mDatas = folders;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolderHelper helper, Folder folder) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.frist_imag);
        Uri uri = Uri.parse("file://" + folder.getCover().getPath());
        if (getPosition(helper) == 0) {
            SimpleDraweeViewUtils.displayImage(mContext, uri, simpleDraweeView);
            helper.setText(R.id.album_name, "所有图片");
            helper.setText(R.id.album_num, "(" + getTotalImageSize() + ")");
        } else {
            SimpleDraweeViewUtils.displayImage(mContext, uri, simpleDraweeView);
            helper.setText(R.id.album_name, folder.getName());
            helper.setText(R.id.album_num, "(" + folder.getImages().size() + ")");
        }
        // Both branches set a colour, so a recycled row never keeps another row's highlight; after
        // setSelectIndex(2), only row 2 gets cf1f4f9 and every other row gets white.
        if (selected == getPosition(helper)) {
            helper.getView(R.id.indicator).setBackgroundColor(mContext.getResources().getColor(R.color.cf1f4f9));
        } else {
            helper.getView(R.id.indicator).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * Adds up the image counts of all folders; a null or empty list gives 0, and folders holding
     * 3, 5 and 2 images give 10.
     */
    private int getTotalImageSize() {
        int result = 0;
        if (mDatas != null && mDatas.size() > 0) {
            for (Folder f : mDatas) {
                result += f.getImages().size();
            }
        }

        return result;
    }

    /**
     * An unchanged index returns early to skip a full redraw; otherwise every row is refreshed so
     * the old and new highlighted rows both repaint. The position is not range-checked.
     */
    public void setSelectIndex(int position) {
        if (selected == position)
            return;
        selected = position;
        notifyDataSetChanged();
    }

    class VH extends ViewHolderHelper {

        public VH(Context context, View itemView, ViewGroup parent, int postion) {
            super(context, itemView, parent, postion);
        }
    }
}
