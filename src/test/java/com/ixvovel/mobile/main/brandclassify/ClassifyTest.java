/*
 * Robolectric tests of the brand category screens, run against the server data from AppTest. They
 * cover the classify tab, the form that proposes a new brand with its country and class pickers,
 * the hot list and its category filter, and the "more" list. Pickers are started for result, built
 * from the captured Intent, used, and their result Intent is fed back to the form with
 * receiveResult. brandForm fills all of the proposal except the class, and proposal submits it and
 * returns what the server stored.
 */
package com.ixvovel.mobile.main.brandclassify;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.brandclassify.activity.AddBrandActivity;
import com.ixvovel.mobile.main.brandclassify.activity.ChooseCountryActivity;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemDetailBean;
import com.ixvovel.mobile.main.home.activity.SearchActivity;
import com.ixvovel.mobile.main.login.activity.BrandSelectActivity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity;
import com.ixvovel.mobile.main.brandcustomization.activity.BrandCustomizationActivity;
import com.ixvovel.mobile.main.brandcustomization.activity.BrandCustomizationMoreActivity;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.selredex.lcommon.view.TitleBar;
import com.ixvovel.mobile.utils.CacheConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassifyTest extends AppTest {

    /**
     * Searches the view tree depth-first and returns the first GridView it meets, or null if there
     * is none.
     */
    private static GridView grid(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            GridView g = grid(((ViewGroup) v).getChildAt(i));
            if (g != null) return g;
        }
        return null;
    }

    private static void click(RecyclerView rv, int pos) {
        // Measure specs of 0 are UNSPECIFIED with no size. A fixed 480 by 2000 layout then binds
        // the rows so that the holder at pos exists.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /**
     * Sets the text directly, with no typing events.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    // The classify tab lists the top categories; picking one shows its groups and brands; a brand opens the brand page; the search field opens search.
    @Test
    public void classifyTabShowsBrandsOfPickedCategoryAndOpensBrand() throws Exception {
        logIn("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_classify).performClick();
        AppRun.until(() -> main.findViewById(R.id.expand_list_view1) != null);
        ExpandableListView list = main.findViewById(R.id.expand_list_view1);
        RecyclerView left = main.findViewById(R.id.recycler_view);
        assertTrue(AppRun.until(() -> list.getExpandableListAdapter() != null));
        // Two top categories appear both in the left column and as groups in the brand list.
        assertEquals(2, left.getAdapter().getItemCount());
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // the screen's own layout: the category column stands left of the brands and shows each category
        assertTrue(AppRun.until(() -> left.findViewHolderForAdapterPosition(1) != null));
        assertTrue(left.getRight() <= list.getLeft());
        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Category 1's first brand is 星联, and it only shows once that category's data has loaded.
        assertTrue(AppRun.until(() -> "星联".equals(((BrandClassifyItemDetailBean.BrandBean) list.getExpandableListAdapter().getChild(0, 0)).getName())));
        // The child view is built straight from the adapter, because a collapsed group has no
        // child on screen.
        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        GridView g = grid(child);
        g.performItemClick(g.getAdapter().getView(0, null, g), 0, 0);
        Activity brand = AppRun.next(main);
        assertTrue(brand instanceof IxvoVel1Activity);
        // Tapping the brand saves its id in CacheConfig before opening the brand page.
        assertEquals("102", CacheConfig.getInst().getBrandId());
        main.findViewById(R.id.et_search).performClick();
        // getNextStartedActivity reads the intent; the search screen is not built.
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the proposal form and fills all but the class: logo, names, intro, country, agreement. */
    private AddBrandActivity brandForm() throws Exception {
        logIn("1");
        AddBrandActivity add = Robolectric.buildActivity(AddBrandActivity.class).setup().get();
        // Submitting with no logo is refused, and this is checked first, while the form is still
        // empty.
        add.findViewById(R.id.btn_enter).performClick();
        assertEquals("请选择品牌logo", ShadowToast.getTextOfLatestToast());
        // A real 4 by 4 PNG is written to a temp file, so the form has a readable image at the
        // posted path.
        File png = File.createTempFile("logo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Image image = new Image();
        image.setPath(png.getPath());
        // The form takes a posted List<Image> from EventBus as the picked logo.
        EventBus.getDefault().post(Collections.singletonList(image));
        type(add, R.id.input_barnad_name, "新品牌");
        // Enter is clicked until the toast asks for the English name, which shows the logo and
        // Chinese name were accepted.
        assertTrue(AppRun.until(() -> add.findViewById(R.id.btn_enter).performClick() && "请输入品牌英文名称".equals(ShadowToast.getTextOfLatestToast())));
        type(add, R.id.english_name, "NewBrand");
        type(add, R.id.brand_introduce, "好品牌");
        add.findViewById(R.id.btn_brand_country).performClick();
        Intent req = shadowOf(add).getNextStartedActivityForResult().intent;
        // The country picker is built from the request intent the form started for result.
        Activity country = Robolectric.buildActivity(ChooseCountryActivity.class, req).setup().get();
        RecyclerView rv = country.findViewById(R.id.area_rv);
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 2));
        click(rv, 1);
        assertTrue(country.isFinishing());
        // The picker's result is delivered to the form under the original request.
        shadowOf(add).receiveResult(req, Activity.RESULT_OK, shadowOf(country).getResultIntent());
        add.findViewById(R.id.btn_check1).performClick();
        return add;
    }

    private JsonObject proposal(AddBrandActivity add) throws Exception {
        add.findViewById(R.id.btn_enter).performClick();
        // The test waits for the server to store the request and for the form to close; it then
        // returns the first stored request.
        assertTrue(AppRun.until(() -> server.getData().has("brandrequests")));
        assertTrue(AppRun.until(add::isFinishing));
        return server.getData().getAsJsonArray("brandrequests").get(0).getAsJsonObject();
    }

    // Propose a brand with logo, names, typed class and a chosen country; the server keeps the proposal.
    @Test
    public void addBrandWithLogoAndCountryReachesServer() throws Exception {
        AddBrandActivity add = brandForm();
        type(add, R.id.brand_class_name, "茶饮");
        JsonObject b = proposal(add);
        assertEquals("NewBrand", b.get("englishname").getAsString());
        // Country "2" is the id of the country row at adapter position 1 that brandForm picked.
        assertEquals("2", b.get("country").getAsString());
        assertTrue(b.get("logo").getAsString().length() > 0);
        assertEquals("茶饮", b.get("brandclass").getAsString());
    }

    // The proposal's class picker (category mode) lists the top classes; the picked class's id reaches the server.
    @Test
    public void addBrandWithPickedClass() throws Exception {
        AddBrandActivity add = brandForm();
        add.findViewById(R.id.btn_brand_class).performClick();
        Intent req = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(BrandSelectActivity.class, req).setup().get();
        RecyclerView rv = picker.findViewById(R.id.brand_rv);
        // The picker's adapter may not exist at first, so it is null-checked before the count.
        assertTrue(AppRun.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        click(rv, 1);
        assertTrue(picker.isFinishing());
        shadowOf(add).receiveResult(req, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("数码", ((TextView) add.findViewById(R.id.brand_class)).getText().toString());
        // The picked class 数码 is sent as brandclass_id 2.
        assertEquals("2", proposal(add).get("brandclass_id").getAsString());
    }

    // The hot list shows all brands by category; picking a category in the title's popup keeps only that category.
    @Test
    public void customizationListFiltersByPickedCategory() throws Exception {
        logIn("1");
        BrandCustomizationActivity a = Robolectric.buildActivity(BrandCustomizationActivity.class).setup().get();
        assertTrue(AppRun.until(() -> a.findViewById(R.id.recycler_view) != null && ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        ((TitleBar) a.findViewById(R.id.title_bar)).getRightTv().performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView cats = pop.getContentView().findViewById(R.id.rv);
        // The popup has 3 entries for the 2 categories listed on the screen.
        assertEquals(3, cats.getAdapter().getItemCount());
        click(cats, 2);
        // Picking entry 2 leaves one category. The title then shows its name, and the name is
        // among the screen's texts.
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 1));
        assertEquals("数码", ((TitleBar) a.findViewById(R.id.title_bar)).getRightTv().getText().toString());
        assertTrue(AppRun.texts(a).contains("数码"));
    }

    // The "more" screen of one entry lists its brands; a brand opens the brand home page.
    @Test
    public void customizationMoreOpensBrand() throws Exception {
        logIn("1");
        BrandDzBean.BrandBean b = new BrandDzBean.BrandBean();
        b.setBrand_id("103");
        // The extras pass a serializable ArrayList of brands and a class name to the more screen.
        Intent in = new Intent().putExtra("brandBeen", new ArrayList<>(Collections.singletonList(b))).putExtra("className", "数码");
        Activity more = Robolectric.buildActivity(BrandCustomizationMoreActivity.class, in).setup().get();
        // Adapter position 2 is tapped; it holds the single brand 103 that was passed in.
        click(more.findViewById(R.id.rv), 2);
        assertTrue(AppRun.next(more) instanceof IxvoVelActivity);
        assertEquals("103", CacheConfig.getInst().getBrandId());
    }
}
