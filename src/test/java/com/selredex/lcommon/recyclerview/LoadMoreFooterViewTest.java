/*
 * Walks the footer through each load state and checks what it shows. A newly built footer hides
 * its box. LOADING shows the box with the progress spinner and the loading text, ERROR hides the
 * spinner and shows the failure text, and END shows the box with the no-more-data text. GONE hides
 * the box again.
 */
package com.selredex.lcommon.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.selredex.lcommon.R;
import com.selredex.lcommon.recyclerview.view.LoadMoreFooterView;
import com.selredex.lcommon.recyclerview.view.LoadMoreFooterView.LoadMoreStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadMoreFooterViewTest {

    @Test
    public void showsEachLoadState() {
        LoadMoreFooterView footer = new LoadMoreFooterView(RuntimeEnvironment.getApplication());
        View box = footer.findViewById(R.id.footer_view);
        View progress = footer.findViewById(R.id.pro);
        TextView text = footer.findViewById(R.id.load_tv);
        // The box must be hidden before any setStatus call.
        assertEquals(View.GONE, box.getVisibility());

        footer.setStatus(LoadMoreStatus.LOADING);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("正在加载中...", text.getText().toString());

        // After ERROR only the spinner and the text are checked; the box's visibility is not.
        footer.setStatus(LoadMoreStatus.ERROR);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("加载失败", text.getText().toString());

        footer.setStatus(LoadMoreStatus.END);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals("没有更多数据了", text.getText().toString());

        // Only the box is checked here; the spinner and text after GONE are not.
        footer.setStatus(LoadMoreStatus.GONE);
        assertEquals(View.GONE, box.getVisibility());
    }
}
