package kotlin.reflect.jvm.internal.impl.renderer;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for kotlin-reflect's DescriptorRendererImpl (obfuscated names as the app calls them; plain: renders
 * names with toString and leaves the detailed parts out).
 */
public class i_2 {
    /** The renderer's options. */
    public final m_2 a = new m_2();

    /** Appends a space unless the text already ends with one. */
    public static void T(StringBuilder builder) {
        int length = builder.length();
        if (length == 0 || builder.charAt(length - 1) != ' ') {
            builder.append(' ');
        }
    }

    /** The default modality implied for a declaration. */
    public static Object t(Object descriptor) {
        return null;
    }

    /** Renders a property descriptor. */
    public static void l(i_2 renderer, Object property, StringBuilder builder) {
        builder.append(property);
    }

    /** startFromName. */
    public boolean p() {
        return false;
    }

    /** The modifiers to render. */
    public Set<DescriptorRendererModifier> o() {
        return EnumSet.allOf(DescriptorRendererModifier.class);
    }

    /** verbose / debug mode. */
    public boolean s() {
        return false;
    }

    /** renderKeyword. */
    public String F(String keyword) {
        return keyword;
    }

    /** renderName. */
    public String L(Object name, boolean rootRenderedElement) {
        return String.valueOf(name);
    }

    /** renderType. */
    public String U(Object type) {
        return String.valueOf(type);
    }

    /** renderAnnotations of a list. */
    public void z(Object annotations, StringBuilder builder) {
    }

    /** renderAnnotations of a descriptor. */
    public void w(StringBuilder builder, Object descriptor, Object target) {
    }

    /** renderVisibility: whether anything was rendered. */
    public boolean d0(Object visibility, StringBuilder builder) {
        return false;
    }

    /** renderModality. */
    public void I(Object modality, StringBuilder builder, Object defaultModality) {
    }

    /** renderMemberModifiers. */
    public void H(Object descriptor, StringBuilder builder) {
    }

    /** renderModifier. */
    public void K(String modifier, StringBuilder builder, boolean value) {
        if (value) {
            builder.append(modifier).append(' ');
        }
    }

    /** renderName of a descriptor. */
    public void M(Object descriptor, StringBuilder builder, boolean rootRenderedElement) {
        builder.append(descriptor);
    }

    /** renderTypeParameters. */
    public void Z(StringBuilder builder, Object typeParameters, boolean withSpace) {
    }

    /** renderCapturedTypeParametersIfRequired. */
    public void x(Object descriptor, StringBuilder builder) {
    }

    /** renderValueParameters. */
    public void c0(StringBuilder builder, Object parameters, Object synthesizedNames) {
        builder.append("()");
    }

    /** renderWhereSuffix. */
    public void e0(Object typeParameters, StringBuilder builder) {
    }

    /** renderContextReceivers. */
    public void G(StringBuilder builder, Object descriptor) {
    }

    /** renderOverride. */
    public void J(StringBuilder builder, Object descriptor) {
    }

    /** renderMemberKind. */
    public void P(StringBuilder builder, Object descriptor) {
    }

    /** renderReceiver. */
    public void R(StringBuilder builder, Object descriptor) {
    }

    /** renderReceiverAfterName. */
    public void S(StringBuilder builder, Object descriptor) {
    }
}
