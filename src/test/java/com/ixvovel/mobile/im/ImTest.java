/*
 * Robolectric tests of the chat features built on the NIM message service. They cover sending a
 * brand card to a friend after a confirm dialog, opening brand and brand-coin cards from a chat,
 * starting a chat from the friend picker, and encoding each custom card to JSON and decoding it
 * with WompAttachParser. tapRow clicks list rows by their visible text, and chat() reads a
 * friend's P2P history. The tests compare history sizes taken before and after a send to find the
 * new message.
 */
package com.ixvovel.mobile.im;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.im.activity.MessageActivity;
import com.ixvovel.mobile.im.activity.NewChatActivity;
import com.ixvovel.mobile.im.activity.UserFriendsActivity;
import com.ixvovel.mobile.im.attachment.BrandAttachment;
import com.ixvovel.mobile.im.attachment.GameAttachment;
import com.ixvovel.mobile.im.attachment.ImageAttachment;
import com.ixvovel.mobile.im.attachment.UserAttachment;
import com.ixvovel.mobile.im.attachment.VoucherAttachment;
import com.ixvovel.mobile.im.attachparser.WompAttachParser;
import com.ixvovel.mobile.im.bean.BrandMsgBean;
import com.ixvovel.mobile.im.bean.GameMsgBean;
import com.ixvovel.mobile.im.bean.ImageMsgBean;
import com.ixvovel.mobile.im.bean.UserMsgBean;
import com.ixvovel.mobile.im.bean.VoucherMsgBean;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity;
import com.ixvovel.mobile.main.user.activity.VoucherConsumeActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ImTest extends AppTest {

    /** Taps the list row that shows the text, as a user taps a friend. */
    private static boolean tapRow(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapRow(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }


    private List<IMMessage> chat(String account) {
        // Reads the local message history of the P2P session with the account; the tests index
        // into it by the size taken before a send.
        return NIMClient.getService(MsgService.class).queryMessageList(account, SessionTypeEnum.P2P);
    }

    // A brand card is sent to a friend after the confirm dialog, then the chat opens.
    @Test
    public void sendBrandCardToFriendThenChat() throws Exception {
        logIn("1");
        BrandMsgBean brand = new BrandMsgBean();
        brand.setBrandId("2");
        brand.setBrandName("雪颜");
        brand.setBrandContent("我知道你喜欢雪颜");
        Bundle extras = new Bundle();
        extras.putSerializable("brandMsgBean", brand);
        extras.putInt("msgType", 1);
        extras.putInt("sendType", 1);
        Activity friends = Robolectric.buildActivity(UserFriendsActivity.class,
                new android.content.Intent().putExtras(extras)).setup().get();
        View root = friends.getWindow().getDecorView();
        // Tapping friend 小红 opens the confirm dialog instead of sending at once.
        assertTrue(AppRun.until(() -> tapRow(root, "小红")));
        // The size is taken before confirming, so index `before` below is the card this send adds.
        int before = chat("2").size();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        AppRun.until(() -> chat("2").size() > before);
        BrandAttachment card = (BrandAttachment) chat("2").get(before).getAttachment();
        assertEquals("雪颜", card.getBrandMsgBean().getBrandName());
        // A second dialog appears after the send; its btn_enter leads on to the chat.
        Dialog ok = ShadowDialog.getLatestDialog();
        ok.findViewById(R.id.btn_enter).performClick();
        Activity message = AppRun.next(friends);
        assertTrue(message instanceof MessageActivity);
        assertTrue(AppRun.texts(message).contains("雪颜"));
    }

    // Tapping a brand card in the chat opens that brand's page.
    @Test
    public void brandCardInChatOpensBrandPage() throws Exception {
        logIn("1");
        BrandMsgBean brand = new BrandMsgBean();
        brand.setBrandId("3");
        brand.setBrandName("速跑");
        // The card is put into the history with account "3" before the chat opens, so the chat
        // lists it on load.
        NIMClient.getService(MsgService.class).sendMessage(com.netease.nimlib.sdk.msg.MessageBuilder
                .createCustomMessage("3", SessionTypeEnum.P2P, new BrandAttachment(brand)), false);
        MessageActivity.start(RuntimeEnvironment.getApplication(), "3", null, null);
        // start() only fires the intent; the intent captured by Robolectric is used to build the
        // activity.
        Activity chat = Robolectric.buildActivity(MessageActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The condition is always true, so this gives AppRun.until a single pass before the card
        // is tapped.
        AppRun.until(() -> true);
        chat.findViewById(R.id.r_layout).performClick();
        assertTrue(AppRun.next(chat) instanceof IxvoVelActivity);
        // Opening the brand page leaves brand "3" as the cached brand id.
        assertEquals("3", CacheConfig.getInst().getBrandId());
    }

    // Tapping a brand-coin card a friend sent opens the consume screen with that brand's code.
    @Test
    public void receivedCoinCardOpensConsumeScreen() throws Exception {
        logIn("1");
        MessageActivity.start(RuntimeEnvironment.getApplication(), "2", null, null);
        Activity chat = Robolectric.buildActivity(MessageActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        VoucherMsgBean coins = new VoucherMsgBean();
        coins.setBrand_id("101");
        coins.setBrandName("绯唇");
        coins.setMoney("5");
        // Built directly with account "2" as the custom coin card that the friend in this chat
        // sent, rather than through MessageBuilder.
        NIMClient.getService(MsgService.class).sendMessage(new IMMessageImpl("2", SessionTypeEnum.P2P, "2", MsgTypeEnum.custom, null, new VoucherAttachment(coins)), false);
        RecyclerView rv = chat.findViewById(R.id.rv_message);
        // Waits until the newest row has a bound holder, because the message arrives after the
        // chat is already showing.
        assertTrue(AppRun.until(() -> rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1) != null));
        rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.r_layout).performClick();
        Activity consume = AppRun.next(chat);
        assertTrue(consume instanceof VoucherConsumeActivity);
        TextView code = consume.findViewById(R.id.tv_bar_code);
        assertTrue(AppRun.until(() -> code.getText().length() > 0));
        JsonArray writeoffs = server.getData().getAsJsonArray("writeoffs");
        JsonObject shown = writeoffs.get(writeoffs.size() - 1).getAsJsonObject();
        // The bar code on screen must equal the writeoffid of the server's most recent write-off
        // record, and that record must carry the card's brand id 101.
        assertEquals(code.getText().toString(), shown.get("writeoffid").getAsString());
        assertEquals("101", shown.get("brand_id").getAsString());
    }

    // Picking a friend starts a chat with that friend.
    @Test
    public void newChatWithPickedFriend() throws Exception {
        logIn("1");
        Activity pick = Robolectric.buildActivity(NewChatActivity.class).setup().get();
        View root = pick.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> tapRow(root, "小红")));
        Activity chat = AppRun.next(pick);
        assertTrue(chat instanceof MessageActivity);
        // The chat may show the friend's account id or nickname, so either passes.
        assertTrue(AppRun.texts(chat).contains("2") || AppRun.texts(chat).contains("小红"));
    }

    // The cards travel as JSON: each type decodes back into its own attachment, an unknown one to null.
    @Test
    public void parserDecodesEachCardType() {
        WompAttachParser parser = new WompAttachParser();
        UserMsgBean user = new UserMsgBean();
        user.setUserName("小红");
        assertEquals("小红", ((UserAttachment) parser.parse(new UserAttachment(user).toJson(false))).getUserMsgBean().getUserName());
        BrandMsgBean brand = new BrandMsgBean();
        brand.setBrandName("雪颜");
        assertEquals("雪颜", ((BrandAttachment) parser.parse(new BrandAttachment(brand).toJson(false))).getBrandMsgBean().getBrandName());
        ImageMsgBean image = new ImageMsgBean();
        image.setImagePath("files/placeholder.png");
        assertEquals("files/placeholder.png", ((ImageAttachment) parser.parse(new ImageAttachment(image).toJson(false))).getImageMsgBean().getImagePath());
        GameMsgBean game = new GameMsgBean();
        game.setUserid("2");
        assertEquals("2", ((GameAttachment) parser.parse(new GameAttachment(game).toJson(false))).getGameMsgBean().getUserid());
        VoucherMsgBean voucher = new VoucherMsgBean();
        voucher.setMoney("20");
        assertEquals("20", ((VoucherAttachment) parser.parse(new VoucherAttachment(voucher).toJson(false))).getVoucherMsgBean().getMoney());
        // An unknown type such as 99 decodes to null rather than to an attachment.
        assertNull(parser.parse("{\"type\":99,\"data\":{}}"));
    }
}
