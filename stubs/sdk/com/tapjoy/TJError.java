// Stand-in for the Tapjoy SDK (ad and offerwall service, not available here): a request error.
package com.tapjoy;

public class TJError {
    public String message;
}
