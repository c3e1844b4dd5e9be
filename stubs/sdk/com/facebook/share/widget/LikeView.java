// Stand-in for the Facebook SDK (sign-in and sharing service, not available here): the like button, a plain
// labelled view on Facebook blue that keeps the object it likes as its tag.
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LikeView extends TextView {
    public enum ObjectType {
        PAGE
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Like");
        setBackgroundColor(0xFF3B5998);
        setPadding(24, 12, 24, 12);
    }

    /**
     * objectType is ignored and only the id is kept, as the tag, unlike the real view.
     */
    public void setObjectIdAndType(String objectId, ObjectType objectType) {
        setTag(objectId);
    }

    public void setForegroundColor(int color) {
        setTextColor(color);
    }
}
