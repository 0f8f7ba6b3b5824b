/*
 * Collects the options of an image request and resolves them into an IconSource. It starts either
 * from a bare context, with every option unset, or from an existing IconSource, taking the option
 * values from that source's ImageRequestOptions. build() fills each unset value (null, or 0 for
 * ints) from defaults or a built-in fallback, and finds a lifecycle through the context chain when
 * none is given. It passes the IconSource both the resolved values and a new ImageRequestOptions
 * of the raw fields, so a builder made from that IconSource again sees only what was explicitly
 * set.
 */
package app.ui.state2;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.y_2;

import app.sentinel.Key;

import target.ImageTarget;

import coroutines.DefaultValues;
import coroutines.DefaultsHolder;

import core.Pair22;

import collections.CollectionUtilsKt;
import collections.MapsKt;

import kotlinx.coroutines.CoroutineDispatcher;

import scale.Scale;

import size.ScreenSizeProvider;
import size.SizeResolver;
import size.ViewSizeResolver;

import cache.KeyValueMap;

import utils.PageItem;

import http.Call;
import http.CallFactory;

import java.util.List;
import java.util.Map;

public final class ImageRequestBuilder {

    public final KeyValueMap placeholderMemoryCacheKey;
    public final Integer placeholderResId;
    public final Drawable placeholder;
    public final Integer errorResId;
    public final Drawable error;
    public final Integer fallbackResId;
    public final Drawable fallback;

    public final y_2 lifecycle;
    public SizeResolver sizeResolver;
    /**
     * 0 means unset; build() then tries defaultResolutionMode and finally 2.
     */
    public int resolutionMode;
    public final CoroutineDispatcher interceptorDispatcher;
    public final CoroutineDispatcher fetchDispatcher;
    public final CoroutineDispatcher decodeDispatcher;
    public final CoroutineDispatcher transformationDispatcher;
    public final Key transitionFactory;
    /**
     * 0 means unset; build() then uses defaults.precision.
     */
    public int precision;
    public final Bitmap.Config bitmapConfig;
    public final Boolean premultipliedAlpha;
    public final Boolean allowRgb565;
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;

    /**
     * Supplies every value build() finds unset; the context-only constructor starts from
     * DefaultsHolder.DEFAULT.
     */
    public Defaults defaults;
    public HeadersBuilder extras;


    public final Context context;

    /**
     * A null value is replaced by NullRequestData.INSTANCE in build().
     */
    public Object data;

    public ImageTarget target;

    public final RequestListener listener;

    public final KeyValueMap memoryCacheKey;

    public final String diskCacheKey;

    public final ColorSpace colorSpace;

    public final Pair22 headers;

    public Scale scale;

    public final List transformations;

    /**
     * build() asks it for a new Call; a null factory or a null Call gives
     * DefaultValues.EMPTY_CALL.
     */
    public final CallFactory networkTags;

    /**
     * Null in the context-only constructor, in which case build() uses Tags.EMPTY.
     */
    public final Map parameters;

    public final boolean allowHardware;

    public final boolean allowConversion;
    /**
     * Middle tier for build(), used after the explicit lifecycle, sizeResolver or resolutionMode
     * and before the computed fallback; set only when built from an IconSource of the same
     * context.
     */
    public y_2 defaultLifecycle;
    public SizeResolver defaultSizeResolver;
    public int defaultResolutionMode;
    /**
     * Per-request fields such as colorSpace, scale, transformations and allowHardware come
     * straight from the source, but option values come from iconSource.options. A value the source
     * held only through defaults is therefore unset again here and is resolved anew at build().
     */
    public ImageRequestBuilder(IconSource iconSource, Context context) {
        this.context = context;
        defaults = iconSource.defaults;
        data = iconSource.data;
        target = iconSource.target;
        listener = iconSource.listener;
        memoryCacheKey = iconSource.memoryCacheKey;
        diskCacheKey = iconSource.diskCacheKey;

        // Add all options from the request's ImageRequestOptions.
        ImageRequestOptions options = iconSource.options;
        bitmapConfig = options.bitmapConfig;
        colorSpace = iconSource.colorSpace;
        precision = options.precision;
        headers = iconSource.headers;

        scale = iconSource.scale;
        transformations = iconSource.transformations;
        transitionFactory = options.transitionFactory;

        networkTags = iconSource.networkTags.copy();
        parameters = MapsKt.toMutableMap(iconSource.parameters.headers);

        allowHardware = iconSource.allowHardware;


        premultipliedAlpha = options.premultipliedAlpha;
        allowRgb565 = options.allowRgb565;
        allowConversion = iconSource.allowConversion;
        memoryCachePolicy = options.memoryCachePolicy;
        diskCachePolicy = options.diskCachePolicy;
        networkCachePolicy = options.networkCachePolicy;
        interceptorDispatcher = options.interceptorDispatcher;
        fetchDispatcher = options.fetchDispatcher;
        decodeDispatcher = options.decodeDispatcher;
        transformationDispatcher = options.transformationDispatcher;
        // A new HeadersBuilder is seeded from the source's extras, and build() later converts it
        // back into Parameters.
        extras = new HeadersBuilder(iconSource.extras);
        placeholderMemoryCacheKey = iconSource.placeholderMemoryCacheKey;
        placeholderResId = iconSource.placeholderResId;
        placeholder = iconSource.placeholder;
        errorResId = iconSource.errorResId;
        error = iconSource.error;
        fallbackResId = iconSource.fallbackResId;
        fallback = iconSource.fallback;
        lifecycle = options.lifecycle;
        sizeResolver = options.sizeResolver;
        resolutionMode = options.resolutionMode;

        // The source's defaults only carry over when it was built for the same context.
        if (iconSource.context == this.context) {
            defaultLifecycle = iconSource.defaultLifecycle;
            defaultSizeResolver = iconSource.defaultSizeResolver;
            defaultResolutionMode = iconSource.defaultResolutionMode;
        }
        else {
            // Reached when the contexts are not the same object (compared with ==); clearing makes
            // build() derive the lifecycle, size resolver and mode from this builder's context
            // unless they are set explicitly.
            defaultLifecycle = null;
            defaultSizeResolver = null;
            defaultResolutionMode = 0;
        }
    }
    /**
     * Starts with every option unset: null for objects and 0 for int settings. The exceptions are
     * allowHardware and allowConversion, which start true, and transformations, which starts as an
     * empty list.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        defaults = DefaultsHolder.DEFAULT;
        bitmapConfig = null;
        colorSpace = null;
        headers = null;
        listener = null;
        data = null;
        transformations = CollectionUtilsKt.emptyList();
        scale = null;
        target = null;
        sizeResolver = null;
        precision = 0;

        parameters = null;
        allowConversion = true;
        allowHardware = true;
        extras = null;
        networkTags = null;
        defaultLifecycle = null;
        defaultSizeResolver = null;
        defaultResolutionMode = 0;
        diskCacheKey = null;
        placeholderMemoryCacheKey = null;
        transitionFactory = null;
        allowRgb565 = null;
        premultipliedAlpha = null;
        lifecycle = null;
        placeholderResId = null;
        placeholder = null;
        error = null;
        fallback = null;
        interceptorDispatcher = null;
        fetchDispatcher = null;
        decodeDispatcher = null;
        transformationDispatcher = null;
        memoryCachePolicy = 0;
        diskCachePolicy = 0;
        networkCachePolicy = 0;
        errorResId = null;
        fallbackResId = null;
        memoryCacheKey = null;
        resolutionMode = 0;
    }
    /**
     * Resolves each value in one order: the explicit field first, then defaults (or the default*
     * fields for lifecycle, size and mode), then a built-in fallback. No field of the builder is
     * assigned here, so build() can be called repeatedly with the same result inputs.
     */
    public final IconSource build() {
        Context context = this.context;
        Object requestData = this.data;
        // IconSource never receives null data; a builder with no data yields
        // NullRequestData.INSTANCE.
        if (requestData == null) {
            requestData = NullRequestData.INSTANCE;
        }
        Object resolvedData = requestData;
        ImageTarget target = this.target;
        RequestListener listener = this.listener;
        KeyValueMap mcKey = this.memoryCacheKey;
        String dcKey = this.diskCacheKey;
        Bitmap.Config bitmapConfig = this.bitmapConfig;
        if (bitmapConfig == null) {
            bitmapConfig = this.defaults.bitmapConfig;
        }
        Bitmap.Config resolvedConfig = bitmapConfig;
        ColorSpace colorSpace = this.colorSpace;
        int precision = this.precision;
        // 0 counts as unset: precision 0 with defaults.precision 3 resolves to 3, while any
        // nonzero value is kept as is.
        if (precision == 0) {
            precision = this.defaults.precision;
        }
        int precisionValue = precision;
        Pair22 pair = this.headers;
        Scale scale = this.scale;
        List list = this.transformations;
        Key transitionFactory = this.transitionFactory;
        if (transitionFactory == null) {
            transitionFactory = this.defaults.transitionFactory;
        }
        Key key = transitionFactory;
        CallFactory callFactory = this.networkTags;
        Call call = callFactory != null ? callFactory.newCall() : null;
        if (call == null) {
            call = DefaultValues.EMPTY_CALL;
        }

        Map map = this.parameters;
        // An existing map is wrapped in a new Tags built from PageItem.copyOf; a null map gives
        // the shared Tags.EMPTY.
        Tags tagMapper = map != null ? new Tags(PageItem.copyOf(map)) : null;
        if (tagMapper == null) {
            tagMapper = Tags.EMPTY;
        }
        Tags resolvedTags = tagMapper;
        boolean allowHardware = this.allowHardware;
        Boolean premultipliedFlag = this.premultipliedAlpha;
        // A set flag is unboxed and kept; a null flag takes defaults.premultipliedAlpha, and
        // allowRgb565 on the next lines follows the same rule.
        boolean premultipliedAlpha = premultipliedFlag != null ? premultipliedFlag.booleanValue() : this.defaults.premultipliedAlpha;
        Boolean rgb565Flag = this.allowRgb565;
        boolean allowRgb565 = rgb565Flag != null ? rgb565Flag.booleanValue() : this.defaults.allowRgb565;
        boolean allowConversion = this.allowConversion;
        int memoryCachePolicy = this.memoryCachePolicy;
        // memoryCachePolicy 0 takes defaults.memoryCachePolicy, while a set value such as 2 is
        // kept; the disk and network policies follow the same rule.
        if (memoryCachePolicy == 0) {
            memoryCachePolicy = this.defaults.memoryCachePolicy;
        }
        int memCacheVal = memoryCachePolicy;
        int diskCachePolicy = this.diskCachePolicy;
        if (diskCachePolicy == 0) {
            diskCachePolicy = this.defaults.diskCachePolicy;
        }
        int dcVal = diskCachePolicy;
        int networkCachePolicy = this.networkCachePolicy;
        if (networkCachePolicy == 0) {
            networkCachePolicy = this.defaults.networkCachePolicy;
        }
        int netVal = networkCachePolicy;
        CoroutineDispatcher interceptor = this.interceptorDispatcher;
        // Each of the four dispatchers falls back to its own defaults dispatcher independently, so
        // setting one leaves the others on defaults.
        if (interceptor == null) {
            interceptor = this.defaults.interceptorDispatcher;
        }
        CoroutineDispatcher interVal = interceptor;
        CoroutineDispatcher fetcher = this.fetchDispatcher;
        if (fetcher == null) {
            fetcher = this.defaults.fetchDispatcher;
        }
        CoroutineDispatcher fetchVal = fetcher;
        CoroutineDispatcher decoder = this.decodeDispatcher;
        if (decoder == null) {
            decoder = this.defaults.decodeDispatcher;
        }
        CoroutineDispatcher decodeVal = decoder;
        CoroutineDispatcher transformer = this.transformationDispatcher;
        if (transformer == null) {
            transformer = this.defaults.transformationDispatcher;
        }
        CoroutineDispatcher transVal = transformer;
        y_2 lfcycle = this.lifecycle;
        // Lifecycle order: explicit lifecycle, then defaultLifecycle, then one found from the
        // context, then GlobalLifecycle.INSTANCE.
        if (lfcycle == null) {
            lfcycle = this.defaultLifecycle;
            if (lfcycle == null) {
                Context current = context;
                // Unwraps ContextWrapper layers until a context is an f0_2; a wrapper whose base
                // context is an f0_2 stops after one unwrap. A context that is neither, including
                // a null base context, ends the walk with no lifecycle.
                while (true) {
                    if (current instanceof f0_2) {
                        lfcycle = ((f0_2) current).getLifecycle();
                        break;
                    }
                    if (current instanceof ContextWrapper) {
                        current = ((ContextWrapper) current).getBaseContext();
                    }
                    else {
                        lfcycle = null;
                        break;
                    }
                }
                if (lfcycle == null) {
                    // GlobalLifecycle always reports RESUMED and calls onCreate, onStart and
                    // onResume on each added observer at once.
                    lfcycle = GlobalLifecycle.INSTANCE;
                }
            }
        }
        SizeResolver sizeResolver = this.sizeResolver;
        // With no explicit or default resolver, sizes come from a new ScreenSizeProvider over the
        // builder's context.
        if (sizeResolver == null) {
            sizeResolver = this.defaultSizeResolver;
            if (sizeResolver == null) {
                sizeResolver = new ScreenSizeProvider(context);
            }
        }
        SizeResolver resolvedSizeResolver = sizeResolver;
        // 0 counts as unset here too: resolutionMode 0 with defaultResolutionMode 1 gives 1, and
        // with both 0 the result is 2.
        int mode = this.resolutionMode;
        if (mode == 0) {
            mode = this.defaultResolutionMode;
            if (mode == 0) {
                // Neither an explicit nor a default mode is set.
                if (this.sizeResolver instanceof ViewSizeResolver) {
                    ViewSizeResolver viewSizeResolver = (ViewSizeResolver) this.sizeResolver;
                }
                mode = 2;
            }
        }
        HeadersBuilder headersBuilder = this.extras;
        // A null extras builder gives Parameters.EMPTY; otherwise its map passes through
        // PageItem.copyOf into a new Parameters.
        Parameters parameters = headersBuilder != null ? new Parameters(PageItem.copyOf(headersBuilder.headers)) : null;
        if (parameters == null) {
            parameters = Parameters.EMPTY;
        }
        Parameters extrasVal = parameters;

        KeyValueMap memKey = this.placeholderMemoryCacheKey;
        Integer placeholderRes = this.placeholderResId;
        Drawable placeholderDrawable = this.placeholder;
        Integer errorRes = this.errorResId;
        Drawable errorDrawable = this.error;
        Integer fallbackRes = this.fallbackResId;
        Drawable fallbackDrawable = this.fallback;
        // Built from the raw fields, not the resolved locals, so unset options stay null or 0. The
        // IconSource constructor above reads them back to tell explicit settings from defaulted
        // ones.
        ImageRequestOptions options = new ImageRequestOptions(
            this.lifecycle,
            this.sizeResolver,
            this.resolutionMode,
            this.interceptorDispatcher,
            this.fetchDispatcher,
            this.decodeDispatcher,
            this.transformationDispatcher,
            this.transitionFactory,
            this.precision,
            this.bitmapConfig,
            this.premultipliedAlpha,
            this.allowRgb565,
            this.memoryCachePolicy,
            this.diskCachePolicy,
            this.networkCachePolicy
        );

        Defaults defaults = this.defaults;
        // Arguments are positional, so their order must match the IconSource constructor; the
        // resolved values go in alongside the raw options and the defaults.
        return new IconSource(context, resolvedData, target, listener, mcKey, dcKey, resolvedConfig, colorSpace, precisionValue, pair, scale, list, key, call, resolvedTags, allowHardware, premultipliedAlpha, allowRgb565, allowConversion, memCacheVal, dcVal, netVal, interVal, fetchVal, decodeVal, transVal, lfcycle, resolvedSizeResolver, mode, extrasVal, memKey, placeholderRes, placeholderDrawable, errorRes, errorDrawable, fallbackRes, fallbackDrawable, options, defaults);
    }
}
