/*
 * Interface whose two default methods each call the other, so an implementation must override at
 * least one to avoid endless recursion.
 */
package app.transform;

import com.bumptech.glide.load.engine.x_2;

import options.LoadOptions;

public interface ResourceTransformer
{
    default x_2 transform(x_2 input, LoadOptions options) { return transcode(input, options); }

    default x_2 transcode(x_2 input, LoadOptions options) { return transform(input, options); }
}
