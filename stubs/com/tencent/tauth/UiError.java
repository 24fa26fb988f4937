/* Stand-in for the Tencent QQ SDK (a sign-in service, not rebuilt): only what this app calls. */
package com.tencent.tauth;

/**
 * Holds no error code or message, unlike the SDK's UiError.
 */
public class UiError {
}
