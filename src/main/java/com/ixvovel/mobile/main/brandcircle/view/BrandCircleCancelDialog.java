/*
 * Bottom-sheet menu for a brand-circle post that offers dislike-person, dislike-brand, report and
 * video-info actions, and forwards each tap to a BrandCancelListener. The constructor stores the
 * flags, inflates the layout and docks the window at the bottom with full width and an animation.
 * It then wires the buttons in initView, where button visibility depends on those flags. Any
 * button tap, including cancel, ends in dismiss.
 */
package com.ixvovel.mobile.main.brandcircle.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;

public class BrandCircleCancelDialog extends Dialog implements View.OnClickListener{

    /**
     * A value of 1 means the full menu; any other value turns the report button into a
     * delete-article button, and the value is passed back through report().
     */
    private int mType;
    private Context mContext;
    private boolean isVideo;
    private Button mBtnCancel;
    private Button mBtnDontLikePeople;
    private Button mBtnDontLikeBrand;
    private Button mBtnReport;
    private Button show_info;
    private boolean isHaveBrand;//是否有品牌

    public interface BrandCancelListener{
        void dontLikePeople();
        void dontLikeBrand();
        void report(int type);
        void startActVideoInfo();
    }

    private BrandCancelListener brandCancelListener;

    public BrandCircleCancelDialog(@NonNull Context context, int type, boolean isHaveBrand,boolean isVideo) {
        super(context, R.style.dialog);
        mType = type;
        mContext = context;
        // The flags are assigned before initView runs, since initView reads them to decide which
        // buttons show.
        this.isHaveBrand =isHaveBrand;
        this.isVideo=isVideo;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_brand_circle_cance_dialog,null);
        setContentView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.share_dialog);
        setCanceledOnTouchOutside(true);

        initView(view);
    }

    private void initView(View view) {

        mBtnDontLikePeople = (Button) view.findViewById(R.id.btn_dont_like_people);
        mBtnDontLikeBrand = (Button) view.findViewById(R.id.btn_dont_like_brand);
        mBtnReport = (Button) view.findViewById(R.id.btn_report);
        mBtnCancel = (Button) view.findViewById(R.id.btn_cancel);
        show_info=(Button)view.findViewById(R.id.show_info);
        mBtnDontLikePeople.setOnClickListener(this);
        mBtnDontLikeBrand.setOnClickListener(this);
        mBtnReport.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        show_info.setOnClickListener(this);
        if(isVideo){
           show_info.setVisibility(View.VISIBLE);
        }else{
            show_info.setVisibility(View.GONE);
        }
        // The dislike-brand option appears only for posts without a brand.
        if(!isHaveBrand){
            mBtnDontLikeBrand.setVisibility(View.VISIBLE);
        }else{
            mBtnDontLikeBrand.setVisibility(View.GONE);
        }
        // This check runs after the brand check, so it wins: with type 2 and isHaveBrand false,
        // the dislike-brand button is first set visible and then hidden here.
        if(mType != 1){
            mBtnDontLikePeople.setVisibility(View.GONE);
            mBtnDontLikeBrand.setVisibility(View.GONE);
            mBtnReport.setText("删除文章");
            mBtnReport.setTextColor(mContext.getResources().getColor(R.color.titlebar));
        }



    }

    @Override
    public void onClick(View v) {
        // The dislike and report cases call the listener without a null check, so
        // setBrandCancelListener must be called before the dialog is shown; only the video-info
        // case tolerates a missing listener.
        switch (v.getId()){
            case R.id.btn_dont_like_people:
                brandCancelListener.dontLikePeople();
                break;
            case R.id.btn_dont_like_brand:
                brandCancelListener.dontLikeBrand();
                break;
            case R.id.btn_report:
                brandCancelListener.report(mType);
                break;
            case R.id.show_info:
                if(brandCancelListener!=null){
                    brandCancelListener.startActVideoInfo();
                }
                break;
            default:
                break;
        }

        // Every click reaches this line, so the cancel button, which falls to default, just closes
        // the dialog.
        dismiss();
    }

    public void setBrandCancelListener(BrandCancelListener brandCancelListener) {
        this.brandCancelListener = brandCancelListener;
    }
}
