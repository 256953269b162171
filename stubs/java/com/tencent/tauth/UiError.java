// Stand-in for the Tencent QQ SDK's error (the stand-in services never fail).
package com.tencent.tauth;

/**
 * No errorCode or errorMessage fields here, unlike the SDK's.
 */
public class UiError {
}
