/*
 * Ties together the roles of the online music search: the Presenter takes keyword, author, start
 * and limit, the Model fetches a raw ResponseBody for those four strings, and the View receives
 * the parsed MediaOnlineEntity list.
 */
package com.ixvovel.mobile.video.music;

import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 网络音乐接口
 */

public interface MusicContract {
    abstract class Presenter extends BasePresenter<View, Model> {
       public abstract void getMusicList(String keyword, String author, String start, String limit);
    }

    interface View {
        void setMusicList(List<MusicQuery.MediaOnlineEntity> musicList);
    }

    interface Model extends BaseModel {
        Observable<ResponseBody> getMusicList(String keyword, String author, String start, String limit);
    }
}
