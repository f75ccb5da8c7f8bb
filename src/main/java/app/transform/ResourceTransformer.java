package app.transform;

import com.bumptech.glide.load.engine.x_2;

import options.LoadOptions;

public interface ResourceTransformer
{
    x_2 transform(x_2 input, LoadOptions options);
}
