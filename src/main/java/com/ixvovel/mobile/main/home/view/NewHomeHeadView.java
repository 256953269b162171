/*
 * Drives a home-screen header. It binds child views of a given root view, fills them from a
 * home-user bean and three brand lists, and keeps five two-sided image slots flipping in turn.
 * Slot 1 shows same-brand logos, slot 2 same-brand user portraits, and slots 3 to 5 the first
 * brand of each entry in the three brand lists. A Handler posts one runnable that flips the slot
 * named by positionAnim, using two animator sets shared by all slots. When the incoming half ends,
 * the listener switches that slot's face flag, moves to the next slot, starts loading that slot's
 * next image into its hidden face and posts the runnable again. Each slot's positionData counter
 * is the next list index to load, and the click handlers use it to decide which entry a tap opens.
 */
package com.ixvovel.mobile.main.home.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.home.activity.MyIntegralActivity;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.main.home.bean.HomeUserBean;
import com.ixvovel.mobile.main.institute.activity.ToolActivity;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StringUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no view of its own; every widget it touches is found under the root view passed in, so
 * that layout must contain every id looked up in initView.
 */
public class NewHomeHeadView {
    //3D翻转动画第一个动画
    private AnimatorSet mRightOutSet;
    //3D翻转动画第二个动画
    private AnimatorSet mLeftInSet;

    boolean mIsShowBack;
    String imageUrl;
    private Context mContext;
    private View rootView;
    private TextView head_bg;
    private SimpleDraweeView head_iv1;
    private SimpleDraweeView head_iv1_1;
    private SimpleDraweeView head_iv2;
    private SimpleDraweeView head_iv2_1;
    private SimpleDraweeView head_iv3;
    private SimpleDraweeView head_iv4;
    private LinearLayout btn_brand;
    private LinearLayout btn_user;
    private LinearLayout btn_brand1;
    private LinearLayout btn_brand2;
    private LinearLayout btn_brand3;
    private SimpleDraweeView brand_logo;
    private SimpleDraweeView brand_logo1;
    private SimpleDraweeView brand_logo2;
    private SimpleDraweeView brand_logo3;
    private TextView brand_name1;
    private TextView brand_name2;
    private TextView brand_name3;
    private SimpleDraweeView brand_logo1_1;
    private SimpleDraweeView brand_logo2_1;
    private SimpleDraweeView brand_logo3_1;
    /**
     * The lists last given to setBrandDz1 to 3, read by the flip listeners and by preloading; each
     * stays null until its setter runs.
     */
    private List<BrandDzBean> brandDzBeans1;
    private List<BrandDzBean> brandDzBeans2;
    private List<BrandDzBean> brandDzBeans3;
    /**
     * Slot 1 brands after getFollowBrand filtering and slot 2 users, both set by setHomeFirstData.
     */
    private List<HomeUserBean.SamebrandBean> samebrandBeen;
    private List<HomeUserBean.SamebranduserBean> samebrandusers;

    private LinearLayout btn_institute;
    private int friendIndex = 0;
    private int brandIndex = 0;

    private LinearLayout comment_view;

    private TextView frist_title;
    private RelativeLayout integral_view;
    private TextView tv_integral;
    private TextView tv_ranking;

    /**
     * Finds every view, inflates the flip animators and sets camera distances at once, so the root
     * view must already be inflated; nothing is shown and no flipping starts until the setters
     * run.
     */
    public NewHomeHeadView(Context mContext, View rootView) {
        this.mContext = mContext;
        this.rootView = rootView;
        initView();
    }

    private void initView() {
        head_bg = (TextView) rootView.findViewById(R.id.head_bg);
        head_iv1 = (SimpleDraweeView) rootView.findViewById(R.id.head_iv1);
        head_iv1_1 = (SimpleDraweeView) rootView.findViewById(R.id.head_iv1_1);
        head_iv2 = (SimpleDraweeView) rootView.findViewById(R.id.head_iv2);
        head_iv2_1 = (SimpleDraweeView) rootView.findViewById(R.id.head_iv2_1);


        integral_view = (RelativeLayout) rootView.findViewById(R.id.integral_view);
        tv_integral = (TextView) rootView.findViewById(R.id.tv_integral);
        tv_ranking = (TextView) rootView.findViewById(R.id.tv_ranking);
        head_iv3 = (SimpleDraweeView) rootView.findViewById(R.id.head_iv3);

        head_iv4 = (SimpleDraweeView) rootView.findViewById(R.id.head_iv4);

        frist_title = (TextView) rootView.findViewById(R.id.frist_title);

        btn_brand = (LinearLayout) rootView.findViewById(R.id.btn_brand);
        btn_user = (LinearLayout) rootView.findViewById(R.id.btn_user);

        btn_brand1 = (LinearLayout) rootView.findViewById(R.id.btn_brand1);
        btn_brand2 = (LinearLayout) rootView.findViewById(R.id.btn_brand2);
        btn_brand3 = (LinearLayout) rootView.findViewById(R.id.btn_brand3);


        brand_logo1 = (SimpleDraweeView) rootView.findViewById(R.id.brand_logo1);
        brand_logo2 = (SimpleDraweeView) rootView.findViewById(R.id.brand_logo2);
        brand_logo3 = (SimpleDraweeView) rootView.findViewById(R.id.brand_logo3);
        brand_logo1_1 = (SimpleDraweeView) rootView.findViewById(R.id.brand_logo1_1);
        brand_logo2_1 = (SimpleDraweeView) rootView.findViewById(R.id.brand_logo2_1);
        brand_logo3_1 = (SimpleDraweeView) rootView.findViewById(R.id.brand_logo3_1);
        brand_name1 = (TextView) rootView.findViewById(R.id.brand_name1);
        brand_name2 = (TextView) rootView.findViewById(R.id.brand_name2);
        brand_name3 = (TextView) rootView.findViewById(R.id.brand_name3);

        comment_view = (LinearLayout) rootView.findViewById(R.id.comment_view);

        btn_institute = (LinearLayout) rootView.findViewById(R.id.btn_institute);

        // Camera distance and rounding read the view fields, so these calls must follow the
        // lookups above.
        setAnimators();
        setCameraDistance();
        // The two fixed tiles get static mipmap images with rounded corners instead of network
        // images.
        setRoundImage(head_iv3, R.mipmap.jifenshouyi_sy);
        setRoundImage(head_iv4, R.mipmap.yanjiusuo_sy);


    }

    public LinearLayout getComment_view() {
        return comment_view;
    }

    public TextView getHead_bg() {
        return head_bg;
    }

    /**
     * Calls toString on the bean and reads both of its lists without null checks, so the bean and
     * both lists must be non-null.
     */
    public void setHomeFirstData(HomeUserBean homeUserBean) {
        LogUtil.showLog("msg---:" + homeUserBean.toString());
        samebrandusers = homeUserBean.getSamebranduser();
        // Slot 1 keeps only followed brands when at least one exists, otherwise only the
        // unfollowed ones.
        List<HomeUserBean.SamebrandBean> samebrandBeens = getFollowBrand(homeUserBean.getSamebrand());
        samebrandBeen = samebrandBeens;
        // Both slot 1 faces get entry 0 just below, so the entry on screen is 0 again.
        shownData1 = 0;


        // Front and back faces get the same first logo, so the first flip of this slot shows no
        // change of image.
        if (samebrandBeen.size() > 0) {

            ContentUtils.loadImage(mContext, head_iv1, Uri.parse("http://img-admin.example/" + samebrandBeen.get(0).getLogo()), 80, 80);
            ContentUtils.loadImage(mContext, head_iv1_1, Uri.parse("http://img-admin.example/" + samebrandBeen.get(0).getLogo()), 80, 80);
        }

        // As with the logos, both faces get the first portrait.
        if (homeUserBean.getSamebranduser().size() > 0) {
            head_iv2.setImageURI(Uri.parse("http://img-admin.example/" + samebrandusers.get(0).getPortrait_url()));
            head_iv2_1.setImageURI(Uri.parse("http://img-admin.example/" + samebrandusers.get(0).getPortrait_url()));
        }

        // The pattern keeps at least one integer digit and exactly two decimals, so a balance of
        // 12.5 shows as ¥ 12.50 and 0.256 as ¥ 0.26.
        DecimalFormat df = new DecimalFormat("#0.00");
        tv_integral.setText("¥ " + df.format(homeUserBean.getBalance()));
        // The listener reads the samebrandBeen field when clicked, not the list as it was here, so
        // a later setHomeFirstData call changes which list a tap uses.
        btn_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (samebrandBeen.size() > 0) {
                    int index = 0;
                    if (samebrandBeen.size() != 1) {
                        // shownData1 holds the entry on screen; it changes only when a flip of
                        // this slot ends, so a logo preloaded into the hidden view is not picked.
                        // A list of one always uses entry 0.
                        index = shownData1;
                    }

                    // The chosen brand id travels through the shared cache, not the intent; the
                    // bundle added below is empty.
                    CacheConfig.getInst().saveBrandId(samebrandBeen.get(index).getBrand_id());
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContext, IxvoVel1Activity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });


        btn_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (homeUserBean.getSamebranduser().size() > 0) {
                    int index = 0;
                    if (homeUserBean.getSamebranduser().size() != 1) {
                        // positionData2 is the next portrait index to load, so minus one is the
                        // one loaded last. With three users it goes 1, 2, 3 and then back to 1
                        // after wrapping, giving indexes 0, 1, 2, 0; it is 0 only before any
                        // preload.
                        if (positionData2 == 0) {
                            index = 0;
                        } else {
                            index = positionData2 - 1;
                        }
                    }

                    // The account id is handed over through the shared cache before the profile
                    // screen starts.
                    CacheConfig.getInst().saveUserAccount(homeUserBean.getSamebranduser().get(index).getAccount_id());
                    Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                    mContext.startActivity(intent);
                }
            }
        });
        //我的积分
        integral_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, MyIntegralActivity.class));
            }
        });


        btn_institute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ToolActivity.class));
            }
        });

    }


    long delay = 300;

    /**
     * 当前要翻转到的Logo图片的角标
     **/
    int positionData1 = 0;

    /**
     * Index of the logo currently shown in the first slot.
     **/
    private int shownData1 = 0;

    /**
     * Sets the title and shows the first entry's first brand on both faces of slot 3. Each entry
     * must hold at least one brand, since get(0) is read without a check.
     */
    public void setBrandDz1(final List<BrandDzBean> brandDzBeen1, String title) {
        this.brandDzBeans1 = brandDzBeen1;
        frist_title.setText(title);
        if (brandDzBeen1 != null && brandDzBeen1.size() > 0) {
            ContentUtils.loadImage(mContext, brand_logo1, Uri.parse("http://img-admin.example/" + brandDzBeen1.get(0).getBrand().get(0).getBrandlogo()), 75, 75);
            ContentUtils.loadImage(mContext, brand_logo1_1, Uri.parse("http://img-admin.example/" + brandDzBeen1.get(0).getBrand().get(0).getBrandlogo()), 75, 75);
            brand_name1.setText(brandDzBeen1.get(0).getBrand().get(0).getBrandname());
        }
        // The listener keeps the list passed to this call, while the flip listeners read the
        // brandDzBeans1 field.
        btn_brand1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty list leaves the click without effect.
                if (brandDzBeen1 != null && brandDzBeen1.size() > 0) {
                    int index = 0;
                    if (brandDzBeen1.size() != 1) {
                        // positionData3 counts the next entry to load for slot 3, so minus one is
                        // the entry most recently preloaded for this slot.
                        if (positionData3 == 0) {
                            index = 0;
                        } else {
                            index = positionData3 - 1;
                        }
                    }
                    CacheConfig.getInst().saveBrandId(brandDzBeen1.get(index).getBrand().get(0).getBrand_id());
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContext, IxvoVel1Activity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                }

            }
        });
    }

    /**
     * Next index into samebrandusers for slot 2; setAnimImageData wraps it to 0 once it reaches
     * the list size.
     */
    int positionData2 = 0;

    /**
     * Fills slot 4 like setBrandDz1 fills slot 3. setBrandDz3 reads the list stored here when its
     * own list is empty.
     */
    public void setBrandDz2(final List<BrandDzBean> brandDzBeen2) {
        this.brandDzBeans2 = brandDzBeen2;

        if (brandDzBeen2 != null && brandDzBeen2.size() > 0) {
            ContentUtils.loadImage(mContext, brand_logo2, Uri.parse("http://img-admin.example/" + brandDzBeen2.get(0).getBrand().get(0).getBrandlogo()), 75, 75);
            ContentUtils.loadImage(mContext, brand_logo2_1, Uri.parse("http://img-admin.example/" + brandDzBeen2.get(0).getBrand().get(0).getBrandlogo()), 75, 75);
            brand_name2.setText(brandDzBeen2.get(0).getBrand().get(0).getBrandname());
        }
        btn_brand2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (brandDzBeen2 != null && brandDzBeen2.size() > 0) {
                    int index = 0;
                    if (brandDzBeen2.size() != 1) {
                        if (positionData4 == 0) {
                            index = 0;
                        } else {
                            index = positionData4 - 1;
                        }
                    }

                    CacheConfig.getInst().saveBrandId(brandDzBeen2.get(index).getBrand().get(0).getBrand_id());
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContext, IxvoVel1Activity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }


            }
        });
    }

    /**
     * Next index into brandDzBeans1 for slot 3.
     */
    int positionData3 = 0;

    /**
     * Besides filling slot 5, this restarts the flip cycle from slot 1, so it belongs after the
     * other setters.
     */
    public void setBrandDz3(final List<BrandDzBean> brandDzBeen3) {
        mIsShowBack = false;
        this.brandDzBeans3 = brandDzBeen3;

        if (brandDzBeen3 != null && brandDzBeen3.size() > 0) {
            ContentUtils.loadImage(mContext, brand_logo3, Uri.parse("http://img-admin.example/" + brandDzBeen3.get(0).getBrand().get(0).getBrandlogo()), 75, 75);
            ContentUtils.loadImage(mContext, brand_logo3_1, Uri.parse("http://img-admin.example/" + brandDzBeen3.get(0).getBrand().get(0).getBrandlogo()), 75, 75);
            brand_name3.setText(brandDzBeen3.get(0).getBrand().get(0).getBrandname());
        } else {
            // With no third list, slot 5 shows list 2's first brand. That needs setBrandDz2 to
            // have stored a non-empty list, and a tap still does nothing because the listener
            // checks the third list.
            ContentUtils.loadImage(mContext, brand_logo3, Uri.parse("http://img-admin.example/" + brandDzBeans2.get(0).getBrand().get(0).getBrandlogo()), 75, 75);
            ContentUtils.loadImage(mContext, brand_logo3_1, Uri.parse("http://img-admin.example/" + brandDzBeans2.get(0).getBrand().get(0).getBrandlogo()), 75, 75);
            brand_name3.setText(brandDzBeans2.get(0).getBrand().get(0).getBrandname());
        }
        btn_brand3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = 0;
                // Like the first two brand buttons, the click does nothing when the third list is
                // null or empty.
                if (brandDzBeen3 == null || brandDzBeen3.size() == 0) {
                    return;
                }
                if (brandDzBeen3.size() != 1) {
                    if (positionData5 == 0) {
                        index = 0;
                    } else {
                        index = positionData5 - 1;
                    }
                }
                CacheConfig.getInst().saveBrandId(brandDzBeen3.get(index).getBrand().get(0).getBrand_id());
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, IxvoVel1Activity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
        if (runnable != null) {
            // Cancelling a running set sends onAnimationEnd to its listeners, and the in-set
            // listener then advances positionAnim and posts the runnable. Removing callbacks after
            // the cancels drops that post, and the reset to 1 undoes the advance.
            mLeftInSet.cancel();
            mRightOutSet.cancel();
            handler.removeCallbacks(runnable);
            positionAnim = 1;
            // The new cycle begins with slot 1 three seconds later.
            handler.postDelayed(runnable, 3000);
        } else {
            autoStartAnim();
        }
    }

    /**
     * Next indexes into brandDzBeans2 and brandDzBeans3 for slots 4 and 5.
     */
    int positionData4 = 0;
    int positionData5 = 0;


    /**
     * The same two sets serve all five slots. Each start call retargets them, so only one slot
     * flips at a time, and the listeners tell the slots apart by positionAnim.
     */
    private void setAnimators() {

        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.anim_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.anim_in);
        // When the outgoing half ends, the brand name under slots 3 to 5 switches to the entry
        // just preloaded; slots 1 and 2 have no name.
        mRightOutSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (positionAnim == 3) {
                    if (brandDzBeans1 != null) {
                        int index = positionData3 - 1;
                        // positionData3 stays 0 before the first preload and for an empty list;
                        // this check keeps get(-1) from running and leaves the name set by the
                        // setter.
                        if (index != -1) {
                            brand_name1.setText(brandDzBeans1.get(index).getBrand().get(0).getBrandname());
                        }
                    }

                } else if (positionAnim == 4) {
                    if (brandDzBeans2 != null) {
                        int index = positionData4 - 1;
                        if (index != -1) {
                            brand_name2.setText(brandDzBeans2.get(index).getBrand().get(0).getBrandname());
                        }
                    }
                } else if (positionAnim == 5) {
                    if (brandDzBeans3 != null) {
                        int index = positionData5 - 1;
                        if (index != -1) {
                            brand_name3.setText(brandDzBeans3.get(index).getBrand().get(0).getBrandname());
                        }
                    }
                }


            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });

        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Logo图片自动翻转时的角标value

                if (positionAnim == 1) {
                    // Slot 1 has just brought in the logo preloaded earlier, at index
                    // positionData1 - 1, so that becomes the index a tap opens.
                    shownData1 = positionData1 == 0 ? 0 : positionData1 - 1;
                    // Each slot's flag records which face is now in front, so the next start call
                    // and the next preload both pick the other view.
                    if (isOne) {
                        isOne = false;
                    } else {
                        isOne = true;
                    }
                } else if (positionAnim == 2) {
                    if (isTwo) {
                        isTwo = false;
                    } else {
                        isTwo = true;
                    }
                } else if (positionAnim == 3) {
                    if (isThree) {
                        isThree = false;
                    } else {
                        isThree = true;
                    }
                } else if (positionAnim == 4) {
                    if (isFour) {
                        isFour = false;
                    } else {
                        isFour = true;
                    }
                } else if (positionAnim == 5) {
                    if (isFive) {
                        isFive = false;
                    } else {
                        isFive = true;
                    }
                }

                if (positionAnim < 5) {
                    delay = 300;
                    positionAnim++;
                } else {
                    delay = 3000;
                    positionAnim = 1;
                }
                // The load for the hidden face of the next slot starts before its flip is posted,
                // giving it the 300 or 3000 ms delay to arrive.
                setAnimImageData(positionAnim);
                autoStartAnim();


            }
        });

    }

    /**
     * 动画图片数据
     *
     * @param positionImg
     */
    private void setAnimImageData(int positionImg) {
        // For the given slot, wraps its counter to 0 at the list size, loads that entry into the
        // face that will turn in next, and advances the counter. A null or empty list loads
        // nothing and leaves the counter at 0.
        if (positionImg == 1) {
            if (samebrandBeen != null) {
                if (positionData1 >= samebrandBeen.size()) {
                    positionData1 = 0;
                }
                if (samebrandBeen.size() > 0) {
                    // The first flip of slot 1 turns head_iv1_1 in and sets isOne, so with isOne
                    // true head_iv1 is hidden and takes the new logo.
                    if (isOne) {
                        ContentUtils.loadImage(mContext, head_iv1, Uri.parse("http://img-admin.example/" + samebrandBeen.get(positionData1).getLogo()), 75, 75);
                    } else {
                        ContentUtils.loadImage(mContext, head_iv1_1, Uri.parse("http://img-admin.example/" + samebrandBeen.get(positionData1).getLogo()), 75, 75);
                    }
                    // With three logos the indexes loaded run 0, 1, 2, 0, leaving positionData1 at
                    // 1, 2, 3, 1.
                    positionData1++;
                }
            }

        } else if (positionImg == 2) {
            if (samebrandusers != null) {
                if (positionData2 >= samebrandusers.size()) {
                    positionData2 = 0;
                }
                if (samebrandusers.size() > 0) {
                    if (isTwo) {
                        // Portraits are set by URI on the view directly, while logos go through
                        // ContentUtils.loadImage with a size.
                        head_iv2.setImageURI(Uri.parse("http://img-admin.example/" + samebrandusers.get(positionData2).getPortrait_url()));
                    } else {
                        head_iv2_1.setImageURI(Uri.parse("http://img-admin.example/" + samebrandusers.get(positionData2).getPortrait_url()));
                    }
                    positionData2++;
                }
            }
        } else if (positionImg == 3) {
            if (brandDzBeans1 != null) {
                if (positionData3 >= brandDzBeans1.size()) {
                    positionData3 = 0;
                }
                if (brandDzBeans1 != null && brandDzBeans1.size() > 0) {
                    if (isThree) {
                        ContentUtils.loadImage(mContext, brand_logo1, Uri.parse("http://img-admin.example/" + brandDzBeans1.get(positionData3).getBrand().get(0).getBrandlogo()), 75, 75);
                    } else {
                        ContentUtils.loadImage(mContext, brand_logo1_1, Uri.parse("http://img-admin.example/" + brandDzBeans1.get(positionData3).getBrand().get(0).getBrandlogo()), 75, 75);
                    }

                    positionData3++;
                }
            }
        } else if (positionImg == 4) {
            if (brandDzBeans2 != null) {
                if (positionData4 >= brandDzBeans2.size()) {
                    positionData4 = 0;
                }
                if (brandDzBeans2 != null && brandDzBeans2.size() > 0) {
                    if (isFour) {
                        ContentUtils.loadImage(mContext, brand_logo2, Uri.parse("http://img-admin.example/" + brandDzBeans2.get(positionData4).getBrand().get(0).getBrandlogo()), 75, 75);
                    } else {
                        ContentUtils.loadImage(mContext, brand_logo2_1, Uri.parse("http://img-admin.example/" + brandDzBeans2.get(positionData4).getBrand().get(0).getBrandlogo()), 75, 75);
                    }
                    positionData4++;
                }
            }

        } else if (positionImg == 5) {
            if (brandDzBeans3 != null) {
                if (positionData5 >= brandDzBeans3.size()) {
                    positionData5 = 0;
                }
                if (brandDzBeans3 != null && brandDzBeans3.size() > 0) {
                    if (isFive) {
                        ContentUtils.loadImage(mContext, brand_logo3, Uri.parse("http://img-admin.example/" + brandDzBeans3.get(positionData5).getBrand().get(0).getBrandlogo()), 75, 75);
                    } else {
                        ContentUtils.loadImage(mContext, brand_logo3_1, Uri.parse("http://img-admin.example/" + brandDzBeans3.get(positionData5).getBrand().get(0).getBrandlogo()), 75, 75);
                    }
                    positionData5++;
                }
            }
        }

    }

    /**
     * Slot to flip next, 1 to 5: 1 and 2 are the head images, 3 to 5 the brand logos.
     */
    private int positionAnim = 1;
    /**
     * Bound to the Looper of the thread that builds this object, so the runnable and the animator
     * starts run there.
     */
    Handler handler = new Handler();
    /**
     * Runs one flip for the current slot. The chain continues only through the in-set end
     * listener, which posts this runnable again.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            if (positionAnim == 1) {
                start1(head_iv1, head_iv1_1);
            } else if (positionAnim == 2) {
                start2(head_iv2, head_iv2_1);
            } else if (positionAnim == 3) {
                start3(brand_logo1, brand_logo1_1);
            } else if (positionAnim == 4) {
                start4(brand_logo2, brand_logo2_1);
            } else if (positionAnim == 5) {
                start5(brand_logo3, brand_logo3_1);
            }
        }
    };

    /**
     * Each call queues one more run; removeHandler drops every queued run.
     */
    public void autoStartAnim() {
        handler.postDelayed(runnable, delay);
    }

    boolean isOne = false;

    /**
     * With isOne false the first argument turns out and the second turns in; with isOne true the
     * roles swap, so repeated flips alternate between the two faces.
     */
    private void start1(SimpleDraweeView iv1_1, SimpleDraweeView iv1) {
        if (!isOne) {
            mRightOutSet.setTarget(iv1_1);
            mLeftInSet.setTarget(iv1);
            mRightOutSet.start();
            mLeftInSet.start();
        } else {
            mRightOutSet.setTarget(iv1);
            mLeftInSet.setTarget(iv1_1);
            mRightOutSet.start();
            mLeftInSet.start();
        }
    }

    boolean isTwo = false;

    /**
     * Same face choice as start1, keyed on isTwo; start3 to start5 follow it with isThree, isFour
     * and isFive.
     */
    private void start2(SimpleDraweeView iv1_1, SimpleDraweeView iv1) {
        if (!isTwo) {
            mRightOutSet.setTarget(iv1_1);
            mLeftInSet.setTarget(iv1);
            mRightOutSet.start();
            mLeftInSet.start();

        } else {
            mRightOutSet.setTarget(iv1);
            mLeftInSet.setTarget(iv1_1);
            mRightOutSet.start();
            mLeftInSet.start();

        }
    }

    boolean isThree = false;

    private void start3(SimpleDraweeView iv1_1, SimpleDraweeView iv1) {
        if (!isThree) {
            mRightOutSet.setTarget(iv1_1);
            mLeftInSet.setTarget(iv1);
            mRightOutSet.start();
            mLeftInSet.start();
        } else {
            mRightOutSet.setTarget(iv1);
            mLeftInSet.setTarget(iv1_1);
            mRightOutSet.start();
            mLeftInSet.start();
        }
    }

    boolean isFour = false;

    private void start4(SimpleDraweeView iv1_1, SimpleDraweeView iv1) {
        if (!isFour) {
            mRightOutSet.setTarget(iv1_1);
            mLeftInSet.setTarget(iv1);
            mRightOutSet.start();
            mLeftInSet.start();
        } else {
            mRightOutSet.setTarget(iv1);
            mLeftInSet.setTarget(iv1_1);
            mRightOutSet.start();
            mLeftInSet.start();
        }
    }

    boolean isFive = false;

    private void start5(SimpleDraweeView iv1_1, SimpleDraweeView iv1) {
        if (!isFive) {
            mRightOutSet.setTarget(iv1_1);
            mLeftInSet.setTarget(iv1);
            mRightOutSet.start();
            mLeftInSet.start();
        } else {
            mRightOutSet.setTarget(iv1);
            mLeftInSet.setTarget(iv1_1);
            mRightOutSet.start();
            mLeftInSet.start();
        }
    }

    /**
     * 重置动画角标
     */
    public void refreshAnimIndex() {
        // Only the five counters go back to 0. positionAnim, the face flags and shownData1 keep
        // their values, and the next preload of each slot loads entry 0.
        positionData5 = 0;
        positionData4 = 0;
        positionData3 = 0;
        positionData2 = 0;
        positionData1 = 0;
    }


    /**
     * Drops queued runs but does not cancel a flip in progress; when that flip ends, its listener
     * posts the runnable again.
     */
    public void removeHandler() {
        handler.removeCallbacks(runnable);
    }

    /**
     * 翻转切换时的镜头距离
     */
    private void setCameraDistance() {
        // The distance scales with screen density, so 16000 at a density of 3 gives 48000; a
        // larger camera distance flattens the perspective of the rotation.
        int distance = 16000;
        float scale = mContext.getResources().getDisplayMetrics().density * distance;
        head_iv1.setCameraDistance(scale);
        head_iv1_1.setCameraDistance(scale);
        head_iv2.setCameraDistance(scale);
        head_iv2_1.setCameraDistance(scale);
        brand_logo1.setCameraDistance(scale);
        brand_logo2.setCameraDistance(scale);
        brand_logo3.setCameraDistance(scale);
    }


    private void setArrayAnim1() {
    }

    /**
     * Returns a random index from 0 to size - 1, since Math.random stays below 1; for size 4 and a
     * draw of 0.6 it gives 2. A null or empty list gives 0.
     */
    public int getSamebrandBeen(List<HomeUserBean.SamebrandBean> samebrandBeen) {
        int itemSize = 0;

        if (samebrandBeen != null && samebrandBeen.size() > 0) {
            itemSize = (int) (Math.random() * (samebrandBeen.size()));
        }
        return itemSize;
    }

    /**
     * Same random pick as getSamebrandBeen, for a user list.
     */
    public int getSamebrandUser(List<HomeUserBean.SamebranduserBean> samebranduserBeanList) {
        int itemSize = 0;
        if (samebranduserBeanList != null && samebranduserBeanList.size() > 0)

        {
            itemSize = (int) (Math.random() * (samebranduserBeanList.size()));
        }
        return itemSize;
    }

    /**
     * Splits the list by getIsFollow, where only 1 counts as followed, keeping list order, and
     * returns the followed part if it has any entry, else the rest. Flags 0, 1, 0, 1 give the
     * second and fourth entries; all 0 gives the whole list. A null list throws at size().
     */
    private List<HomeUserBean.SamebrandBean> getFollowBrand(List<HomeUserBean.SamebrandBean> sBrandBeenList) {
        List<HomeUserBean.SamebrandBean> followList = new ArrayList<>();
        List<HomeUserBean.SamebrandBean> NofollowList = new ArrayList<>();
        for (int i = 0; i < sBrandBeenList.size(); i++) {
            if (sBrandBeenList.get(i).getIsFollow() == 1) {
                followList.add(sBrandBeenList.get(i));
            } else {
                NofollowList.add(sBrandBeenList.get(i));
            }
        }
        LogUtil.showLog("msg---followList:" + followList.toString());
        LogUtil.showLog("msg---NofollowList:" + NofollowList.toString());
        return followList.size() > 0 ? followList : NofollowList;
    }

    /**
     * Replaces the view's hierarchy so all four corners are rounded by 10 dp converted to pixels,
     * then points a new controller at the resource id turned into a URI. With tap to retry on,
     * tapping after a failed load loads it again.
     */
    private void setRoundImage(SimpleDraweeView simpleDraweeView, int res_id) {
        RoundingParams rp = new RoundingParams();
        rp.setCornersRadius(Dp2Px.Dp2Px(mContext, 10));//图像四个角的圆角半径像素大小.
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(
                mContext.getResources()).setRoundingParams(rp).build();
        simpleDraweeView.setHierarchy(hierarchy);
        //设置resid
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(StringUtil.resourceIdToUri(mContext, res_id)).setTapToRetryEnabled(true).build();
        simpleDraweeView.setController(controller);
    }
}
