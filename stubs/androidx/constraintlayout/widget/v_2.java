/*
 * Reads the region bounds as plain floats by bare attribute name, whereas ConstraintLayout reads
 * them as dimensions through its styled attributes; match checks the bounds the same way.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for ConstraintLayoutStates.Variant (obfuscated name as the app calls it): the size region it applies to
 * and e its constraint set id, read from the Variant tag.
 */
public class v_2 {
    public final int e;
    private float minWidth = Float.NaN;
    private float minHeight = Float.NaN;
    private float maxWidth = Float.NaN;
    private float maxHeight = Float.NaN;

    public v_2(Context context, XmlPullParser parser) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int constraints = -1;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("constraints".equals(name)) {
                constraints = attrs.getAttributeResourceValue(i, -1);
            } else if ("region_widthMoreThan".equals(name)) {
                minWidth = attrs.getAttributeFloatValue(i, Float.NaN);
            } else if ("region_heightMoreThan".equals(name)) {
                minHeight = attrs.getAttributeFloatValue(i, Float.NaN);
            } else if ("region_widthLessThan".equals(name)) {
                maxWidth = attrs.getAttributeFloatValue(i, Float.NaN);
            } else if ("region_heightLessThan".equals(name)) {
                maxHeight = attrs.getAttributeFloatValue(i, Float.NaN);
            }
        }
        this.e = constraints;
    }

    /** match: whether the size lies in the variant's region. */
    public boolean a(float width, float height) {
        if (!Float.isNaN(minWidth) && width < minWidth) {
            return false;
        }
        if (!Float.isNaN(minHeight) && height < minHeight) {
            return false;
        }
        if (!Float.isNaN(maxWidth) && width > maxWidth) {
            return false;
        }
        return Float.isNaN(maxHeight) || height <= maxHeight;
    }
}
