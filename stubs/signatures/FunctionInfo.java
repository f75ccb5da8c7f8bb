package signatures;

import java.util.List;

/** Stand-in for kotlin-reflect's predefined function enhancement info (plain holder). */
public class FunctionInfo {
    public final Object returnTypeInfo;
    public final List<?> parametersInfo;
    public final Object configOptions;

    public FunctionInfo(Object returnTypeInfo, List<?> parametersInfo, Object configOptions) {
        this.returnTypeInfo = returnTypeInfo;
        this.parametersInfo = parametersInfo;
        this.configOptions = configOptions;
    }
}
