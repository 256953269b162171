/*
 * Shows a brand introduction text with a toggle row that switches it between six lines and full
 * length. isShow records the expanded state, and the click handler flips it together with the
 * arrow icon and the more_bg view. When the page is hidden, an expanded text is cut to six lines
 * and the toggle row is hidden. Both are restored when the page is shown again.
 */
package com.ixvovel.mobile.main.ixvovel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;

public class BrandIntroduceFragment extends Fragment {

    private LinearLayout ll_more;
    private RelativeLayout rl;
    private TextView tv_text;
    private ImageView arrow;
    private TextView more_bg;
    private View rootView;
    private boolean isShow = false;
    private String intro;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isShow becomes true only through the click handler set up in onViewCreated, so tv_text
        // and ll_more are already assigned whenever these branches run. isShow itself is not
        // changed here.
        if (!isVisibleToUser) {
            if (isShow){
                tv_text.setMaxLines(6);
                ll_more.setVisibility(View.GONE);
            }
        }else {
            if (isShow){
                tv_text.setMaxLines(Integer.MAX_VALUE);
                ll_more.setVisibility(View.VISIBLE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once and reused. Any leftover parent is removed because a View can have only
        // one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ixvovel_introdice, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ll_more = (LinearLayout) view.findViewById(R.id.ll_more);
        rl = (RelativeLayout) view.findViewById(R.id.rl);
        tv_text = (TextView) view.findViewById(R.id.tv_text);
        arrow = (ImageView) view.findViewById(R.id.arrow);
        more_bg = (TextView) view.findViewById(R.id.more_bg);
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going from expanded to collapsed limits the text to six lines, shows more_bg and
                // swaps the arrow icon. Going the other way hides more_bg and removes the line
                // limit.
                if (isShow) {
                    more_bg.setVisibility(View.VISIBLE);
                    tv_text.setMaxLines(6);
                    arrow.setImageResource(R.mipmap.xialajiantou_fl);
                    isShow = false;
                } else {
                    more_bg.setVisibility(View.GONE);
                    tv_text.setMaxLines(Integer.MAX_VALUE);
                    arrow.setImageResource(R.mipmap.shanglajiantou_fl);
                    isShow = true;
                }

            }
        });
        if (getArguments() != null) {
            // The text is read under the key "intor"; without arguments, tv_text keeps the text
            // from its layout.
            String intor = getArguments().getString("intor");
            tv_text.setText(intor);
        }
    }
}
