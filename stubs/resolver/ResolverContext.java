package resolver;

import kotlin.Lazy;
import resolution.ResolverComponents;
import resolution.TypeParameterResolver;

/** Stand-in for kotlin-reflect's LazyJavaResolverContext (plain holder). */
public class ResolverContext {
    public final ResolverComponents components;
    public final TypeParameterResolver typeParameterResolver;
    public final Lazy<?> defaultTypeQualifiers;

    public ResolverContext(ResolverComponents components, TypeParameterResolver typeParameterResolver,
            Lazy<?> defaultTypeQualifiers) {
        this.components = components;
        this.typeParameterResolver = typeParameterResolver;
        this.defaultTypeQualifiers = defaultTypeQualifiers;
    }
}
