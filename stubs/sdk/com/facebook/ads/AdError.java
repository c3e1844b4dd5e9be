// Stand-in for Facebook Audience Network (ad service, not available here): an ad error.
package com.facebook.ads;

public class AdError {
}
