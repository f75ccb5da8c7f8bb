package typeparams;

import kotlin.reflect.jvm.internal.impl.descriptors.f_2;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.i_2;
import resolution.TypeParameterResolver;
import resolver.ResolverContext;

/** Stand-in for kotlin-reflect's LazyJavaTypeParameterResolver (plain holder). */
public class ChildTypeParameterResolver implements TypeParameterResolver {
    public final ResolverContext context;
    public final f_2 containingDeclaration;
    public final i_2 typeParameterOwner;
    public final int typeParametersIndexOffset;

    /**
     * Only stores its arguments; kotlin-reflect's resolver also builds and memoizes type parameter
     * descriptors.
     */
    public ChildTypeParameterResolver(ResolverContext context, f_2 containingDeclaration, i_2 typeParameterOwner,
            int typeParametersIndexOffset) {
        this.context = context;
        this.containingDeclaration = containingDeclaration;
        this.typeParameterOwner = typeParameterOwner;
        this.typeParametersIndexOffset = typeParametersIndexOffset;
    }
}
