// Stand-in for the Facebook SDK (sign-in and sharing service, not available here): what a share carries.
package com.facebook.share.model;

public abstract class ShareContent {
}
