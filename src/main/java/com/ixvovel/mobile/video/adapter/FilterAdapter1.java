/*
 * Grid adapter that shows filter previews: each thumbnail is a source image with one filter
 * applied, cached in an LRU cache keyed by path plus filter value. The grid's scroll callbacks
 * drive loading. When scrolling stops, or on the first scroll callback that reports visible items
 * after creation or refreshList, loadVisibleBitmap walks the visible positions, paints cached
 * bitmaps and starts an ImageDownloadTask for each miss; any scroll movement cancels the pending
 * tasks. A task makes a compressed temporary copy of the source, reusing the last one while the
 * source path is unchanged. It then filters the copy off the UI thread, caches the result and
 * paints the view whose tag matches the key.
 */
package com.ixvovel.mobile.video.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.utils.ImageUtils;
import com.ixvovel.mobile.utils.Utils;
import com.ixvovel.mobile.video.bean.FilterBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

import org.wysaid.common.SharedContext;
import org.wysaid.nativePort.CGEImageHandler;

/**
 * 滤镜列表的适配器
 */
public class FilterAdapter1 extends BaseAdapter implements AbsListView.OnScrollListener {
    /**
     * Lets the first screen load without waiting for a scroll to stop; onScroll clears it after
     * the first load and refreshList sets it again.
     */
    private boolean isFirstOpen = true;
    //从调用方传递过来的选中的位置
    private int refreshProstion = 0;

    /**
     * The grid, context and list are only weakly held and are dereferenced with get() without null
     * checks, so the caller must keep them alive while the adapter is in use.
     */
    private WeakReference<GridView> mGridView;
    private WeakReference<Context> mContext;
    private WeakReference<List<FilterBean>> mFilters;
    /**
     * Key is filterBean.getPath() + filterBean.getValue(), the same string used as the image
     * view's tag.
     */
    private LruCache<String, Bitmap> mLruCache;
    /**
     * Last values reported by onScroll, reused when the scroll state turns idle.
     */
    private int mFirstVisibleIndex, mVisibleItemCount;
    /**
     * Every started task is added here so cancelAllTask can reach it; a task is removed only after
     * it has painted its bitmap.
     */
    private List<ImageDownloadTask> mDownloadTaskList;
     /**
      * Static, so shared by all instances and tasks: imagePath is the last compressed temporary
      * copy and imageSource the original path it was made from.
      */
     static String imagePath;
     static String imageSource;
    File mFile;

    /**
     * Registers itself as the grid's scroll listener, since thumbnail loading only starts from
     * scroll callbacks; gridView must be non-null.
     */
    public FilterAdapter1(Context context, GridView gridView, List<FilterBean> filterBeans) {
        mContext = new WeakReference<Context>(context);
        mFilters = new WeakReference<List<FilterBean>>(filterBeans);
        mGridView = new WeakReference<GridView>(gridView);
        mGridView.get().setOnScrollListener(this);
        mDownloadTaskList = new ArrayList<>();
        initCache();
    }

    /**
     * 重新设置数据
     */
    public void refreshList(List<FilterBean> filterBeans, int posiiton) {
        mFilters = new WeakReference<List<FilterBean>>(filterBeans);
        refreshProstion = posiiton;
        LogUtil.showLog("msg--->刷新"+filterBeans.toString());
        // Re-arms the first-load path so the next onScroll with visible items loads the new list.
        // Clearing imagePath forces the next task to make a fresh compressed copy even if the
        // source path matches.
        isFirstOpen = true;
        imagePath=null;
    }

    public File getmFile() {
        return mFile;
    }

    private void initCache() {
        // Both the budget and sizeOf are in kilobytes. For example, a 262144 KB heap gives a 32768
        // KB cache, and a 240×240 ARGB_8888 bitmap (230400 bytes) counts as 225.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int maxSize = maxMemory / 8;//最大图片内存
        mLruCache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // A null value counts as zero so it never uses up the budget.
                return value == null ? 0 : value.getByteCount() / 1024;
            }
        };

    }

    @Override
    public int getCount() {
        return mFilters.get().size();
    }

    @Override
    public Object getItem(int position) {
        return mFilters.get().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Standard holder reuse: the child views are looked up once per inflated row and read back
        // from the tag on recycling.
        viewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext.get()).inflate(R.layout.filter_list_item, parent,
                    false);
            viewHolder = new viewHolder();
            viewHolder.mImageView = (SimpleDraweeView) convertView.findViewById(R.id.image_filter);
            viewHolder.mTextView = (TextView) convertView.findViewById(R.id.name_filter);
            viewHolder.filter_frame = (TextView) convertView.findViewById(R.id.filter_frame);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (viewHolder) convertView.getTag();
        }
        String s = mFilters.get().get(position).getPath() + mFilters.get().get(position).getValue();
        String s1 = s;
        // The tag is the cache key, so loadVisibleBitmap and the task's onPostExecute can find
        // this row's image with findViewWithTag.
        viewHolder.mImageView.setTag( mFilters.get().get(position).getPath() + mFilters.get().get(position).getValue());
        viewHolder.mTextView.setText(mFilters.get().get(position).getName());


        if (!viewHolder.mImageView.getTag().equals(s1)) {
            showImageView(viewHolder.mImageView, mFilters.get().get(position));
        }

        // The selected and unselected branches set the same two properties so a recycled row never
        // keeps another item's state.
        if (mFilters.get().get(position).isSelected()) {
            viewHolder.mTextView.setTextColor(mContext.get().getResources().getColor(R.color.cea2533));
            viewHolder.filter_frame.setVisibility(View.VISIBLE);
        } else {
            viewHolder.filter_frame.setVisibility(View.GONE);
            viewHolder.mTextView.setTextColor(mContext.get().getResources().getColor(R.color.white));
        }
        return convertView;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Loads only when the grid settles; while scrolling, in-flight tasks are cancelled so
        // off-screen rows do not use work.
        if ( scrollState == SCROLL_STATE_IDLE) {
            loadVisibleBitmap(mFirstVisibleIndex, mVisibleItemCount);
        } else {
            cancelAllTask();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mFirstVisibleIndex = firstVisibleItem;
        mVisibleItemCount = visibleItemCount;
        // The first callback with a nonzero visibleItemCount triggers one load, because no idle
        // state arrives before the user scrolls.
        if (isFirstOpen && visibleItemCount > 0) {
            loadVisibleBitmap(mFirstVisibleIndex, mVisibleItemCount);
            isFirstOpen = false;
        }
    }

    /**
     * 显示Item图片
     */

    private void showImageView(SimpleDraweeView imageView, FilterBean filterBean) {

        // Looks in the cache only; on a miss the image is left as it is and loading is left to the
        // scroll path.
        String string = filterBean.getPath() + filterBean.getValue();
        Bitmap bitmap = get(string);

        if (bitmap != null) {
            LogUtil.showLog("msg--->" + "有缓存");
            imageView.setImageBitmap(bitmap);

        } else {

            LogUtil.showLog("msg--->" + "没有缓存");
        }


    }

    /**
     * 将bitmap添加进缓存
     */

    private void put(String key, Bitmap bitmap) {
        // Keeps an existing entry for the key, so the first bitmap stored for a path and filter
        // wins.
        if (get(key) == null) {
            mLruCache.put(key, bitmap);
        }
    }

    /**
     * 从缓存中获取图片
     */
    private Bitmap get(String key) {
        return mLruCache.get(key);
    }

    /**
     * 根据指定参数设置滤镜并处理图片
     */
    private Bitmap loadBitmap(String imagePath, String filter) {
        // Decodes the file and scales a centered square to 80dp in pixels. A shared context is
        // made current before the CGE handler is created, and the handler is released before the
        // context.
        Bitmap bitmap = ImageUtils.centerSquareScaleBitmap(BitmapFactory.decodeFile(imagePath), Dp2Px.Dp2Px(mContext.get(), 80));
        SharedContext sharedContext = SharedContext.create();
        sharedContext.makeCurrent();
        CGEImageHandler effectRunner = new CGEImageHandler();
        effectRunner.initWithBitmap(bitmap);
        effectRunner.setFilterWithConfig(filter);
        Bitmap tempBitmap = effectRunner.getResultBitmap();
        effectRunner.release();
        sharedContext.release();
        return tempBitmap;
    }

    /**
     * 取消所有异步任务
     */
    public void cancelAllTask() {
        LogUtil.showLog("取消加载");
        if (mDownloadTaskList != null) {
            for (int i = 0; i < mDownloadTaskList.size(); i++) {
                // cancel(true) may interrupt a running task; cancelled tasks stay in the list.
                mDownloadTaskList.get(i).cancel(true);
            }
        }
    }


    /**
     * 加载可见Item中的滤镜图片
     */
    private void loadVisibleBitmap(int mFirstVisibleItem, int mVisibleItemCount) {

        // Covers positions first through first + count − 1, e.g. first 3 and count 4 gives 3, 4,
        // 5, 6; the range must lie inside the list.
        for (int i = mFirstVisibleItem; i < mFirstVisibleItem + mVisibleItemCount; i++) {
            FilterBean url = mFilters.get().get(i);
            String string = mFilters.get().get(i).getPath() + mFilters.get().get(i).getValue();
            String key = string;
            Bitmap bitmap = get(key);
            if (bitmap != null) {
                ImageView mImageView = mGridView.get().findViewWithTag(key);
                if (mImageView != null) {
                    mImageView.setImageBitmap(bitmap);
                }

                LogUtil.showLog("msg--->" + "loadVisibleBitmap：直接加载缓存bitmap");


            } else {

                // Each cache miss gets its own task, which is tracked so that scrolling can cancel
                // it.
                ImageDownloadTask task = new ImageDownloadTask(this);
                mDownloadTaskList.add(task);
                //执行异步任务
                task.execute(url);
                LogUtil.showLog("msg--->" + "loadVisibleBitmap:异步获取bitmap");

            }

        }
    }

    /**
     * Item图片加载的异步任务
     */
    static class ImageDownloadTask extends AsyncTask<FilterBean, Void, Bitmap> {
        /**
         * Held weakly and dereferenced without checks in both doInBackground and onPostExecute.
         */
        private WeakReference<FilterAdapter1> photoAdapter;

        private FilterBean filterBean;

        public ImageDownloadTask(FilterAdapter1 photoAdapter) {
            this.photoAdapter = new WeakReference<FilterAdapter1>(photoAdapter);

        }

        @Override
        protected Bitmap doInBackground(FilterBean... params) {
            filterBean = params[0];
            String path;

            // Reuses the temporary copy only when one exists and it was made from this bean's
            // path; otherwise a new copy is written.
            if (imagePath != null && filterBean.getPath().equals(imageSource)) {
                path = imagePath;
            } else {
                // The temporary copies go under WOMP/temporaryImage on external storage, named by
                // Utils.getCurrentTime.
                File file = new File(Environment.getExternalStorageDirectory(), "WOMP/temporaryImage");
                if (!file.exists()) {
                    file.mkdirs();
                }
                 File mFile = new File(file, Utils.getCurrentTime() + ".jpg");

                // The filter is applied to this compressed copy rather than to the original file.
                NativeUtil.compressBitmap(filterBean.getPath(), mFile.getAbsolutePath());

                path = mFile.getAbsolutePath();
                imageSource = filterBean.getPath();
                imagePath = path;
             }



            // Runs on the background thread, so the GL context created in loadBitmap belongs to
            // this worker thread.
            Bitmap bitmap = photoAdapter.get().loadBitmap(path, filterBean.getValue());
            if (bitmap != null) {
                final String key = filterBean.getPath() + filterBean.getValue();
                photoAdapter.get().put(key, bitmap);

            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Runs on the UI thread. If the row was rebound to another item its tag no longer
            // matches, so nothing is painted, though the bitmap stays cached.
            SimpleDraweeView mImageView = (SimpleDraweeView) photoAdapter.get().mGridView.get().findViewWithTag(filterBean.getPath() + filterBean.getValue());
            if (mImageView != null && bitmap != null) {
                mImageView.setImageBitmap(bitmap);
                photoAdapter.get().mDownloadTaskList.remove(this);
            }

        }
    }

    private class viewHolder {
        SimpleDraweeView mImageView;
        TextView mTextView;
        TextView filter_frame;

    }
}
