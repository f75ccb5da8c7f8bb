package app.reflect;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

/** A callable member seen by kotlin-reflect (its Caller, library internal): member, return type, parameter types. */
public interface MethodInfo {
    Member getMember();

    Type getReturnType();

    List getParameterTypes();

    boolean isVarArgs();
}
