package com.bumptech.glide.request;

/** Stand-in for Glide's BaseRequestOptions (obfuscated name as the app calls it): size, placeholder, error, crop. */
@SuppressWarnings("unchecked")
public abstract class a_2<T extends a_2<T>> {
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public int placeholderId;
    public int errorId;
    public boolean centerCrop;
    public Object diskCacheStrategy;
    public boolean skipMemoryCache;
    public Object signature;
    public Object transformation;

    /** override(width, height). */
    public T t(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return (T) this;
    }

    /** placeholder(resource). */
    public T u(int resourceId) {
        placeholderId = resourceId;
        return (T) this;
    }

    /** error(resource). */
    public T j(int resourceId) {
        errorId = resourceId;
        return (T) this;
    }

    /** diskCacheStrategy. */
    public T g(Object strategy) {
        diskCacheStrategy = strategy;
        return (T) this;
    }

    /** centerCrop(). */
    public T d() {
        centerCrop = true;
        return (T) this;
    }

    /** dontAnimate(): there are no animations here. */
    public T C() {
        return (T) this;
    }

    /** useAnimationPool / onlyRetrieveFromCache-style flag without effect here. */
    public T K() {
        return (T) this;
    }

    /** skipMemoryCache(skip). */
    public T D(boolean skip) {
        skipMemoryCache = skip;
        return (T) this;
    }

    /** signature(key). */
    public T B(Object key) {
        signature = key;
        return (T) this;
    }

    /** transform(transformation, isRequired). */
    public T I(Object transformation, boolean required) {
        // Unlike Glide, keeps a single transformation and drops the required flag.
        this.transformation = transformation;
        return (T) this;
    }

    /** apply(options): copies the options that are set. */
    public T M_2(a_2<?> other) {
        // Unlike Glide, which copies each option the other has set even back to a default, this
        // copies only non-default values and ORs the flags.
        if (other != null) {
            if (other.overrideWidth > 0) {
                overrideWidth = other.overrideWidth;
                overrideHeight = other.overrideHeight;
            }
            if (other.placeholderId != 0) {
                placeholderId = other.placeholderId;
            }
            if (other.errorId != 0) {
                errorId = other.errorId;
            }
            centerCrop |= other.centerCrop;
            if (other.diskCacheStrategy != null) {
                diskCacheStrategy = other.diskCacheStrategy;
            }
            skipMemoryCache |= other.skipMemoryCache;
            if (other.signature != null) {
                signature = other.signature;
            }
            if (other.transformation != null) {
                transformation = other.transformation;
            }
        }
        return (T) this;
    }
}
