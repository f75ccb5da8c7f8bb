package app.scope;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/** A scope whose declarations can be listed by kind and name. */
public interface DeclarationScope {
    Collection<?> getContributedDeclarations2(Object kindFilter, Function1<Object, Boolean> nameFilter);
}
