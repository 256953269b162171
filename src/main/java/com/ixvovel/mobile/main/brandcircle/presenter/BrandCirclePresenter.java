/*
 * Drives the brand circle feed screen. setPopWindow shows a four-option filter menu. Each other
 * method sends one mModel request, subscribes with an RxSubscriber and passes the outcome to mView
 * through that subscriber's hooks. getBrandCircleList keeps its request bean in mRequestBean. The
 * dislike and delete actions reuse that bean to reload the feed without a dialog once their own
 * request takes the no-data hook, so the feed should be loaded at least once before they run.
 * Follow, unfollow and share tell the view to refresh the list with a true or false flag, while
 * praise sends its request and reports nothing back.
 */
package com.ixvovel.mobile.main.brandcircle.presenter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCircleContract;
import com.ixvovel.mobile.main.brandcircle.model.NoticesBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class BrandCirclePresenter extends BrandCircleContract.Presenter {

  /**
   * Last request handed to getBrandCircleList. It stays null until that method runs and is
   * replayed unchanged by setDislikeBrandAdd, setDislikeFriendAdd and delArticle.
   */
  private BrandCircleRequestBean mRequestBean;

  /**
   * Builds and shows a drop-down menu under view. A new window and new listeners are created on
   * every call. Each button reports a fixed index to mView.onClickPopWindowItem, 0 to 3 in the
   * order btn_all, btn_brand, btn_friend, btn_follow, together with its own label text, and then
   * dismisses the window.
   */
  public void setPopWindow(View view) {
    final View popWindow = LayoutInflater.from(mContext).inflate(R.layout.brand_circle_popwindow, null);
    final PopupWindow window = new PopupWindow(popWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
    window.setFocusable(true);
    // The background drawable set above, together with focusable and outside-touchable, lets a tap
    // outside the window close it.
    window.setOutsideTouchable(true);
    window.update();
    // Shown below the anchor view, offset 40 pixels to the left and 20 pixels down.
    window.showAsDropDown(view, -40, 20);
    final TextView btn_all = (TextView) popWindow.findViewById(R.id.btn_all);
    TextView btn_brand = (TextView) popWindow.findViewById(R.id.btn_brand);
    TextView btn_friend = (TextView) popWindow.findViewById(R.id.btn_friend);
    TextView btn_follow = (TextView) popWindow.findViewById(R.id.btn_follow);
    btn_all.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mView.onClickPopWindowItem(0, btn_all.getText().toString());
        window.dismiss();
      }
    });
    btn_brand.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mView.onClickPopWindowItem(1, btn_brand.getText().toString());
        window.dismiss();
      }
    });
    btn_friend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mView.onClickPopWindowItem(2, btn_friend.getText().toString());
        window.dismiss();
      }
    });
    btn_follow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mView.onClickPopWindowItem(3, btn_follow.getText().toString());
        window.dismiss();
      }
    });

  }



  @Override
  public void getBrandCircleList(BrandCircleRequestBean requestBean, boolean isShowDialog) {
    // Saved before the request is sent, so a later dislike or delete can reload with exactly this
    // request.
    this.mRequestBean = requestBean;
    // The TypeToken gives RxSubscriber the runtime type ArrayList<BrandCircleResponseBean>,
    // because generic arguments are erased. isShowDialog is passed straight through.
    mModel.getBrandCircleList(requestBean).subscribe(
        new RxSubscriber<List<BrandCircleResponseBean>>(mContext, isShowDialog, new TypeToken<ArrayList<BrandCircleResponseBean>>() {
        }.getType(), false) {
          @Override
          protected void _onNext(List<BrandCircleResponseBean> circleResponseBeen) {
            mView.setBrandCircleResponseList(circleResponseBeen);
          }

          @Override
          protected void _onNextNoData() {
            // A no-data reply only shows a long toast with the no_data string. The list already on
            // screen is left as it is.
            ToastUtils.show(mContext, 2, mContext.getString(R.string.no_data), Toast.LENGTH_LONG);
          }

          @Override
          protected void _onError(String message) {
            mView.setError();
          }

          @Override
          protected void _NoData(int code) {
            // Only code 902 switches the view to its empty state; any other code is ignored.
            if (code == 902) {
              mView.noData();
            }
          }
        });
  }

  @Override
  public void setBrandCirclePraise(final String ba_id,String customer_id,String op_longitude,String op_latitude) {
    // Sends the praise with the caller's coordinates. Every hook is empty, so nothing in the view
    // changes from here.
    mModel.setBrandCirclePraise(ba_id,customer_id,op_longitude,op_latitude).subscribe(
    new RxSubscriber<ResponseBody>(mContext,false,ResponseBody.class){

      @Override
      protected void _onNext(ResponseBody responseBody) {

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

  @Override
  public void setBrandCircleShare(final String brandarticle_ids, int platform, String op_longitude,String op_latitude) {
    // A returned ShareBean goes to mView.setShare. A no-data reply instead refreshes the list with
    // false, and errors are dropped.
    mModel.setBrandCircleShare(brandarticle_ids,platform,op_longitude,op_latitude).subscribe(new RxSubscriber<ShareBean>(mContext,false,ShareBean.class) {
      @Override
      protected void _onNext(ShareBean shareBean) {
        mView.setShare(shareBean);
      }

      @Override
      protected void _onNextNoData() {
        mView.refreshList(false);
      }

      @Override
      protected void _onError(String message) {

      }

      @Override
      protected void _NoData(int code) {

      }
    });

  }

  @Override
  public void setFollowFriend(String followid) {
    // When the follow request takes the no-data hook, the list is refreshed with true.
    // setCancleFriend below does the same with false.
    mModel.setFollowFriend(followid).subscribe(
        new RxSubscriber<ResponseBody>(mContext,false,ResponseBody.class){
          @Override
          protected void _onNext(ResponseBody responseBody) {
          }

          @Override
          protected void _onNextNoData() {
            mView.refreshList(true);
          }

          @Override
          protected void _onError(String message) {

          }

          @Override
          protected void _NoData(int code) {

          }
        }
    );
  }

  @Override
  public void setCancleFriend(String followid) {
    mModel.setCancleFriend(followid).subscribe(
        new RxSubscriber<ResponseBody>(mContext,false,ResponseBody.class){

          @Override
          protected void _onNext(ResponseBody responseBody) {
          }

          @Override
          protected void _onNextNoData() {
            mView.refreshList(false);
          }

          @Override
          protected void _onError(String message) {

          }

          @Override
          protected void _NoData(int code) {

          }
        }
    );
  }

  @Override
  public void setDislikeBrandAdd(String brandarticle_id) {
    mModel.setDislikeBrandAdd(brandarticle_id).subscribe(
        new RxSubscriber<ResponseBody>(mContext,false,ResponseBody.class) {
          @Override
          protected void _onNext(ResponseBody responseBody) {

          }

          @Override
          protected void _onNextNoData() {
            // Reloads the feed from mRequestBean with no dialog. If getBrandCircleList has never
            // run, this passes null.
            getBrandCircleList(mRequestBean, false);
          }

          @Override
          protected void _onError(String message) {

          }

          @Override
          protected void _NoData(int code) {

          }
        }
    );
  }

  @Override
  public void setDislikeFriendAdd(String brandarticle_id) {
    mModel.setDislikeFriendAdd(brandarticle_id).subscribe(
        new RxSubscriber<ResponseBody>(mContext,false,ResponseBody.class){

          @Override
          protected void _onNext(ResponseBody responseBody) {

          }

          @Override
          protected void _onNextNoData() {
            // Same silent reload from mRequestBean as setDislikeBrandAdd.
            getBrandCircleList(mRequestBean, false);
          }

          @Override
          protected void _onError(String message) {

          }

          @Override
          protected void _NoData(int code) {

          }
        }
    );
  }

  @Override
  public void delArticle(String brandarticle_id) {
    mModel.delArticle(brandarticle_id).subscribe(
        new RxSubscriber<ResponseBody>(mContext,true,ResponseBody.class){
          @Override
          protected void _onNext(ResponseBody responseBody) {

          }

          @Override
          protected void _onNextNoData() {
            getBrandCircleList(mRequestBean, false);
          }

          @Override
          protected void _onError(String message) {

          }

          @Override
          protected void _NoData(int code) {

          }
        }
    );
  }

  @Override
  public void Notices(String account_id,String op_longitude,String op_latitude) {
    // Only a returned NoticesBean reaches the view; the no-data, error and code hooks are all
    // empty.
    mModel.Notices(account_id,op_longitude,op_latitude).subscribe(
        new RxSubscriber<NoticesBean>(mContext,false,NoticesBean.class) {
          @Override
          protected void _onNext(NoticesBean noticesBean) {
            mView.setNoticesBean(noticesBean);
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
        }
    );
  }

  @Override
  public void ShareH5Success(String account_id, String brandarticle_id, String activity_id,
      String op_longitude, String op_latitude) {
    mModel.ShareH5Success(account_id,brandarticle_id,activity_id,op_longitude,op_latitude).subscribe(
        new RxSubscriber<ResponseBody>(mContext,false,ResponseBody.class) {
          @Override
          protected void _onNext(ResponseBody responseBody) {

          }

          @Override
          protected void _onNextNoData() {
            // The share is confirmed to the view only through the no-data hook; _onNext ignores
            // its body.
            mView.shareCallbackOk();
          }

          @Override
          protected void _onError(String message) {

          }

          @Override
          protected void _NoData(int code) {

          }
        }
    );
  }

  @Override
  public void getBrandClassifyList(String key) {
    // No dialog. Only the _onNext list reaches setBrandClassifyList, and every other outcome is
    // silent.
    mModel.getBrandClassifyList(key).subscribe(new RxSubscriber<List<BrandClassifyItemBean>>(mContext, false,
        new TypeToken<ArrayList<BrandClassifyItemBean>>() {
        }.getType(), false) {
      @Override
      protected void _onNext(List<BrandClassifyItemBean> itemBeen) {
        mView.setBrandClassifyList(itemBeen);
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
