/*
 * Binds each expert channel item to a row with a fixed label and a bundled icon, both chosen by
 * the item's type and drawn with rounded corners.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.StringUtil;

import java.util.List;

public class PersonalBrandExpertAdapter extends CommonRecyclerViewAdapter<PersonalBean.ExpertchannelBean> {
    public PersonalBrandExpertAdapter(Context context, int layoutId, List<PersonalBean.ExpertchannelBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, PersonalBean.ExpertchannelBean expertchannelBean) {
        SimpleDraweeView brand_logo = helper.getView(R.id.brand_logo);
        TextView brand_name = helper.getView(R.id.brand_name);
        brand_name.setText(setChannelName(expertchannelBean.getType()));
        // A new hierarchy with a corner radius of 20 is built and set on every bind, replacing the
        // view's previous one.
        RoundingParams rp = new RoundingParams();
        rp.setCornersRadius(20.0f);
        GenericDraweeHierarchy builder = GenericDraweeHierarchyBuilder.newInstance(mContext.getResources())
                .setRoundingParams(rp)
                .build();

        brand_logo.setHierarchy(builder);
        // The icon is a local resource turned into a URI and loaded through a controller with
        // tap-to-retry on.
        DraweeController cotroller = Fresco.newDraweeControllerBuilder()
                .setUri(StringUtil.resourceIdToUri(mContext,setChannelImage(expertchannelBean.getType())))
                .setTapToRetryEnabled(true)
                .build();
        brand_logo.setController(cotroller);

    }
    /**
     * Maps types 1 to 4 onto the icon array by index type-1, so type 3 gives the third icon; a
     * type outside 1 to 4 throws ArrayIndexOutOfBoundsException.
     */
    private int setChannelImage(int type){
        int images[] = {R.mipmap.tianmao, R.mipmap.jingdong, R.mipmap.weixin, R.mipmap.qita};
        return images[type-1];
    }
    /**
     * Uses the same type-1 index as setChannelImage, so each label lines up with its icon; the
     * same range of 1 to 4 applies.
     */
    private String setChannelName(int type){
        String names[] = {"天猫", "京东", "微信商城", "其他电商"};
        return names[type-1];
    }
}
