/*
 * Builds the registration request from the profile rows picked on the fill-in screen, and submits
 * it. getOptionalList gives the view its option rows from OptionalUtils. verification then reads
 * rows back by fixed position (1 sex, 2 age level, 3 region, 4 brands, 6–22 other profile fields),
 * checks the required ones, fills a RegisterBean and hands it to mView.verification. register
 * later sends a bean through mModel and tells the view on success. mView, mModel and mContext are
 * inherited from the contract presenter.
 */
package com.ixvovel.mobile.main.login.Presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.OptionalUtils;
import com.ixvovel.mobile.main.login.bean.Register;
import com.ixvovel.mobile.main.login.bean.RegisterBean;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.ixvovel.mobile.main.login.contract.UserInfoFillInContract;
import com.ixvovel.mobile.utils.ContentUtils;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoFillInPresenter extends UserInfoFillInContract.presenter {

    /**
     * Created once in the constructor; it is the only source of the option rows shown by
     * getOptionalList.
     */
    private OptionalUtils optionalUtils;

    public UserInfoFillInPresenter() {
        optionalUtils = new OptionalUtils();
    }

    @Override
    public void getOptionalList() {
        // verification reads the rows it is given by fixed index, so a list built from this one
        // must keep this order.
        List<UserInfoFillIn> userInfoFillIns = optionalUtils.getUserInfoFillin();
        mView.setOptionals(userInfoFillIns);
    }

    @Override
    public void register(RegisterBean bean) {
        // A reply with a payload and a reply with no data both count as success and lead to
        // goRegister; a failure shows its message as a long toast.
        mModel.register(bean)
                .subscribe(new RxSubscriber<Register>(mContext, Register.class) {
                    @Override
                    protected void _onNext(Register register) {
                        mView.goRegister();
                    }

                    @Override
                    protected void _onNextNoData() {
                        mView.goRegister();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(mContext, message, Toast.LENGTH_LONG);
                    }

                    @Override
                    protected void _NoData(int code) {
                        // Only code 902 produces feedback (phone number already registered); any
                        // other no-data code passes silently.
                        if (code == 902) {
                            ToastUtils.show(mContext, "手机已被注册", Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    @Override
    public void verification(List<UserInfoFillIn> userInfoFillIns, String account, String pwd, String authcode, String authtype) {
        // Each pass checks the same fixed rows, so the method returns on the first unset one, in
        // the order sex, age level, region, brands. "0" means not chosen; the sex row tests
        // getDes, while the others test getValue. The list needs at least 23 rows, because index
        // 22 is read below.
        for (int i = 0; i < userInfoFillIns.size(); i++) {
            if (userInfoFillIns.get(1).getDes().equals("0")) {
                ToastUtils.show(mContext, "请选择性别", Toast.LENGTH_LONG);
                return;
            } else if (userInfoFillIns.get(2).getValue().equals("0")) {
                ToastUtils.show(mContext, "请选择年龄层", Toast.LENGTH_LONG);
                return;
            } else if (userInfoFillIns.get(3).getValue().equals("0")) {
                ToastUtils.show(mContext, "请选择地域", Toast.LENGTH_LONG);
                return;
            } else if (userInfoFillIns.get(4).getValue().equals("0")) {
                ToastUtils.show(mContext, "请选择喜欢的品牌，不少于5个", Toast.LENGTH_LONG);
                return;
            }
        }

        // The brand value is split on ",", and at least five parts are needed: "a,b,c,d" is
        // rejected and "a,b,c,d,e" passes.
        List<String> brands = StringUtil.getStringListByString(userInfoFillIns.get(4).getValue(), ",");
        if (brands.size() < 5) {
            ToastUtils.show(mContext, "请选择喜欢的品牌，不少于5个", Toast.LENGTH_LONG);
            return;
        } else {
            List<String> arrayList = new ArrayList<>();
            RegisterBean bean = new RegisterBean();

            // A sex value of "-1" is sent as "0"; any other value is passed through unchanged.
            if (userInfoFillIns.get(1).getValue().equals("-1")) {
                bean.setSex("0");
            } else {
                bean.setSex(userInfoFillIns.get(1).getValue());
            }
            bean.setAgelevel(userInfoFillIns.get(2).getValue());
            List<String> area = StringUtil.getStringListByString(userInfoFillIns.get(3).getValue(), ",");
            // A single part means only the country is known, so province, city and area are sent
            // as "0". Any other count must have at least four parts, used in order as country,
            // province, city and area.
            if (area.size() == 1) {
                bean.setCountry_id(area.get(0));
                bean.setProvince_id("0");
                bean.setCity_id("0");
                bean.setArea_id("0");
            } else {
                bean.setCountry_id(area.get(0));
                bean.setProvince_id(area.get(1));
                bean.setCity_id(area.get(2));
                bean.setArea_id(area.get(3));
            }

            // The brand field keeps the original comma-joined string. Row 5 is never read into the
            // bean.
            bean.setBrand(userInfoFillIns.get(4).getValue());
            bean.setIndustry_id(userInfoFillIns.get(6).getValue());
            bean.setJob_id(userInfoFillIns.get(7).getValue());
            bean.setPersonal_income(userInfoFillIns.get(8).getValue());
            bean.setFamily_member(userInfoFillIns.get(9).getValue());
            bean.setFamily_income(userInfoFillIns.get(10).getValue());
            bean.setParents(userInfoFillIns.get(11).getValue());
            bean.setChildren(userInfoFillIns.get(12).getValue());
            bean.setPet(userInfoFillIns.get(13).getValue());
            bean.setHousekeeping(userInfoFillIns.get(14).getValue());
            bean.setFavorite_categories(userInfoFillIns.get(15).getValue());
            bean.setTourism(userInfoFillIns.get(16).getValue());
            bean.setCountrystate(userInfoFillIns.get(17).getValue());
            bean.setFavorite_sports(userInfoFillIns.get(18).getValue());
            bean.setBodybuilding(userInfoFillIns.get(19).getValue());
            bean.setFavorite_cultural(userInfoFillIns.get(20).getValue());
            bean.setFavorite_move(userInfoFillIns.get(21).getValue());
            bean.setFavorite_travel(userInfoFillIns.get(22).getValue());
            bean.setAccount(account);
            bean.setPassword(pwd);
            // The account type is derived from the account text. A null or empty authcode or
            // authtype becomes "".
            bean.setType(ContentUtils.registerAccountType(account));
            bean.setAuthcode(TextUtils.isEmpty(authcode) ? "" : authcode);
            bean.setAuthtype(TextUtils.isEmpty(authtype) ? "" : authtype);

            // The finished bean goes back to the view; this method does not call register itself.
            mView.verification(bean);
        }
    }
}
