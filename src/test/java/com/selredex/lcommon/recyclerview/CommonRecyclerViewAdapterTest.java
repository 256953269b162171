/*
 * Checks that the adapter fills each row through its convert hook and sends a row click to the
 * item listener with that row's item and position. The test builds an anonymous adapter on the
 * load-more layout and attaches it to a RecyclerView with a vertical LinearLayoutManager. It gives
 * the adapter two items by replaceAll and a third by add. It then measures and lays out the view
 * by hand, so the rows exist as children without an Activity.
 */
package com.selredex.lcommon.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selredex.lcommon.R;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonRecyclerViewAdapterTest {

    @Test
    public void bindsItemsThroughConvertAndReportsClicks() {
        Context context = RuntimeEnvironment.getApplication();
        CommonRecyclerViewAdapter<String> adapter = new CommonRecyclerViewAdapter<String>(context, R.layout.load_more_view) {
            @Override
            protected void convert(ViewHolderHelper helper, String s) {
                // Writes the item and its position into the row's text, so the text "b#1" proves
                // the second row was bound with item "b" at position 1.
                helper.setText(R.id.load_tv, s + "#" + getPosition(helper));
            }
        };
        final List<Object> clicked = new ArrayList<>();
        adapter.setmOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String s, int position) {
                // The item and then its position go into the list, so the final assertion also
                // checks their order.
                clicked.add(s);
                clicked.add(position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String s, int position) {
                return false;
            }
        });
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.replaceAll(Arrays.asList("a", "b"));
        adapter.add("c");
        // Until measure and layout run, the RecyclerView has no child rows; the 800-pixel height
        // must leave room for all three rows, or the child count of 3 would fail.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);

        assertEquals(3, rv.getChildCount());
        assertEquals("b#1", ((TextView) rv.getChildAt(1).findViewById(R.id.load_tv)).getText().toString());
        // A click on the third row must reach onItemClick with item "c" and position 2, giving the
        // list ["c", 2].
        rv.getChildAt(2).performClick();
        assertEquals(Arrays.<Object>asList("c", 2), clicked);
    }
}
