/*
 * Shows the saved video drafts and lets the user preview, edit or delete them. Drafts come from
 * CacheConfig as a list of lists: each inner list is one draft's segments, and its first element
 * decides whether the draft was shot in-app or picked from the album. Shot drafts are merged into
 * one MP4 for preview, or handed back to the calling screen through setResult for editing. Album
 * drafts open VideoPreviewActivity directly. Deletion removes the draft from the cache and
 * refreshes the adapter from that same list, so the adapter positions stay aligned with the cache
 * indices that the click handlers use.
 */
package com.ixvovel.mobile.main.brandcircle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.VideoDraftBoxAdapter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.video.VideoPreviewActivity;
import com.ixvovel.mobile.video.bean.CacheVideo;
import com.ixvovel.mobile.video.utils.Mp4ParseUtil;
import com.ixvovel.mobile.video.view.DelVideoDialog;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.view.TitleBar;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频草稿箱界面
 */
public class VideoDraftBoxActivity extends BaseActivity
{
    private RecyclerView rv;
    private EmptyLayout emptyLayout;
    private VideoDraftBoxAdapter mAdapter;
    /**
     * Working folder for the merged preview file. It is created in initView if absent.
     */
    private File dirFile;

    @Override
    public int getLayoutId()
    {
        // Registers this screen with ActivityManager; VideoCoverActivity's completion handler
        // calls finishAllActivity on that manager.
        ActivityManager.getInstance().pushOneActivity(this);
        return R.layout.activity_video_box;
    }

    @Override
    public void initView()
    {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("草稿箱");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        rv = (RecyclerView) findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        emptyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        // The leading slash in the child name is treated as relative, so the folder is ".video"
        // inside VIDEO_BOX_PATH.
        dirFile = new File(AppConstant.VIDEO_BOX_PATH, "/.video");
        if (!dirFile.exists())
        {
            dirFile.mkdirs();
        }
    }

    @Override
    public void initEvents()
    {

    }

    @Override
    public void onClickEvent(View v)
    {

    }

    @Override
    public void initObject()
    {
        // The loading state shows until the cache check below switches to HIDE_LAYOUT (drafts
        // exist) or NO_DATA (null or empty cache).
        emptyLayout.setErrorType(EmptyLayout.LOADING_);
        if (CacheConfig.getInst().getCacheVideos() != null && ((List<List<CacheVideo>>) CacheConfig.getInst().getCacheVideos()).size() > 0)
        {
            final List<List<CacheVideo>> videos = (List<List<CacheVideo>>) CacheConfig.getInst().getCacheVideos();
            mAdapter = new VideoDraftBoxAdapter(mContext, R.layout.video_box_list_item, videos);
            rv.setAdapter(mAdapter);
            mAdapter.setmOnItemClickListener(new OnItemClickListener()
            {
                @Override
                public void onItemClick(ViewGroup parent, View v, Object o, int position)
                {
                    // Reads the cache again at click time instead of using the captured list, and
                    // indexes it by adapter position.
                    final List<CacheVideo> cacheVideos = ((List<List<CacheVideo>>) CacheConfig.getInst().getCacheVideos()).get(position);
                    //创建视频草稿 预览
                    String outvideo;
                    // Only the first segment's isShot flag is checked; it decides the path for the
                    // whole draft.
                    if (cacheVideos.get(0).isShot())//原拍摄的视频
                    {
                        //1，多段视频合并再播放
                        List<String> videos = new ArrayList<>();
                        // Collects every segment's path in order, because the merge plays them
                        // back-to-back in list order.
                        for (int i = 0; i < cacheVideos.size(); i++)
                        {
                            videos.add(cacheVideos.get(i).getVideoItem().getVideoPath());
                        }
                        // Every shot draft merges into the same file name, hebing.mp4, so each
                        // preview writes to that one path.
                        outvideo = new File(dirFile, "hebing.mp4").getAbsolutePath();
                        try
                        {
                            // If merging throws IOException, the stack trace is printed and the
                            // preview below is still started with outvideo.
                            Mp4ParseUtil.appendMp4List(videos, outvideo, true);//合并多个视频
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("urlPath", outvideo);
                        bundle.putBoolean("isPreview", true);
                        startActivity(VideoPreviewActivity.class, bundle);
                    } else
                    {
                        Bundle bundle = new Bundle();
                        // Album drafts have a single usable clip, so only element 0's path is
                        // previewed.
                        bundle.putString("urlPath", cacheVideos.get(0).getVideoItem().getVideoPath());
                        bundle.putBoolean("isPreview", true);
                        startActivity(VideoPreviewActivity.class, bundle);
                    }

                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position)
                {
                    return false;
                }
            });

            mAdapter.setOnVideoEditClickLisenter(new VideoDraftBoxAdapter.OnVideoEditClickLisenter()
                                                 {
                                                     //视频的编辑问题
                                                     @Override
                                                     public void setDel(int position)
                                                     {
                                                         //删除功能
                                                         setDialog(position);
                                                     }

                                                     @Override
                                                     public void setEdit(int position)
                                                     {
                                                         final List<CacheVideo> cacheVideos = ((List<List<CacheVideo>>) CacheConfig.getInst().getCacheVideos()).get(position);
                                                         // Shot drafts go back to the activity that started
                                                         // this one for result; the segment list and its
                                                         // cache position travel in the Intent. The caller
                                                         // needs both to reopen the draft.
                                                         if (cacheVideos.get(0).isShot())//原拍摄的视频1，返回视频发布编辑界面，并传递数据
                                                         {
                                                             Intent intent = new Intent();
                                                             // The cast relies on the cached list's runtime type
                                                             // being Serializable; otherwise putExtra fails at
                                                             // runtime.
                                                             intent.putExtra("CacheVideo", (Serializable) cacheVideos);
                                                             intent.putExtra("position", position);
                                                             setResult(RESULT_OK, intent);
                                                             finish();
                                                         } else
                                                         {
                                                             Bundle bundle = new Bundle();
                                                             //2.相册选择的视频，预览并编辑保存视频调到拍摄页面
                                                             bundle.putString("urlPath", cacheVideos.get(0).getVideoItem().getVideoPath());
                                                             // isPreview false together with isDraftBox true
                                                             // opens the preview screen in edit mode for a draft.
                                                             bundle.putBoolean("isPreview", false);
                                                             bundle.putBoolean("isDraftBox", true);
                                                             startActivity(VideoPreviewActivity.class, bundle);
                                                         }
                                                     }
                                                 }

            );
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else
        {
            emptyLayout.setErrorType(EmptyLayout.NO_DATA);
        }

    }

    public void setDialog(final int position)
    {
        final DelVideoDialog dialog = new DelVideoDialog(mContext);
        dialog.setTitle("确认删除该视频吗？");
        dialog.show();
        dialog.onDialogListener(new DelVideoDialog.setOnDialogListener()
        {
            @Override
            public void onClickEnter()
            {
                // Removes the draft from the list returned by the cache, writes it back and gives
                // the adapter the same list. Example: deleting position 1 of three drafts leaves
                // two, and the old position 2 becomes position 1 for later clicks.
                List<List<CacheVideo>> videos = (List<List<CacheVideo>>) CacheConfig.getInst().getCacheVideos();
                videos.remove(position);
                CacheConfig.getInst().cacheVideoList(videos);
                mAdapter.replaceAll(videos);
                // The dialog is closed only after the cache and the adapter have both been
                // updated.
                dialog.dismiss();
            }

            @Override
            public void onCancle()
            {
                dialog.dismiss();
            }
        });
    }


}
