/*
 * Binds answer rows for one question and lets the question's owner mark an answer as best. Each
 * non-best row shows a tappable marker that opens a confirmation dialog. On confirm, the cached
 * account is compared with account_id, and only on a match is the registered listener called with
 * the answer id. account_id and the listener must both be set before a tap, since they are read
 * only when the dialog is confirmed; with no listener the confirm does nothing, not even the
 * toast.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQaInfo;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.List;

public class BrandQaInfoAnswerAdapter extends CommonRecyclerViewAdapter<BrandQaInfo.AnswersBean> {
    private OnChooseAnswerLisenter onChooseAnswerLisenter;
    /**
     * Account id of the question's owner, compared against the logged-in account when the dialog
     * is confirmed.
     */
    String account_id;

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public BrandQaInfoAnswerAdapter(Context mContext, int layoutId, List<BrandQaInfo.AnswersBean> mdatas) {
        super(mContext, layoutId, mdatas);

    }


    @Override
    protected void convert(ViewHolderHelper helper, BrandQaInfo.AnswersBean answersBean) {
        SimpleDraweeView user_haed = helper.getView(R.id.user_haed);
        TextView answer_content = helper.getView(R.id.answer_content);
        TextView answer_time = helper.getView(R.id.answer_time);
        TextView tv_zuijia = helper.getView(R.id.tv_zuijia);
        ImageView iv_zuijia = helper.getView(R.id.iv_zuijia);


        helper.setText(R.id.tv_name, ContentUtils.setNikeName(answersBean.getNickname(), answersBean.getRemarksname()));
        user_haed.setImageURI(Uri.parse("http://media-admin.example/" + answersBean.getPortrait_url()));
        answer_content.setText(answersBean.getAnswer_content());
        answer_time.setText(answersBean.getAnswer_time());

        //选择最佳答案
        if (answersBean.getIsgood() == 1) {
            // A best answer shows the text label and hides the tappable marker, so it cannot be
            // picked again from this row.
            tv_zuijia.setVisibility(View.VISIBLE);
            iv_zuijia.setVisibility(View.GONE);
        } else {
            tv_zuijia.setVisibility(View.GONE);
            iv_zuijia.setVisibility(View.VISIBLE);
        }
        // The click handler is reattached on every bind, so it captures the current row's
        // answersBean.
        iv_zuijia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                alertDialog.setMessage("是否将该答案设为最佳答案");
                alertDialog.setTitle("提示");
                // The confirm action sits on the negative button and the dismiss action on the
                // positive one; the dismiss handler does nothing beyond closing the dialog.
                alertDialog.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (onChooseAnswerLisenter != null) {
                                    if (CacheConfig.getInst().getAccount().equals(getAccount_id())) {
                                        onChooseAnswerLisenter.setChooseEnter(answersBean.getId());
                                    } else {
                                        // For another user's question a long toast is shown and
                                        // the listener is not called.
                                        ToastUtils.show(mContext, "别人的问题你不能选择哦~~", Toast.LENGTH_LONG);
                                    }
                                }
                            }
                        });
                alertDialog.setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                alertDialog.show();
            }
        });
    }

    public interface OnChooseAnswerLisenter {
        void setChooseEnter(String answerId);
    }

    /**
     * Registers the callback even though the setter is named like the interface; a later call
     * replaces the earlier listener.
     */
    public void OnChooseAnswerLisenter(OnChooseAnswerLisenter onChooseAnswerLisenter) {
        this.onChooseAnswerLisenter = onChooseAnswerLisenter;
    }


}
