package com.ixvovel.mobile.main.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.user.activity.CashIncomeActivity;
import com.ixvovel.mobile.main.user.activity.SelectBankActivity;
import com.ixvovel.mobile.main.user.activity.WithdrawalsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class User2Test extends AppTest {

    private Activity fromMe(int item) throws Exception {
        logIn("1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        AppRun.until(() -> main.findViewById(item) != null);
        main.findViewById(item).performClick();
        return AppRun.next(main);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View item(RecyclerView rv, int pos) throws Exception {
        AppRun.until(() -> rv.getAdapter().getItemCount() > pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private JsonObject find(String coll, String key, String value) {
        for (JsonElement e : server.getData().getAsJsonArray(coll))
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    // USER-27: income balance -> withdraw to a chosen bank with the code -> balance falls.
    @Test
    public void withdrawToBankCardWithCode() throws Exception {
        Activity cash = fromMe(R.id.ll_user_income);
        assertTrue(cash instanceof CashIncomeActivity);
        assertTrue(AppRun.until(() -> "128.50".equals(text(cash, R.id.tv_money))));
        cash.findViewById(R.id.btn_cash).performClick();
        Activity w = AppRun.next(cash);
        assertTrue(w instanceof WithdrawalsActivity);
        type(w, R.id.input_bank_card_name, "小明");
        type(w, R.id.input_card_num, "6222000011112222");
        w.findViewById(R.id.btn_get_code).performClick();
        assertEquals("请选择开户行名称", ShadowToast.getTextOfLatestToast());
        w.findViewById(R.id.ll_bank).performClick();
        Activity bank = AppRun.next(w);
        assertTrue(bank instanceof SelectBankActivity);
        item(bank.findViewById(R.id.rv_list), 1).performClick();
        assertTrue(bank.isFinishing());
        Intent result = shadowOf(bank).getResultIntent();
        shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        assertEquals("招商银行", text(w, R.id.input_bank_name));
        w.findViewById(R.id.btn_get_code).performClick();
        AppRun.until(() -> !w.findViewById(R.id.btn_get_code).isEnabled());
        type(w, R.id.code, "1234");
        w.findViewById(R.id.btn_next).performClick();
        assertTrue(AppRun.until(w::isFinishing));
        assertEquals("0.00", find("users", "account_id", "1").get("balance").getAsString());
        assertEquals("6222000011112222", find("withdrawlogs", "account_id", "1").get("cardnumber").getAsString());
        assertTrue(AppRun.until(() -> "0.00".equals(text(cash, R.id.tv_money))));
    }
}
