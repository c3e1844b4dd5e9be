// Stand-in for the Tapjoy SDK (ad and offerwall service, not available here): an action request.
package com.tapjoy;

public interface TJActionRequest {
}
