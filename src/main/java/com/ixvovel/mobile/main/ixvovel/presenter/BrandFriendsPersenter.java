/*
 * Fetches a brand's friend list for an account and hands it to the view grouped by level and
 * ordered within each level. getBrandFriends subscribes to the model and passes the result through
 * sortList; errors go to setError and code 902 goes to noData. sortList splits friends into levels
 * 3, 2, 1 and 0, and filledData builds copies that carry a sort letter taken from each friend's
 * pinyin name. Each group is ordered with PinyinComparator1, and the groups are joined from level
 * 3 down to level 0.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.ixvovel.contract.BrandFriendsContract;
import com.ixvovel.mobile.utils.CharacterParser;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.PinyinComparator1;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BrandFriendsPersenter extends BrandFriendsContract.Presenter {
    /**
     * Recreated on each sortList call and used only there to order each level's copies.
     */
    private PinyinComparator1 pinyinComparator1;

    @Override
    public void getBrandFriends(String account_id, String brand_id) {
        mModel.getBrandFriends(account_id, brand_id).subscribe(new RxSubscriber<List<BrandFriend>>(mContext, new TypeToken<ArrayList<BrandFriend>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<BrandFriend> brandFriends) {
                mView.setFriendsData(sortList(brandFriends));
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {
                mView.setError();

            }

            @Override
            protected void _NoData(int code) {
                // Only code 902 is shown to the view as an empty list; any other code reaches no
                // view method.
                if (code != 902) {
                } else {
                    mView.noData();
                }
            }
        });
    }

    /**
     * 按照3-2-1-0排序
     */
    private List<BrandFriend> sortList(List<BrandFriend> list) {
        pinyinComparator1 = new PinyinComparator1();
        List<BrandFriend> brandFriends3 = new ArrayList<>();
        List<BrandFriend> brandFriends2 = new ArrayList<>();
        List<BrandFriend> brandFriends1 = new ArrayList<>();
        List<BrandFriend> brandFriends0 = new ArrayList<>();
        //各等级排好序的列表
        List<BrandFriend> brandFriendsSort3 = new ArrayList<>();
        List<BrandFriend> brandFriendsSort2 = new ArrayList<>();
        List<BrandFriend> brandFriendsSort1 = new ArrayList<>();
        List<BrandFriend> brandFriendsSort0 = new ArrayList<>();

        List<BrandFriend> list3 = new ArrayList<>();

        // Friends with a level other than 0 to 3 match no branch and are left out of the returned
        // list. For levels [1, 3, 0, 3], the buckets for 3, 2, 1 and 0 receive two, zero, one and
        // one friends.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getLevel() == 3) {
                brandFriends3.add(list.get(i));
            } else if (list.get(i).getLevel() == 2) {
                brandFriends2.add(list.get(i));
            } else if (list.get(i).getLevel() == 1) {
                brandFriends1.add(list.get(i));
            } else if (list.get(i).getLevel() == 0) {
                brandFriends0.add(list.get(i));
            }
        }

        //填充排序首字母
        brandFriendsSort3 = filledData(brandFriends3);
        brandFriendsSort2 = filledData(brandFriends2);
        brandFriendsSort1 = filledData(brandFriends1);
        brandFriendsSort0 = filledData(brandFriends0);

        //按字母顺序排列
        Collections.sort(brandFriendsSort3, pinyinComparator1);
        Collections.sort(brandFriendsSort2, pinyinComparator1);
        Collections.sort(brandFriendsSort1, pinyinComparator1);
        Collections.sort(brandFriendsSort0, pinyinComparator1);

        // The emptiness checks use the unsorted buckets, which have the same sizes as their sorted
        // copies. Tracing [1, 3, 0, 3]: the two level-3 friends come first in comparator order,
        // then the level-1 friend, then the level-0 friend.
        if (brandFriends3.size() > 0) {
            list3.addAll(brandFriendsSort3);
        }

        if (brandFriends2.size() > 0) {
            list3.addAll(brandFriendsSort2);
        }
        if (brandFriends1.size() > 0) {
            list3.addAll(brandFriendsSort1);
        }
        if (brandFriends0.size() > 0) {
            list3.addAll(brandFriendsSort0);
        }
        return list3;
    }

    /**
     * 复制数据并填充排序首字母
     */
    private List<BrandFriend> filledData(List<BrandFriend> cityBeanList) {
        List<BrandFriend> mSortList = new ArrayList<>();
        CharacterParser characterParser = new CharacterParser();
        for (int i = 0; i < cityBeanList.size(); i++) {
            // Copies the listed fields one by one, so any BrandFriend field not copied here stays
            // at its default in the returned object.
            BrandFriend sortModel = new BrandFriend();
            sortModel.setIsauth(cityBeanList.get(i).getIsauth());
            sortModel.setIsnew(cityBeanList.get(i).getIsnew());
            sortModel.setSign(cityBeanList.get(i).getSign());
            sortModel.setNickname(cityBeanList.get(i).getNickname());
            sortModel.setAccount_id(cityBeanList.get(i).getAccount_id());
            sortModel.setBirthday(cityBeanList.get(i).getBirthday());
            sortModel.setBirthdaydisplay(cityBeanList.get(i).getBirthdaydisplay());
            sortModel.setIsbroker(cityBeanList.get(i).getIsbroker());
            sortModel.setIsexpert(cityBeanList.get(i).getIsexpert());
            sortModel.setLevel(cityBeanList.get(i).getLevel());
            sortModel.setPortrait_url(cityBeanList.get(i).getPortrait_url());
            sortModel.setSex(cityBeanList.get(i).getSex());
            sortModel.setRemarksname(cityBeanList.get(i).getRemarksname());
            //汉字转换成拼音
            String nikeName = ContentUtils.setNikeName(cityBeanList.get(i).getNickname(), cityBeanList.get(i).getRemarksname());

            String pinyin = characterParser.convertChineseToPinyin(nikeName);
            // A friend whose chosen name yields no pinyin gets an empty sort string and is filed
            // under "#".
            String sortString = pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }
}
