package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for ConstraintLayoutStates.State (obfuscated name as the app calls it): a its id, b its variants, c its
 * constraint set id, read from the State tag.
 */
public class u_2 {
    public final int a;
    public final ArrayList<v_2> b = new ArrayList<>();
    public final int c;

    public u_2(Context context, XmlPullParser parser) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int id = -1;
        int constraints = -1;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("id".equals(name)) {
                id = attrs.getAttributeResourceValue(i, -1);
            } else if ("constraints".equals(name)) {
                constraints = attrs.getAttributeResourceValue(i, -1);
            }
        }
        this.a = id;
        this.c = constraints;
    }
}
