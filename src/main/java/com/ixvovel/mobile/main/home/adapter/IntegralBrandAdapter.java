/*
 * Shows each brand's logo, name and integral value in a list row. Its base is the irecyclerview
 * universal adapter, not the lcommon base used by the other adapters here, so convert is public.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.IntegralBran;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class IntegralBrandAdapter extends CommonRecycleViewAdapter<IntegralBran> {

    public IntegralBrandAdapter(Context context, int layoutId, List<IntegralBran> mDatass) {
        super(context, layoutId, mDatass);
    }


    @Override
    public void convert(ViewHolderHelper helper, IntegralBran integralBran) {
        SimpleDraweeView brand_logo = (SimpleDraweeView) helper.getView(R.id.brand_logo);
        TextView brand_name = (TextView) helper.getView(R.id.brand_name);
        TextView brand_intrgeal = (TextView) helper.getView(R.id.brand_intrgeal);
        // The English name is used only when the name equals the empty string; "".equals is
        // null-safe, so a null name takes the else branch and is set unchanged.
        if ("".equals(integralBran.getName())) {
            brand_name.setText(integralBran.getEnglishname());
        } else {
            brand_name.setText(integralBran.getName());
        }
        // Concatenating with an empty string turns the integral value into text; for example, 120
        // becomes "120".
        brand_intrgeal.setText("" + integralBran.getIntegral());
        brand_logo.setImageURI(Uri.parse("http://media.example/" + integralBran.getLogo()));
    }
}
