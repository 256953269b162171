/*
 * Subscribes to the model's music-list request and, on success, hands the decoded
 * MediaOnlineEntity list to the view. The no-data, error and code callbacks are empty, so the view
 * only hears of successful results.
 */
package com.ixvovel.mobile.video.music;

import com.ixvovel.mobile.http.RxSubscriber;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MusicPresenter extends MusicContract.Presenter {
    @Override
    public void getMusicList(String keyword, String author, String start, String limit) {
        // The anonymous TypeToken subclass keeps the ArrayList element type past erasure for
        // RxSubscriber; mModel, mContext and mView come from BasePresenter.
        mModel.getMusicList(keyword,author,start,limit).subscribe(new RxSubscriber<List<MusicQuery.MediaOnlineEntity>>(mContext,false,new TypeToken<ArrayList<MusicQuery.MediaOnlineEntity>>() {
        }.getType(),false) {
            @Override
            protected void _onNext(List<MusicQuery.MediaOnlineEntity> mediaOnlineEntities) {
                mView.setMusicList(mediaOnlineEntities);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int code) {

            }
        });
    }
}
