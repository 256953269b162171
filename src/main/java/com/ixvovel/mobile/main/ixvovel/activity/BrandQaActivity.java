/*
 * Builds a tabbed question-and-answer screen for a brand. initObject reads the tab definitions
 * from ContentUtils.getTabOne, makes one BrandQaFragment per tab carrying that tab's type, and
 * binds them to the ViewPager and TabLayout. Pressing the keyboard's send action in the question
 * field passes the cached brand id, the cached account and the trimmed text to the presenter's
 * brandQuestionAdd. When the presenter reports success through the view's brandQuestionAdd, the
 * pages are rebuilt and the pager jumps to index 3. The title bar's left button closes the screen
 * and its right text opens MyQuestionActivity.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQaBean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandQaContract;
import com.ixvovel.mobile.main.ixvovel.fragment.BrandQaFragment;
import com.ixvovel.mobile.main.ixvovel.model.BrandQaModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandQaPersenter;
import com.ixvovel.mobile.main.home.bean.BrandTable;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.viewpager.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrandQaActivity extends BaseActivity<BrandQaPersenter, BrandQaModel> implements BrandQaContract.View {
    private ViewPager mViewPager;
    private TabLayout tabs;
    private BaseFragmentAdapter baseFragmentAdapter;
    private EditText et_add_question;
    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_qa;
    }

    @Override
    public void initView() {
        setMVP();
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌名称");
        mTitleBar.setRightTv("我的问答");
        mTitleBar.setTitleLineHide();
        mViewPager =  findViewById(R.id.viewpager);
        tabs =   findViewById(R.id.tabs);
        et_add_question =   findViewById(R.id.et_add_question);
        // Only IME_ACTION_SEND is acted on; other editor actions fall through to the return below.
        et_add_question.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // The text is trimmed before the check, so input of only spaces, such as "
                    // ", counts as empty and gives a prompt toast instead of a request.
                    if (TextUtils.isEmpty(et_add_question.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入需要提问的问题", Toast.LENGTH_LONG);
                    } else {
                        mPresenter.brandQuestionAdd(CacheConfig.getInst().getBrandId(), CacheConfig.getInst().getAccount(), et_add_question.getText().toString().trim());
                    }
                }


                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs; the field is not cleared here.
                return false;
            }
        });
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyQuestionActivity.class);
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // Each BrandTable adds one name and one fragment at the same index, so tabNames and
        // mTabFragments stay aligned; an empty list gives a pager with no pages.
        List<BrandTable> brandTables = ContentUtils.getTabOne();
        List<String> tabNames=new ArrayList<>();
        List<Fragment> mTabFragments=new ArrayList<>();
        for (int i=0;i<brandTables.size();i++){
            tabNames.add(brandTables.get(i).getTabName());
            mTabFragments.add(createListFragments(brandTables.get(i)));
        }
        // A new adapter with new fragments is created on every call, including the call from
        // brandQuestionAdd, so each list starts again from scratch.
        baseFragmentAdapter=new BaseFragmentAdapter(getSupportFragmentManager(),mTabFragments,tabNames);
        mViewPager.setAdapter(baseFragmentAdapter);
        // Binding the tabs to the pager keeps tab selection and page swipes in step.
        tabs.setupWithViewPager(mViewPager);
    }
    /**
     * 创建标签页对应的问答列表
     */
    private BrandQaFragment createListFragments(BrandTable brandTables) {
        BrandQaFragment fragment = new BrandQaFragment();
        Bundle bundle = new Bundle();
        // The tab's type is stored under the "TabType" key, and BrandQaFragment must read that
        // same key.
        bundle.putString("TabType", brandTables.getTablesType());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setBrandQaList(List<BrandQaBean> brandQaList) {

    }

    @Override
    public void brandQuestionAdd() {
        // Rebuilding every fragment makes each tab load its list again, so the new question can
        // appear.
        initObject();
        // Index 3 is the fourth page; ViewPager clamps an index past the last page to the last
        // page, so with two tabs this shows the second.
        mViewPager.setCurrentItem(3);
    }

    @Override
    public void setNoData() {

    }

    @Override
    public void setError() {

    }
}
