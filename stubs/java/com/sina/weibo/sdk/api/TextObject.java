// Stand-in for the Sina Weibo SDK's text share content.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
