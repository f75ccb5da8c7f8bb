package xf;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.name.g_2;

/** Stand-in for kotlin-reflect's class descriptor base (obfuscated name as the app calls it). */
public abstract class y {

    /** Kind of the class. */
    public abstract ClassKind l();

    /** Annotations. */
    public abstract Object K0();

    /** Modality. */
    public abstract Modality d();

    public abstract Object getVisibility();

    public abstract g_2 getName();

    /** Whether it is an inner class. */
    public abstract boolean E();

    /** Whether it is a data class. */
    public abstract boolean M0();

    public abstract boolean isInline();

    /** Whether it is a value class. */
    public abstract boolean e();

    /** Whether it is a fun interface. */
    public abstract boolean v();

    /** Whether it is an expect class. */
    public abstract boolean q();

    /** Containing class, if any. */
    public abstract y h_3();

    /** Declared type parameters. */
    public abstract List<?> n();

    /** Primary constructor, if any. */
    public abstract i_2 M();

    /** Default type. */
    public abstract Object m();

    /** Type constructor. */
    public abstract TypeConstructor p();

    /** kotlin-reflect's TypeConstructor: the supertypes. */
    public interface TypeConstructor {
        Collection<Object> g();
    }
}
