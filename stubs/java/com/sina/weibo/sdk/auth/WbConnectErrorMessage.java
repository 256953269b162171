// Stand-in for the Sina Weibo SDK's sign-in error (the stand-in sign-in never fails).
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
}
