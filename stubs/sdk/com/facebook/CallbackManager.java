// Stand-in for the Facebook SDK (sign-in and sharing service, not available here): hands each activity result to
// the callback registered for its request code: OK to onSuccess, cancelled to onCancel, any
// other result code to onError.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class CallbackManager {
    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    private final Map<Integer, Registration<?>> mRegistrations = new HashMap<>();

    private static class Registration<RESULT> {
        final FacebookCallback<RESULT> callback;
        final Function<Intent, RESULT> result;

        Registration(FacebookCallback<RESULT> callback, Function<Intent, RESULT> result) {
            this.callback = callback;
            this.result = result;
        }

        void deliver(int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(result.apply(data));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("Result code " + resultCode));
            }
        }
    }

    /** Used by the SDK's own login manager and dialogs; result makes the success value. */
    public <RESULT> void registerCallback(int requestCode, FacebookCallback<RESULT> callback,
            Function<Intent, RESULT> result) {
        mRegistrations.put(requestCode, new Registration<>(callback, result));
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration<?> registration = mRegistrations.get(requestCode);
        if (registration == null) {
            return false;
        }
        registration.deliver(resultCode, data);
        return true;
    }
}
