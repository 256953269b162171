/*
 * Binds point-history rows whose sign and description depend on the record's type code. The two
 * exchange types show the score as a deduction in both the score and amount columns, and every
 * other type shows it as a gain. setType maps each known code to a fixed description and appends
 * the score only for the attenuation type.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandIntegral;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandIntegralInfoAdapter1 extends CommonRecyclerViewAdapter<BrandIntegral> {

    public BrandIntegralInfoAdapter1(Context context, int layoutId, List<BrandIntegral> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandIntegral brandIntegral) {
        TextView integral_score = (TextView) helper.getView(R.id.integral_score);
        TextView integral_time = (TextView) helper.getView(R.id.integral_time);
        TextView integral_type = (TextView) helper.getView(R.id.integral_type);
        TextView integral_num = (TextView) helper.getView(R.id.integral_num);
        // exchanges spend points, so they are shown as negative
        if (brandIntegral.getType().equals("EXCHANGEMONEY")){
            integral_score.setText("-"+brandIntegral.getScore() + "积分");
        }else if (brandIntegral.getType().equals("EXCHANGECOUPON")){
            integral_score.setText("-"+brandIntegral.getScore() + "积分");
        }
        else
            integral_score.setText(brandIntegral.getScore() + "积分");

        integral_time.setText(brandIntegral.getCreatetime());
        // Passes the score along because one type's description embeds it; a type with no matching
        // case sets null text.
        integral_type.setText(setType(brandIntegral.getType(),brandIntegral.getScore()));
        // This column gets "-" for the exchange types, as above, and "+" for every other type.
        integral_num.setText((brandIntegral.getType().equals("EXCHANGEMONEY")
                || brandIntegral.getType().equals("EXCHANGECOUPON") ? "-" : "+")+brandIntegral.getScore());
    }


    /**
     * Maps a type code to display text through an exact, case-sensitive string switch; unknown
     * codes return null, and a null code throws NullPointerException at the switch.
     */
    private  String setType(String type,String score){
        String typeStr = null;
        switch (type) {
            case "CREATE":
                typeStr = "创建内容";
                break;
            case "CONTENTPRAISE":
                typeStr = "内容被点赞";
                break;
            case "CONTENTCOMMENT":
                typeStr = "内容被评论";
                break;
            case "CONTENTVIEW":
                typeStr = "内容被浏览";
                break;
            case "CONTENTSHARE":
                typeStr = "内容被分享";
                break;
            case "CONTENTSHAREVIEW":
                typeStr = "内容被分享后被浏览";
                break;
            case "PRAISECONTENT":
                typeStr = "内容点赞";
                break;
            case "COMMENTCONTENT":
                typeStr = "内容评论";
                break;
            case "VIEWCONTENT":
                typeStr = "内容浏览";
                break;
            case "SHARECONTENT":
                typeStr = "内容分享";
                break;
            case "VIEWSHARECONTENT":
                typeStr = "内容分享被浏览";
                break;
            case "CREATEQUESTION":
                typeStr = "发布问答";
                break;
            case "ANSWERQUESTION":
                typeStr = "回答问题";
                break;
            case "BESTANSWER":
                typeStr = "最佳回答";
                break;
            case "QUESTIONVIEW":
                typeStr = "问答浏览";
                break;
            case "ANSWERNAIRE":
                typeStr = "回答问卷";
                break;
            case "EXCHANGEMONEY":
                typeStr = "积分兑换现金";
                break;
            case "EXCHANGECOUPON":
                typeStr = "积分兑换品牌币";
                break;
            case "INTEGRALATTENUATION":
                // Only this case uses the score, so the text ends with the score and the unit
                // character, e.g. a score of 5 ends with 5 and that unit.
                typeStr = "保级消耗定级积分:" + score + "分";
                break;
        }
        return typeStr;
    }
}
