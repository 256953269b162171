/*
 * Turns the friend comparison response into five display beans and forwards the one-to-one list
 * unchanged. getFriendShip parses the body into a FriendShipResponseBean and builds a match
 * percentage, taste charts for both users, shared brands, shared tags and differing tags, each in
 * its own FriendshipListBean. It then hands the list of five to the view in one call.
 * getBiyibiData parses a list type through a TypeToken and passes the result straight through.
 * Neither request reports errors or empty states to the view.
 */
package com.ixvovel.mobile.main.institute.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.institute.bean.BiyibiBean;
import com.ixvovel.mobile.main.institute.bean.FriendShipResponseBean;
import com.ixvovel.mobile.main.institute.bean.FriendshipListBean;
import com.ixvovel.mobile.main.institute.contract.InstituteContract;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:品牌学院
 */
public class InstitutePresenter extends InstituteContract.Persenter {


    @Override
    public void getFriendShip(String friend_id) {

        mModel.friendShip(friend_id).subscribe(new RxSubscriber<FriendShipResponseBean>(mContext, true, FriendShipResponseBean.class, false) {
            @Override
            protected void _onNext(FriendShipResponseBean friendShipResponseBean) {
//一比一
                List<FriendshipListBean> friendshipListBeans = new ArrayList<>();


                //一
                FriendshipListBean friendshipListBeanspipei = new FriendshipListBean();

                // The pattern keeps up to two decimals and drops trailing zeros: a likes value of
                // 0.5 becomes 50 and then "50%", and 0.856 becomes "85.6%".
                DecimalFormat df = new DecimalFormat("0.##");

                friendshipListBeanspipei.setTasingNumber(df.format(friendShipResponseBean.getLikes() * 100.0) + "%");


                //二

                FriendshipListBean friendshipListBeantaste = new FriendshipListBean();

                // A null or empty taste list leaves this bean's own taste fields at their
                // defaults.
                if (friendShipResponseBean.getMytaste() != null && friendShipResponseBean.getMytaste().size() > 0) {
                    // The maximum starts at the first count and is raised by any larger one, so it
                    // ends as the highest count; for example, counts 3, 7 and 5 give 7.
                    friendshipListBeantaste.myTasteMaxValue = friendShipResponseBean.getMytaste().get(0).getCount();
                    for (int i = 0; i < friendShipResponseBean.getMytaste().size(); i++) {
                        if (friendshipListBeantaste.myTasteMaxValue < friendShipResponseBean.getMytaste().get(i).getCount()) {

                            friendshipListBeantaste.myTasteMaxValue = friendShipResponseBean.getMytaste().get(i).getCount();
                        }
                        // Each title slot is matched by its first two characters against the tag
                        // name. On a match the slot becomes the tag name, a space and the count,
                        // and the data slot at the same index gets the count, so titles and data
                        // stay aligned by index. For example, tag "AB" with count 4 turns a title
                        // starting with "AB" into "AB 4".
                        for (int j = 0; j < friendshipListBeantaste.myTasteTitle.length; j++) {
                            if (friendshipListBeantaste.myTasteTitle[j].substring(0, 2).equals(friendShipResponseBean.getMytaste().get(i).getTagsname())) {
                                friendshipListBeantaste.myTasteTitle[j] = friendShipResponseBean.getMytaste().get(i).getTagsname() + " " + friendShipResponseBean.getMytaste().get(i).getCount();

                                friendshipListBeantaste.myTasteData[j] = friendShipResponseBean.getMytaste().get(i).getCount();

                            }
                        }

                    }


                }
                // Runs the same max-and-match pass as above on the friend's taste arrays of the
                // same bean, so one bean carries both users' chart data.
                if (friendShipResponseBean.getFriendtaste() != null && friendShipResponseBean.getFriendtaste().size() > 0) {
                    friendshipListBeantaste.friendTasteMaxValue = friendShipResponseBean.getFriendtaste().get(0).getCount();
                    for (int i = 0; i < friendShipResponseBean.getFriendtaste().size(); i++) {
                        if (friendshipListBeantaste.friendTasteMaxValue < friendShipResponseBean.getFriendtaste().get(i).getCount()) {
                            friendshipListBeantaste.friendTasteMaxValue = friendShipResponseBean.getFriendtaste().get(i).getCount();

                        }
                        for (int j = 0; j < friendshipListBeantaste.friendTasteTitle.length; j++) {
                            if (friendshipListBeantaste.friendTasteTitle[j].substring(0, 2).equals(friendShipResponseBean.getFriendtaste().get(i).getTagsname())) {
                                friendshipListBeantaste.friendTasteTitle[j] = friendShipResponseBean.getFriendtaste().get(i).getTagsname() + " " + friendShipResponseBean.getFriendtaste().get(i).getCount();
                                friendshipListBeantaste.friendTasteData[j] = friendShipResponseBean.getFriendtaste().get(i).getCount();
                            }
                        }

                    }


                }


                //三
                FriendshipListBean friendshipListBeansame = new FriendshipListBean();

                // A null or empty list is replaced by a new empty list, so the view never receives
                // null here; the two tag beans below follow the same rule.
                if (friendShipResponseBean.getIdenticalbrand() != null && friendShipResponseBean.getIdenticalbrand().size() > 0) {
                    friendshipListBeansame.setBrands1((friendShipResponseBean.getIdenticalbrand()));
                } else {

                    friendshipListBeansame.setBrands1(new ArrayList<>());

                }

                //四
                FriendshipListBean friendshipListBeansametag = new FriendshipListBean();

                if (friendShipResponseBean.getIdenticaltag() != null && friendShipResponseBean.getIdenticaltag().size() > 0) {
                    friendshipListBeansametag.setIdenticaltag(friendShipResponseBean.getIdenticaltag());
                } else {
                    friendshipListBeansametag.setIdenticaltag(new ArrayList<>());
                }
                //五
                FriendshipListBean friendshipListBeanstag = new FriendshipListBean();


                if (friendShipResponseBean.getDiffrenttag() != null && friendShipResponseBean.getDiffrenttag().size() > 0) {
                    friendshipListBeanstag.setDiffrenttag((friendShipResponseBean.getDiffrenttag()));
                } else {

                    friendshipListBeanstag.setDiffrenttag(new ArrayList<>());
                }


                // The five beans are added in a fixed order, so their list positions are 0 through
                // 4 as listed.
                friendshipListBeans.add(friendshipListBeanspipei);//一比一匹配度
                friendshipListBeans.add(friendshipListBeantaste);//一比一口味偏好
                friendshipListBeans.add(friendshipListBeansame);//一比一相同品牌
                friendshipListBeans.add(friendshipListBeansametag);//一比一相同品牌标签
                friendshipListBeans.add(friendshipListBeanstag);//一比一购买互补品牌标签
                mView.setFriendShip(friendshipListBeans);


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
    public void getBiyibiData() {

        // The TypeToken supplies the generic list type for parsing, and the parsed list goes to
        // the view unchanged.
        mModel.onetoone().subscribe(new RxSubscriber<List<BiyibiBean>>(mContext, true, new TypeToken<List<BiyibiBean>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<BiyibiBean> biyibiBeans) {
                mView.setBiyibiData( biyibiBeans);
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
