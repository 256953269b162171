package com.ixvovel.mobile.im.attachment;

/**
 * Wire type codes. Changing a value breaks parsing of messages already sent with the old code.
 */
public interface WompAttachmentType {
    int Brand = 1;//品牌名片
    int User=2; //个人名片
    int Image=3; //图片
    int Game = 4; //H5游戏
    int Voucher = 5; //电子券
}
